/*
 * Shows the emojis of one group as a grid of four per row, using EmojiViewHolder for the cells.
 * Each click goes to a shared listener together with the tapped item view, whose tag holds that
 * item's model. Cells in the last row get a 24dp bottom margin, and every other cell is reset to
 * the margin the layout had when its holder was created.
 */
package app.lantaren.emoji

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.LantaRenEmojiPanelPagingItemLayoutBinding
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.base.widget.adapter.BaseListAdapter

class EmojiAdapter(
    private val context: Context,
    private val isVip: Boolean,
    private val listener: View.OnClickListener
) :
    BaseListAdapter<EmojiViewHolder, LantaRenSeatBigEmotionModel>(context) {

    private var defaultBottomMargin = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        val binding =
            LantaRenEmojiPanelPagingItemLayoutBinding.inflate(inflater, parent, false)
        // This is read from a freshly inflated layout before any bind has changed it, so it holds
        // the layout's own margin for restoring recycled holders.
        defaultBottomMargin = (binding.emojiImg.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
        return EmojiViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        // A null item returns at once, which leaves the holder's margin and click handler as they
        // were.
        holder.bind(getItem(position) ?: return, isVip)
        (holder.binding.emojiImg.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = defaultBottomMargin
        // Items in the last row of four get extra bottom space
        when (items.size % 4) {
            // The remainder gives the size of the last row. With 10 items, 10 % 4 is 2, so
            // positions 8 and 9 get the extra space. With 8 items the remainder is 0, so the full
            // last row, positions 4 to 7, gets it.
            1 -> if (position == items.size - 1) {
                val lp = holder.binding.emojiImg.layoutParams as ConstraintLayout.LayoutParams
                lp.bottomMargin = ResourceUtils.dpToPx( 24f)
            }

            2 -> if (position == items.size - 1 || position == items.size - 2) {
                val lp = holder.binding.emojiImg.layoutParams as ConstraintLayout.LayoutParams
                lp.bottomMargin = ResourceUtils.dpToPx( 24f)
            }

            3 -> if (position == items.size - 1 || position == items.size - 2 || position == items.size - 3) {
                val lp = holder.binding.emojiImg.layoutParams as ConstraintLayout.LayoutParams
                lp.bottomMargin = ResourceUtils.dpToPx( 24f)
            }

            0 -> if (position == items.size - 1 || position == items.size - 2 || position == items.size - 3 || position == items.size - 4) {
                val lp = holder.binding.emojiImg.layoutParams as ConstraintLayout.LayoutParams
                lp.bottomMargin = ResourceUtils.dpToPx( 24f)
            }
        }
        holder.itemView.setOnClickFunction {
            listener.onClick(it)
        }
    }

}
