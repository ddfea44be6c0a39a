package chataction

import com.galvavik.android.main.chat.model.UIMessageBean

/**
 * What a chat message row reports to its screen: taps on the avatar or the message content, a
 * resend of a failed message, and each bind of a row.
 */
interface ChatItemAction {
    fun onAvatarClick(position: Int, bean: UIMessageBean)

    fun onMessageClick(position: Int, bean: UIMessageBean)

    fun onResend(position: Int, bean: UIMessageBean)

    fun onItemBind(position: Int, bean: UIMessageBean)
}
