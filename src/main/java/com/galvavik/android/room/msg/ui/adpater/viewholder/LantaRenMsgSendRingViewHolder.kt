/*
 * Binds one chat-list row for a ring-sending message: the sender's avatar, name and badges, a chat
 * bubble, and a text line that tags the receiver and ends with an inline ring icon. bindItem is
 * the entry point; it runs bindBubble and bindUserInfo, then builds a SpannableStringBuilder in
 * which a receiver mention and an ImageSpan taken from prepareGiftSend or prepareGiftSendRtl are
 * laid out. The ring icon is fetched asynchronously, and ImageLoadCallback hands the bitmap back
 * to applyGiftBitmap, which redraws the text view. The field entity holds the last bound message,
 * and the avatar, name and long-press handlers read it, so they act on whatever row is currently
 * bound. Clicking tvCheck posts a LoveLetterEvent built from the message's ids.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import span.ClickableSpanHolder
import callback.WeakViewHolderCallback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import app.settings.AppCommonSp
import app.ui.TextViewUtils

import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageUrlBuilder
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.commercialization.ui.RoomChatBubbleView
import couple.LoveLetterEvent
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftRebateBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftRebateRtlBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentNumBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgSendRingViewholderBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRingSent
import com.galvavik.android.room.msg.ui.widget.GradientTextSpan
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.widget.RoomMemberLevelLabelView
import com.galvavik.android.setting.ui.LevelIconResolver
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import lantaren.LantaRenMsgListener
import com.galvavik.android.views.XImageView
import com.galvavik.android.views.badge.CharmImageView
import com.galvavik.android.views.badge.RichImageView
import com.galvavik.android.views.badge.WealthImageView
import com.galvavik.android.widget.UserNameGradientTextView

import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.controller.FetchFrescoImage
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * Row holder for a LantaRenMsgRingSent item; showUserProfileCard receives a uid, and
 * showLantaRenMsgPopWindow receives the bound entity together with the content text view on long
 * press.
 */
class LantaRenMsgSendRingViewHolder(
    context: Context?,
    viewBinding: GalvavikLayoutLantaRenMsgSendRingViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?
) : AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {

    private val context: Context? = context
    private val rootBinding: GalvavikLayoutLantaRenMsgSendRingViewholderBinding =
        viewBinding
    private val contentTv: LibxTextView = viewBinding.partyRoomMsgContentTv
    /**
     * Created lazily by prepareGiftSend and then reused on every later bind, so the LTR gift
     * layout is wrapped only once per holder; sendComboRtl plays the same role for the RTL layout.
     */
    private var sendCombo: ClickableSpanHolder? = null
    private var sendComboRtl: ClickableSpanHolder? = null
    private val roleIcon: XImageView = viewBinding.topLayout.roleIcon
    private val charmIcon: CharmImageView = viewBinding.topLayout.charmIcon
    private val richIcon: RichImageView = viewBinding.topLayout.richIcon
    private val wealthIcon: WealthImageView = viewBinding.topLayout.wealthIcon
    private val memberIcon: RoomMemberLevelLabelView = viewBinding.topLayout.memberIcon
    private val nickName: UserNameGradientTextView = viewBinding.topLayout.nickName
    private var newbieIcon: LibxFrescoImageView = viewBinding.topLayout.newbieIcon
    private val bubbleView:  RoomChatBubbleView = viewBinding.bubbleView
    private val mysteriousIcon: LibxFrescoImageView= viewBinding.topLayout.ivMysterious

    /**
     * Both the LTR and RTL gift layouts, and the rebate layouts, are inflated once when the holder
     * is built and are never attached to the row; they are only reached through
     * ClickableSpanHolder.
     */
    private val contentBinding: GalvavikLayoutLantaRenMsgGiftsentNumBinding =
        GalvavikLayoutLantaRenMsgGiftsentNumBinding.inflate(LayoutInflater.from(this.itemView.context))
    private val contentBindingRtl: GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding =
        GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding.inflate(LayoutInflater.from(this.itemView.context))

    private val contentRebateBinding: GalvavikLayoutLantaRenMsgGiftRebateBinding =
        GalvavikLayoutLantaRenMsgGiftRebateBinding.inflate(LayoutInflater.from(this.itemView.context))
    private val contentRebateBindingRtl: GalvavikLayoutLantaRenMsgGiftRebateRtlBinding =
        GalvavikLayoutLantaRenMsgGiftRebateRtlBinding.inflate(LayoutInflater.from(this.itemView.context))

    /**
     * Callback for the ring icon requested by the current bind; bindItem drops it before each new
     * bind.
     */
    private var imageCallback: ImageLoadCallback? = null

    private var entity: LantaRenMsgEntity? = null

    /**
     * Pending delayed nickname restyle; it is kept so the next bind can cancel it before the view
     * is reused for another message.
     */
    private var nickNameRefresh: Runnable? = null

    /**
     * Click handlers are set once here and read entity when they fire, so they follow rebinding
     * without being registered again.
     */
    init {
        setOnClickFunction(viewBinding.topLayout.profileMsg) { view: View ->
            this.onAvatarClick(view)
        }
        setOnClickFunction(nickName) { view: View -> this.onNameClick(view) }
        getContentView().setOnLongClickListener { view: View ->
            this.onBubbleLongClick(
                view
            )
        }
        // Arabic gets RIGHT alignment, which does not flip with layout direction, while every
        // other language gets START.
        if (AppCommonSp.isArabicLanguage()) {
            nickName.setGravity(Gravity.RIGHT or Gravity.CENTER_VERTICAL)
        } else {
            nickName.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        }

    }

    /**
     * Fields missing from the message, or a null message, fall back to 0; 1006 and the
     * FROM_VOICE_MSG_PAGE code are passed through unchanged.
     */
    private fun sendRingClickEvent(
        msgGiftSent: LantaRenMsgRingSent?,
        view: View
    ) {
        val cpId = msgGiftSent?.cpId ?: 0L
        val ringId = msgGiftSent?.ringId ?: 0L
        val action = msgGiftSent?.action ?: 0
        // letterId is the value passed in the event slot that sourceType stands for.
        val sourceType =msgGiftSent?.letterId ?: 0L
        EventBusProxy.post(
            LoveLetterEvent(
                1006,
                cpId,
                ringId,
                sourceType,
                action,
                ShowLoveSourceFromType.FROM_VOICE_MSG_PAGE.code
            )
        )
    }

    /**
     * A null or empty bubbleBgList selects the default background and hides bubbleView; otherwise
     * the bubble background is used and the list goes to bubbleView.setData.
     */
    private fun bindBubble(lantaRenMsgEntity: LantaRenMsgEntity) {
        if (lantaRenMsgEntity.bubbleBgList.isNullOrEmpty()) {
            rootBinding.msgContent.background = ResourceUtils.getDrawable(AppResourceIds.msgDefaultBg)
            rootBinding.bubbleView.visibility = View.GONE
        } else {
            rootBinding.msgContent.background = ResourceUtils.getDrawable(AppResourceIds.msgBubbleBg)
            rootBinding.bubbleView.visibility = View.VISIBLE
            lantaRenMsgEntity.bubbleBgList?.let {
                rootBinding.bubbleView.setData(it)
            }
        }
    }

    private fun bindUserInfo(lantaRenMsgEntity: LantaRenMsgEntity) {
        // Cancels a restyle posted by an earlier bind on this reused view; without this, a stale
        // callback could restyle the name of the new message after 200 ms.
        nickNameRefresh?.let { nickName.removeCallbacks(it) }
        nickName.text = lantaRenMsgEntity.userInfo?.getName()

        // A non-empty charmLevel string shows the badge together with the numeric charm_level.
        if (!TextUtils.isEmpty(lantaRenMsgEntity.charmLevel)) {
            charmIcon.visibility = View.VISIBLE
            charmIcon.setBadge(
                lantaRenMsgEntity.charmLevel,
                lantaRenMsgEntity.charm_level.toInt()
            )
        } else {
            charmIcon.visibility = View.GONE
        }

        //神秘用户
        if (lantaRenMsgEntity.isMysteriousUser) {
            mysteriousIcon.visibility = View.VISIBLE
            PictureLoader.loadView(lantaRenMsgEntity.mysteriousUserIcon,mysteriousIcon)
            roleIcon.visibility = View.GONE

            val colorList = arrayListOf(ResourceUtils.getColor(StringIds.mysteriousNameStart), ResourceUtils.getColor(StringIds.mysteriousNameEnd) )
            nickName.setShimmerColors(colorList,ResourceUtils.getColor(StringIds.mysteriousNameShimmer))

        }else{
            mysteriousIcon.visibility = View.GONE
            val userRoleConfig = lantaRenMsgEntity.userRoleConfig
            // With no role config, roleIcon is hidden.
            if (userRoleConfig != null) {
                // Only role numbers 1 and 2 show the icon, whose resource comes from
                // LevelIconResolver.iconForLevel with that number.
                if (userRoleConfig.userRole.number == 1
                    || userRoleConfig.userRole.number == 2
                ) {
                    roleIcon.visibility = View.VISIBLE
                    val resId = LevelIconResolver.iconForLevel(userRoleConfig.userRole.number)
                    roleIcon.setImageResource(resId)
                } else {
                    roleIcon.visibility = View.GONE
                }
            } else {
                roleIcon.visibility = View.GONE
            }
            //设置用户昵称颜色
            val refresh = Runnable {
                // Captures this bind's entity; refreshNickName then applies the uid, VIP and
                // colorful-nick styling to nickName.
                refreshNickName(lantaRenMsgEntity)
            }
            nickNameRefresh = refresh
            // The restyle runs 200 ms after binding rather than at once, and only for users who
            // are not mysterious; mysterious users keep the shimmer colours set above.
            nickName.postDelayed(refresh, 200)

        }



        if (!TextUtils.isEmpty(lantaRenMsgEntity.wealthLevel)) {
            wealthIcon.visibility = View.VISIBLE
            wealthIcon.setBadge(
                lantaRenMsgEntity.wealthLevel,
                lantaRenMsgEntity.wealth_level.toInt()
            )
        } else {
            wealthIcon.visibility = View.GONE
        }



        // The rich badge needs rich to be present and forwardIcon to be non-empty; Arabic picks
        // the reverse variant and other languages the forward one.
        if (lantaRenMsgEntity.rich != null && !TextUtils.isEmpty(lantaRenMsgEntity.rich?.forwardIcon)) {
            richIcon.visibility = View.VISIBLE
            // When forwardDynamic is non-empty, the dynamic pair is used instead of the static
            // icons; in Arabic reverseDynamic is passed without being checked on its own.
            if (TextUtils.isEmpty(lantaRenMsgEntity.rich?.forwardDynamic)) {
                richIcon.setBadge(
                    if (AppCommonSp.isArabicLanguage()) lantaRenMsgEntity.rich?.reverseIcon else lantaRenMsgEntity.rich?.forwardIcon,
                    lantaRenMsgEntity.richLevel.toInt()
                )
            } else {
                richIcon.setBadge(
                    if (AppCommonSp.isArabicLanguage()) lantaRenMsgEntity.rich?.reverseDynamic else lantaRenMsgEntity.rich?.forwardDynamic,
                    lantaRenMsgEntity.richLevel.toInt()
                )
            }


        } else {
            richIcon.visibility = View.GONE
        }

        // The comparison != false is true both when member_info is null and when isEmpty() returns
        // true, so both cases hide memberIcon.
        if (lantaRenMsgEntity.member_info == null || lantaRenMsgEntity.member_info
                ?.isEmpty() != false
        ) {
            memberIcon.visibility = View.GONE
        } else {
            memberIcon.visibility = View.VISIBLE
            memberIcon.bindModel(lantaRenMsgEntity.member_info)
        }

        // The newbie icon shows only when all three conditions hold: the icon URL is non-empty,
        // GalvavikConfigSp.isMale() is false, and the message uid is not the current user.
        if (!TextUtils.isEmpty(lantaRenMsgEntity.userInfo?.getNewbieIcon()) && !GalvavikConfigSp.isMale() && !GalvavikConfigSp.isCurrentUser(lantaRenMsgEntity.userInfo?.getUid())) {
            PictureLoader.loadView(lantaRenMsgEntity.userInfo?.getNewbieIcon(), newbieIcon)
            newbieIcon.visibility = View.VISIBLE
        } else {
            newbieIcon.visibility = View.GONE
        }
    }

    private fun refreshNickName(lantaRenMsgEntity: LantaRenMsgEntity) {
        nickName.applyNameStyle(
            lantaRenMsgEntity.userInfo?.uid,
            lantaRenMsgEntity.userVip,
            lantaRenMsgEntity.hasRichColorfulNick,
            StringIds.nickNameDefault
        )
    }


    /**
     * onAvatarClick and onNameClick do the same thing, and a message without userInfo reports uid
     * 0.
     */
    private fun onAvatarClick(view: View) {
        entity?.let {
            showUserProfileCard.invoke(it.userInfo?.uid ?: 0L)
        }
    }

    private fun onNameClick(view: View) {
        entity?.let {
            showUserProfileCard.invoke(it.userInfo?.uid ?: 0L)
        }
    }

    /**
     * Always returns true, so the long press is consumed even when no entity is bound.
     */
    private fun onBubbleLongClick(view: View): Boolean {
        entity?.let {
            showLantaRenMsgPopWindow.onMessage(it, getContentView())
        }
        return true
    }


    /**
     * Every step runs inside the try; a Throwable is logged and the row is left as far as binding
     * had gone.
     */
    override fun bindItem(item: LantaRenMsgEntity) {
        super.bindItem(item)
        try {
            entity = item
            // A safe cast, so an item of another type yields null and the ring fields below fall
            // back to empty text, uid 0 and no icon.
            val lantaRenMsgRingSent = item as? LantaRenMsgRingSent
            bindBubble(item)
            rootBinding.topLayout.profileMsg.loadAvatar(
                item.userInfo?.avatar ?: "",
                ImageSourceType.MID_IMAGE
            )
            bindUserInfo(item)
            // The previous bind's callback is queried with true and then dropped; prepareGiftSend
            // sets the field again only when a ring icon URL exists.
            imageCallback?.getViewHolder(true)
            imageCallback = null
            // The mention is built from the message's receiver, even though the variable is named
            // sender.
            val sender = lantaRenMsgRingSent?.receiver
            val sendSpan = SpannableStringBuilder(ResourceUtils.getString(ResourceIds3.sendRingMsgFormat))

            var sendName = sender?.getName() ?: ""
            val sendUid = sender?.getUid() ?: 0L
            // When the receiver is the signed-in user, currentUserName replaces the receiver's own
            // name.
            if (sendUid == GalvavikConfigSp.getUid()) {
                sendName = ResourceUtils.getString(ResourceIds3.currentUserName)
            }
            // The four-character %AA% token is replaced with "@" plus the name; for example, "to
            // %AA% ring" with name Bob becomes "to @Bob ring".
            var index = sendSpan.indexOf("%AA%")
            if (index >= 0) {
                sendSpan.replace(index, index + 4, "@$sendName")
            }
            // The mention is searched for again because the format might not contain the token;
            // the first match is styled, covering sendName.length + 1 characters so that the "@"
            // is included.
            index = sendSpan.indexOf("@$sendName")
            if (index >= 0) {
                val gradientSpan = GradientTextSpan(
                    ResourceUtils.getColor(StringIds.atNameGradientStart),
                    ResourceUtils.getColor(StringIds.atNameGradientEnd), getContentView().lineHeight
                )
                // The gradient is sized to the content view's lineHeight and spans exactly the
                // mention, with EXCLUSIVE ends so that text typed next to it is not styled.
                sendSpan.setSpan(
                    gradientSpan,
                    index,
                    index + sendName.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Tapping the mention opens the profile of the receiver's uid, which is 0 when
                // there is no receiver.
                sendSpan.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            showUserProfileCard.invoke(sendUid)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Turns off the default link underline while keeping the other link
                            // styling from the superclass.
                            ds.isUnderlineText = false
                        }
                    }, index, index + sendName.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // For example, text of length 10 gets "\n" at index 10, so spanStart becomes 11 and
            // "gift" occupies 11 to 15.
            var spanStart = sendSpan.length
            sendSpan.append("\n")
            spanStart++
            //发送一个
            sendSpan.append("gift")
            // The span covers exactly the four characters of "gift"; changing that placeholder
            // text would need this length changed as well.
            val spanEnd = spanStart + 4
            // Layout direction is taken from the content view's context and selects the matching
            // inflated gift layout; the same check is repeated in applyGiftBitmap when the bitmap
            // arrives.
            val imageSpan: ImageSpan =
                if (FragmentUtils.isRtl(getContentView().context)) prepareGiftSendRtl(
                    lantaRenMsgRingSent
                ).getImageSpan(true)
                else prepareGiftSend(lantaRenMsgRingSent).getImageSpan(true)
            sendSpan.setSpan(imageSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Registered on every bind with the message currently bound, so the click sends the
            // ids of this row.
            setOnClickFunction(rootBinding.tvCheck) {
                sendRingClickEvent(lantaRenMsgRingSent, it)
            }
            showText(sendSpan)
            // The link movement method is required for the ClickableSpan on the mention to receive
            // taps.
            getContentView().movementMethod = DebouncedLinkMovementMethod.getInstance()

        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }


    /**
     * Resets the LTR gift layout on each call: the combo view is hidden, the count is set to 1 and
     * the image shows the placeholder until the ring icon loads.
     */
    private fun prepareGiftSend(
        msgGiftSent: LantaRenMsgRingSent?
    ): ClickableSpanHolder {
        val iconUrl = msgGiftSent?.ringIcon
        // The count is fixed at 1, whatever the message contains.
        val count = 1
        contentBinding.partyRoomMsgGiftSendCombo.visibility = View.GONE
        var sendClickSpan = sendCombo
        if (sendClickSpan == null) {
            sendClickSpan = ClickableSpanHolder(contentBinding.root)
            sendCombo = sendClickSpan
        }
        TextViewUtils.setText(contentBinding.partyRoomMsgGiftSentNumTv, count.toString())
        ImageHelper.setImageResId(
            contentBinding.partyRoomMsgGiftSentImgIv,
            AppResourceIds.giftPlaceholder
        )
        // A null or empty ringIcon leaves the placeholder in place and starts no fetch, so
        // imageCallback stays null.
        if (!iconUrl.isNullOrEmpty()) {
            FetchFrescoImage.fetchFrescoImageFull(
                ImageUrlBuilder.buildUrl(
                    iconUrl,
                    ImageSourceType.MID_IMAGE
                ), ImageLoadCallback(this)
                    .also { imageCallback = it })
        }
        return sendClickSpan
    }

    /**
     * Mirror of prepareGiftSend that works on the RTL bindings and on the sendComboRtl holder.
     */
    private fun prepareGiftSendRtl(
        msgGiftSent: LantaRenMsgRingSent?
    ): ClickableSpanHolder {
        val iconUrl = msgGiftSent?.ringIcon
        val count = 1
        contentBindingRtl.partyRoomMsgGiftSendCombo.visibility = View.GONE
        var sendClickSpan = sendComboRtl
        if (sendClickSpan == null) {
            sendClickSpan = ClickableSpanHolder(contentBindingRtl.root)
            sendComboRtl = sendClickSpan
        }
        TextViewUtils.setText(contentBindingRtl.partyRoomMsgGiftSentNumTv, count.toString())
        ImageHelper.setImageResId(
            (contentBindingRtl.partyRoomMsgGiftSentImgIv),
            AppResourceIds.giftPlaceholder
        )
        if (!iconUrl.isNullOrEmpty()) {
            FetchFrescoImage.fetchFrescoImageFull(
                ImageUrlBuilder.buildUrl(
                    iconUrl,
                    ImageSourceType.MID_IMAGE
                ), ImageLoadCallback(this)
                    .also { imageCallback = it })
        }
        return sendClickSpan
    }

    /**
     * A null bitmap, which is what a failed fetch sends, returns before setting the image or
     * invalidating, so the placeholder stays.
     */
    private fun applyGiftBitmap(bitmap: Bitmap?) {
        if (FragmentUtils.isRtl(getContentView().context)) {
            contentBindingRtl.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap ?: return)
        } else {
            contentBinding.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap ?: return)
        }
        // The gift layout is shown only through a span, so the text view is invalidated to redraw
        // with the new bitmap.
        getContentView().invalidate()
    }


    override fun getContentView(): LibxTextView {
        return contentTv
    }

    /**
     * Results are forwarded only when getViewHolder(true) yields a holder. A failure is passed on as a
     * null bitmap.
     */
    private class ImageLoadCallback(viewHolder: LantaRenMsgSendRingViewHolder) :
        WeakViewHolderCallback<LantaRenMsgSendRingViewHolder>(viewHolder)  {
        /**
         * The uri, width and height are ignored; only the bitmap is passed on.
         */
        override fun onImageResult(uri: String?, bitmap: Bitmap?, width: Int, height: Int) {
            val holder = getViewHolder(true)
            if (holder != null) {
                holder.applyGiftBitmap(bitmap)
            }
        }

        /**
         * The error is not inspected, and applyGiftBitmap returns early on null, so a failure
         * leaves the placeholder.
         */
        override fun onImageFail(uri: String?, error: Throwable?) {
            val holder = getViewHolder(true)
            if (holder != null) {
                holder.applyGiftBitmap(null)
            }

        }
    }
}
