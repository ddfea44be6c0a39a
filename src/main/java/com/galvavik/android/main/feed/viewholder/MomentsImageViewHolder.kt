/*
 * Binds a moment card that shows a single photo, sized from width and height values carried in the
 * photo URL's query string. bindFeed runs the base binding and then bindCommentData, which sizes
 * the card, loads the photo, sets the corner radius and forwards taps to the listener. Card sizing
 * fits inside a square whose side is 192dp. getPhotoLocation ignores its fid and reports the
 * on-screen position of the single image view.
 */
package com.galvavik.android.main.feed.viewholder

import com.base.image.loader.ImageLoader
import android.util.Log
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikItemMommentsProfileImageBinding
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.ui.adpter.FeedItemListener
import com.galvavik.android.sys.Logger

class MomentsImageViewHolder(
    viewBinding: GalvavikItemMommentsProfileImageBinding,
    listener: FeedItemListener?,
    feedType: FeedType,
    mine: Boolean = false,
    homePicker: Boolean = false
) :
    BaseMomentViewHolder(viewBinding.root, listener, feedType, mine, homePicker), MomentAction {

    private val binding = viewBinding

    /**
     * Returns the screen coordinates of the image view's top-left corner. Every fid gets the same
     * point because the card has only one image.
     */
    override fun getPhotoLocation(fid: String): IntArray {
        val point = intArrayOf(0, 0)
        binding.ivPhoto.getLocationOnScreen(point)
        Log.d("MomentsImageViewHolder", "point: [" + point[0] + "," + point[1] + "]")
        return point
    }

    override fun bindFeed(feed: Feed?) {
        super.bindFeed(feed)
        // A null feed gets only the base binding.
        if (feed == null) {
            return
        }
        bindCommentData(feed)
    }

    override fun bindCommentData(item: Feed) {
        super.bindCommentData(item)
        // The side of the square box in pixels. At 3x density, 192dp is 576 px.
        val density = DensityUtils.dpToPx(192f)
        val url = item.imgs
        // Returning here skips the corner radius and click action below for this bind.
        if (url == null) {
            return
        }
        // An empty list skips sizing and loading, but the radius and click action below are still
        // set.
        if (url.isNotEmpty()) {
            val photoObject = url.first()
            if (photoObject.contains("?")) {
                // Index 0 is the bare URL, which is loaded below whether or not the size parsing
                // succeeds.
                val photoUrl = photoObject.split("?").toTypedArray()
                try {
                    // The first two query parameters carry the image width and height
                    val params = photoUrl[1].split("&").toTypedArray()
                    // A missing part or non-integer value throws into the catch below, and the
                    // card falls back to the square.
                    val width = params[0].split("=").toTypedArray()[1].toInt()
                    val height = params[1].split("=").toTypedArray()[1].toInt()
                    Logger.log("SingleImage", "fid:$photoObject,width=$width,height=$height")
                    // In landscape, the width fills the box and the height is scaled. The ratio
                    // never goes below 0.75, so the card is at most 4:3 wide. With 1080x720 and a
                    // 576 px box, the ratio is 0.667, which rises to 0.75, giving a height of 432.
                    if (width > height) {
                        val finalWidth = maxOf(height.toFloat()/width, 0.75f)*density
                        val  layoutParams = binding.cardPhoto.layoutParams
                        layoutParams.height = finalWidth.toInt()
                        layoutParams.width = density
                        binding.cardPhoto.layoutParams = layoutParams
                    } else if (height > width) {
                        val finalWidth = maxOf(width.toFloat()/height, 0.75f)*density
                        val  layoutParams = binding.cardPhoto.layoutParams
                        layoutParams.width = finalWidth.toInt()
                        layoutParams.height = density
                        binding.cardPhoto.layoutParams = layoutParams
                    } else {
                        val  layoutParams = binding.cardPhoto.layoutParams
                        if (layoutParams.width != density || layoutParams.height != density) {
                            layoutParams.width = density
                            layoutParams.height = density
                            binding.cardPhoto.layoutParams = layoutParams
                        }
                        binding.cardPhoto.layoutParams = layoutParams
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val  layoutParams = binding.cardPhoto.layoutParams
                    // The layout is only set when the size differs. A reused holder may still
                    // carry a scaled size from an earlier feed.
                    if (layoutParams.width != density || layoutParams.height != density) {
                        layoutParams.width = density
                        layoutParams.height = density
                        binding.cardPhoto.layoutParams = layoutParams
                    }
                }
                // The part before '?' is loaded, so the sizing parameters are never passed to the
                // loader.
                ImageLoader.load(photoUrl[0], ImageSourceType.MOMENT_SINGLE, binding.ivPhoto)
            } else {
                // A URL without a query has no size information, so the card uses the square.
                val  layoutParams = binding.cardPhoto.layoutParams
                if (layoutParams.width != density || layoutParams.height != density) {
                    layoutParams.width = density
                    layoutParams.height = density
                    binding.cardPhoto.layoutParams = layoutParams
                }
                ImageLoader.load(photoObject, ImageSourceType.MOMENT_SINGLE, binding.ivPhoto)
            }
        }
        // Home-picker cards get an 8dp corner radius; the others get 16dp.
        if (isHomePicker) {
            binding.cardPhoto.setRadius(ResourceUtils.dpToPx(8f).toFloat())
        } else {
            binding.cardPhoto.setRadius(ResourceUtils.dpToPx(16f).toFloat())
        }
        binding.ivPhoto.setClickAction {
            // Image index 0 is passed because the card holds one photo. position is this holder's
            // own position in the feed list.
            listener?.onImageClick(it, item, 0, position, this)
        }

    }

}
