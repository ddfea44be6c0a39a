/*
 * Shows a bag item as a frame drawn over the current user's avatar, with an in-use marker. At
 * creation it attaches its lazily inflated layout to the base holder's project area and passes the
 * avatar view to the frame view. Each bind calls the base class first. It then loads the avatar,
 * the frame picture and the highlight.
 */
package bag.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.databinding.GalvavikBagBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikBagFrameViewholderBinding
import com.galvavik.android.sys.mkv.GalvavikConfigSp

class BagFrameViewHolder(
    viewBinding: GalvavikBagBaseViewholderBinding,
    bagType: BagType,
    bagItemClickCallBack: (BagGoodBean?) -> Unit
) : BagItemViewHolder(viewBinding, bagType, bagItemClickCallBack) {

    private val binding by lazy { GalvavikBagFrameViewholderBinding.inflate(LayoutInflater.from(viewBinding.root.context)) }

    private val rootView by lazy { binding.root }

    private val avatarImageView by lazy { binding.avatarImageView }

    private val frameImageView by lazy { binding.frameImageView }

    private val selectedBgImageView by lazy { binding.frameSelectedBgImageView }

    init {
        getProjectShowLayout()?.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Done once in init rather than in each bind, because both views belong to this holder for
        // its whole life.
        frameImageView?.setupSizeWithAvatar(avatarImageView)
    }

    override fun bind(goodBean: BagGoodBean) {
        super.bind(goodBean)
        // Prefers a non-empty flashAvatar. When the stored user info is null or its flashAvatar is
        // empty, the plain avatar is used, and that value may itself be null.
        if (!TextUtils.isEmpty(GalvavikConfigSp.getUserInfo()?.flashAvatar)) {
            avatarImageView?.loadAvatar(GalvavikConfigSp.getUserInfo()?.flashAvatar)
        } else {
            avatarImageView?.loadAvatar(GalvavikConfigSp.getUserInfo()?.avatar)
        }
        // Only the first effect entry is used. A null or empty effect list becomes an empty path,
        // which is still passed to the loader as a small image.
        frameImageView?.let { imageView ->
            PictureLoader.loadPicture(
                goodBean.effect?.firstOrNull() ?: "",
                imageView,
                ImageSourceType.SMALL_IMAGE
            )
        }
        if (goodBean.status == BagOptionType.USE.code) {
            selectedBgImageView?.visibility = View.VISIBLE
        } else {
            selectedBgImageView?.visibility = View.GONE
        }
    }
}
