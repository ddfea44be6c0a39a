/*
 * Fills one chat-function row by putting the item's icon resource into the image view and its name
 * into the text view.
 */
package app.chat2

import android.content.Context
import app.chat2.model.ChatFunction
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemChatFunctionBinding

class ChatFunctionAdapter(
    private val context: Context,
    private val items: List<ChatFunction>
) : BindingAdapter<GalvavikItemChatFunctionBinding, ChatFunction>(context, items) {

    /**
     * Gets the row binding, the item for that row and its position. The position is not used here.
     */
    override fun bindItem(itemVBinding: GalvavikItemChatFunctionBinding, data: ChatFunction, position: Int) {
        val binding = itemVBinding
        val item = data

        binding.ivIcon.setImageResource(item.iconRes)
        binding.tvName.setText(item.name)
    }
}
