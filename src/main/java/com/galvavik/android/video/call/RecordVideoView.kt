/*
 * A FrameLayout inflates its own layout, then shows a recorded video's cover and a review-status
 * label and can open a confirm dialog for that video. bindData stores the response, and
 * showConfirmDialog later reads its URL, cover and status, so bindData must run first or the
 * dialog gets nulls. The cover uses an in-memory bitmap when one is present and otherwise loads
 * videoCoverImage.
 */
package com.galvavik.android.video.call

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ColorIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikViewRecordVideoBinding
import com.galvavik.android.video.bean.QueryRecordVideoResp
import com.galvavik.android.video.bean.RecordVideoReviewStatus
import com.galvavik.android.video.match.RecordVideoConfirmDialog

class RecordVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this view.
     */
    private val binding: GalvavikViewRecordVideoBinding =
        GalvavikViewRecordVideoBinding.inflate(LayoutInflater.from(context), this, true)

    private var videoData: QueryRecordVideoResp? = null

    fun bindData(data: QueryRecordVideoResp?) {
        videoData = data
        val status = data?.status
        if (data?.bitmap != null) {
            binding.ivCover.setImageBitmap(data.bitmap!!)
        } else {
            PictureLoader.loadPicture(data?.videoCoverImage, binding.ivCover)
        }
        // Statuses matching none of the three codes, including null data, leave the label's
        // visibility, text and colour as an earlier bind set them.
        when (status) {
            // A rejected video hides the review label
            RecordVideoReviewStatus.REJECT.code -> {
                binding.tvReviewStatus.visibility = View.GONE
            }
            RecordVideoReviewStatus.PASS.code -> {
                binding.tvReviewStatus.visibility = View.VISIBLE
                binding.tvReviewStatus.text =
                    ResourceUtils.formatString(StringIds.reviewPassViewCount, data!!.viewCount)
                binding.tvReviewStatus.setTextColor(ResourceUtils.getColor(ColorIds.reviewPassTextColor))
            }
            RecordVideoReviewStatus.REVIEWING.code -> {
                binding.tvReviewStatus.visibility = View.VISIBLE
                binding.tvReviewStatus.text = ResourceUtils.getString(StringIds.reviewing)
                binding.tvReviewStatus.setTextColor(ResourceUtils.getColor(ColorIds.reviewingTextColor))
            }
        }
    }

    fun showConfirmDialog(activity: FragmentActivity, callback: RecordVideoConfirmDialog.Callback) {
        // Reads the fields that bindData saved; before any bind, all three arguments are null.
        val dialog = RecordVideoConfirmDialog(videoData?.videoUrl, videoData?.videoCoverImage, videoData?.status, callback)
        dialog.show(activity, "RecordVideoView")
    }
}
