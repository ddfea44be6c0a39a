/*
 * Shows chat messages in a RecyclerView, and each message row is a shared base layout with a
 * content stub filled according to the message kind and whether it was sent or received.
 * getItemViewType maps each item to a chat code, and onCreateViewHolder turns that code into a
 * holder and layout. The two-argument onBindViewHolder gives BaseGroupChatViewHolder rows the
 * message, the message before it and the stored privileged-user and visitor lists. setUserLists
 * replaces those lists and rebinds every row. Payload binds carrying a highlight flag update only
 * the highlight, and attach and detach pass the RecyclerView on to the optional load-more helper.
 */
package app.chat.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.MessageItem
import app.chat.action.ProfileNavigator
import chat.group.holder.AnimMessageHolder
import chat.group.holder.BaseGroupChatViewHolder
import chat.group.holder.ChatAudioViewHolder
import chat.group.holder.ChatImageViewHolder
import chat.group.holder.GiftRebateViewHolder
import chat.group.holder.GroupSystemHolder
import chat.group.holder.LoadingViewHolder
import chat.group.holder.RoomShareHolder
import chat.group.holder.TextMessageHolder
import chat.group.holder.TextTipViewHolder
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikItemChatBaseBinding
import com.galvavik.android.databinding.GalvavikItemChatLoadingBinding
import com.galvavik.android.databinding.GalvavikItemGroupChatRecvBaseBinding
import com.galvavik.android.databinding.GalvavikItemGroupChatSendBaseBinding
import com.galvavik.android.family.model.FamilyPrivilegedUser
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.main.chat.utils.LoadMoreScrollHelper

/**
 * Rows are diffed with MessageItem.diffCallback. The view type is the message's chat code, so
 * getItemViewType and onCreateViewHolder must agree on every code.
 */
class ChatMessageAdapter(

    private val loadMoreModule: LoadMoreScrollHelper? = null,

    private val itemAction: ProfileNavigator? = null,

) : ListAdapter<MessageItem, RecyclerView.ViewHolder>(MessageItem.diffCallback) {
    /**
     * Read by every message bind; it is replaced together with visitorIds, and only through
     * setUserLists.
     */
    private var privilegedUsers: List<FamilyPrivilegedUser> = emptyList()
    private var visitorIds: List<Long> = emptyList()

    // Fills the content stub of the send or receive base layout with the given layout
    private fun inflateSubLayout(binding: GalvavikItemChatBaseBinding, subLayoutId: Int, isSender: Boolean) {
        // Sender rows use the send container and other rows use the receive container; the stub
        // binding below must follow the same choice, or bind would look for the wrong layout's
        // stub.
        val containerId = if (isSender) ResourceIds2.message_layout_send_base else ResourceIds2.message_layout_recv_base
        // The result is nullable; when it is null, no content is inflated and the row keeps only
        // the base layout.
        val containerView = binding.itemLayoutRoot.inflateLayout(containerId)
        
        if (containerView != null) {
            // Use bindings to access ViewStub
            val procureViewStub: ViewStub = if (isSender) {
                GalvavikItemGroupChatSendBaseBinding.bind(containerView).contentViewStub
            } else {
                GalvavikItemGroupChatRecvBaseBinding.bind(containerView).contentViewStub
            }
            // The layout resource has to be set before inflate, because the stub replaces itself
            // with that layout when it inflates.
            procureViewStub.layoutResource = subLayoutId
            procureViewStub.inflate()
        }
    }

    fun setUserLists(privilegedUsers: List<FamilyPrivilegedUser>, visitorIdList: List<Long>) {
        this.privilegedUsers = privilegedUsers
        this.visitorIds = visitorIdList
        // Every row is notified because each message bind reads these lists; changing a list does
        // not mark any single item as changed.
        notifyDataSetChanged()
    }

    /**
     * The chat code is both the view type and the key that onCreateViewHolder switches on, so a
     * new code needs a branch there or it falls into the fallback.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is MessageItem.MsgInfo -> ChatUtils.getChatCode(item.msg)
            // PreLoading is a single object, so it is matched by equality rather than by type.
            MessageItem.PreLoading -> ChatCode.PRE_LOADING.code
        }
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // When no helper was given, the list gets no load-more handling.
        loadMoreModule?.attach(recyclerView)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // PreLoading rows and holders that are not BaseGroupChatViewHolder are skipped, so they
        // keep their inflated layout unchanged.
        if (item is MessageItem.MsgInfo) {
            when (holder) {
                is BaseGroupChatViewHolder -> {
                    // At position 0 this is null, and it is also null when the row above is
                    // PreLoading, because the safe cast fails.
                    val prevMsg = if (position > 0) getItem(position - 1) as? MessageItem.MsgInfo else null
                    holder.bind(
                        currentMsg = item,
                        beforeMsg = prevMsg,
                        position = position,
                        privilegedUsers = privilegedUsers,
                        visitorIdList = visitorIds,
                        itemAction = itemAction
                    )
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Loading rows use their own layout and never get the base layout or a content stub.
        if (viewType == ChatCode.PRE_LOADING.code) {
            val binding = GalvavikItemChatLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LoadingViewHolder(binding)
        }

        val binding = GalvavikItemChatBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        
        return when (viewType) {
            ChatCode.SEND_TEXT.code -> {
                inflateSubLayout(binding, ResourceIds2.galvavik_item_msg_send_text, true)
                TextMessageHolder(binding.root)
            }
            ChatCode.RECV_TEXT.code -> {
                // Received text reuses the send_text content layout and only changes the
                // container; every RECV branch below follows the same pattern.
                inflateSubLayout(binding, ResourceIds2.galvavik_item_msg_send_text, false)
                TextMessageHolder(binding.root)
            }
            ChatCode.SEND_AUDIO.code -> {
                inflateSubLayout(binding, ResourceIds2.galvavik_item_msg_send_audio, true)
                ChatAudioViewHolder(binding.root)
            }
            ChatCode.RECV_AUDIO.code -> {
                inflateSubLayout(binding, ResourceIds2.galvavik_item_msg_send_audio, false)
                ChatAudioViewHolder(binding.root)
            }
            ChatCode.SEND_PICTURE.code -> {
                inflateSubLayout(binding, ResourceIds2.galvavik_item_msg_send_image, true)
                ChatImageViewHolder(binding.root)
            }
            ChatCode.RECV_PICTURE.code -> {
                inflateSubLayout(binding, ResourceIds2.galvavik_item_msg_send_image, false)
                ChatImageViewHolder(binding.root)
            }
            ChatCode.SEND_GIFT.code -> {
                inflateSubLayout(binding, ResourceIds2.galvavik_item_msg_send_gift, true)
                GiftRebateViewHolder(binding.root)
            }
            ChatCode.RECV_GIFT.code -> {
                inflateSubLayout(binding, ResourceIds2.galvavik_item_msg_send_gift, false)
                GiftRebateViewHolder(binding.root)
            }
            ChatCode.SEND_ANIM.code -> {
                inflateSubLayout(binding, ResourceIds2.galvavik_item_msg_send_anim, true)
                AnimMessageHolder(binding.root)
            }
            ChatCode.RECV_ANIM.code -> {
                inflateSubLayout(binding, ResourceIds2.galvavik_item_msg_send_anim, false)
                AnimMessageHolder(binding.root)
            }
            ChatCode.SEND_SHARE.code -> {
                inflateSubLayout(binding, ResourceIds2.galvavik_item_msg_send_share, true)
                RoomShareHolder(binding.root)
            }
            ChatCode.RECV_SHARE.code -> {
                inflateSubLayout(binding, ResourceIds2.galvavik_item_msg_send_share, false)
                RoomShareHolder(binding.root)
            }
            in ChatUtils.getElementTypeRange() -> {
                // Codes in the element range use the system base layout with no send or receive
                // container. Codes matched by an earlier branch never reach this range test.
                binding.itemLayoutRoot.inflateLayout(ResourceIds2.message_layout_system_base)
                GroupSystemHolder(binding.root)
            }
            else -> {
               // Any other code gets the text content in the receive container, with a
               // TextTipViewHolder.
               inflateSubLayout(binding, ResourceIds2.galvavik_item_msg_send_text, false)
                TextTipViewHolder(binding.root)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Mirrors the attach in onAttachedToRecyclerView, so the helper stops using this
        // RecyclerView.
        loadMoreModule?.detach(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload list means a partial update, and only the first payload is read.
        if (payloads.isNotEmpty()) {
            if (holder is BaseGroupChatViewHolder) {
                (payloads[0] as? Bundle)?.let { bundle ->
                    if (bundle.containsKey("KEY_HIGHLIGHTS")) {
                        // Only the highlight state is rebound. A bundle without this key, or a
                        // payload that is not a Bundle, changes nothing.
                        holder.bindHighlight(bundle.getBoolean("KEY_HIGHLIGHTS"))
                    }
                }
            }
        } else {
            // With no payloads, the base class performs the full two-argument bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
