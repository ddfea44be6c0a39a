/*
 * Binds the video-call guide item. It shows the current user's avatar next to the other user's
 * avatar, toggles a tips label by the stored user's gender field, and reports a show event. Button
 * taps go to a listener given to the constructor.
 */
package com.galvavik.android.main.chat.ui.adapter.viewholder

import chataction.ChatItemAction
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatVideoGuideElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.avatar.AvatarImageView

/**
 * 视频通话引导消息
 */
class ChatVideoCallGuideViewHolder(itemView: View, adapter: SingleChatAdapter, private val videoCallGuideClickListener: (() -> Unit)?) : BaseChatViewHolder(itemView, adapter) {

    private val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
    private val tvTips = itemView.findViewById<TextView>(R.id.tv_tips)
    private val meAvatar = itemView.findViewById<AvatarImageView>(R.id.id_user_avatar_me)
    private val otherAvatar = itemView.findViewById<AvatarImageView>(R.id.id_user_avatar_other)
    private val llButton = itemView.findViewById<LinearLayout>(R.id.ll_button)

    override fun setThisViews(bean: UIMessageBean?, action: ChatItemAction?) {
        bean?.gimMessage?.customElement?.let {
            // Any other element kind returns early and leaves the views as they were.
            if (it !is ChatVideoGuideElement) {
                return
            }

            val toUid = it.bean?.toUid
            // This runs on every bind, so rebinding the same message reports another show; toUid
            // may be null.
            AppEventReporter.reportVideoCallGuideShow(toUid)

            //label
            val user = GalvavikConfigSp.getUserInfo()
            // Tips show only when the stored user's gender equals 2; a null user hides them.
            tvTips.visibility= if(user?.gender == 2) View.VISIBLE else View.GONE


            //user avatar
            meAvatar.loadAvatar(GalvavikConfigSp.getUserInfo()?.avatar)

            //other avatar
            otherAvatar.loadAvatar(it.bean?.toAvatar)

            //按钮点击事件
            llButton.setClickAction {
                // With a null listener, the button tap does nothing.
                videoCallGuideClickListener?.invoke()
            }
        }
    }


    /**
     * Empty option and anchor lists give the base holder nothing to offer or anchor for this item.
     */
    override val defaultOptions: List<ChatItemOption>
        get() = emptyList()
    override val optionAnchors: List<View>
        get() = emptyList()
}
