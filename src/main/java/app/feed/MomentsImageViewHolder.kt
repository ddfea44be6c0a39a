/*
 * Shows a feed card with one photo. A width and height read from the photo id's query string size
 * the card inside a square box of 192 dp, and then the part of the id before "?" is loaded into
 * ivPhoto. Square photos, ids without a query and unreadable queries all get the full square.
 */
package app.feed

import android.util.Log
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikItemMommentsProfileImageBinding
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.sys.AppLog
import app.moments.feed.MomentsActionListener
import kotlin.math.max

/**
 * 个人相册-单张照片样式（默认较大），仅照片没有文字描述
 */
internal class MomentsImageViewHolder(
        private val binding: GalvavikItemMommentsProfileImageBinding,
        listener: MomentsActionListener?,
        feedType: FeedType,
        isMine: Boolean = false,
        isHomePicker: Boolean = false
) : FeedItemViewHolder(binding.root, listener, feedType, isMine, isHomePicker), ImageLocationProvider {

    override fun bindData(item: Feed?) {
        super.bindData(item)
        item?.let { bind(it) } ?: return
    }

    /**
     * Returns the on-screen x,y of ivPhoto. fid is ignored because this holder
     * shows only one photo.
     */
    override fun getLocationOnScreen(fid: String): IntArray {
        val location = intArrayOf(0, 0)
        binding.ivPhoto.getLocationOnScreen(location)
        Log.d("MomentsImageViewHolder", "point: [" + location[0] + "," + location[1] + "]")
        return location
    }

    override fun bind(item: Feed) {
        super.bind(item)
        //单张图片
        val maxWidth = DensityUtils.dpToPx(192f)
        val maxHeight = maxWidth
        item.imgs?.let { imgs: List<String> ->
            if (imgs.isNotEmpty()) {
                val fid = imgs.first()
                if (fid.contains("?")) {
                    // The part before "?" is what gets loaded, and the part after it is read only
                    // for sizing.
                    val items = fid.split("?")
                    // A missing pair or non-numeric value throws here. The card then falls back to
                    // the full square, but the image still loads below.
                    try {
                        // Pairs are taken by position, not by key: the first value after "=" is
                        // the width and the second is the height, so "x?a=1200&b=600" gives 1200
                        // and 600.
                        val fidItems = items[1].split("&")
                        val width = fidItems[0].split("=")[1].toInt()
                        val height = fidItems[1].split("=")[1].toInt()
                        AppLog.infoWithTag("SingleImage", "fid:$fid,width=$width,height=$height")
                        if (width > height) {
                            // Landscape photos keep full width, and the height is the ratio
                            // clamped up to 0.75. With maxWidth 576 px, 1200x600 gives max(0.5,
                            // 0.75) × 576 = 432 px and 1200x1000 gives 480 px. The portrait branch
                            // below mirrors this on width.
                            val maxItemHeight = maxHeight * max(height.toFloat() / width.toFloat(), 0.75f)
                            val layoutParams = binding.cardPhoto.layoutParams
                            layoutParams.height = maxItemHeight.toInt()
                            layoutParams.width = maxWidth
                            binding.cardPhoto.layoutParams = layoutParams
                        } else if (height > width) {
                            val maxItemWidth = maxWidth * max(width.toFloat() / height.toFloat(), 0.75f)
                            val layoutParams = binding.cardPhoto.layoutParams
                            layoutParams.width = maxItemWidth.toInt()
                            layoutParams.height = maxHeight
                            binding.cardPhoto.layoutParams = layoutParams
                        } else { //1:1
                            val layoutParams = binding.cardPhoto.layoutParams
                            // Params are reassigned only on a change, because setting layoutParams
                            // requests a new layout that a card already square can skip.
                            if (layoutParams.width != maxWidth || layoutParams.height != maxHeight) {
                                layoutParams.width = maxWidth
                                layoutParams.height = maxHeight
                                binding.cardPhoto.layoutParams = layoutParams
                            }
                            binding.cardPhoto.layoutParams = layoutParams
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        val layoutParams = binding.cardPhoto.layoutParams
                        if (layoutParams.width != maxWidth || layoutParams.height != maxHeight) {
                            layoutParams.width = maxWidth
                            layoutParams.height = maxHeight
                            binding.cardPhoto.layoutParams = layoutParams
                        }
                    }
                    // This runs after the try whether or not sizing succeeded, so a malformed
                    // query still shows the photo, in a square card.
                    PictureLoader.loadPicture(
                        items[0],
                        binding.ivPhoto,
                        ImageSourceType.LARGE_IMAGE
                    )
                } else {
                    // An id with no "?" carries no size, so the card falls back to the square and
                    // the whole id is loaded.
                    val layoutParams = binding.cardPhoto.layoutParams
                    if (layoutParams.width != maxWidth || layoutParams.height != maxHeight) {
                        layoutParams.width = maxWidth
                        layoutParams.height = maxHeight
                        binding.cardPhoto.layoutParams = layoutParams
                    }
                    PictureLoader.loadPicture(
                        fid,
                        binding.ivPhoto,
                        ImageSourceType.LARGE_IMAGE
                    )
                }

            }
            // This sits outside the isNotEmpty check, so an empty list still gets a radius and a
            // click handler but no image.
            if (isHomePicker()) {
                binding.cardPhoto.radius = ResourceUtils.dpToFloat(8f)
            } else {
                binding.cardPhoto.radius = ResourceUtils.dpToFloat(16f)
            }
            binding.ivPhoto.setOnClickFunction {
                // The 0 is the image index, always the first image here, and position is this
                // holder's adapter position.
                listener?.onItemClick(it, item, 0, position, this)
            }
        }
    }
}
