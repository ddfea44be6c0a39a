/*
 * Contract for acting on a MessageItem.MsgInfo from chat items: opening profiles, rooms and media,
 * showing animations, and social actions.
 */
package app.chat.action

import app.chat.MessageItem
import com.galvavik.android.main.chat.model.ChatAnimBean
import com.galvavik.android.main.feed.model.ProfileTab

interface ProfileNavigator {
    fun onItemClick(position: Int, info: MessageItem.MsgInfo)
    fun onVideoClick(info: MessageItem.MsgInfo)
    fun onAvatarClick(info: MessageItem.MsgInfo)
    fun onPhotoClick(position: Int, info: MessageItem.MsgInfo)
    /**
     * Because source follows the defaulted tab, a caller that omits tab must pass source as a
     * named argument.
     */
    fun startUserProfile(uid: Long, tab: String = ProfileTab.Feed.getTab(), source: Int)
    fun onReplyClick(info: MessageItem.MsgInfo)
    fun onVoiceClick(info: MessageItem.MsgInfo)
    fun showChatAnim(info: MessageItem.MsgInfo, animBean: ChatAnimBean, delay: Long)
    fun openRoom(roomID: String?, cover: String?, source: Int, uid: String?)
    fun onLikeClick(info: MessageItem.MsgInfo)
    fun onGiftClick(info: MessageItem.MsgInfo)
    fun onFollowClick(info: MessageItem.MsgInfo)
    fun onMoreClick(info: MessageItem.MsgInfo)
    fun onBlockUser(uid: Long)
}
