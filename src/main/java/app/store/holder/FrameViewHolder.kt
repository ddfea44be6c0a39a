/*
 * Store row for frame goods that attaches its own layout to the base container. On bind it loads
 * the user's avatar into AvatarImageView and the good's first effect image into
 * AvatarHeadgearView. The headgear view is sized from the avatar view before its image is
 * requested.
 */
package app.store.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.databinding.GalvavikStoreBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikStoreFrameViewholderBinding
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.avatar.AvatarHeadgearView
import com.galvavik.android.views.avatar.AvatarImageView

class FrameViewHolder(
    viewBinding: GalvavikStoreBaseViewholderBinding,
    storeType: StoreType, storeItemClickCallBack: (StoreGoodBean?) -> Unit
) : BaseViewHolder(viewBinding, storeType, storeItemClickCallBack) {
    private val binding = GalvavikStoreFrameViewholderBinding.inflate(
        LayoutInflater.from(
            viewBinding.root.context
        )
    )
    private val itemRoot: View = binding.root
    private val avatarView: AvatarImageView? = binding.avatarImageView
    private val headgearView: AvatarHeadgearView? = binding.frameImageView

    /**
     * The base init has already bound the container.
     */
    init {
        getContainer()?.addView(itemRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    override fun bind(goodBean: StoreGoodBean) {
        super.bind(goodBean)
        val userInfo = GalvavikConfigSp.userInfo
        // flashAvatar is used when it is non-empty. A null user info, or a null or empty
        // flashAvatar, falls back to avatar, which may itself be null.
        if (!TextUtils.isEmpty(userInfo?.flashAvatar)) {
            avatarView?.loadAvatar(userInfo?.flashAvatar)
        } else {
            avatarView?.loadAvatar(userInfo?.avatar)
        }
        headgearView?.setupSizeWithAvatar(avatarView)
        // The frame image is effect[0], or an empty string when effect is null or empty, and it is
        // loaded as ImageSourceType.LARGE_IMAGE.
        headgearView?.let { view ->
            PictureLoader.loadPicture(
                goodBean.effect?.getOrNull(0) ?: "",
                view,
                ImageSourceType.LARGE_IMAGE
            )
        }
    }
}
