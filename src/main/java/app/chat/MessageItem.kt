/*
 * Models the rows of a chat message list: a message with optional user info and a highlight flag,
 * or a single preloading placeholder. It also provides the DiffUtil callback for these rows. Rows
 * match by local message id. A change in the highlight flag alone travels as a Bundle payload, so
 * the adapter can update just that part.
 */
package app.chat

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.login.model.BatchUserInfo

sealed class MessageItem {
    data class MsgInfo(val msg: GimMessage, val batchUser: BatchUserInfo? = null, val highlight: Boolean = false) : MessageItem() {
        val isSelf: Boolean
            get() = msg.isSelf
    }
    data object PreLoading : MessageItem()

    companion object {
        private const val KEY_HIGHLIGHTS = "KEY_HIGHLIGHTS"
        val diffCallback = object : DiffUtil.ItemCallback<MessageItem>() {
            override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
                // Two MsgInfo rows with the same local id count as one item even if their contents
                // differ. PreLoading matches only PreLoading.
                return (oldItem is MsgInfo && newItem is MsgInfo && oldItem.msg.localMsgId == newItem.msg.localMsgId) || (oldItem is PreLoading && newItem is PreLoading)
            }

            override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
                // Data-class equality compares msg, batchUser and highlight.
                return oldItem == newItem
            }

            // Returns null when the bundle stays empty, for example when only batchUser changed. A
            // highlight flip from false to true yields a payload with KEY_HIGHLIGHTS = true.
            override fun getChangePayload(oldItem: MessageItem, newItem: MessageItem): Any? {
                return Bundle().apply {
                    if (oldItem is MsgInfo && newItem is MsgInfo) {
                        if (oldItem.highlight != newItem.highlight) {
                            putBoolean(KEY_HIGHLIGHTS, newItem.highlight)
                        }
                    }
                }.takeIf { it.size() != 0 }
            }
        }
    }
}
