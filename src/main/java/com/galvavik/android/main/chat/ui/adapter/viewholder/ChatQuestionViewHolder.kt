/*
 * Renders a chat card for a question message, where both participants are expected to answer the
 * same question. bindData reads the question from the message's custom element and fills in the
 * title, question text, both answer rows and both avatars. isSend decides whose row is the user's
 * own. An empty own answer shows an entry prompt that hands the message to callBack when tapped,
 * while a missing answer from the other side shows a waiting hint. Each avatar opens that user's
 * profile.
 */
package com.galvavik.android.main.chat.ui.adapter.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.base.sys.utils.ActivityLauncher
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.ChatQuestionElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.views.XTextView
import com.galvavik.android.views.avatar.AvatarImageView
import chataction.ChatItemAction
import libx.android.design.core.featuring.LibxTextView

/**
 * isSend picks the perspective for the whole card: true makes the "from" row the user's own, false
 * makes it the "to" row. callBack is only reached from the entry prompt on that own row and
 * receives the message plus its question element.
 */
class ChatQuestionViewHolder(
    itemView: View,
    private val isSend: Boolean,
    adapter: SingleChatAdapter,
    val callBack: ((
        UIMessageBean?,
        ChatQuestionBean?
    ) -> Unit)?
) : BaseChatViewHolder(itemView, adapter, isSend) {

    /**
     * All views are looked up once when the holder is created and are nullable, so every later use
     * goes through safe calls and a layout lacking one of these ids is tolerated.
     */
    private var titleView: LibxTextView? = itemView.findViewById(R.id.question_title_tv)
    private var questionView: LibxTextView? = itemView.findViewById(R.id.question_tv)
    private var answerFromView: XTextView? = itemView.findViewById(R.id.answerFromUid)
    private var answerToView: XTextView? = itemView.findViewById(R.id.answerToUid)

    private var avatarFromView: AvatarImageView? = itemView.findViewById(R.id.fromAvatar)
    private var avatarToView: AvatarImageView? = itemView.findViewById(R.id.toAvatar)

    private var fromLayout: LinearLayout? = itemView.findViewById(R.id.fromLayout)
    private var toLayout: LinearLayout? = itemView.findViewById(R.id.toLayout)
    private var fromIcon: ImageView? = itemView.findViewById(R.id.fromIcon)
    private var toIcon: ImageView? = itemView.findViewById(R.id.toIcon)

    /**
     * Returns without touching the views when the message, its gim message or its custom element
     * is missing, or when the element is not a ChatQuestionElement.
     */
    override fun bindData(msgEntity: UIMessageBean?, action: ChatItemAction?) {
        if (msgEntity == null) {
            return
        }
        val message = msgEntity.gimMessage ?: return

        val customElem = message.customElement ?: return
        if (customElem !is ChatQuestionElement) {
            return
        }

        // A null anywhere in this chain sets the question text to null, which leaves the question
        // view empty.
        val element = customElem.questionElement
        val question = element?.question?.question
        questionView?.text = question
        if (isSend) {
            titleView?.text = ResourceUtils.resourceString(R.string.question_sender)
            // An empty answerFrom means the sending user has not answered yet, so their row
            // becomes the tappable entry prompt and the other row can only wait.
            if (TextUtils.isEmpty(element?.answerFrom)) {
                fromIcon?.visibility = View.VISIBLE
                answerFromView?.text = ResourceUtils.resourceString(R.string.question_enter)
                // The lambda captures this binding's msgEntity, so a tap reports the message that
                // was bound most recently.
                fromLayout?.setClickAction {
                    callBack?.invoke(msgEntity,customElem.questionElement)
                }
                // Clearing the listener replaces any click action that an earlier binding left on
                // this view, so only the prompt row reacts to taps.
                toLayout?.setOnClickListener(null)
                toIcon?.visibility = View.VISIBLE
                answerToView?.text = ResourceUtils.resourceString(R.string.question_wait)
                // The waiting hint uses colorPrimary, while a real answer uses colorText.
                answerToView?.setTextColor(ResourceUtils.getColor(R.color.colorPrimary))
            } else {
                fromIcon?.visibility = View.GONE
                answerFromView?.text = element?.answerFrom
                fromLayout?.setOnClickListener(null)
                toLayout?.setOnClickListener(null)
                // Once the sender has answered, the "to" row shows the other side's answer, or the
                // waiting hint if that answer is still empty.
                if (TextUtils.isEmpty(element?.answerTo)) {
                    toIcon?.visibility = View.VISIBLE
                    answerToView?.text = ResourceUtils.resourceString(R.string.question_wait)
                    answerToView?.setTextColor(ResourceUtils.getColor(R.color.colorPrimary))
                } else {
                    toIcon?.visibility = View.GONE
                    answerToView?.setTextColor(ResourceUtils.getColor(R.color.colorText))
                    answerToView?.text = element?.answerTo
                }
            }
        } else {
            titleView?.text = ResourceUtils.resourceString(R.string.question_receiver)
            // This branch mirrors the sender branch with the rows swapped: an empty answerTo makes
            // the "to" row the receiving user's entry prompt.
            if (TextUtils.isEmpty(element?.answerTo)) {
                fromIcon?.visibility = View.VISIBLE
                answerToView?.text = ResourceUtils.resourceString(R.string.question_enter)
                toLayout?.setClickAction {
                    callBack?.invoke(msgEntity,customElem.questionElement)
                }
                fromLayout?.setOnClickListener(null)
                toIcon?.visibility = View.VISIBLE
                answerFromView?.text = ResourceUtils.resourceString(R.string.question_wait)
                answerFromView?.setTextColor(ResourceUtils.getColor(R.color.colorPrimary))
            } else {
                toIcon?.visibility = View.GONE
                answerToView?.text = element?.answerTo
                toLayout?.setOnClickListener(null)
                // Both listeners are cleared because neither row stays tappable after the
                // receiving user has answered.
                fromLayout?.setOnClickListener(null)
                if (TextUtils.isEmpty(element?.answerFrom)) {
                    fromIcon?.visibility = View.VISIBLE
                    answerFromView?.text = ResourceUtils.resourceString(R.string.question_wait)
                    answerFromView?.setTextColor(ResourceUtils.getColor(R.color.colorPrimary))
                } else {
                    fromIcon?.visibility = View.GONE
                    answerFromView?.text = element?.answerFrom
                    answerFromView?.setTextColor(ResourceUtils.getColor(R.color.colorText))
                }
            }
        }
        // Avatars are set on every bind whatever the answer state, taking the avatar from each
        // side's user info.
        avatarFromView?.setAvatar(element?.userInfoFrom?.avatar)
        avatarToView?.setAvatar(element?.userInfoTo?.avatar)

        // A tap launches the profile screen on top of the current top activity and passes the
        // "from" user's uid and a fixed profile-source value.
        avatarFromView?.setClickAction {
            val activity = GalvavikApplication.manager.topActivity()
            ActivityLauncher.launch(activity, UserProfileActivity::class.java) { intent ->
                intent.putExtra("uid", element?.userInfoFrom?.uid)
                intent.putExtra("TAG_PROFILE_SOURCE", 1001)
            }
        }

        avatarToView?.setClickAction {
            val activity = GalvavikApplication.manager.topActivity()
            ActivityLauncher.launch(activity, UserProfileActivity::class.java) { intent ->
                intent.putExtra("uid", element?.userInfoTo?.uid)
                intent.putExtra("TAG_PROFILE_SOURCE", 1001)
            }
        }

    }

    /**
     * This override has an empty body, so this holder does nothing in bindAvatar and sets its
     * avatars in bindData instead.
     */
    override fun bindAvatar(
        msgEntity: UIMessageBean,
        action: ChatItemAction?
    ) {

    }
}
