/*
 * Binds a chat message that carries a question element into a card with the question text, two
 * answer slots and two avatars. bindBody returns early unless the message has a gimMessage whose
 * custom element is a ChatQuestionElement. It then lays out the card by isSend. On the sending
 * side the local user's slot is the "from" slot, and on the receiving side it is the "to" slot.
 * That slot becomes a tap target only while its answer is empty, and a tap passes the message and
 * question to the constructor's callback. Avatar taps open UserProfileActivity for the matching
 * user.
 */
package app.chat.holder

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.ChatQuestionElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.views.XTextView
import com.galvavik.android.views.avatar.AvatarImageView
import app.chat.action.ChatMessageListener
import libx.android.design.core.featuring.LibxTextView

/**
 * isSend decides which slot belongs to the local user. The callback is the only route by which a
 * tap to answer leaves this holder, and when it is null the tap does nothing.
 */
class QuestionMessageViewHolder(
    itemView: View,
    private val isSend: Boolean,
    adapter: SingleChatAdapter,
    private val callback: ((uiMessageBean: UIMessageBean?, questionBean: ChatQuestionBean?) -> Unit)?,
) : BaseChatViewHolder(itemView, adapter, isSend) {
    /**
     * Views are looked up once per holder, and every later use goes through a safe call.
     */
    private var titleView = itemView.findViewById<LibxTextView>(ResourceIds.question_title)
    private var  questionView: LibxTextView? = itemView.findViewById(ResourceIds.question_content)
    private var  fromAnswerView: XTextView? = itemView.findViewById(ResourceIds.answer_from)
    private var  toAnswerView: XTextView? = itemView.findViewById(ResourceIds.answer_to)
    private var  fromAvatar: AvatarImageView? = itemView.findViewById(ResourceIds.avatar_from)
    private var  toAvatar: AvatarImageView? = itemView.findViewById(ResourceIds.avatar_to)
    private var  fromLayout: LinearLayout? = itemView.findViewById(ResourceIds.layout_answer_from)
    private var  toLayout: LinearLayout? = itemView.findViewById(ResourceIds.layout_answer_to)
    private var  fromIcon: ImageView? = itemView.findViewById(ResourceIds.icon_answer_from)
    private var  toIcon: ImageView? = itemView.findViewById(ResourceIds.icon_answer_to)

    /**
     * The empty override is deliberate: avatars are bound at the end of bindBody from the
     * question's own user info, not from the message.
     */
    override fun bindAvatar(msgEntity: UIMessageBean, itemAction: ChatMessageListener?) {

    }

    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        msgEntity ?: return
        val gimMessage = msgEntity.gimMessage ?: return
        val customData = gimMessage.customElement
        // A message without a question element, including one whose custom element is null, leaves
        // every view as it was.
        if (customData == null || customData !is ChatQuestionElement) {
            return
        }
        val chatQuestionBean = customData.questionElement
        questionView?.setText(chatQuestionBean?.question?.question)
        if (isSend) { //这是从己方来看
            titleView?.setText(ResourceUtils.getString(StringIds.question_title_sent))
            // On the sender side an empty answerFrom turns the from slot into the prompt. The to
            // slot is then shown as pending whatever answerTo holds.
            if (TextUtils.isEmpty(chatQuestionBean?.answerFrom)) {
                fromIcon?.visibility = View.VISIBLE
                fromAnswerView?.setText(ResourceUtils.getString(StringIds.question_tap_to_answer))
                fromLayout?.setOnClickFunction {
                    callback?.invoke(msgEntity, customData.questionElement)
                }
                // The empty handler means a tap on the other user's slot does nothing while the
                // local answer is missing.
                toLayout?.setOnClickFunction {

                }
                toIcon?.visibility = View.VISIBLE
                toAnswerView?.setText(ResourceUtils.getString(StringIds.question_waiting_answer))
                toAnswerView?.setTextColor(ResourceUtils.getColor(ColorIds.question_answer_pending))
            } else {
                fromIcon?.visibility = View.GONE
                fromAnswerView?.setText(chatQuestionBean?.answerFrom)
                fromLayout?.setOnClickFunction {

                }
                toLayout?.setOnClickFunction {

                }
                // The to slot shows either the other user's answer in the done colour or the
                // waiting text in the pending colour.
                if (TextUtils.isEmpty(chatQuestionBean?.answerTo)) {
                    toIcon?.visibility = View.VISIBLE
                    toAnswerView?.setText(ResourceUtils.getString(StringIds.question_waiting_answer))
                    toAnswerView?.setTextColor(ResourceUtils.getColor(ColorIds.question_answer_pending))
                } else {
                    toIcon?.visibility = View.GONE
                    toAnswerView?.setTextColor(ResourceUtils.getColor(ColorIds.question_answer_done))
                    toAnswerView?.setText(chatQuestionBean?.answerTo)
                }
            }
        } else { //从对方来看
            titleView?.setText(ResourceUtils.getString(StringIds.question_title_received))
            // The receiver side mirrors the sender case. An empty answerTo makes the to slot the
            // prompt, and the from slot is shown as waiting.
            if (TextUtils.isEmpty(chatQuestionBean?.answerTo)) {
                fromIcon?.visibility = View.VISIBLE
                toAnswerView?.setText(ResourceUtils.getString(StringIds.question_tap_to_answer))
                toLayout?.setOnClickFunction {
                    callback?.invoke(msgEntity, customData.questionElement)
                }
                fromLayout?.setOnClickFunction {

                }
                toIcon?.visibility = View.VISIBLE
                fromAnswerView?.setText(ResourceUtils.getString(StringIds.question_waiting_answer))
                fromAnswerView?.setTextColor(ResourceUtils.getColor(ColorIds.question_answer_pending))
            } else {
                toIcon?.visibility = View.GONE
                toAnswerView?.setText(chatQuestionBean?.answerTo)
                toLayout?.setOnClickFunction {

                }
                fromLayout?.setOnClickFunction {

                }
                if (TextUtils.isEmpty(chatQuestionBean?.answerFrom)) {
                    fromIcon?.visibility = View.VISIBLE
                    fromAnswerView?.setText(ResourceUtils.getString(StringIds.question_waiting_answer))
                    fromAnswerView?.setTextColor(ResourceUtils.getColor(ColorIds.question_answer_pending))
                } else {
                    fromIcon?.visibility = View.GONE
                    fromAnswerView?.setText(chatQuestionBean?.answerFrom)
                    fromAnswerView?.setTextColor(ResourceUtils.getColor(ColorIds.question_answer_done))
                }
            }
        }
        // Avatars come from userInfoFrom and userInfoTo, so both participants appear the same way
        // on either side of the conversation.
        fromAvatar?.loadAvatar(chatQuestionBean?.userInfoFrom?.avatar)
        toAvatar?.loadAvatar(chatQuestionBean?.userInfoTo?.avatar)

        // The from avatar opens that user's profile and the to avatar opens the other one. Each
        // handler is set with the same bean used to draw the card.
        fromAvatar?.setOnClickFunction{
            openProfileFrom(chatQuestionBean)
        }

        toAvatar?.setOnClickFunction{
            openProfileTo(chatQuestionBean)
        }

    }

    private fun openProfileFrom(chatQuestionBean: ChatQuestionBean?) {
        // The activity is started from the application's top activity rather than from this
        // holder's view context.
        ActivityUtils.startActivityWithIntent(GalvavikApplication.instance.topActivity, UserProfileActivity::class.java) { intent ->
            onIntentFrom(intent, chatQuestionBean)
        }
    }

    private fun onIntentFrom(intent: Intent, chatQuestionBean: ChatQuestionBean?) {
        // Both profile intents carry the same source tag under TAG_PROFILE_SOURCE. Only the uid
        // differs between the from and to users.
        intent.putExtra("uid", chatQuestionBean?.userInfoFrom?.uid)
        intent.putExtra("TAG_PROFILE_SOURCE", 1001)
    }

    private fun openProfileTo(chatQuestionBean: ChatQuestionBean?) {
        ActivityUtils.startActivityWithIntent(GalvavikApplication.instance.topActivity, UserProfileActivity::class.java) { intent ->
            onIntentTo(intent, chatQuestionBean)
        }
    }

    private fun onIntentTo(intent: Intent, chatQuestionBean: ChatQuestionBean?) {
        // A missing userInfoTo leaves the uid extra without a value, while the profile screen is
        // still launched.
        intent.putExtra("uid", chatQuestionBean?.userInfoTo?.uid)
        intent.putExtra("TAG_PROFILE_SOURCE", 1001)
    }
}
