package com.galvavik.android.main.chat.ui.adapter

import android.content.Context
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.R
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikItemConvBinding
import com.galvavik.android.main.chat.context.ChatContext
import com.galvavik.android.main.chat.model.ConversationBean
import com.galvavik.android.main.chat.utils.ChatUtils

/**
 * The conversation list: the notification entry, the family entry, the group assistant, then one
 * row per conversation with its peer (or family), last message and unread count.
 */
class ConversationAdapter(
    context: Context,
    list: MutableList<ConversationBean>,
    private val chatContext: ChatContext,
) : BindingAdapter<GalvavikItemConvBinding, ConversationBean>(context, list) {

    val list: List<ConversationBean>
        get() = dataList

    override fun setData(list: List<ConversationBean>?) = setDataList(list)

    fun setItems(list: List<ConversationBean>) = setDataList(list)

    override fun bindItem(itemVBinding: GalvavikItemConvBinding, data: ConversationBean, position: Int) {
        val conversation = data.gimBean
        val lastMsg = data.lastMsg
        var unread = conversation?.unreadCount ?: 0
        itemVBinding.tvFamilyLabel.visibility = View.GONE
        when {
            data.isLocalHolder -> {
                itemVBinding.idUserNameTv.text = ResourceUtils.getString(R.string.conversation_notification_title)
                itemVBinding.idUserDescTv.text = data.abstract ?: ""
                unread = data.unRead
            }
            data.isGroupAssistant -> {
                itemVBinding.idUserNameTv.text = ResourceUtils.getString(ResourceIds3.groupAssistantTitle)
                itemVBinding.idUserDescTv.text = data.userWrapper?.familyBean?.familyName ?: ""
                unread = data.assistantUnreadCount
            }
            data.isFamilyEnterHolder || data.userWrapper?.familyBean != null -> {
                val family = data.userWrapper?.familyBean
                itemVBinding.idUserAvatarIv.loadAvatar(family?.image)
                itemVBinding.idUserNameTv.text =
                    family?.familyName ?: ResourceUtils.getString(R.string.conversation_family_title)
                itemVBinding.tvFamilyLabel.visibility = if (family != null) View.VISIBLE else View.GONE
                val sender = data.familyOwner?.user?.name
                val digest = ChatUtils.getMessageDigest(lastMsg?.elemType ?: 0, lastMsg)
                itemVBinding.idUserDescTv.text = if (sender.isNullOrEmpty()) digest else "$sender: $digest"
            }
            else -> {
                val user = data.userWrapper?.c2cUser?.user
                itemVBinding.idUserAvatarIv.loadAvatar(user?.avatar)
                itemVBinding.idUserNameTv.text = user?.name ?: conversation?.convId ?: ""
                itemVBinding.idUserDescTv.text = ChatUtils.getMessageDigest(lastMsg?.elemType ?: 0, lastMsg)
            }
        }
        val muted = conversation?.isNoDisturb ?: false
        itemVBinding.ivNoDisturb.visibility = if (muted) View.VISIBLE else View.GONE
        itemVBinding.tvMsgCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
        itemVBinding.tvMsgCount.setTipsCount(unread)
    }
}
