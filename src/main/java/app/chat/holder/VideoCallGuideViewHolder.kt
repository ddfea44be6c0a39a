/*
 * Binds a guide chat item that suggests a video call. It shows both avatars, reports a show event,
 * and forwards taps to a callback supplied by whoever creates the holder. It reads the current
 * user from GalvavikConfigSp and the partner from the message's ChatVideoGuideElement bean. It
 * adds no long-press views or menu options.
 */
package app.chat.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.action.ChatMessageListener
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatVideoGuideElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.avatar.AvatarImageView

/**
 * A null videoCallGuideClickListener makes taps on the guide do nothing.
 */
class VideoCallGuideViewHolder(itemView: View, adapter: SingleChatAdapter, private val videoCallGuideClickListener: (() -> Unit)?) : BaseChatViewHolder(itemView, adapter) {

    private val guideTextView = itemView.findViewById<TextView>(R.id.id_guide_textview)
    private val selfTitle2 = itemView.findViewById<TextView>(R.id.id_self_title_textview2)
    private val selfAvatarView = itemView.findViewById<AvatarImageView>(R.id.id_self_avatar_imageview)
    private val chatAvatarView = itemView.findViewById<AvatarImageView>(R.id.id_chat_avatar_imageview)
    private val guideLayout = itemView.findViewById<LinearLayout>(R.id.id_guide_f_layout)
    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        msgEntity?.run {
            gimMessage?.run {
                if (customElement != null) {
                    customElement?.run {

                        if (customElement is ChatVideoGuideElement) {
                            // The show event is reported on every bind, so an item rebound while
                            // scrolling reports again.
                            AppEventReporter.reportVideoCallGuideShow((customElement as ChatVideoGuideElement).bean?.toUid)

                            val selfUserInfo = GalvavikConfigSp.userInfo
                            // The second self title is visible only when the stored user's gender
                            // equals 2, and hidden when the user info is missing.
                            selfTitle2.setVisibility(if (selfUserInfo?.gender == 2) View.VISIBLE else View.GONE)
                            selfAvatarView.loadAvatar(GalvavikConfigSp.userInfo?.avatar)
                            // The partner avatar comes from the element's toAvatar; a null bean
                            // passes null to loadAvatar.
                            chatAvatarView.loadAvatar((customElement as ChatVideoGuideElement).bean?.toAvatar)

                            // Each bind replaces the click handler; the callback takes no message
                            // data.
                            guideLayout.setOnClickFunction {
                                videoCallGuideClickListener?.invoke()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLongClickViews(): List<View> {
        return emptyList()
    }

    override fun getOptionTypes(): List<ChatItemOption> {
        return emptyList()
    }
}
