/*
 * Receives an asynchronously fetched image and puts its bitmap, which may be null, into the image
 * view of the reward layout it was built with.
 */
package app.chat.holder

import android.graphics.Bitmap
import com.galvavik.android.databinding.GalvavikLayoutRewardReplyTipsBinding
import libx.android.image.fresco.controller.FetchFrescoImageCallback

internal class RewardImageCallback(private val binding: GalvavikLayoutRewardReplyTipsBinding) :
    FetchFrescoImageCallback() {
    override fun onImageResult(uri: String?, bmp: Bitmap?, imgWidth: Int, imgHeight: Int) {
        binding.ivReward.setImageBitmap(bmp)
    }
}
