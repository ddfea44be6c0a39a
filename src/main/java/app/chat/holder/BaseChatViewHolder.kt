/*
 * Binds one chat message row: bindMessage resets the per-row state and then sets, in a fixed
 * order, the highlight, time header, avatar, send status, content, error tip and long-click
 * handlers. It works on views looked up once in the constructor. Subclasses draw the message body
 * through bindBody and change translation, quoting, copying and the option list through the open
 * hooks. The transExt bytes are parsed twice, once for the reward strip and once for the
 * quoted-message strip. The translate strip appears only when the caller flags a language
 * difference and the subclass opts in. Taps and long presses go through companion helpers, which
 * reach either the adapter or the ChatMessageListener passed to bindMessage.
 */
package app.chat.holder

import com.base.widget.adapter.BaseListAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.chat.action.ChatMessageListener
import app.chat.toStorageMessage
import app.ui.TextViewUtils
import app.ui.ViewVisibility
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lanvalix.gim.sdk.model.message.ElementType
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.DrawableIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.context.ChatContextImpl
import com.galvavik.android.main.chat.model.ChatAnimElement
import com.galvavik.android.main.chat.model.ChatAudioElement
import com.galvavik.android.main.chat.model.ChatItemOptionBean
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.single.ChatBizExtCodec
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.ui.dialog.ChatOptionPopupWindow
import com.galvavik.android.main.chat.ui.widget.MsgStatusView
import com.galvavik.android.main.chat.utils.MDConvMsgStateType
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.room.bigEmoji.widget.LaoHuJIView
import com.galvavik.android.sys.AppLog
import com.galvavik.android.utils.mirrorForRtl
import com.galvavik.android.views.avatar.AvatarImageView
import com.widget.ui.view.GradientTextView
import gim.convert.toGimMessage
import com.base.sys.utils.TimeFormatUtils
import libx.android.common.CommonLog
import libx.android.image.fresco.widget.LibxFrescoImageView
import unnamed.ChatMessage2
import unnamed.ChatRewardMessage

/**
 * Views of different message layouts are optional here, since each lookup is nullable and checked
 * before use. timeText and timeContainer are declared non-null, so every layout bound by this
 * holder is expected to contain them.
 */
abstract class BaseChatViewHolder(itemView: View, adapter: SingleChatAdapter, isSender: Boolean = false) :
    BaseListAdapter.BaseViewHolder<Feed>(itemView) {

    private val timeText: TextView
    private val timeContainer: View
    /**
     * Hidden for withdrawn messages and shown again for every other message in bindContent.
     */
    val avatarView: AvatarImageView?
    private val statusView: MsgStatusView?
    private val progressBar: ProgressBar?
    private val highlightView: View?
    protected open val bubbleView: View? = itemView.findViewById(ResourceIds.bubble_view)

    /**
     * When a layout has no withdraw text, a withdrawn message is not treated specially and goes
     * through the normal body binding.
     */
    private val withdrawText: TextView?
    private val errorText: TextView?
    private val translateView: View?
    private val extArrow: ViewGroup?
    private val extGroup: ViewGroup?
    private val extText: TextView?
    private val animImage: LibxFrescoImageView?
    private val betView: LaoHuJIView?
    private val spinView: View?
    private val translateTag: View?
    protected val translateText: TextView?
    private val rootView: View
    /**
     * Fixed for the holder's lifetime; bindContent passes it to bindRewardInfo, where it picks
     * between the count display and the label display.
     */
    private val sender: Boolean

    /**
     * Hidden for withdrawn messages; bindContent does not show it again for normal messages, so a
     * subclass has to do that.
     */
    protected val quoteLayout: LinearLayout?
    private val rewardLayout: LinearLayout?
    private val rewardIcon: LibxFrescoImageView?
    private val rewardCount: GradientTextView?
    private val rewardLabel: TextView?
    private var adapter: SingleChatAdapter
    /**
     * Holds the last animation delivered by playWebpAnim's controller listener, so a subclass can
     * reach the running animation.
     */
    protected var animatable: Animatable? = null
    /**
     * Set while the translate spinner runs, so onTranslateClick ignores repeated taps; cleared by
     * resetViews on every bind.
     */
    private var spinning: Boolean = false
    /**
     * Written at the start of each bindMessage, before bindContent reaches bindTranslate, which
     * reads it.
     */
    private var langDifferent: Boolean = false

    /**
     * Lookups run once per holder. The holder is reused for many messages, so every per-message
     * value is reset or rewritten in bindMessage rather than here.
     */
    init {
        this.adapter = adapter
        this.sender = isSender
        rootView = itemView
        highlightView = rootView.findViewById(ResourceIds.highlight_view)
        timeContainer = rootView.findViewById(ResourceIds.time_container)
        timeText = rootView.findViewById(ResourceIds.time_text)
        avatarView = rootView.findViewById<AvatarImageView>(ResourceIds.id_user_avatar_iv)
        statusView = rootView.findViewById<MsgStatusView>(ResourceIds.status_view)
        progressBar = rootView.findViewById<ProgressBar>(ResourceIds.progress)
        withdrawText = rootView.findViewById<TextView>(ResourceIds.withdraw_text)
        errorText = rootView.findViewById<TextView>(ResourceIds.error_text)
        translateView = rootView.findViewById(ResourceIds.translate_view)
        extGroup = rootView.findViewById<ViewGroup>(ResourceIds.ext_group)
        extText = rootView.findViewById<TextView>(ResourceIds.ext_text)
        extArrow = rootView.findViewById<ViewGroup>(ResourceIds.ext_arrow)
        animImage = rootView.findViewById<LibxFrescoImageView>(ResourceIds.anim_image)
        betView = rootView.findViewById<LaoHuJIView>(ResourceIds.bet_view)
        spinView = rootView.findViewById(ResourceIds.spin_view)
        translateTag = rootView.findViewById(ResourceIds.translate_tag)
        translateText = rootView.findViewById<TextView>(ResourceIds.translate_text)
        quoteLayout = rootView.findViewById<LinearLayout>(ResourceIds.quote_layout)
        rewardLayout = rootView.findViewById<LinearLayout>(ResourceIds.reward_layout)
        rewardIcon = rootView.findViewById<LibxFrescoImageView>(ResourceIds.reward_icon)
        rewardCount = rootView.findViewById<GradientTextView>(ResourceIds.reward_count)
        rewardLabel = rootView.findViewById<TextView>(ResourceIds.reward_label)
    }

    /**
     * Stops the endless spin started by onTranslateClick. Cancelling the animator drops its
     * pending end action, so SpinLoop is not queued again, and the rotation goes back to 0 so a
     * reused row does not keep a tilted icon.
     */
    open fun resetViews() {
        spinning = false
        spinView?.animate()?.cancel()
        spinView?.rotation = 0f
    }

    /**
     * With the default false, bindTranslate always hides the translate strip, whatever the
     * language flag says.
     */
    protected open fun supportsTranslate(): Boolean {
        return false
    }

    /**
     * Called only from bindContent, for messages that are not shown as withdrawn, after the bubble
     * and avatar have been made visible. It always receives a non-null message there.
     */
    abstract fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?)

    /**
     * Runs after the content has been bound and sets the error line from gimMessage.errCode. A
     * code of 0 hides it, a few specific codes get fixed strings, and any other code shows
     * errDesc, or a generic string when errDesc is null or empty.
     */
    private fun setErrorTips(currentMsg: UIMessageBean) {
        if (null == errorText) {
            return
        }
        try {
            val gimMessage = currentMsg.gimMessage ?: return
            val status = gimMessage.errCode
            if (status == 0) {
                errorText?.visibility = View.GONE
            } else {
                val reason = gimMessage.errDesc
                // The specific codes are checked before the generic branch, so they never show the
                // raw description.
                if (status == 1010) {
                    errorText?.text = ResourceUtils.getString(StringIds.a_ui_message_item_fragment_5754)
                    errorText?.visibility = View.VISIBLE
                } else if (ChatContextImpl.isSpecialErrorCode(status)) {
                    errorText?.text = ResourceUtils.getString(StringIds.a_ui_message_item_fragment_9508)
                    errorText?.visibility = View.VISIBLE
                } else if (status == 610006) {
                    // For this code, errDesc is handed to the adapter to parse. A parsed code of
                    // 1061403 hides the tip, a parsed non-empty msg is shown as is, and otherwise
                    // the raw description or the generic string is used.
                    val errData =
                        adapter.parseErrorBean(reason)
                    if (null != errData && errData.code == 1061403) {
                        errorText?.visibility = View.GONE
                    } else if (null != errData && !TextUtils.isEmpty(errData.msg)) {
                        errorText?.text = errData.msg
                        errorText?.visibility = View.VISIBLE
                    } else {
                        // For example, a null or empty reason shows the generic string instead of
                        // an empty error line.
                        errorText?.text =
                            if (reason.isNullOrEmpty()) ResourceUtils.getString(StringIds.a_ui_message_item_fragment_9508) else reason
                        errorText?.visibility = View.VISIBLE
                    }
                } else {
                    errorText?.text =
                        if (reason.isNullOrEmpty()) ResourceUtils.getString(StringIds.a_ui_message_item_fragment_9508) else reason
                    errorText?.visibility = View.VISIBLE
                }
            }
        } catch (e: Throwable) {
            // Any exception here is only logged, and errorText keeps whatever text and visibility
            // it had before.
            AppLog.infoWithTag("BaseChatViewHolder", "setErrorTips error:$e")
        }
    }

    /**
     * Empty by default; copyMessage passes it to the adapter's copyText.
     */
    protected open val chatKey: String
        get() = ""

    /** Whether the row is laid out on the sender's side, that is an own message. */
    protected val isSenderSide: Boolean
        get() = sender

    /**
     * Withdrawn messages replace the bubble, avatar and all strips with a single notice. Every
     * other message shows the bubble and avatar and is bound in the order body, reward, translate,
     * quote strip.
     */
    private fun bindContent(
        currentMsg: UIMessageBean,
        itemAction: ChatMessageListener?,
    ) {
        // A message without gimMessage counts as not withdrawn.
        val isWithdraw = currentMsg.gimMessage?.isWithdraw ?: false
        if (null != withdrawText && isWithdraw) {
            bubbleView?.visibility = View.GONE
            avatarView?.visibility = View.GONE
            translateView?.visibility = View.GONE
            extGroup?.visibility = View.GONE
            rewardLayout?.visibility = View.GONE
            quoteLayout?.visibility = View.GONE

            withdrawText.visibility = View.VISIBLE

            val gimMessage = currentMsg.gimMessage
            if (gimMessage != null) {
                if (gimMessage.isSelf) {
                    withdrawText.text = ResourceUtils.getString(StringIds.a_ui_message_item_fragment_0269)
                } else {
                    // With no user, the notice is formatted with an empty name.
                    val userName = currentMsg.user?.name ?: ""
                    withdrawText.text = ResourceUtils.getFormatString(StringIds.title_someone_withdraw_msg, userName)
                }
            }
        } else {
            // The translate strip and the quote strip are not made visible here; bindTranslate and
            // bindExtInfo decide their visibility themselves.
            withdrawText?.visibility = View.GONE
            bubbleView?.visibility = View.VISIBLE
            avatarView?.visibility = View.VISIBLE
            bindBody(currentMsg, itemAction)
            bindRewardInfo(currentMsg, sender, itemAction)
            bindTranslate(currentMsg, itemAction)
            bindExtInfo(currentMsg, itemAction)
        }
    }

    /**
     * Parses transExt as ChatRewardMessage and, when it carries a quoted message, shows a short
     * summary strip of it. Text quotes become "name: text", and audio quotes become "name: <audio
     * label> 12S" for a 12-second clip. Pictures, faces and animations show "name:" plus a
     * thumbnail or a static bet result, and any other type shows a generic string.
     */
    @SuppressLint("SetTextI18n")
    private fun bindExtInfo(
        msgEntity: UIMessageBean,
        itemAction: ChatMessageListener?
    ) {
        val gimMessage = msgEntity.gimMessage
        if (gimMessage == null) {
            extGroup?.visibility = View.GONE
            return
        }
            // bindRewardInfo parses the same bytes on its own, so a parse failure is logged once
            // by each binder.
            val extBytes: ByteArray? = gimMessage.transExt
            extGroup?.visibility = View.GONE
            if (extBytes != null) {
                val extMsg = try {
                    ChatRewardMessage.parseFrom(extBytes)
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                    null
                }
                val quoteMessage = extMsg?.quoteMsg
                // An unset message field in a protobuf reads back as the default instance, so
                // comparing against it detects a reward message that carries no quote.
                if (extMsg == null || quoteMessage == null || quoteMessage == ChatMessage2.getDefaultInstance()) {
                    extGroup?.visibility = View.GONE
                    return
                }
                extGroup?.visibility = View.VISIBLE
                // The click handler is attached only once a real quote has been found.
                extGroup?.setOnClickFunction { onExtClick(itemAction, msgEntity, it) }
                // Reset to 2 on every bind, because the image branches lower it to 1 and the
                // holder is reused.
                extText?.maxLines = 2
                // A deleted or withdrawn quote shows a fixed text with no arrow and skips the type
                // switch. The strip itself stays visible.
                if (quoteMessage.isLocalDeleted || quoteMessage.withdraw) {
                    extText?.text = ResourceUtils.getString(StringIds.a_ui_message_item_fragment_1019)
                    extArrow?.visibility = View.GONE
                    return
                }
                val fromUserName = quoteMessage.fromUserName
                // The quote is converted to a storage message and then to a gim message, so the
                // element getters used below can read its content.
                val fakeMessage = quoteMessage.toStorageMessage()
                val message = fakeMessage.toGimMessage()
                val msgType = quoteMessage.contentType
                if (msgType == ElementType.Text.code) {
                    val content = message.textElement?.text ?: ""
                    extText?.text = "$fromUserName: $content"
                    extArrow?.visibility = View.GONE
                } else if (msgType == ChatCode.SEND_AUDIO.code) {
                    val customElement = message.customElement as? ChatAudioElement
                    if (customElement != null && customElement.audioBean != null) {
                        val audioName = ResourceUtils.getString(StringIds.a_ui_message_item_fragment_4979)
                        val duration = customElement.audioBean!!.duration
                        extText?.text = "$fromUserName: $audioName ${duration}S"
                        extArrow?.visibility = View.GONE
                    }
                } else if (msgType == ElementType.Pic.code || msgType == ElementType.Face.code) {
                    // When a face element is present, its packFid replaces the picture fid. An
                    // empty result leaves the text and the thumbnail unchanged.
                    var animUrl = message.pictureElement?.fId ?: ""
                    val face = message.faceElement
                    if (null != face) {
                        animUrl = face.packFid ?: ""
                    }
                    if (animUrl.isNotEmpty()) {
                        extText?.maxLines = 1
                        extText?.text = "$fromUserName:"
                        extArrow?.visibility = View.VISIBLE
                        animImage?.visibility = View.VISIBLE
                        betView?.visibility = View.GONE
                        PictureLoader.loadPicture(animUrl, animImage, ImageSourceType.SMALL_IMAGE)
                    }
                } else if (msgType == ChatCode.SEND_ANIM.code) {
                    val customElement = message.customElement
                    if (customElement is ChatAnimElement &&
                        customElement.animBean != null
                    ) {
                        extText?.maxLines = 1
                        extText?.text = "$fromUserName:"
                        extArrow?.visibility = View.VISIBLE
                        // An animation of type 3 is drawn by the bet view as a static result, and
                        // the thumbnail is hidden; other types load the animation's fid as a small
                        // image.
                        if (customElement.animBean!!.type == 3) {
                            animImage?.visibility = View.GONE
                            betView?.visibility = View.VISIBLE
                            if (null != betView) {
                                betView.showResultStatic(customElement.animBean!!.betResult)
                            }
                        } else {
                            animImage?.visibility = View.VISIBLE
                            betView?.visibility = View.GONE
                            PictureLoader.loadPicture(
                                customElement.animBean!!.fid,
                                animImage,
                                ImageSourceType.SMALL_IMAGE
                            )
                        }
                    }
                } else {
                    // Any other content type gets the generic text with no arrow.
                    extText?.text = ResourceUtils.getString(StringIds.a_ui_message_item_fragment_9514)
                    extArrow?.visibility = View.GONE
                }
            }
    }

    /**
     * Shows the reward strip from the same transExt bytes. The strip starts hidden, so a missing
     * or unparsable payload leaves it hidden. The sender side shows a count, and the other side
     * shows a label with an end drawable.
     */
    private fun bindRewardInfo(
        msgEntity: UIMessageBean,
        sender: Boolean,
        itemAction: ChatMessageListener?
    ) {
        val gimMessage = msgEntity.gimMessage
        val extBytes: ByteArray? = gimMessage?.transExt
        rewardLayout?.visibility = View.GONE
        if (extBytes != null) {
            val extMsg = try {
                ChatRewardMessage.parseFrom(extBytes)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
                null
            } ?: return
            // The strip shows when either an icon or a non-zero count is present; an empty icon
            // with rewardNum 0 keeps it hidden.
            if (TextUtils.isEmpty(extMsg.rewardIcon) && extMsg.rewardNum == 0) {
                rewardLayout?.visibility = View.GONE
            } else {
                rewardLayout?.visibility = View.VISIBLE
            }

            if (!TextUtils.isEmpty(extMsg.rewardIcon)) {
                rewardIcon?.visibility = View.VISIBLE
                PictureLoader.loadPicture(extMsg.rewardIcon, rewardIcon)
            } else {
                rewardIcon?.visibility = View.GONE
            }

            if (sender) {
                rewardLabel?.visibility = View.GONE
                if (extMsg.rewardNum != 0) {
                    rewardCount?.visibility = View.VISIBLE
                    // For example, rewardNum 5 reads " +5" on the user's own message and " 5" on
                    // someone else's.
                    rewardCount?.text =
                        (if (gimMessage?.isSelf == true) " +" else " ") + extMsg.rewardNum
                } else {
                    rewardCount?.visibility = View.GONE
                }
            } else {
                // On this side the label follows the icon alone, and the count view is not
                // touched.
                rewardLabel?.visibility =
                    if (extMsg.rewardIcon.isNotEmpty()) View.VISIBLE else View.GONE
                val drawable = ResourceUtils.getDrawable(DrawableIds.reward_label_end)
                // The drawable goes in the end slot of the relative compound drawables and is
                // mirrored when the layout is right to left.
                rewardLabel?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    if (null != drawable) {
                        drawable.mirrorForRtl(
                            FragmentUtils.isRtl(this@BaseChatViewHolder.rootView.context)
                        )
                    } else {
                        null
                    }, null
                )
            }
            // Attached whenever the payload parses, even when the strip ended up hidden.
            rewardLayout?.setOnClickFunction { onRewardClick(itemAction, msgEntity, it) }
        }
    }

    /**
     * Shows the translate strip only when the language differs and the subclass supports
     * translation. The strip stays visible even with no stored translation yet; only the tag and
     * the translated text are hidden then.
     */
    private fun bindTranslate(
        msgEntity: UIMessageBean,
        itemAction: ChatMessageListener?
    ) {
        if (!langDifferent || !supportsTranslate()) {
            translateView?.visibility = View.GONE
            translateTag?.visibility = View.GONE
            translateText?.visibility = View.GONE
            return
        }
        var translatedText: String? = null
        val gimMessage = msgEntity.gimMessage
        val extInfo =
            ChatBizExtCodec.decodeBizExt(gimMessage?.bizExt)
        if (null != extInfo) {
            translatedText = extInfo.translatedTxt
        }

        translateView?.visibility = View.VISIBLE
        if (translatedText.isNullOrEmpty()) {
            translateTag?.visibility = View.GONE
            translateText?.visibility = View.GONE
        } else {
            translateTag?.visibility = View.VISIBLE
            translateText?.visibility = View.VISIBLE
            translateText?.text = translatedText
        }
        // The lambda captures translatedText as it was at bind time, and onTranslateClick uses
        // that value to choose its path.
        translateView?.setOnClickFunction { onTranslateClick(this, translatedText, itemAction, msgEntity, it) }
    }

    /**
     * Only QUOTE_TEXT rows get the copy option in buildOptions.
     */
    protected open fun getQuoteType(): ChatQuoteType {
        return ChatQuoteType.QUOTE_TEXT
    }

    /**
     * Empty by default, so tapping the translate strip without a stored translation does nothing
     * in holders that do not override this.
     */
    protected open fun getQuoteTexts(): List<String> {
        return emptyList()
    }

    /**
     * Hook run after the highlight and before the time header, with nothing done by default.
     */
    open fun onBindExtra(msg: UIMessageBean) {

    }

    /**
     * The bubble is the default long-press target. A null list or null entries are skipped by
     * bindLongClick.
     */
    open protected fun getLongClickViews(): List<View?>? {
        return listOf(bubbleView)
    }

    /**
     * Listeners are set again on every bind so they capture the message now shown, not one from an
     * earlier use of the holder.
     */
    private fun bindLongClick(currentMsg: UIMessageBean) {
        val views = getLongClickViews()
        views?.forEach { view ->
            view?.setOnLongClickListener {
                return@setOnLongClickListener onLongClick(this, currentMsg, view, it)
            }
        }
    }

    open fun bindAvatar(
        msgEntity: UIMessageBean,
        itemAction: ChatMessageListener?
    ) {
        // With no user the avatar falls back to the default image and its click handler is cleared.
        if (null == msgEntity.user) {
            avatarView?.loadAvatar(null)
            avatarView?.setOnClickListener(null)
            return
        }
        // A non-empty avatar URL loads as a mid-size image with the ring drawable; an empty one
        // loads the default image but still keeps the click handler.
        if (!TextUtils.isEmpty(msgEntity.user!!.avatar)) {
            avatarView?.loadAvatar(msgEntity.user!!.avatar, ImageSourceType.MID_IMAGE)
            avatarView?.setRingImage(
                DrawableIds.avatar_ring,
                ResourceUtils.dp(0.0f)
            )
        } else {
            avatarView?.loadAvatar(null)
        }
        avatarView?.setOnClickFunction { onAvatarClick(itemAction, this, msgEntity, it) }
    }

    /**
     * Maps the message state to the status icon state. For the user's own messages, a failed send
     * stays a failure, a read message becomes RECV_READED and every other state counts as sent.
     * For other messages only DEFAULT reads as sending. A missing gimMessage falls through to
     * SEND_SUCC.
     */
    open fun getSendState(message: UIMessageBean): MDConvMsgStateType {
        val gimMessage = message.gimMessage
        Log.d("SingleChatActivity", "status:" + gimMessage?.getMessageStatus())
        if (null != gimMessage && gimMessage.isSelf) {
            when (message.gimMessage?.getMessageStatus()) {
                GimMessageState.SEND_FAIL -> {
                    return MDConvMsgStateType.SEND_FAIL
                }
                GimMessageState.SEND_PROGRESSING, GimMessageState.RECV_NOT_ARRIVE,
                GimMessageState.SEND_SUCCESS, GimMessageState.RECV_UNREAD ->
                    return MDConvMsgStateType.SEND_SUCC

                GimMessageState.RECV_READ -> {
                    return MDConvMsgStateType.RECV_READED
                }
                else -> return MDConvMsgStateType.SEND_SUCC
            }
        } else {
            if (message.gimMessage?.getMessageStatus() == GimMessageState.DEFAULT) {
                return MDConvMsgStateType.SENDING
            } else {
                return MDConvMsgStateType.SEND_SUCC
            }
        }
    }

    /**
     * The icon state is always set, but only the user's own messages keep a click handler; for
     * anyone else the icon is hidden after setState.
     */
    open fun bindStatusView(
        msgEntity: UIMessageBean,
        itemAction: ChatMessageListener?
    ) {
        val type = msgEntity.gimMessage?.customElement
        val isSelf = msgEntity.gimMessage?.isSelf
        val status = msgEntity.gimMessage?.getMessageStatus()
        AppLog.info("setStatusView: type:${type} isSelf:${isSelf},status:${status}")
        statusView?.setState(getSendState(msgEntity), progressBar)

        if (msgEntity.gimMessage?.isSelf == true) {
            statusView?.setOnClickFunction { onStatusClick(itemAction, msgEntity, this, it) }
        } else {
            statusView?.visibility = View.GONE
        }
    }

    /**
     * Hides the header first so a reused row does not keep an old one. Position 0 shows the
     * message's own time when its timestamp is positive. Later rows show the gap text from
     * formatTimeGap only when both timestamps are positive and the text is non-empty.
     */
    open fun bindTime(
        itemEntity: UIMessageBean,
        prevMsg: UIMessageBean?,
        index: Int
    ) {
        ViewVisibility.setVisible(timeContainer, false)
        if (index == 0) {
            val msgFirst = itemEntity.gimMessage
            if (msgFirst != null) {
                if (msgFirst.timestamp > 0) {
                    TextViewUtils.setText(
                        timeText,
                        TimeFormatUtils.formatTime(itemEntity.gimMessage?.timestamp ?: 0L)
                    )
                    timeContainer.visibility = View.VISIBLE
                } else {
                    timeContainer.visibility = View.GONE
                }
            }
        } else if (prevMsg != null) {
            val prevTime = prevMsg.gimMessage?.timestamp ?: 0L
            val currentTime = itemEntity.gimMessage?.timestamp ?: 0L
            // A missing timestamp reads as 0, which hides the header.
            if (prevTime > 0 && currentTime > 0) {
                val timeText =
                    TimeFormatUtils.formatTimeGap(currentTime, prevTime)
                if (!CheckUtils.isEmpty(timeText)) {
                    TextViewUtils.setText(this.timeText, timeText)
                    timeContainer.visibility = View.VISIBLE
                }
            } else {
                timeContainer.visibility = View.GONE
            }
        }
    }


    /**
     * Entry point for each bind. The language flag must be stored before bindContent reaches
     * bindTranslate. resetViews runs first so that a spin from an earlier message is stopped. The
     * error tip is set after the content, and the long-press targets come last so they capture
     * this message.
     */
    fun bindMessage(
        currentMsg: UIMessageBean,
        beforeMsg: UIMessageBean?,
        position: Int,
        itemAction: ChatMessageListener?,
        isLangDifferent: Boolean
    ) {
        this.langDifferent = isLangDifferent
        resetViews()

        setHighlight(currentMsg.highlight)
        onBindExtra(currentMsg)
        bindTime(currentMsg, beforeMsg, position)
        bindAvatar(currentMsg, itemAction)
        bindStatusView(currentMsg, itemAction)
        bindContent(currentMsg, itemAction)
        setErrorTips(currentMsg)
        bindLongClick(currentMsg)

        itemAction?.onTranslateClick(position, currentMsg)
    }

    /**
     * Plays a fade: 200 ms fade in, a 2000 ms hold, a 200 ms fade out, then the view is hidden,
     * about 2.4 s in all. Without the highlight flag the view is simply hidden.
     */
    fun setHighlight(isHighlights: Boolean) {
        if (isHighlights) {
            if (null != highlightView) {
                val view = highlightView
                view.alpha = 0f
                view.visibility = View.VISIBLE
                view.animate().alpha(1f).setDuration(200)
                    .withEndAction {
                        // Animating alpha from 1 to 1 changes nothing visible and only serves as a
                        // timed hold before the fade out.
                        view.animate().alpha(1f).setDuration(2000L)
                            .withEndAction { view.animate().alpha(0f).setDuration(200)
                                    .withEndAction {view.visibility = View.GONE }
                            }
                    }
            }
        } else {
            highlightView?.visibility = View.GONE
        }
    }

    /**
     * Only delete by default; subclasses widen the list.
     */
    protected open fun getOptionTypes(): List<ChatItemOption> {
        return listOf(ChatItemOption.OPTION_DELETE)
    }

    /**
     * Turns the option types into actions for the popup. Here isSender is true when the send has
     * failed or is still running, and that state drops withdraw and quote. For example, [WITHDRAW,
     * DELETE, QUOTE] on a failed message leaves only DELETE.
     */
    private fun buildOptions(currentMsg: UIMessageBean): List<ChatItemOptionBean> {
        val options = getOptionTypes()
        if (options.isEmpty()) return emptyList()
        Log.d("BuildOptions", "msg:" + currentMsg.user?.name + ", options:" + options)

        val isSenderFail = currentMsg.gimMessage?.getMessageStatus() == GimMessageState.SEND_FAIL
        val isSenderInProgress =
            currentMsg.gimMessage?.getMessageStatus() == GimMessageState.SEND_PROGRESSING
        val isSender = isSenderFail || isSenderInProgress

        // the delete action looks at the finished list, so it is built in place
        val optionBeans = ArrayList<ChatItemOptionBean>()
        return options.mapNotNullTo(optionBeans) { option ->
            when (option) {
                ChatItemOption.OPTION_WITHDRAW -> {
                    if (!isSender) {
                        ChatItemOptionBean(option) {
                            withdrawMessage(this, currentMsg)
                        }
                    } else {
                        null
                    }
                }
                ChatItemOption.OPTION_DELETE -> {
                    ChatItemOptionBean(option) {
                        onDeleteOption(optionBeans, this, currentMsg)
                    }
                }
                ChatItemOption.OPTION_COPY -> {
                    if(getQuoteType() == ChatQuoteType.QUOTE_TEXT) {
                        ChatItemOptionBean(option) {
                            copyMessage(this, currentMsg)
                        }
                    } else {
                        null
                    }
                }
                ChatItemOption.OPTION_QUOTE -> {
                    if(!isSender) {
                        ChatItemOptionBean(option) {
                            quoteMessage(this, currentMsg)
                        }
                    } else {
                        null
                    }
                }
                ChatItemOption.OPTION_REPORT -> {
                    ChatItemOptionBean(option) {
                        reportMessage(this, currentMsg)
                    }
                }
            }
        }
    }

    /**
     * A null or empty link is ignored. The link is dispatched with the app's top activity, which
     * is passed as null when it is not a FragmentActivity.
     */
    protected fun openLink(context: Context, link: String?) {
        if (TextUtils.isEmpty(link)) return
        val activity = GalvavikApplication.instance.topActivity
        LinkDispatcher.dispatch(activity as? FragmentActivity, link)
    }

    /**
     * The request URI is the download directory string with url appended, so url is a name
     * relative to that directory. Autoplay is on, and the listener also starts the animation and
     * stores it in animatable once the final image arrives.
     */
    protected fun playWebpAnim(animView: LibxFrescoImageView, url: String) {
        AppLog.info("playWebpAnim: url:" + url)
        if (TextUtils.isEmpty(url)) return
        val imageRequest: ImageRequest = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse("${PictureLoader.getDownloadDir()}${url}"))
            .build()

        val controller: DraweeController =
            Fresco.newDraweeControllerBuilder()
            .setImageRequest(imageRequest)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        anim: Animatable?
                    ) {
                        super.onFinalImageSet(id, imageInfo, anim)
                        anim?.start()
                        animatable = anim
                    }
                }).setAutoPlayAnimations(true)
                .build()
        animView.setController(controller)
    }

    protected open fun getPopupOffsetDp(): Float {
        return 4f
    }

    /**
     * Rotates the spin view 360 degrees over one second at constant speed, then queues itself as
     * the end action, so the spin repeats until resetViews cancels the animator. It expects
     * spinView to exist; onTranslateClick only starts it when it does.
     */
    class SpinLoop(private val holder: BaseChatViewHolder) : Runnable {
        override fun run() {
            holder.spinView!!.animate().rotationBy(360f).setDuration(1000L)
                .setInterpolator(LinearInterpolator())
                .withEndAction(this)
        }
    }

    /**
     * Click and option helpers take the holder explicitly and reach its private adapter and state
     * through it.
     */
    companion object {
        private fun copyMessage(holder: BaseChatViewHolder, bean: UIMessageBean) {
            holder.adapter.copyText(bean.gimMessage, holder.chatKey)
        }

        /**
         * The list is the full built option list, including withdraw, even though onLongClick
         * hides withdraw from the popup. When withdraw is allowed, the adapter's dialog offers
         * both delete and withdraw; otherwise the message is removed at once.
         */
        private fun onDeleteOption(
            list: List<ChatItemOptionBean>,
            holder: BaseChatViewHolder,
            bean: UIMessageBean,
        ) {
            var hasWithdraw = false
            for (it in list) {
                if (it.opType == ChatItemOption.OPTION_WITHDRAW) {
                    hasWithdraw = true
                    break
                }
            }

            if (hasWithdraw) {
                val adapter = holder.adapter
                adapter.showDeleteDialog(
                    { deleteMessage(adapter, bean) },
                    { withdrawAfterConfirm(adapter, bean) },
                )
            } else {
                holder.adapter.removeMessage(bean.gimMessage, null)
            }
        }

        private fun deleteMessage(adapter: SingleChatAdapter, bean: UIMessageBean) {
            adapter.removeMessage(bean.gimMessage, null)
        }

        private fun withdrawAfterConfirm(adapter: SingleChatAdapter, bean: UIMessageBean) {
            adapter.withdrawMessage(bean.gimMessage)
        }

        private fun withdrawMessage(holder: BaseChatViewHolder, bean: UIMessageBean) {
            holder.adapter.withdrawMessage(bean.gimMessage)
        }

        private fun quoteMessage(holder: BaseChatViewHolder, bean: UIMessageBean) {
            holder.adapter.quoteMessage(bean)
        }

        private fun reportMessage(holder: BaseChatViewHolder, bean: UIMessageBean) {
            holder.adapter.reportMessage(bean.gimMessage)
        }

        private fun onExtClick(itemAction: ChatMessageListener?, bean: UIMessageBean, view: View) {
            itemAction?.onRecallClick(bean)
        }

        private fun onRewardClick(itemAction: ChatMessageListener?, bean: UIMessageBean, view: View) {
            itemAction?.onDeleteClick(bean)
        }

        /**
         * Does nothing while a spin is running. With a stored translation, it sets spinning and
         * calls the listener's onResendClick. Without one, it needs both quote texts and a spin
         * view: it starts the spin loop and passes the texts to onContentUpdate.
         */
        private fun onTranslateClick(
            holder: BaseChatViewHolder,
            translatedText: String?,
            itemAction: ChatMessageListener?,
            bean: UIMessageBean,
            view: View
        ) {
            if (holder.spinning) {
                return
            }
            if (!translatedText.isNullOrEmpty()) {
                holder.spinning = true
                itemAction?.onResendClick(bean)
            } else {
                val quoteList = holder.getQuoteTexts()
                if (quoteList.isNotEmpty()) {
                    holder.spinView?.let {
                        holder.spinning = true
                        it.animate().rotationBy(360f)
                            .setDuration(1000L)
                            .setInterpolator(LinearInterpolator())
                            .withEndAction(SpinLoop(holder))
                        itemAction?.onContentUpdate(bean, quoteList)
                    }
                }
            }
        }

        private fun onAvatarClick(
            itemAction: ChatMessageListener?,
            holder: BaseChatViewHolder,
            bean: UIMessageBean,
            view: View
        ) {
            itemAction?.onItemLongClick(holder.getPosition(), bean)
        }

        /**
         * view is the long-pressed target and anchors the popup. Withdraw is never shown in the
         * popup. An empty option list returns false, so the long press is not consumed. The popup
         * offset is converted from dp to pixels, and the isSelf flag, possibly null, is passed to
         * showAtAnchor.
         */
        private fun onLongClick(
            holder: BaseChatViewHolder,
            bean: UIMessageBean,
            view: View,
            view1: View
        ): Boolean {
            val opts = holder.buildOptions(bean).filter { it.opType != ChatItemOption.OPTION_WITHDRAW }
            if (opts.isEmpty()) return false
            val ctx = holder.rootView.context
            val popup = ChatOptionPopupWindow(ctx, opts)
            val offset = DensityUtils.dpToPx(holder.getPopupOffsetDp())
            popup.showAtAnchor(view, offset, bean.gimMessage?.isSelf)
            return true
        }

        /**
         * Reacts only while the message is in a failed send state, passing the holder's position
         * to onItemClick; any other state ignores the tap.
         */
        private fun onStatusClick(
            itemAction: ChatMessageListener?,
            bean: UIMessageBean,
            holder: BaseChatViewHolder,
            view: View
        ) {
            if (null == itemAction) return
            if (bean.gimMessage?.getMessageStatus() == GimMessageState.SEND_FAIL) {
                itemAction.onItemClick(holder.getPosition(), bean)
            }
        }
    }
}
