/*
 * Shows a bag item as a mini-card preview by inflating its own layout into the base holder's show
 * area once and refilling it on every bind. Each bind first runs the base bind. It then loads up
 * to two effect images and draws the current user's avatar. Finally it shows the selected
 * background only when the item's status equals the USE option code.
 */
package bag.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.databinding.GalvavikBagBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikBagMiniCardEffectViewholderBinding
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.design.core.featuring.LibxImageView

/**
 * 小卡效果
 */
class MiniCardEffectViewHolder(
    viewBinding: GalvavikBagBaseViewholderBinding,
    bagType: BagType,
    bagItemClickCallBack: (BagGoodBean?) -> Unit
) : BagItemViewHolder(viewBinding, bagType, bagItemClickCallBack) {
    private var miniCardBinding: GalvavikBagMiniCardEffectViewholderBinding? = null
    private var rootView: View? = null
    private var selectedBgImageView: LibxImageView? = null // 装扮选中/装备时背景

    init {
        miniCardBinding =
            GalvavikBagMiniCardEffectViewholderBinding.inflate(LayoutInflater.from(viewBinding.root.context))
        rootView = miniCardBinding?.root
        // The inflated root fills the show layout in both directions; if getProjectShowLayout()
        // returns null the layout is never attached, but bind still writes into its views.
        getProjectShowLayout()?.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        selectedBgImageView = miniCardBinding?.approachSelectedBgImageView
    }

    @SuppressLint("SetTextI18n")
    override fun bind(goodBean: BagGoodBean) {
        super.bind(goodBean)
        // A null or empty effect list hides both images, so a recycled holder does not keep the
        // previous item's pictures.
        if (goodBean.effect.isNullOrEmpty()) {
            miniCardBinding?.ivEffect?.visibility = View.GONE
            miniCardBinding?.ivEffectBackground?.visibility = View.GONE
        } else {
            // In this branch the list has at least one entry, so the foreground image is always
            // made visible and gets the first URL.
            if (goodBean.effect?.isNotEmpty() == true) {
                miniCardBinding?.ivEffect?.visibility = View.VISIBLE
                PictureLoader.loadPicture(goodBean.effect?.get(0) ?: "", miniCardBinding?.ivEffect)
            }
            // For example, an effect list of size 1 hides the background image, while size 2 loads
            // index 1 into it.
            if ((goodBean.effect?.size ?: 0) > 1) {
                miniCardBinding?.ivEffectBackground?.visibility = View.VISIBLE
                PictureLoader.loadPicture(goodBean.effect?.get(1) ?: "", miniCardBinding?.ivEffectBackground)
            } else {
                miniCardBinding?.ivEffectBackground?.visibility = View.GONE
            }
        }

        // The avatar comes from the signed-in user's config rather than from the item, so every
        // card shows the same face.
        miniCardBinding?.ivAvatar?.loadAvatar(GalvavikConfigSp.userInfo?.avatar)

        // 选中时显示背景
        if (goodBean.status == BagOptionType.USE.code) {
            selectedBgImageView?.visibility = View.VISIBLE
        } else {
            // Hiding it explicitly resets a recycled holder that last showed an item in use.
            selectedBgImageView?.visibility = View.GONE
        }
    }

}
