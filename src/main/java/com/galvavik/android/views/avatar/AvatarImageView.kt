/*
 * Shows an avatar image and a ring from an inflated binding inside a FrameLayout. The load methods
 * fetch by fid through PictureLoader and keep it in currentFid, so a repeat call with the same fid
 * is skipped until a failure or another path resets it. The background stays the placeholder
 * drawable until a load completes, then becomes the default drawable. The ring methods show the
 * ring and inset the avatar with margins.
 */
package com.galvavik.android.views.avatar

import jp.wasabeef.glide.transformations.BlurTransformation
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.base.image.loader.ImageUrlBuilder
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.imagepipeline.image.ImageInfo
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikViewAvatarImageviewBinding
import libx.android.image.fresco.listener.FrescoImageLoaderListener

class AvatarImageView : FrameLayout {

    /**
     * Set in the two-argument constructor, which the one-argument constructor also reaches, so it
     * is non-null after construction.
     */
    private var binding: GalvavikViewAvatarImageviewBinding? = null

    /**
     * Fid of the last requested load; empty means none is held, so any non-empty fid will load.
     */
    private var currentFid = ""

    constructor(context: Context) : this(context, null)

    /**
     * 如果fid是空，则显示默认图
     *
     * @param fid
     * @param imageSourceType size，默认mid
     */
    fun loadAvatar(fid: String?, imageSourceType: ImageSourceType = ImageSourceType.MID_IMAGE) {
        // Null or empty shows the default image over the placeholder and clears currentFid so the
        // next real fid loads.
        if (fid == null || TextUtils.isEmpty(fid)) {
            binding?.idAvatar?.setBackgroundResource(AppResourceIds.avatarPlaceholder)
            binding?.idAvatar?.setActualImageResource(AppResourceIds.avatarDefault)
            currentFid = ""
            return
        }
        // currentFid is set before the load finishes and cleared if it fails, so calling again
        // with the same fid retries a failed load.
        if (fid == currentFid) {
            return
        }
        currentFid = fid
        // On success the background becomes the default drawable; on failure it reverts to the
        // placeholder.
        PictureLoader.loadPicture(fid, binding?.idAvatar, imageSourceType, listener = object: FrescoImageLoaderListener() {
            override fun onImageLoadComplete(uri: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                super.onImageLoadComplete(uri, imageInfo, animatable)
                binding?.idAvatar?.setBackgroundResource(AppResourceIds.avatarDefault)
            }
            override fun onImageLoadFail(uri: String?, throwable: Throwable?) {
                super.onImageLoadFail(uri, throwable)
                binding?.idAvatar?.setBackgroundResource(AppResourceIds.avatarPlaceholder)
                // Clears only if no newer fid took over: load a then b, and if a then fails,
                // currentFid stays b.
                if (currentFid == fid) currentFid = ""
            }

        })
    }

    /**
     * 如果两个fid都是空，则显示默认图；有动态头像时优先使用动态头像
     *
     * @param avatar
     * @param flashAvatar
     * @param imageSourceType size，默认mid
     */
    fun loadAvatarWithFlash(avatar: String?, flashAvatar: String?, imageSourceType: ImageSourceType = ImageSourceType.MID_IMAGE) {
        if ((avatar.isNullOrEmpty()) && flashAvatar.isNullOrEmpty()) {
            binding?.idAvatar?.setBackgroundResource(AppResourceIds.avatarPlaceholder)
            binding?.idAvatar?.setActualImageResource(AppResourceIds.avatarDefault)
            currentFid = ""
            return
        }
        // A non-empty flashAvatar wins: avatar x with an empty flashAvatar gives x, and
        // flashAvatar y gives y whatever avatar is.
        val fid = (if (flashAvatar.isNullOrEmpty()) avatar else flashAvatar).toString()
        if (fid == currentFid) {
            return
        }
        currentFid = fid
        // isFlash is true only when the fid came from flashAvatar; the callbacks behave as in
        // loadAvatar.
        PictureLoader.loadPicture(fid, binding?.idAvatar, imageSourceType, isFlash = !flashAvatar.isNullOrEmpty(), listener = object: FrescoImageLoaderListener() {
            override fun onImageLoadComplete(uri: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                super.onImageLoadComplete(uri, imageInfo, animatable)
                binding?.idAvatar?.setBackgroundResource(AppResourceIds.avatarDefault)
            }
            override fun onImageLoadFail(uri: String?, throwable: Throwable?) {
                super.onImageLoadFail(uri, throwable)
                binding?.idAvatar?.setBackgroundResource(AppResourceIds.avatarPlaceholder)
                if (currentFid == fid) currentFid = ""
            }

        })
    }

    /**
     * 加载图片
     *
     * @param fid
     * @param imageSourceType size，默认mid
     */
    fun loadImage(fid: String?, imageSourceType: ImageSourceType = ImageSourceType.MID_IMAGE) {
        // This path clears currentFid, so a later loadAvatar with the previous fid is not
        // skipped.
        if (TextUtils.isEmpty(fid)) return
        currentFid = ""

        // Fids ending in gif are decoded by Glide as a still bitmap, blurred with radius 45 and
        // set on the avatar directly; other fids go through PictureLoader.display, and neither
        // path changes the background.
        if (fid?.endsWith("gif") == true) {
            Glide.with(this)
                .asBitmap()
                .load(ImageUrlBuilder.build(fid, imageSourceType))
                .transform(BlurTransformation(45))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition : Transition<in Bitmap>?) {
                        binding?.idAvatar?.setImageBitmap(resource)
                    }
                })
        } else {
            PictureLoader.display(fid,imageSourceType, binding?.idAvatar)
        }
    }

    /**
     * 隐藏头像环
     */
    fun hideRing() {
        // INVISIBLE keeps the ring's space in the layout; setAvatarMargin or setRingImage make it
        // visible again.
        binding?.idAvatarRing?.visibility = View.INVISIBLE
    }

    fun getRealAvatarView() = binding?.idAvatar

    /**
     * 如果使用环，需要设置它的margin
     */
    fun setAvatarMargin(padding: Int) {
        binding?.idAvatarRing?.visibility = View.VISIBLE
        // The cast needs margin params on the avatar; the margins shrink it by padding pixels on
        // each side so the ring shows around it.
        val params = binding?.idAvatar?.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(padding, padding, padding, padding)
    }

    fun setRingImage(res: Int, padding: Int) {
        binding?.idAvatarRing?.setImageResource(res)
        binding?.idAvatarRing?.visibility = View.VISIBLE
        // Same inset as setAvatarMargin, after the ring image is replaced by res.
        val params = binding?.idAvatar?.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(padding, padding, padding, padding)
    }

    fun setActualImageResource(@DrawableRes id: Int) {
        binding?.idAvatar?.setActualImageResource(id)
        // Stores the resource id as text so currentFid no longer equals the last loaded fid, and
        // loading that fid again is not skipped.
        currentFid = id.toString()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = GalvavikViewAvatarImageviewBinding
            .inflate(LayoutInflater.from(context), this, true)
        // The placeholder background shows until a load completes; zero elevation means no shadow.
        binding?.idAvatar?.setBackgroundResource(AppResourceIds.avatarPlaceholder)
        binding?.idAvatar?.elevation = 0f
    }
}
