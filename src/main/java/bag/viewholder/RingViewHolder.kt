/*
 * Shows a ring item by inflating its layout into the base show area once, then loading the first
 * effect URL into the ring image on each bind. The count label is hidden when the count is 0 or
 * less. Its text puts the count after "x" in most languages and before it in Arabic. For example,
 * a count of 5 gives "  x5  " or "  5x  ".
 */
package bag.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.databinding.GalvavikBagBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikBagRingViewholderBinding

class RingViewHolder(
    viewBinding: GalvavikBagBaseViewholderBinding,
    bagType: BagType,
    bagItemClickCallBack: (BagGoodBean?) -> Unit
) : BagItemViewHolder(viewBinding, bagType, bagItemClickCallBack) {
    private var ringBinding: GalvavikBagRingViewholderBinding? = null
    private var rootView: View? = null

    init {
        ringBinding = GalvavikBagRingViewholderBinding.inflate(LayoutInflater.from(viewBinding.root.context))
        rootView = ringBinding?.root
        getProjectShowLayout()?.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(goodBean: BagGoodBean) {
        super.bind(goodBean)
        ringBinding?.ringImageView?.let {
            // A null or empty effect list passes an empty string to the loader.
            PictureLoader.loadPicture(goodBean.effect?.firstOrNull() ?: "", it)
        }
        getCountView()?.let {
            if (goodBean.count > 0) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        // The text is set even when the label is hidden, so it always matches the bound item.
        getCountView()?.let {
            if (AppCommonSp.isArabicLanguage()) {
                it.text = "  ${goodBean.count}x  "
            } else {
                it.text = "  x${goodBean.count}  "
            }
        }
    }
}
