/*
 * Renders one chat message row and wires up its interactions: the adapter calls bind, which sets
 * the highlight background and then fills the time header, avatar, send-status icon,
 * withdrawn-message notice, content, error tip and long-press handlers in a fixed order.
 * Subclasses supply the content view through bindContent and shape the long-press menu through the
 * protected open hooks for anchors, spacing, default options, quote type, source tag and quote
 * text. Menu and resend actions are passed back to SingleChatAdapter or ChatItemAction rather than
 * handled here. The holder also keeps the Animatable from the last animated image it loaded and
 * offers link opening for its subclasses.
 */
package com.galvavik.android.main.chat.ui.adapter.viewholder

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import chataction.ChatItemAction
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkOpener
import com.base.sys.link.LinkParams
import com.base.sys.utils.CheckUtil
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import app.webview2.WebViewLauncher
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.AppConfig
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.context.ChatContextImpl
import com.galvavik.android.main.chat.model.ChatErrorBean
import com.galvavik.android.main.chat.model.ChatItemOptionBean
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.ui.dialog.ChatItemOptionPop
import com.galvavik.android.main.chat.ui.widget.MsgStatusView
import com.galvavik.android.main.chat.utils.MDConvMsgStateType
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.ui.MomentDetailActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.Logger
import com.galvavik.android.views.avatar.AvatarImageView
import com.base.image.loader.ImageLoader
import com.galvavik.android.GalvavikApplication
import libx.android.common.copyTextToClipboard
import libx.android.image.fresco.widget.LibxFrescoImageView
import recycler.BaseRecycleViewAdapter
import com.base.sys.utils.TimeFormatUtils
import viewext.setTextSafely
import viewext.showOrGone

/**
 * sender is only stored and read back through isSender; nothing in this class branches on it.
 */
abstract class BaseChatViewHolder(
    itemView: View,
    private var adapter: SingleChatAdapter,
    private val sender: Boolean = false
) : BaseRecycleViewAdapter.ItemViewHolder<Feed>(itemView) {

    /**
     * Set from the Fresco callback in playWebpAnim, so it stays null until an animated image has
     * finished loading into this holder.
     */
    private var animatable: Animatable? = null
    /**
     * timeRow and timeText are declared non-null, so every layout using this holder must contain
     * both ids or construction fails with a null error; the nullable views below may be absent and
     * are skipped wherever they are used.
     */
    private val timeRow: View = itemView.findViewById(R.id.id_chatting_time_rl)
    private val timeText: TextView = itemView.findViewById(R.id.id_chatting_time_tv)
    private val avatarView: AvatarImageView? = itemView.findViewById(R.id.item_chat_avatar)
    private val statusView: MsgStatusView? = itemView.findViewById(R.id.item_chat_status)
    private val progressBar: ProgressBar? = itemView.findViewById(R.id.item_chat_progress)
    private val bubbleView: View? = itemView.findViewById(R.id.chat_bubble_container)
    private val withdrawText: TextView? = itemView.findViewById(R.id.item_chat_withdraw)
    private val errorText: TextView? = itemView.findViewById(R.id.item_chat_error_tips)

    /**
     * withdrawMessageNow and deleteMessageNow are the two callbacks passed to the adapter's delete
     * dialog in onDeleteOption.
     */
    private fun withdrawMessageNow(adapter: SingleChatAdapter, currentMsg: UIMessageBean) {
        adapter.withdrawMessage(currentMsg.gimMessage)
    }

    private fun deleteMessageNow(adapter: SingleChatAdapter, currentMsg: UIMessageBean) {
        adapter.onDelete(currentMsg.gimMessage)
    }

    /**
     * The holder argument is always this at every call site here, so holder.adapter is this
     * holder's own adapter.
     */
    private fun withdrawMessage(holder: BaseChatViewHolder, currentMsg: UIMessageBean) {
        holder.adapter.withdrawMessage(currentMsg.gimMessage)
    }

    /**
     * The quote type and text come from the subclass hooks, so each message kind decides how it
     * appears when quoted.
     */
    private fun quoteMessage(holder: BaseChatViewHolder, currentMsg: UIMessageBean) {
        holder.adapter.onQuote(currentMsg, holder.getQuoteType(), holder.getQuoteText())
    }

    private fun reportMessage(holder: BaseChatViewHolder, currentMsg: UIMessageBean) {
        holder.adapter.reportMessage(currentMsg.gimMessage)
    }

    /**
     * getSourceTag is passed along with the message so the adapter can tell which kind of row the
     * copy came from.
     */
    private fun copyMessage(holder: BaseChatViewHolder, currentMsg: UIMessageBean) {
        holder.adapter.onCopy(currentMsg.gimMessage, holder.getSourceTag())
    }

    /**
     * Cases are tested from top to bottom, so a code that isSendFailCode accepts never reaches the
     * 610006 branch. Any exception is logged and swallowed so that a bad error payload cannot
     * break the binding of the row.
     */
    private fun bindErrorTips(bean: UIMessageBean) {
        val errText = errorText ?: return
        try {
            // With no message, the tip keeps whatever visibility it had from this holder's
            // previous bind.
            val gimMessage = bean.gimMessage ?: return
            val code = gimMessage.errCode
            when {
                code == 0 -> {
                    errText.visibility = View.GONE
                }

                // This code shows the fixed chat_msg_blocked text and ignores errDesc entirely.
                code == 1010 -> {
                    errText.text = ResourceUtils.getString(R.string.chat_msg_blocked)
                    errText.visibility = View.VISIBLE
                }

                ChatContextImpl.isSendFailCode(code) -> {
                    errText.text = ResourceUtils.getString(R.string.chat_send_failed)
                    errText.visibility = View.VISIBLE
                }

                // 该错误码的描述需先解析再展示
                code == 610006 -> {
                    // Here errDesc is handed to the adapter to be parsed into a ChatErrorBean
                    // before anything is shown.
                    val jsonError: ChatErrorBean? = adapter.parseChatError(gimMessage.errDesc)
                    // If parsing fails or yields an empty msg, the raw errDesc is shown, and the
                    // generic send-failed text is used when errDesc is also empty.
                    if (jsonError == null || TextUtils.isEmpty(jsonError.msg)) {
                        val text = gimMessage.errDesc
                        errText.text = if (text.isNullOrEmpty()) ResourceUtils.getString(R.string.chat_send_failed) else text
                        errText.visibility = View.VISIBLE
                    } else {
                        errText.text = jsonError.msg
                        errText.visibility = View.VISIBLE
                    }
                }

                else -> {
                    // For any other non-zero code the server's errDesc is shown verbatim, with the
                    // generic send-failed text as the fallback.
                    val text = gimMessage.errDesc
                    errText.text = if (text.isNullOrEmpty()) ResourceUtils.getString(R.string.chat_send_failed) else text
                    errText.visibility = View.VISIBLE
                }
            }
        } catch (e: Throwable) {
            Logger.error("BaseChatViewHolder", "setErrorTips error:$e")
        }
    }

    /**
     * bindContent is only called for messages that are not withdrawn; a withdrawn message instead
     * gets a one-line notice in place of its bubble and avatar. If the layout has no withdraw text
     * view, the flag is ignored and the message is drawn normally.
     */
    private fun bindWithdrawState(bean: UIMessageBean, itemAction: ChatItemAction?) {
        val text = withdrawText
        val gimMessage = bean.gimMessage
        if (text != null && gimMessage?.isWithdraw == true) {
            bubbleView?.visibility = View.GONE
            avatarView?.visibility = View.GONE
            text.visibility = View.VISIBLE
            val currentMessage = bean.gimMessage
            when {
                currentMessage == null -> Unit

                currentMessage.isSelf -> {
                    text.text = ResourceUtils.getString(R.string.chat_self_withdrew_message)
                }

                else -> {
                    val user = bean.user
                    // For another user's message the name is put into the format string; with no
                    // user an empty name is used, so the notice still appears, just without a
                    // name.
                    text.text = ResourceUtils.formatString(R.string.chat_other_withdrew_message, user?.name ?: "")
                }
            }
            return
        }

        // Everything is switched back here because recycled holders may still be showing a
        // withdrawn notice from an earlier message.
        text?.visibility = View.GONE
        bubbleView?.visibility = View.VISIBLE
        avatarView?.visibility = View.VISIBLE
        bindContent(bean, itemAction)

    }


    /**
     * 发送失败时点击重发
     */
    private fun onResendClick(
        itemAction: ChatItemAction?,
        msgEntity: UIMessageBean,
        holder: BaseChatViewHolder,
        it: View
    ) {
        // The position is taken from holder.position at click time rather than at bind time, so it
        // reflects where the row currently sits.
        if (itemAction == null) {
            return
        }

        val gimMessage = msgEntity.gimMessage
        // Only messages whose current status is SEND_FAIL are resent; tapping the status icon in
        // any other state does nothing.
        if (gimMessage?.getMessageStatus() == GimMessageState.SEND_FAIL) {
            itemAction.onResend(holder.position, msgEntity)
        }
    }

    private fun onCopyLongClick(
        currentMsg: UIMessageBean,
        v: View
    ): Boolean {
        // This copies the UIMessageBean's toString output rather than the message text.
        copyTextToClipboard(currentMsg.toString())
        ToastUtil.show(ResourceUtils.getString(R.string.copied_to_clipboard))
        return true
    }

    private fun bindLongClickListeners(bean: UIMessageBean) {
        // Null entries in the anchor list are skipped. The listener returns showOptionPopup's
        // result, so a row without options leaves the long press unconsumed.
        getOptionAnchors()?.forEach { anchor ->
            anchor?.setOnLongClickListener { showOptionPopup(this, bean, anchor, it) }
        }
    }

    private fun showOptionPopup(
        holder: BaseChatViewHolder,
        currentMsg: UIMessageBean,
        anchor: View,
        view: View
    ): Boolean {
        // Withdraw is removed from the menu itself, but buildOptions' lambdas still hold the
        // unfiltered list, so onDeleteOption can still see that withdraw was allowed.
        val options = holder.buildOptions(currentMsg)
            .filter { it.opType != ChatItemOption.OPTION_WITHDRAW }
        // Returning false lets the long press pass to other handlers when no options survive the
        // filter.
        if (options.isEmpty()) return false
        val popup = ChatItemOptionPop(holder.itemView.context, options)
        // The horizontal offset comes from getSpacingDp; the default is 4 dp, converted to pixels
        // for the device.
        val offsetX = DensityUtils.dpToPx(holder.getSpacingDp())
        popup.showAtAnchor(anchor, offsetX, currentMsg.gimMessage?.isSelf)
        return true
    }

    /**
     * The menu follows the order of getDefaultOptions. Copy is added only when the quote type is
     * QUOTE_TEXT, quote and withdraw only when the message has not failed to send, and unknown
     * option types are dropped. For example, the defaults [COPY, DELETE, WITHDRAW] on a failed
     * text message give [COPY, DELETE].
     */
    private fun buildOptions(currentMsg: UIMessageBean): List<ChatItemOptionBean> {
        val options = getDefaultOptions()
        if (options.isEmpty()) return emptyList()
        Log.d("BuildOptions","msg:${currentMsg.user?.name}, options:${options}")
        val isSendFail = currentMsg.gimMessage?.getMessageStatus() == GimMessageState.SEND_FAIL
        val list = mutableListOf<ChatItemOptionBean>()
        options.forEach { type ->
            when (type) {
                ChatItemOption.OPTION_COPY -> {
                    // With the default QUOTE_TEXT quote type, copy stays enabled unless a subclass
                    // overrides getQuoteType.
                    if (getQuoteType() == ChatQuoteType.QUOTE_TEXT) {
                        list.add(ChatItemOptionBean(type) {
                            copyMessage(this, currentMsg)
                        })
                    }
                }

                ChatItemOption.OPTION_DELETE -> {
                    list.add(ChatItemOptionBean(type) {
                        // The delete action receives the list that is still being built, so by the
                        // time it is tapped it sees every option added for this message, including
                        // withdraw.
                        onDeleteOption(list, this, currentMsg)
                    })
                }

                ChatItemOption.OPTION_REPORT -> {
                    list.add(ChatItemOptionBean(type) { reportMessage(this, currentMsg) })
                }

                ChatItemOption.OPTION_QUOTE -> {
                    if (!isSendFail) list.add(ChatItemOptionBean(type) {
                        quoteMessage(this, currentMsg)
                    })
                }

                ChatItemOption.OPTION_WITHDRAW -> {
                    if (!isSendFail) list.add(ChatItemOptionBean(type) {
                        withdrawMessage(this, currentMsg)
                    })
                }

                else -> {
                }
            }
        }
        return list
    }

    private fun onDeleteOption(
        options: MutableList<ChatItemOptionBean>,
        holder: BaseChatViewHolder,
        currentMsg: UIMessageBean
    ) {
        // When withdraw was allowed for this message, delete opens the adapter's dialog, which
        // offers delete or withdraw; otherwise the message is deleted at once.
        if (options.firstOrNull { it.opType == ChatItemOption.OPTION_WITHDRAW } != null) {
            holder.adapter.showDeleteDialog({ deleteMessageNow(holder.adapter, currentMsg)},
                {
                    withdrawMessageNow(holder.adapter, currentMsg)},
            )
        } else {
            holder.adapter.onDelete(currentMsg.gimMessage)
        }
    }

    /**
     * The default anchors are only the bubble; subclasses can return other views, and null entries
     * are allowed.
     */
    protected open fun getOptionAnchors(): List<View?>? {
        return listOf(bubbleView)
    }

    protected open fun getSpacingDp(): Float = 4.0f

    /**
     * The default menu offers only delete, so copy, quote, report and withdraw appear only when a
     * subclass lists them.
     */
    protected open fun getDefaultOptions(): List<ChatItemOption> {
        return listOf(
            ChatItemOption.OPTION_DELETE
        )
    }

    protected open fun getQuoteType(): ChatQuoteType = ChatQuoteType.QUOTE_TEXT

    protected open fun getSourceTag(): String = ""

    protected open fun getQuoteText(): String = ""
    /**
     * Links are dispatched by prefix: the somatchweb scheme goes to LinkOpener with parameters,
     * the galvavik scheme is parsed for a feed detail, http and https open the in-app web view,
     * and anything else shows a failure toast.
     */
    protected fun openLink(context: Context, s: String?) {
        if (TextUtils.isEmpty(s))
            return
        // "somatchweb" must be tested before "galvavik", since every "somatchweb" link also starts
        // with "galvavik".
        if (s!!.startsWith("somatchweb")) {
            try {
                // LinkOpener needs the current top activity rather than the passed context; with
                // no such activity the link is silently ignored.
                val activity = GalvavikApplication.getApplication().getTopActivity()
                if (activity != null) {
                    LinkOpener.open(
                        activity, s, LinkParams(
                            1001
                        )
                    )
                }
            } catch (e: java.lang.Exception) {
                ToastUtil.show(ResourceUtils.getString(R.string.link_open_failed))
            }

        } else if (s.startsWith("galvavik")) {
            try {
                val path = s.split("/")
                if (path[2].contains("feed")) {
                    if (path[3].contains("detail")) {
                        MomentDetailActivity.start(
                            context,
                            path[4].toLong(),
                            1024
                        )
                    } else {
                        ToastUtil.show(ResourceUtils.getString(R.string.link_open_failed))
                    }
                } else {
                    ToastUtil.show(ResourceUtils.getString(R.string.link_open_failed))
                }
            } catch (e: Throwable) {
                // A short path or a non-numeric id throws here, and the link is then handed to
                // LinkOpener with no parameters as a fallback.
                e.printStackTrace()
                try {
                    val activity = GalvavikApplication.getApplication().getTopActivity()
                    if (activity != null) {
                        LinkOpener.open(activity, s, null)
                    }
                } catch (e: java.lang.Exception) {
                    ToastUtil.show(ResourceUtils.getString(R.string.link_open_failed))
                }
            }
        } else if (s.startsWith("http")) {
            // The "http" prefix also covers https links. An event is reported after each web link
            // is opened.
            WebViewLauncher.openWebView(context, s)
            AppEventReporter.trackEvent(1044)
        } else {
            ToastUtil.show(ResourceUtils.getString(R.string.link_open_failed))
        }
    }
    protected fun playWebpAnim(animView: LibxFrescoImageView, url: String) {
        Logger.debug("playWebpAnim: url:$url")
        if (TextUtils.isEmpty(url)) return
        // url is treated as a path relative to the image host and is joined to it without a
        // separator. An empty url returns early and leaves the view's previous controller in
        // place.
        val fullUrl = ImageLoader.getHostUrl() + url
        val uri = Uri.parse(fullUrl)
        val request = ImageRequestBuilder.newBuilderWithSource(uri).build()

        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                override fun onFinalImageSet(
                    id: String?,
                    info: ImageInfo?,
                    animatable: Animatable?
                ) {
                    // The finished Animatable is started and also stored, so subclasses can later
                    // reach it through getAnimatable; it is null when the image is not animated.
                    super.onFinalImageSet(id, info, animatable)
                    // 如果是动图就开始播放
                    animatable?.start()
                    setAnimatable(animatable)
                }
            })
            .setAutoPlayAnimations(true)
            .build()
        animView.controller = controller
    }

    protected fun setAnimatable(l: Animatable?) {
        animatable = l
    }

    /**
     * 顶部时间戳
     */
    open fun bindTime(msgEntity: UIMessageBean, bean: UIMessageBean?, i: Int) {
        // The row starts hidden on every bind, so a recycled holder does not keep the previous
        // message's header.
        timeRow.showOrGone(false)
        // The first item shows the absolute time of its own message. Later items show a header
        // only when formatTimeGap against the previous message returns non-empty text, and only
        // when both timestamps are positive.
        if (i == 0) {
            if (msgEntity.gimMessage == null)
                return
            if (msgEntity.gimMessage!!.timestamp > 0L) {
                timeText.setTextSafely(
                    TimeFormatUtils.formatTime(msgEntity.gimMessage?.timestamp ?: 0L)
                )
                timeRow.visibility = View.VISIBLE
            } else {
                timeRow.visibility = View.GONE
            }
        } else {
            // With no previous message, the header stays hidden.
            if (null == bean) return
            val lastCreateTime: Long = bean.gimMessage?.timestamp ?: 0L
            val createTime: Long = msgEntity.gimMessage?.timestamp ?: 0L
            if (lastCreateTime > 0L && createTime > 0L) {
                val showTime = TimeFormatUtils.formatTimeGap(createTime, lastCreateTime)
                if (!CheckUtil.isEmpty(showTime)) {
                    timeText.setTextSafely(showTime)
                    timeRow.visibility = View.VISIBLE
                }
            } else {
                timeRow.visibility = View.GONE
            }
        }
    }

    /**
     * Own messages are mapped from the SDK status, with in-progress and all delivery states shown
     * as sent, read as read and fail as failed. Other users' messages show sending only in the
     * DEFAULT status. A missing message counts as sent.
     */
    open fun getMessageState(message: UIMessageBean): MDConvMsgStateType {
        Log.d("SingleChatActivity", "status:${message.gimMessage?.getMessageStatus()}")
        return message.gimMessage?.let {
            if (it.isSelf) {
                when (message.gimMessage?.getMessageStatus()) {
                    GimMessageState.SEND_SUCCESS,
                    GimMessageState.SEND_PROGRESSING,
                    GimMessageState.RECV_NOT_ARRIVE,
                    GimMessageState.RECV_UNREAD,
                    -> MDConvMsgStateType.SEND_SUCC

                    GimMessageState.RECV_READ -> MDConvMsgStateType.RECV_READED
                    GimMessageState.SEND_FAIL -> MDConvMsgStateType.SEND_FAIL
                    else -> MDConvMsgStateType.SEND_SUCC
                }
            } else {
                if (it.getMessageStatus() == GimMessageState.DEFAULT) {
                    MDConvMsgStateType.SENDING
                } else {
                    MDConvMsgStateType.SEND_SUCC
                }
            }
        } ?: MDConvMsgStateType.SEND_SUCC
    }

    /**
     * 头像信息
     */
    open fun bindAvatar(msgEntity: UIMessageBean, itemAction: ChatItemAction?) {
        // With no user, the image falls back to the placeholder and the click action is cleared.
        msgEntity.user?.let { user ->
            if (!TextUtils.isEmpty(user.avatar)) {
                // Each bind with a user also sets a new click action, so a recycled avatar reports
                // the position and message of its current row.
                avatarView?.loadImage(user.avatar, ImageSourceType.AVATAR_SMALL)
                avatarView?.setPlaceholder(
                    R.drawable.default_avatar_icon,
                    ResourceUtils.dp2px(0f)
                )
            } else {
                resetAvatarImage()
            }
            avatarView?.setClickAction {
                itemAction?.onAvatarClick(position, msgEntity)
            }
        }
        // This handles the case with no user: the image is reset and the avatar's click listener
        // is cleared.
        if (msgEntity.user == null) {
            resetAvatarImage()
            avatarView?.setOnClickListener(null)
        }

    }

    private fun resetAvatarImage() {
        // loadImage skips an empty fid, so the placeholder is set as the actual image instead.
        avatarView?.setActualImageResource(R.drawable.default_avatar_icon)
    }

    /**
     * 状态信息
     */
    open fun bindStatus(msgEntity: UIMessageBean, itemAction: ChatItemAction?) {
        val type = msgEntity.gimMessage?.customElement
        val isSelf = msgEntity.gimMessage?.isSelf
        val status = msgEntity.gimMessage?.getMessageStatus()
        Logger.debug("setStatusView: type:$type isSelf:$isSelf,status:$status")
        // The progress bar is passed to the status view, which decides whether to show it for the
        // mapped state.
        statusView?.bindState(getMessageState(msgEntity), progressBar)
        // Only own messages get a tap handler, which resends when the message has failed; the
        // status view is hidden for everyone else's messages.
        if (msgEntity.gimMessage?.isSelf == true) {
            statusView?.setOnClickListener {
                onResendClick(itemAction, msgEntity, this, it)
            }
        } else {
            statusView?.visibility = View.GONE
        }
    }

    /**
     * 内容
     */
    abstract fun bindContent(msgEntity: UIMessageBean, itemAction: ChatItemAction?)

    /**
     * This exposes the Animatable stored by playWebpAnim, or null if nothing animated has loaded
     * in this holder.
     */
    protected fun getAnimatable() = animatable
    protected fun getBubbleView(): View? = bubbleView

    /**
     * This hook runs first in bind, before any view is filled, and does nothing by default.
     */
    open fun onBindMessage(msg: UIMessageBean) {
    }

    /**
     * 最外层数据
     */
    fun bind(
        currentMsg: UIMessageBean,
        bean: UIMessageBean?,
        i: Int,
        itemAction: ChatItemAction?
    ) {
        // A highlighted message gets a black background and any other message a white one; both
        // are set on every bind so recycled rows are reset.
        if (currentMsg.highlight) {
            itemView.setBackgroundResource(R.color.black)
        } else {
            itemView.setBackgroundResource(R.color.white)
        }
        onBindMessage(currentMsg)
        bindTime(currentMsg, bean, i)
        bindAvatar(currentMsg, itemAction)
        bindStatus(currentMsg, itemAction)
        // This must run before the error tip and the long-press setup, because it decides whether
        // the bubble and avatar are visible.
        bindWithdrawState(currentMsg, itemAction)
        // This runs for every message, including withdrawn ones whose bubble was just hidden; for
        // a message that is not withdrawn it has already run once inside bindWithdrawState.
        bindContent(currentMsg, itemAction)
        bindErrorTips(currentMsg)
        bindLongClickListeners(currentMsg)
        // Only when this config switch is on does a long press on the whole row copy the message's
        // toString output; anchor views keep their own option-menu handlers.
        if (AppConfig.SWITCH_SERVICE_API) {
            itemView.setOnLongClickListener {
                onCopyLongClick(currentMsg, it)
            }
        }
        // ChatItemAction is told about the bind last, after every view on the row has been filled.
        itemAction?.onItemBind(i, currentMsg)
    }

    /**
     * This returns the sender flag passed to the constructor, which defaults to false.
     */
    fun isSender() = sender

}
