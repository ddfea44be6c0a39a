/*
 * Grid adapter for feed pictures. Each cell is made square when its view is created, with a side
 * taken from the screen width, the span count and fixed dp margins. Each bound URL string is
 * loaded at mid size for three or more columns and at large size otherwise.
 */
package app.moments.feed

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import com.base.image.loader.PictureLoader
import com.base.image.loader.ImageUrlBuilder
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemMommentsItemImageBinding

class ImageGridAdapter(
    context: Context,
    private val spanCount: Int,
    private val images: List<String>?,
    private val isMine: Boolean,
    private val isHomePicker: Boolean
) : BindingAdapter<GalvavikItemMommentsItemImageBinding, String>(
    context, images
) {
    override fun onItemViewCreated(root: View) {
        val width: Int
        if (!isHomePicker) {
            // Total horizontal dp removed: 40 for own posts or 64 otherwise, plus 8 per column for
            // gaps and 8 more; e.g. 3 columns, not mine: 64+24+8 = 96dp.
            var deduct = 0

            // 边距（dp）
            deduct += if (isMine) {
                40
            } else {
                64
            }

            // 每列间隙8dp
            deduct += spanCount * 2 * 4

            deduct += 8

            // The remaining pixels are split evenly between columns; integer division drops any
            // remainder.
            width = (ResourceUtils.screenWidth() - DensityUtils.dpToPx(deduct.toFloat())) / spanCount
            val layoutParams = root.layoutParams
            layoutParams?.let {
                layoutParams.width = width
                layoutParams.height = width
            }
        } else {
            // The home picker layout removes 48dp plus 8dp per column, and separately 66dp
            // converted through ResourceUtils.
            var deduct = 0
            deduct += 48

            // 每列间隙8dp
            deduct += spanCount * 2 * 4

            width = (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(66f) - DensityUtils.dpToPx(deduct.toFloat())) / spanCount
            val layoutParams = root.layoutParams
            layoutParams?.let {
                layoutParams.width = width
                layoutParams.height = width
            }
        }

        // Corner radius is 8dp in the home picker and 16dp elsewhere; roots that are not a
        // CardView are left unchanged.
        val cardView = root as? CardView
        if (isHomePicker) {
            cardView?.radius = ResourceUtils.dp(8f).toFloat()
        } else {
            cardView?.radius = ResourceUtils.dp(16f).toFloat()
        }
    }

    override fun bindItem(
        itemVBinding: GalvavikItemMommentsItemImageBinding,
        data: String,
        position: Int
    ) {
        PictureLoader.loadPicture(
            ImageUrlBuilder.buildUrl(data),
            itemVBinding.mLibxFrescoImageView,
            if (spanCount >= 3) ImageSourceType.MID_IMAGE else ImageSourceType.LARGE_IMAGE
        )
    }

    /**
     * Returns the position of an exact URL match, or -1 when there is no match or images is null.
     */
    fun indexOfImage(fid: String): Int {
        val index = images?.indexOf(fid) ?: -1
        return index
    }
}
