/*
 * Binds emotion models into a four-column grid of item views, passing the VIP flag to each holder.
 * On every bind it first clears the image's bottom margin, then adds 24dp when the position lies
 * in the final grid row. Item clicks go to the single listener given at construction.
 */
package com.galvavik.android.room.bigEmoji.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.LantaRenEmojiPanelPagingItemLayoutBinding
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import recycler.BaseRecycleViewAdapter
import app.lantaren.emoji.EmojiViewHolder

class EmojiPagerNewAdapter(
    context: Context,
    private val isVip: Boolean,
    val listener: View.OnClickListener
) :
    BaseRecycleViewAdapter<
            EmojiViewHolder,
            LantaRenSeatBigEmotionModel
            >(context) {

    private var context: Context = context

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        // Every item is bound with the same adapter-wide VIP flag, and the model comes from the
        // base adapter's list at this position.
        this.getItem(position).let { holder.bind(it, isVip) }
        // A recycled holder may carry the last-row margin; the layout's own margin is 0.
        (holder.binding.emojiImg.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0

        // Items in the last row of the 4-column grid get extra bottom spacing
        when (dataList.size % 4) {
            // The remainder is how many items fill the last row. For 10 items, 10 % 4 = 2, so
            // positions 9 and 8 get the margin; a remainder of 0 means the last row is full, so
            // the last four do.
            0 -> if (position == dataList.size - 1 || position == dataList.size - 2 || position == dataList.size - 3 || position == dataList.size - 4) {
                val layoutParams = holder.binding.emojiImg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = ResourceUtils.dp2px(24f)
            }
            1 -> if (position == dataList.size - 1) {
                val layoutParams = holder.binding.emojiImg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = ResourceUtils.dp2px(24f)
            }
            2 -> if (position == dataList.size - 1 || position == dataList.size - 2) {
                val layoutParams = holder.binding.emojiImg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = ResourceUtils.dp2px(24f)
            }
            3 -> if (position == dataList.size - 1 || position == dataList.size - 2 || position == dataList.size - 3) {
                val layoutParams = holder.binding.emojiImg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = ResourceUtils.dp2px(24f)
            }
        }

        // The listener receives only the clicked item view, not the position or model, and the
        // action is reattached on each bind.
        holder.itemView.setClickAction {
            listener.onClick(it)
        }
    }

    // attachToParent is false because the RecyclerView adds the item view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        return EmojiViewHolder(
            LantaRenEmojiPanelPagingItemLayoutBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

}
