/*
 * Renders a chat-room message about a sent gift: a header with the sender's avatar, nickname and
 * badges, and a text body whose second line shows the gift icon and count as an inline span.
 * bindItem first stores the message and binds the bubble, avatar and user info, then builds the
 * text with a four-character placeholder that a span replaces. The span wraps one of two
 * separately inflated count layouts, left-to-right or right-to-left, chosen on each bind from the
 * content view's direction. The gift icon loads asynchronously through a callback that calls back
 * into applyGiftImage, and the nickname style is applied on a delayed runnable that every bind
 * cancels first.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import libx.android.common.safeString
import span.ClickableSpanHolder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import callback.WeakViewHolderCallback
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
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentNumBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentViewholderBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenRocketFuelMsgSent
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.ui.LevelIconResolver
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import lantaren.LantaRenMsgListener
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.controller.FetchFrescoImage

/**
 * The showUserProfileCard callback receives the sender's uid, or 0 when the message has no user
 * info or uid; long presses go to showLantaRenMsgPopWindow with the bound message.
 */
class LantaRenGiftSentViewHolder(
    private val context: Context?,
    private val viewBinding: GalvavikLayoutLantaRenMsgGiftsentViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?,
) : AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {
    private val contentText = viewBinding.partyRoomMsgContentTv
    private val roleIcon = viewBinding.topLayout.roleIcon
    private val charmIcon = viewBinding.topLayout.charmIcon

    private val wealthIcon = viewBinding.topLayout.wealthIcon
    private val richIcon = viewBinding.topLayout.richIcon
    private val memberLevelView = viewBinding.topLayout.memberIcon
    private val nickNameView = viewBinding.topLayout.nickName
    private var newbieIcon = viewBinding.topLayout.newbieIcon
    private val bubbleView = viewBinding.bubbleView

    /**
     * Both count layouts are inflated once per holder and reused on every bind; they are inflated
     * without a parent and are only drawn through the span in the content text.
     */
    private val numBinding = GalvavikLayoutLantaRenMsgGiftsentNumBinding.inflate(LayoutInflater.from(itemView.context))

    private val numRtlBinding = GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding.inflate(LayoutInflater.from(itemView.context))

    /**
     * Span holders are created on the first bind in each direction and reused afterwards, so every
     * bind updates the same wrapped layout.
     */
    private var comboView: ClickableSpanHolder? = null
    private var comboRtlView: ClickableSpanHolder? = null
    /**
     * Callback of the most recent gift icon request; it is dropped at the start of each bind.
     */
    private var imageCallback: GiftImageCallback? = null
    /**
     * Message currently shown, read by the click listeners set in init; while it is null, clicks
     * and long presses do nothing.
     */
    private var entity: LantaRenMsgEntity? = null
    /**
     * Pending nickname-style task, kept so the next bind can remove it before it runs.
     */
    private var nickStyleRunnable: Runnable? = null

    private val mysteriousIcon = viewBinding.topLayout.ivMysterious

    init {
        // The avatar area and the nickname open the same profile card for the bound sender.
        viewBinding.topLayout.profileMsg.setOnClickFunction { entity?.let { showUserProfileCard(it.userInfo?.uid ?: 0L) } }
        nickNameView.setOnClickFunction { entity?.let { showUserProfileCard(it.userInfo?.uid ?: 0L) } }
        // Returning true consumes the long press even when no message is bound.
        getContentView().setOnLongClickListener {
            entity?.let { showLantaRenMsgPopWindow.onMessage(it, getContentView()) }
            true
        }
        // Arabic uses absolute RIGHT gravity, while other languages use START, which follows the
        // layout direction.
        if (AppCommonSp.isArabicLanguage()) {
            nickNameView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            nickNameView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    override fun bindItem(item: LantaRenMsgEntity) {
        super.bindItem(item)
        // Any throwable during binding is only logged, so the row can stay partly bound with the
        // previous message's values.
        try {
            this.entity = item
            // gift is null for other message types, and the count line then shows 0.
            val gift = item as? LantaRenRocketFuelMsgSent
            updateBubble(item)
            viewBinding.topLayout.profileMsg.loadAvatar(item.userInfo?.avatar ?: "", ImageSourceType.MID_IMAGE)
            bindUserInfo(item)
            imageCallback?.getViewHolder(true)
            imageCallback = null
            val builder = SpannableStringBuilder()
            val text = gift?.text.safeString()

            builder.append(text)
            // Offset of the placeholder just after the newline. For a text of 11 characters, the
            // newline sits at index 11 and "gift" covers 12 to 16, which is start + 4.
            val start = text.length + 1
            builder.append("\n")

            // The "gift" placeholder on the second line is replaced by the gift icon and count
            builder.append("gift")
            // The count layout is bound first and then returned as a span that covers the
            // placeholder, in the direction of the content view.
            val color = if (FragmentUtils.isRtl(getContentView().context)) bindNumComboRtl(gift).getImageSpan(true) else
                bindNumCombo(gift).getImageSpan(true)
            builder.setSpan(color, start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.tvCheck.visibility = View.GONE
            showText(builder)
            // Set after the text so that clickable spans in it react to touches.
            getContentView().movementMethod = DebouncedLinkMovementMethod.getInstance()
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    /**
     * Runs from the delayed runnable posted in bindUserInfo, using the message captured when it
     * was posted.
     */
    private fun refreshNickName(item: LantaRenMsgEntity) {
        nickNameView.applyNameStyle(item.userInfo?.uid, item.userVip, item.hasRichColorfulNick, StringIds.nickNameDefault)
    }

    /**
     * Every badge branch sets visibility explicitly, because a recycled row would otherwise keep
     * the previous sender's badges.
     */
    private fun bindUserInfo(item: LantaRenMsgEntity) {
        nickNameView.text = item.userInfo?.name
        // Removing the pending task stops an older message's nickname style from landing on this
        // row after it has been rebound.
        nickStyleRunnable?.let { nickNameView.removeCallbacks(it) }
        nickStyleRunnable = null
        // The rich badge needs a forward icon. An animated asset is preferred when forwardDynamic
        // is set, and Arabic takes the reverse variant of the chosen kind.
        if (item.rich != null && !TextUtils.isEmpty(item.rich?.forwardIcon)) {
            richIcon.visibility = View.VISIBLE
            if (TextUtils.isEmpty(item.rich?.forwardDynamic)) {
                richIcon.setBadge(
                    if (AppCommonSp.isArabicLanguage()) item.rich?.reverseIcon else item.rich?.forwardIcon,
                    item.richLevel.toInt()
                )
            } else {
                richIcon.setBadge(
                    if (AppCommonSp.isArabicLanguage()) item.rich?.reverseDynamic else item.rich?.forwardDynamic,
                    item.richLevel.toInt()
                )
            }
        } else {
            richIcon.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(item.charmLevel)) {
            charmIcon.visibility = View.VISIBLE
            charmIcon.setBadge(item.charmLevel, item.charm_level.toInt())
        } else {
            charmIcon.visibility = View.GONE
        }
        // A mysterious sender gets the mystery icon and shimmer colours on the nickname, no role
        // icon and no delayed name style.
        if (item.isMysteriousUser) {
            mysteriousIcon.visibility = View.VISIBLE
            mysteriousIcon.let {
                PictureLoader.loadImage(item.mysteriousUserIcon, it)
            }

            roleIcon.visibility = View.GONE
            val main = arrayListOf<Int>(
                ResourceUtils.getColor(StringIds.mysteriousNickStart),
                ResourceUtils.getColor(StringIds.mysteriousNickEnd)
            )
            nickNameView.setShimmerColors(main, ResourceUtils.getColor(StringIds.mysteriousNickBase))
        } else {
            mysteriousIcon.visibility = View.GONE

            // The role icon is hidden first, so it stays hidden when userRoleConfig is null.
            roleIcon.visibility = View.GONE
            item.userRoleConfig?.let {
                // Only role numbers 1 and 2 get an icon, picked from LevelIconResolver by that
                // number.
                if (it.userRole.number == 1 || it.userRole.number == 2) {
                    roleIcon.visibility = View.VISIBLE
                    roleIcon.setImageResource(LevelIconResolver.iconForLevel(it.userRole.number))
                } else {
                    roleIcon.visibility = View.GONE
                }
            }
            val r = Runnable { refreshNickName(item) }
            nickStyleRunnable = r
            // The name style is applied 200 ms after binding, and only if no later bind removes
            // the task first.
            nickNameView.postDelayed(r, 200L)
        }
        if (!TextUtils.isEmpty(item.wealthLevel)) {
            wealthIcon.visibility = View.VISIBLE
            wealthIcon.setBadge(item.wealthLevel, item.wealth_level.toInt())
        } else {
            wealthIcon.visibility = View.GONE
        }
        val member_info = item.member_info
        if (member_info != null && !member_info.isEmpty()) {
            memberLevelView.visibility = View.VISIBLE
            memberLevelView.bindModel(item.member_info)
        } else {
            memberLevelView.visibility = View.GONE
        }
        // The newbie icon shows only when the sender has one, GalvavikConfigSp.isMale is false and
        // the sender is not the current user.
        if (!TextUtils.isEmpty(item.userInfo?.newbieIcon) && !GalvavikConfigSp.isMale() && !GalvavikConfigSp.isCurrentUser(item.userInfo?.uid)) {
            PictureLoader.loadImage(item.userInfo?.newbieIcon, newbieIcon)
            newbieIcon.visibility = View.VISIBLE
        } else {
            newbieIcon.visibility = View.GONE
        }
    }


    /**
     * Binds the left-to-right count layout. A count of 1500 shows "999+", 999 shows "999", and a
     * missing gift shows "0". The placeholder icon is set before any fetch, so it stays visible
     * until a bitmap arrives, and a blank URL starts no fetch.
     */
    private fun bindNumCombo(gift: LantaRenRocketFuelMsgSent?): ClickableSpanHolder {
        val iconUrl = gift?.giftInfo?.image
        val count = gift?.count ?: 0
        val lcombo = numBinding.partyRoomMsgGiftSendCombo
        // The combo view in the count layout is hidden on every bind.
        lcombo.visibility = View.GONE
        val c = comboView ?: ClickableSpanHolder(numBinding.root).also { comboView = it }
        val text = if (count > 999) "999+" else "$count"
        TextViewUtils.setText(numBinding.partyRoomMsgGiftSentNumTv, text)
        ImageHelper.loadResource(numBinding.partyRoomMsgGiftSentImgIv, AppResourceIds.giftIconPlaceholder)
        if (!iconUrl.isNullOrEmpty()) {
            FetchFrescoImage.fetchFrescoImageFull(
                ImageUrlBuilder.buildUrl(iconUrl, ImageSourceType.MID_IMAGE),
                GiftImageCallback(this).also { imageCallback = it }
            )
        }
        return c
    }

    /**
     * Right-to-left counterpart of bindNumCombo, with the same 999+ cap, placeholder and fetch,
     * but using numRtlBinding and comboRtlView.
     */
    private fun bindNumComboRtl(gift: LantaRenRocketFuelMsgSent?): ClickableSpanHolder {
        val iconUrl = gift?.giftInfo?.image
        val count = gift?.count ?: 0
        val lcombo = numRtlBinding.partyRoomMsgGiftSendCombo
        lcombo.visibility = View.GONE
        val c = comboRtlView ?: ClickableSpanHolder(numRtlBinding.root).also { comboRtlView = it }
        val text = if (count > 999) "999+" else "$count"
        TextViewUtils.setText(numRtlBinding.partyRoomMsgGiftSentNumTv, text)
        ImageHelper.loadResource(numRtlBinding.partyRoomMsgGiftSentImgIv, AppResourceIds.giftIconPlaceholder)
        if (!iconUrl.isNullOrEmpty()) {
            FetchFrescoImage.fetchFrescoImageFull(
                ImageUrlBuilder.buildUrl(iconUrl, ImageSourceType.MID_IMAGE),
                GiftImageCallback(this).also { imageCallback = it }
            )
        }
        return c
    }

    /**
     * The layout is chosen by the content view's direction when the image arrives. A null bitmap
     * returns before anything changes, which leaves the placeholder in place.
     */
    private fun applyGiftImage(bitmap: Bitmap?) {
        if (FragmentUtils.isRtl(getContentView().context)) {
            numRtlBinding.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap ?: return)
        } else {
            numBinding.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap ?: return)
        }
        // The count layout has no parent, so the text view is redrawn to show the new bitmap
        // inside the span.
        getContentView().invalidate()
    }

    /**
     * Messages without bubble backgrounds use the plain content background and hide the bubble
     * view. Otherwise the bubble background is used and the list is handed to the bubble view.
     */
    private fun updateBubble(item: LantaRenMsgEntity) {
        if (item.bubbleBgList.isNullOrEmpty()) {
            viewBinding.msgContent.background = ResourceUtils.getDrawable(AppResourceIds.msgContentBg)
            viewBinding.bubbleView.visibility = View.GONE
        } else {
            viewBinding.msgContent.background = ResourceUtils.getDrawable(AppResourceIds.msgBubbleContentBg)
            viewBinding.bubbleView.visibility = View.VISIBLE
            item.bubbleBgList?.let { viewBinding.bubbleView.setData(it) }
        }
    }

    /**
     * Both outcomes go through getViewHolder(true) and applyGiftImage, and a failure passes null
     * so the placeholder stays.
     */
    private class GiftImageCallback(viewHolder: LantaRenGiftSentViewHolder) : WeakViewHolderCallback<LantaRenGiftSentViewHolder>(viewHolder) {
        override fun onImageResult(uri: String?, bitmap: Bitmap?, width: Int, height: Int) {
            getViewHolder(true)?.applyGiftImage(bitmap)
        }

        override fun onImageFail(uri: String?, throwable: Throwable?) {
            getViewHolder(true)?.applyGiftImage(null)
        }
    }

    /**
     * This text view carries the message text and the gift span; the long-click, movement method
     * and direction checks also use it.
     */
    override fun getContentView(): LibxTextView {
        return contentText
    }
}
