/*
 * Shows a privilege-card item with a count label and either an animated PAG background or a static
 * image. When the item's rebateCardShowInfo carries a non-empty previewPagTag, the PAG file at
 * previewPag is downloaded, loaded from the returned path, and has its first text layer replaced
 * by that tag before it plays. Otherwise the first effect URL is loaded into the static image.
 * boundBean records the item last bound, so a download that finishes after the holder moved to
 * another item is dropped.
 */
package bag.viewholder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.databinding.GalvavikBagBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikBagPrivilegeToolsViewholderBinding
import libx.android.common.CommonLog
import org.libpag.PAGFile

/**
 * 特权卡道具
 */
class PrivilegeToolsViewHolder(
    viewBinding: GalvavikBagBaseViewholderBinding,
    bagType: BagType,
    bagItemClickCallBack: (BagGoodBean?) -> Unit
) : BagItemViewHolder(viewBinding, bagType, bagItemClickCallBack) {
    private var privilegeToolsBinding: GalvavikBagPrivilegeToolsViewholderBinding? = null
    private var rootView: View? = null
    /**
     * Compared by identity, so an equal but distinct bean object counts as a different item and
     * its pending download result is ignored.
     */
    private var boundBean: BagGoodBean? = null

    init {
        privilegeToolsBinding =
            GalvavikBagPrivilegeToolsViewholderBinding.inflate(LayoutInflater.from(viewBinding.root.context))
        rootView = privilegeToolsBinding?.root
        getProjectShowLayout()?.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Returns Unit after play() on success, or null after logging any Throwable. A failed load or
     * text edit therefore leaves the PAG view without a new composition instead of crashing the
     * list.
     */
    private fun loadPagComposition(bean: BagGoodBean, holder: PrivilegeToolsViewHolder, path: String): Unit? {
        return try {
            val file = PAGFile.Load(path)
            // Text layer index 0 is the only layer edited; its text is set to previewPagTag and
            // written back with replaceText before the composition is assigned.
            val pagText = file.getTextData(0)
            pagText.text = bean.rebateCardShowInfo?.previewPagTag
            file.replaceText(0, pagText)
            holder.privilegeToolsBinding?.backgroundPagView?.composition = file
            holder.privilegeToolsBinding?.backgroundPagView?.play()
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(goodBean: BagGoodBean) {
        super.bind(goodBean)
        boundBean = goodBean

        // A count of 0 or less hides the label, though its text is still set below.
        getCountView()?.visibility = if (goodBean.count > 0) View.VISIBLE else View.GONE
        getCountView()?.let { v ->
            val panEmoji = "  "
            val num = goodBean.count
            // With count 3 and panEmoji of two spaces, Arabic gives "  3x  " and other languages
            // give "  x3  ".
            v.text = if (AppCommonSp.isArabicLanguage()) {
                "${panEmoji}${num}x${panEmoji}"
            } else {
                "${panEmoji}x${num}${panEmoji}"
            }
        }

        // Both the info object and a non-empty tag are required; an info object with an empty tag
        // falls through to the static image.
        if (goodBean.rebateCardShowInfo != null && !TextUtils.isEmpty(goodBean.rebateCardShowInfo?.previewPagTag)) {
            privilegeToolsBinding?.backgroundImageView?.visibility = View.GONE
            privilegeToolsBinding?.backgroundPagView?.visibility = View.VISIBLE
            val url = goodBean.rebateCardShowInfo?.previewPag
            // The callback receives this holder and writes the composition into its binding once
            // the download returns a path, provided the holder is still bound to this item.
            PictureLoader.downloadPagBackground(url) { path -> if (boundBean === goodBean) loadPagComposition(goodBean, this, path) else null }
        } else {
            // The static image and PAG view are always toggled together, so exactly one of them is
            // visible after bind.
            privilegeToolsBinding?.backgroundImageView?.visibility = View.VISIBLE
            privilegeToolsBinding?.backgroundPagView?.visibility = View.GONE
            // A null or empty effect list passes an empty string to the loader.
            PictureLoader.loadPicture(goodBean.effect?.firstOrNull() ?: "", privilegeToolsBinding?.backgroundImageView)
        }
    }

}
