/*
 * Holds one emoji cell, sizing its image once when created and then filling it on each bind.
 */
package app.lantaren.emoji

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.databinding.LantaRenEmojiPanelPagingItemLayoutBinding
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel

class EmojiViewHolder(viewBinding: LantaRenEmojiPanelPagingItemLayoutBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    val binding = viewBinding

    init {
        setupItemSize()
    }

    // Splits the screen width across four items per row
    private fun setupItemSize() {
        // The width takes 32dp per item for four items off the screen width. On a 1080px screen at
        // 3x density, 32dp is 96px, so the width is (1080 - 384) / 4 = 174px.
        val w = (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(32f) * 4) / 4
        val lp = binding.emojiImg.layoutParams as ConstraintLayout.LayoutParams
        lp.width = w
    }

    fun bind(item: LantaRenSeatBigEmotionModel, isVIP: Boolean) {
        // The click listener in EmojiAdapter receives this view, so the tag is how it gets the
        // model.
        itemView.tag = item;
        itemView.visibility = View.VISIBLE
        PictureLoader.loadPicture(item.icon, binding.emojiImg)
        if (isVIP) binding.ivVip.visibility =
            View.VISIBLE else binding.ivVip.visibility =
            View.GONE
    }
}
