/*
 * Binds one group-chat message row in a RecyclerView: the time header, highlight flash, sender
 * info and tags, send status, withdrawn notice, quoted-reply preview, error tip and long-press
 * option menu, while subclasses draw the message body through bindContent and choose menu entries
 * through getOptions. bind runs these steps in a fixed order on every rebind, and most steps first
 * reset the views they own because holders are recycled between rows. No gesture is handled here;
 * each one is forwarded to the nullable ProfileNavigator, so with a null navigator taps do
 * nothing. Subclasses can keep a Fresco animation through loadAnimation, setAnimation and
 * animation.
 */
package chat.group.holder

import app.chat.action.ProfileNavigator
import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.MessageItem
import app.chat.toStorageMessage
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.flexbox.FlexboxLayout
import com.lanvalix.gim.sdk.model.message.ElementType
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.AppConfig
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.family.model.FamilyPrivilegedUser
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.group.model.GroupMemberType
import com.galvavik.android.main.chat.model.ChatAnimElement
import com.galvavik.android.main.chat.model.ChatAudioElement
import com.galvavik.android.main.chat.model.ChatItemOptionBean
import com.galvavik.android.main.chat.ui.dialog.ChatOptionPopupWindow
import com.galvavik.android.main.chat.ui.widget.MsgStatusView
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.main.chat.utils.MDConvMsgStateType
import com.galvavik.android.model.UserTagStyle
import com.galvavik.android.room.bigEmoji.widget.LaoHuJIView
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.views.LevelAspectRatios
import com.galvavik.android.views.avatar.AvatarImageView
import com.galvavik.android.views.badge.RichImageView
import com.galvavik.android.widget.GenderView
import com.galvavik.android.widget.UserNameGradientTextView
import com.galvavik.android.widget.UserSubTagView
import gim.convert.toGimMessage
import libx.android.common.CommonLog
import libx.android.common.copyTextToClipboard
import libx.android.image.fresco.widget.LibxFrescoImageView
import com.base.sys.utils.TimeFormatUtils
import app.ui.TextViewUtils
import unnamed.ChatMessage2
import unnamed.TextMessageExtra

abstract class BaseGroupChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Kept to attach the debug copy listener and to supply the Context for the option popup.
     */
    private val rootView = itemView

    /**
     * Views are looked up once per holder. timeLayout and timeText are typed non-null, so every
     * layout used with this class must contain them or construction throws; the others are only
     * used through safe calls and may be absent from a layout.
     */
    private val highlightView = itemView.findViewById<View>(ResourceIds.highlightView)
    private val timeLayout: View = itemView.findViewById<View>(ResourceIds.timeLayout)
    private val timeText: TextView = itemView.findViewById<TextView>(ResourceIds.timeText)
    private val avatarView = itemView.findViewById<AvatarImageView>(ResourceIds.avatarView)
    private val statusView = itemView.findViewById<MsgStatusView>(ResourceIds.statusView)
    private val progressBar = itemView.findViewById<ProgressBar>(ResourceIds.progressBar)
    private val tagLayout = itemView.findViewById<FlexboxLayout>(ResourceIds.tagLayout)
    private val nameView = itemView.findViewById<UserNameGradientTextView>(ResourceIds.nameView)
    private val subTagView = itemView.findViewById<UserSubTagView>(ResourceIds.subTagView)
    private val genderView = itemView.findViewById<GenderView>(ResourceIds.genderView)
    private val richView = itemView.findViewById<RichImageView>(ResourceIds.richView)
    private val wealthView = itemView.findViewById<LibxFrescoImageView>(ResourceIds.wealthView)
    private val charmView = itemView.findViewById<LibxFrescoImageView>(ResourceIds.charmView)
    private val contentLayout = itemView.findViewById<View>(ResourceIds.contentLayout)
    private val longClickTarget = itemView.findViewById<View>(ResourceIds.longClickTarget)
    private val withdrawTipView = itemView.findViewById<TextView>(ResourceIds.withdrawTipView)
    private val errorTipView = itemView.findViewById<TextView>(ResourceIds.errorTipView)
    private val replyLayout = itemView.findViewById<ViewGroup>(ResourceIds.replyLayout)
    private val replyTextView = itemView.findViewById<TextView>(ResourceIds.replyTextView)
    private val replyExtraLayout = itemView.findViewById<ViewGroup>(ResourceIds.replyExtraLayout)
    private val replyImageView = itemView.findViewById<LibxFrescoImageView>(ResourceIds.replyImageView)
    private val replyGameView = itemView.findViewById<LaoHuJIView>(ResourceIds.replyGameView)
    /**
     * Last Animatable handed back by Fresco in loadAnimation; stays null until an animated image
     * has finished loading.
     */
    private var currentAnimation: Animatable? = null

    /**
     * Subclass hook for the message body; bind calls it after the withdrawn state has already set
     * contentLayout's visibility.
     */
    abstract fun bindContent(position: Int, info: MessageItem.MsgInfo, itemAction: ProfileNavigator?)

    /**
     * Called first in bind, before any shared view is touched, so subclasses can prepare state
     * that later steps read.
     */
    open fun bindExtra(info: MessageItem.MsgInfo) {}

    fun bind(
        currentMsg: MessageItem.MsgInfo,
        beforeMsg: MessageItem.MsgInfo?,
        position: Int,
        privilegedUsers: List<FamilyPrivilegedUser>,
        visitorIdList: List<Long>,
        itemAction: ProfileNavigator?
    ) {
        // The order matters: bindWithdrawState decides whether the content and quote are shown
        // before bindContent runs, and setOptionsListener comes after bindContent so it wires
        // whatever views getLongClickViews returns once the body is bound.
        bindExtra(currentMsg)
        bindHighlight(currentMsg.highlight)
        bindTime(currentMsg, beforeMsg)
        bindUserInfo(currentMsg, privilegedUsers, visitorIdList, itemAction)
        bindStatus(currentMsg,itemAction, position)
        bindWithdrawState(currentMsg,itemAction)
        bindContent(position, currentMsg, itemAction)
        setErrorTips(currentMsg)
        setOptionsListener(currentMsg,itemAction)
        // In debug builds a long press anywhere on the row copies the whole MsgInfo string to the
        // clipboard.
        if (AppConfig.isDebugVersion) {
            rootView.setOnLongClickListener { onCopyLongClick(currentMsg, it) }
        }
    }

    open fun bindStatus(msg: MessageItem.MsgInfo,itemAction: ProfileNavigator?, position: Int) {
        // The mapped state comes from getMessageState, which only gives SEND_FAIL or SENDING for
        // the user's own messages and NONE otherwise.
        statusView?.setStatus(getMessageState(msg), progressBar)
        // The spinner shows only while an own message is still SEND_PROGRESSING; any other state
        // hides it.
        progressBar?.visibility = if (msg.isSelf && msg.msg.getMessageStatus() == GimMessageState.SEND_PROGRESSING) View.VISIBLE else View.GONE
        // Own messages get a tap listener that only acts on failed sends; for other senders the
        // status view is hidden outright.
        if (msg.msg.isSelf) {
            statusView?.setOnClickFunction { onSendFailClick(msg,itemAction, position, it) }
        } else {
            statusView?.visibility = View.GONE
        }
    }

    /**
     * The header starts hidden on each bind. With a previous message, the gap between the two
     * timestamps is formatted and shown only when formatDuration returns a non-empty string, so
     * that helper decides whether the gap deserves a header. The first message shows its absolute
     * time instead; a zero or negative timestamp on either side keeps the header hidden.
     */
    open fun bindTime(currentInfo: MessageItem.MsgInfo, beforeInfo: MessageItem.MsgInfo?) {
        timeLayout.visibility = View.GONE
        if (beforeInfo != null) {
            val beforeTS = beforeInfo.msg.timestamp
            val currentTS = currentInfo.msg.timestamp
            if (beforeTS > 0 && currentTS > 0) {
                val sub = TimeFormatUtils.formatDuration(currentTS, beforeTS)
                if (!CheckUtils.isEmpty(sub)) {
                    TextViewUtils.setText(timeText, sub)
                    timeLayout.visibility = View.VISIBLE
                }
            } else {
                timeLayout.visibility = View.GONE
            }
        } else {
            if (currentInfo.msg.timestamp > 0) {
                TextViewUtils.setText(
                    timeText,
                    TimeFormatUtils.formatTime(currentInfo.msg.timestamp)
                )
                timeLayout.visibility = View.VISIBLE
            } else {
                timeLayout.visibility = View.GONE
            }
        }
    }

    /**
     * A highlighted row flashes: alpha goes 0 to 1 over 200 ms, fadeIn then animates to the same
     * alpha over 2000 ms, which holds it visible, fadeOut takes it to 0 over 200 ms and hideView
     * sets GONE, about 2.4 s in all.
     */
    fun bindHighlight(isHighLight: Boolean) {
        if (isHighLight) {
            highlightView?.let { view ->
                view.alpha = 0f
                view.visibility = View.VISIBLE
                view.animate().alpha(1f).setDuration(200).withEndAction { fadeIn(view) }
            }
        } else {
            highlightView?.visibility = View.GONE
        }
    }

    /**
     * Withdraw menu entry; forwards to the navigator's onVoiceClick.
     */
    private fun withdrawAction(itemAction: ProfileNavigator?, msgInfo: MessageItem.MsgInfo) {
        itemAction?.onVoiceClick(msgInfo)
    }

    /**
     * Report menu entry; forwards to the navigator's onAvatarClick.
     */
    private fun reportAction(itemAction: ProfileNavigator?, msgInfo: MessageItem.MsgInfo) {
        itemAction?.onAvatarClick(msgInfo)
    }

    /**
     * Quote menu entry; forwards to the navigator's onReplyClick.
     */
    private fun quoteAction(itemAction: ProfileNavigator?, msgInfo: MessageItem.MsgInfo) {
        itemAction?.onReplyClick(msgInfo)
    }

    /**
     * Picks the tip text from errCode. 0, 30000209 and 30000210 hide the tip; 1010 shows a fixed
     * resource string; 30000208 first tries the msg parsed from errDesc by ChatUtils; every other
     * code shows errDesc, or a default tip when errDesc is empty. If anything throws, it is logged
     * and the tip keeps whatever the previous bind left.
     */
    private fun setErrorTips(currentMsg: MessageItem.MsgInfo) {
        errorTipView?.let {
            try {
                val mMessage = currentMsg.msg
                when (mMessage.errCode) {
                    0 -> {
                        it.visibility = View.GONE
                    }

                    1010 -> {
                        it.text = ResourceUtils.resourceString(ResourceIds3.errorCode1010Tip)
                        it.visibility = View.VISIBLE
                    }

                    30000209, 30000210 -> {
                        it.visibility = View.GONE
                    }

                    30000208 -> {
                        val errDesc = mMessage.errDesc
                        val bean = ChatUtils.parseChatErrorBean(errDesc)
                        if (bean != null && !TextUtils.isEmpty(bean.msg)) {
                            it.text = bean.msg
                            it.visibility = View.VISIBLE
                        } else {
                            it.text = if (TextUtils.isEmpty(errDesc)) ResourceUtils.resourceString(ResourceIds3.defaultErrorTip) else errDesc
                            it.visibility = View.VISIBLE
                        }
                    }

                    else -> {
                        val errDesc = mMessage.errDesc
                        it.text =
                            if (TextUtils.isEmpty(errDesc)) ResourceUtils.resourceString(ResourceIds3.defaultErrorTip) else errDesc
                        it.visibility = View.VISIBLE
                    }
                }
            } catch (e: Throwable) {
                AppLog.infoWithTag("BaseGroupChatViewHolder", "setErrorTips error:" + e)
            }
        }
    }

    /**
     * 绑定撤回状态
     */
    private fun bindWithdrawState(
        currentMsg: MessageItem.MsgInfo, itemAction: ProfileNavigator?
    ) {
        // A withdrawn message hides the bubble and avatar and shows a one-line notice instead.
        if (currentMsg.msg.isWithdraw) {
            contentLayout?.visibility = View.GONE
            avatarView?.visibility = View.GONE
            withdrawTipView?.visibility = View.VISIBLE
            if (currentMsg.msg.isSelf) {
                withdrawTipView?.text = ResourceUtils.resourceString(ResourceIds3.selfWithdrawTip)
            } else {
                // Another sender's notice is formatted with their name, or an empty string when
                // the user is unknown.
                withdrawTipView?.text = ResourceUtils.formatResourceString(
                    ResourceIds3.otherWithdrawTip,
                    currentMsg.batchUser?.user?.name ?: ""
                )
            }
        } else {
            contentLayout?.visibility = View.VISIBLE
            avatarView?.visibility = View.VISIBLE
            withdrawTipView?.visibility = View.GONE
            // The quote preview is only rebound for messages that are not withdrawn.
            bindQuoteContent(currentMsg, itemAction)
        }
    }

    /**
     * 刷新回复消息的内容
     * @param msgEntity MsgEntity
     */
    @SuppressLint("SetTextI18n")
    private fun bindQuoteContent(
        msgEntity: MessageItem.MsgInfo, itemAction: ProfileNavigator?
    ) {
        val message = msgEntity.msg
        var transExtra: TextMessageExtra? = null
        // Quote data lives in the message's transExt payload; a parse failure is logged and leaves
        // transExtra null, which hides the quote below.
        try {
            transExtra = TextMessageExtra.parseFrom(message.transExt)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
        val injection = transExtra?.quoteMsg
        // An unset quote comes back as the default instance rather than null, so it is compared
        // against getDefaultInstance; any of the three cases hides the reply layout.
        if (transExtra == null || injection == null || injection == ChatMessage2.getDefaultInstance()) {
            replyLayout?.visibility = View.GONE
            return
        }
        replyLayout?.visibility = View.VISIBLE
        // Tapping the quote bubble goes through onQuoteClick to the navigator.
        replyLayout?.setOnClickFunction {
            onQuoteClick(itemAction, msgEntity, it)
        }
        // A quoted message that was deleted locally or withdrawn shows a placeholder and no media
        // preview.
        if (injection.isLocalDeleted || injection.withdraw) {
            replyTextView?.text = ResourceUtils.resourceString(ResourceIds3.quoteUnavailableTip)
            replyExtraLayout?.visibility = View.GONE
            return
        }
        // Reset to two lines each bind because the image and animation branches lower it to one.
        replyTextView?.maxLines = 2
        val userName = injection.fromUserName
        // The quoted message is converted to a storage message and then to a Gim message so the
        // usual element accessors can be used.
        val msg = injection.toStorageMessage().toGimMessage()
        val msgType = injection.contentType
        when (msgType) {
            ElementType.Text.code -> {
                // Shows "userName: text"; a missing text element gives "userName: ".
                replyTextView?.text = "$userName: ${msg.textElement?.text ?: ""}"
                replyExtraLayout?.visibility = View.GONE
            }

            // Audio renders as "userName: <label> 12S" for a 12-second clip. If the element is not
            // a ChatAudioElement or has no audioBean, neither the text nor the extra layout is set
            // here.
            ChatCode.SEND_AUDIO.code -> {
                val audioElement = msg.customElement
                if (audioElement is ChatAudioElement) {
                    audioElement.audioBean?.let {
                        replyTextView?.text =
                            "$userName: ${ResourceUtils.resourceString(ResourceIds3.audioLabel)} ${it.duration}S"
                        replyExtraLayout?.visibility = View.GONE
                    }
                }
            }

            // Starts from the picture fid; when a face element exists, its packFid replaces it.
            // With an empty fid nothing in the preview is set.
            ElementType.Pic.code, ElementType.Face.code -> {
                val picElement = msg.pictureElement
                var fid = picElement?.fId ?: ""
                val faceElement = msg.faceElement
                if (faceElement != null) {
                    fid = faceElement.packFid ?: ""
                }
                fid.let {
                    if (it.isNotEmpty()) {
                        replyTextView?.maxLines = 1
                        replyTextView?.text = "$userName:"
                        replyExtraLayout?.visibility = View.VISIBLE
                        replyImageView?.visibility = View.VISIBLE
                        replyGameView?.visibility = View.GONE
                        PictureLoader.loadPicture(
                            it,
                            replyImageView,
                            ImageSourceType.SMALL_IMAGE
                        )
                    }
                }
            }

            // For an animation element with an animBean, type 3 shows the static result from
            // betResult in the game view; any other type loads the fid as a small image.
            ChatCode.SEND_ANIM.code -> {
                val element = msg.customElement
                if (element is ChatAnimElement) {
                    if (element.animBean != null) {
                        replyTextView?.maxLines = 1
                        replyTextView?.text = "$userName:"
                        replyExtraLayout?.visibility = View.VISIBLE
                        if (element.animBean!!.type == 3) {
                            replyImageView?.visibility = View.GONE
                            replyGameView?.visibility = View.VISIBLE
                            replyGameView?.showResultStatic(element.animBean!!.betResult)
                        } else {
                            replyImageView?.visibility = View.VISIBLE
                            replyGameView?.visibility = View.GONE
                            PictureLoader.loadPicture(
                                element.animBean!!.fid,
                                replyImageView,
                                ImageSourceType.SMALL_IMAGE
                            )
                        }
                    }
                }
            }

            else -> {
                // Every other content type gets the fixed unsupported-quote text and no media.
                replyTextView?.text = ResourceUtils.resourceString(ResourceIds3.unsupportedQuoteTip)
                replyExtraLayout?.visibility = View.GONE
            }
        }
    }
    /**
     * 点击引用消息气泡
     */
    private fun onQuoteClick(
        itemAction: ProfileNavigator?, msgInfo: MessageItem.MsgInfo, view: View
    ) {
        // Forwards the quote tap to the navigator's onFollowClick.
        itemAction?.onFollowClick(msgInfo)
    }

    /**
     * Debug-only handler; returning true consumes the long press so no other long-click action
     * runs.
     */
    private fun onCopyLongClick(msgInfo: MessageItem.MsgInfo, view: View): Boolean {
        msgInfo.toString().copyTextToClipboard()
        ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.copiedTip))
        return true
    }

    private fun onSendFailClick(
        msgInfo: MessageItem.MsgInfo, itemAction: ProfileNavigator?, position: Int, view: View
    ) {
        // Taps on the status view only retry, via onItemClick with the adapter position, when the
        // send has failed; other states ignore the tap.
        if (msgInfo.msg.getMessageStatus() == GimMessageState.SEND_FAIL) {
            itemAction?.onItemClick(position, msgInfo)
        }
    }

    /**
     * Badges, tags and name are reset first so a recycled row never keeps a previous sender's
     * decorations.
     */
    private fun bindUserInfo(
        info: MessageItem.MsgInfo, privilegedUsers: List<FamilyPrivilegedUser>,
        visitorIdList: List<Long>, itemAction: ProfileNavigator?
    ) {
        // user info
        subTagView?.visibility = View.GONE
        genderView?.visibility = View.GONE
        charmView?.visibility = View.GONE
        wealthView?.visibility = View.GONE
        richView?.visibility = View.GONE
        nameView?.text = ""
        // With no user, the avatar is blanked and its listeners cleared. If batchUser exists but
        // has no user, the block below still runs the tag, name and badge steps with a null uid.
        if (info.batchUser?.user == null) {
            avatarView?.loadAvatar("", ImageSourceType.SMALL_IMAGE)
            avatarView?.setOnClickListener(null)
            avatarView?.setOnLongClickListener(null)
        }
        info.batchUser?.let {
            val user = info.batchUser?.user
            user?.apply {
                avatarView?.loadAvatar(avatar, ImageSourceType.SMALL_IMAGE)
                // The ring image is set with an offset of 0 dp.
                avatarView?.setRingImage(AppResourceIds.avatarRing, ResourceUtils.dpToPx(0f))
                avatarView?.setOnClickFunction {
                    onAvatarClick(itemAction, info, it)
                }
                // Long-pressing the avatar is consumed by onAvatarLongClick and does not open the
                // option menu.
                avatarView?.setOnLongClickListener {
                    onAvatarLongClick(itemAction, info, it)
                }
                genderView?.run {
                    setUiStyle(UserTagStyle.STYLE_HEIGHT12_TEXT8)
                    bind(gender, getAge())
                }
            }
            //userTag
            val memberType = getMemberType(
                privilegedUsers, visitorIdList, info.batchUser?.user?.uid ?: 0
            )
            // Owner and Manager share one branch and choose their own text and colour; Visitors
            // get a visitor tag; NONE leaves the sub tag hidden from the reset above.
            if (memberType == GroupMemberType.Owner || memberType == GroupMemberType.Manager) {
                val managerTyperesId = if (memberType == GroupMemberType.Owner) {
                    ResourceIds3.ownerTag
                } else {
                    ResourceIds3.managerTag
                }
                val tagResId =
                    if (memberType == GroupMemberType.Owner) StringIds.ownerTagColor else StringIds.managerTagColor
                subTagView?.run {
                    visibility = View.VISIBLE
                    setData(
                        ResourceUtils.resourceString(managerTyperesId), ResourceUtils.resourceColor(tagResId), -1, UserTagStyle.STYLE_HEIGHT12_TEXT8
                    )
                }
            } else if (memberType == GroupMemberType.Visitors) {
                subTagView?.run {
                    visibility = View.VISIBLE
                    setData(
                        ResourceUtils.resourceString(ResourceIds3.visitorTag), ResourceUtils.resourceColor(StringIds.visitorTagColor), -1, UserTagStyle.STYLE_HEIGHT12_TEXT8
                    )
                }
            }
            // The VIP name style is applied before the text is set, using the sender's uid and vip
            // data.
            nameView?.setVipNameStyle(
                info.batchUser?.user?.uid,
                info.batchUser?.vip, StringIds.nameColor
            )
            nameView?.text = info.batchUser?.user?.name ?: ""
            val charm = it.charm
            val glory = it.glory
            // The charm badge is only considered when an image exists.
            if (charm != null && !charm.img.isNullOrEmpty()) {
                if (charm.level ?: 0 > 0) {
                    charmView?.visibility = View.VISIBLE
                    // Width follows the level, with a null level read as 0.
                    charmView?.setAspectRatio(LevelAspectRatios.aspectRatio(charm.level ?: 0))
                    PictureLoader.loadPicture(
                        charm.img, charmView, ImageSourceType.SMALL_IMAGE
                    )
                }
            }
            // This test is true when glory, wealth or img is null, or when img is non-empty. So a
            // non-null wealth is drawn when its img is not the empty string and its level is above
            // 0.
            if (glory?.wealth?.img?.isEmpty() != true) {
                glory?.wealth?.let { wealth ->
                    if (wealth.level > 0) {
                        wealthView?.visibility = View.VISIBLE
                        wealthView?.setAspectRatio(LevelAspectRatios.aspectRatioOf(wealth.level))
                        PictureLoader.loadPicture(
                            wealth.img, wealthView, ImageSourceType.SMALL_IMAGE
                        )
                    }
                }
            }

            // Same null rule as wealth but with no level check; a non-empty dynamicIcon is
            // preferred over the static icon.
            if (glory?.rich?.icon?.isEmpty() != true) {
                glory?.rich?.let { richInfo ->
                    richView?.visibility = View.VISIBLE
                    if (richInfo.dynamicIcon.isNotEmpty()) {
                        richView?.setRichIcon(richInfo.dynamicIcon, richInfo.level)
                    } else {
                        richView?.setRichIcon(richInfo.icon, richInfo.level)
                    }
                }
            }
        }
    }

    /**
     * Views that open the option menu on long press; subclasses may return other views, and null
     * entries are skipped.
     */
    protected open fun getLongClickViews(): List<View?>? = listOf(longClickTarget)

    /**
     * Popup offset in dp; showOptionsMenu converts it to pixels, so the default 4 becomes 4 dp.
     */
    protected open val optionsOffset: Float
        get() = 4f

    private fun onAvatarClick(
        itemAction: ProfileNavigator?, msgInfo: MessageItem.MsgInfo, view: View
    ) {
        // Forwards the avatar tap to the navigator's onVideoClick.
        itemAction?.onVideoClick(msgInfo)
    }

    private fun onAvatarLongClick(
        itemAction: ProfileNavigator?, msgInfo: MessageItem.MsgInfo, view: View
    ): Boolean {
        // Forwards the avatar long press to onMoreClick and consumes the event.
        itemAction?.onMoreClick(msgInfo)
        return true
    }

    private fun fadeIn(view: View) {
        view.animate().alpha(1f).setDuration(2000).withEndAction { fadeOut(view) }
    }

    private fun fadeOut(view: View) {
        view.animate().alpha(0f).setDuration(200).withEndAction { hideView(view) }
    }

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    private fun setOptionsListener(
        currentMsg: MessageItem.MsgInfo,
        itemAction: ProfileNavigator?
    ) {
        // Each listed view gets a listener that anchors the popup on that same view.
        getLongClickViews()?.forEach { view ->
            view?.setOnLongClickListener { showOptionsMenu(currentMsg, itemAction, view,it) }
        }
    }

    private fun showOptionsMenu(
        msg: MessageItem.MsgInfo,
        itemAction: ProfileNavigator?,
        anchorView: View,
        longClickView:View
    ): Boolean {
        // The withdraw entry is built but always removed before display, so it never appears in
        // the popup. Its presence in the unfiltered list still changes what delete does.
        val options = buildOptions(msg,itemAction)
        val filteredOptions = options.filter { option ->
            option.opType !== ChatItemOption.OPTION_WITHDRAW
        }
        // With nothing to show, false is returned so the long press is not consumed.
        if (filteredOptions.isEmpty()) return false
        val context = rootView.context

        // The popup is anchored to the long-pressed view, offset by optionsOffset, and also
        // receives whether the message is the user's own.
        ChatOptionPopupWindow(context, filteredOptions).showAtAnchor(
            anchorView, DensityUtils.dpToPx(optionsOffset), msg.msg.isSelf
        )

        return true
    }

    /**
     * Lets subclasses read the default long-press target.
     */
    protected val anchorView: View?
        get() = longClickTarget

    /**
     * The privileged list is checked first and the first uid match wins, so a uid that is in both
     * lists gets its privileged type. After that comes the visitor list, and NONE otherwise; uid 0
     * is passed when the sender is unknown.
     */
    private fun getMemberType(
        privilegedUsers: List<FamilyPrivilegedUser>, visitorIdList: List<Long>, uid: Long
    ): GroupMemberType {
        privilegedUsers.forEach {
            if (it.uid == uid) {
                return GroupMemberType.fromMemberType(it.memberType)
            }
        }
        if (visitorIdList.contains(uid)) {
            return GroupMemberType.Visitors
        }
        return GroupMemberType.NONE
    }

    /**
     * Every call logs the raw status under the GroupChatActivity tag.
     */
    private fun getMessageState(msgInfo: MessageItem.MsgInfo): MDConvMsgStateType {
        Log.d("GroupChatActivity", "status:" + msgInfo.msg.getMessageStatus())
        val isSelf = msgInfo.msg.isSelf
        return if (isSelf) {
            when (msgInfo.msg.getMessageStatus()) {
                GimMessageState.SEND_FAIL -> MDConvMsgStateType.SEND_FAIL
                GimMessageState.SEND_PROGRESSING -> MDConvMsgStateType.SENDING
                else -> MDConvMsgStateType.NONE
            }
        } else {
            MDConvMsgStateType.NONE
        }
    }

    /**
     * Text the copy entry puts on the clipboard; subclasses supply it, and the default copies an
     * empty string.
     */
    protected open val copyText: String
        get() = ""


    /**
     * Turns the options from getOptions into beans in the same order. Withdraw and quote are
     * skipped while the message has failed or is still sending; copy, delete and report are always
     * added when they are requested.
     */
    private fun buildOptions(
         msgInfo: MessageItem.MsgInfo,
         itemAction: ProfileNavigator?
    ): List<ChatItemOptionBean> {
        val availableOptions = getOptions(msgInfo)
        if (availableOptions.isEmpty()) return emptyList()
        val optionsList = mutableListOf<ChatItemOptionBean>()
        val m = msgInfo.msg
        // True for a failed send as well as one still in progress.
        val failState = m.getMessageStatus() == GimMessageState.SEND_FAIL
                || msgInfo.msg.getMessageStatus() == GimMessageState.SEND_PROGRESSING
        availableOptions.forEach {
            when (it) {
                ChatItemOption.OPTION_COPY ->
                    optionsList.add(ChatItemOptionBean(it) { copyMessage(this, msgInfo) })

                ChatItemOption.OPTION_DELETE ->
                    optionsList.add(ChatItemOptionBean(it) {
                        // The delete action receives the list being built here, which still holds
                        // any withdraw entry.
                        deleteMessage( optionsList, itemAction,msgInfo)
                    })

                ChatItemOption.OPTION_WITHDRAW ->
                    if (!failState) {
                        optionsList.add(ChatItemOptionBean(it) {
                            withdrawAction(itemAction,msgInfo)
                        })
                    }

                ChatItemOption.OPTION_REPORT ->
                    optionsList.add(ChatItemOptionBean(it) {
                        reportAction(itemAction,msgInfo)
                    })

                ChatItemOption.OPTION_QUOTE ->
                    if (!failState) {
                        optionsList.add(ChatItemOptionBean(it) {
                            quoteAction(itemAction,msgInfo)
                        })
                    }
            }
        }
        return optionsList
    }

    private fun copyMessage(
         self: BaseGroupChatViewHolder,
         item: MessageItem.MsgInfo
    ) {
        // Copies the subclass's copyText and reports the press with fixed numeric arguments and
        // the conversation id.
        ChatUtils.copyToClipboard(self.copyText)
        AppEventReporter.reportMsgPressOperate(1, 1156, item.msg.convId)
    }


    /**
     * If withdraw was allowed for this message, meaning getOptions listed it and the send neither
     * failed nor is in progress, delete calls onGiftClick; otherwise it calls onLikeClick. For
     * example, a failed own message with DELETE and WITHDRAW options goes to onLikeClick.
     */
    private fun deleteMessage(
         options:  List<ChatItemOptionBean>,
         itemAction: ProfileNavigator?,
         msgInfo: MessageItem.MsgInfo
    ) {
        var option = options.firstOrNull { it.opType === ChatItemOption.OPTION_WITHDRAW }
        if(option!=null){
            itemAction?.onGiftClick(msgInfo)
        }else{
            itemAction?.onLikeClick(msgInfo)
        }
    }

    /**
     * The default menu offers delete only; subclasses widen it.
     */
    protected open fun getOptions(msgInfo: MessageItem.MsgInfo): List<ChatItemOption> {
        return listOf(ChatItemOption.OPTION_DELETE)
    }


    /**
     * Stores the running animation so subclasses can stop or restart it later.
     */
    protected fun setAnimation(anim: Animatable?) {
        currentAnimation = anim
    }

    protected val animation: Animatable?
        get() = currentAnimation

    /**
     * An empty url does nothing. Otherwise the URI is the download directory with the url appended
     * directly, so url must be a path relative to that directory.
     */
    protected fun loadAnimation(animView: LibxFrescoImageView, url: String) {
        if (TextUtils.isEmpty(url)) return
        val request = ImageRequestBuilder.newBuilderWithSource(
            Uri.parse(PictureLoader.getDownloadDir() + url)
        ).build()
        val controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
            .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                override fun onFinalImageSet(
                    id: String?, imageInfo: ImageInfo?, anim: Animatable?
                ) {
                    // Once the final image is set, the animation is started explicitly as well as
                    // through auto-play, and stored for later access through animation.
                    super.onFinalImageSet(id, imageInfo, anim)
                    anim?.start()
                    setAnimation(anim)
                }
            }).setAutoPlayAnimations(true).build()

        // Assigning the controller starts the load; earlier requests on this view are replaced.
        animView.controller = controller
    }
}
