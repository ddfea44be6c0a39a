/*
 * Binds a gift-sent chat message into a list row: a header with avatar, nickname and level badges,
 * and one styled text body built in bindItem. The body is assembled in a SpannableStringBuilder
 * while an index tracks its end, and each span is placed at fixed offsets from that index. Small
 * extra layouts for the gift count, diamonds and coins are inflated once per holder, filled in on
 * each bind and wrapped in cached ClickableSpanHolder objects. A fetched gift picture reaches the
 * holder through GiftImageCallback and updateGiftImage, after the text is set. bindTopLayout also
 * posts a delayed nickname style that only applies if the same entity is still bound.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import span.ClickableSpanHolder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.base.image.loader.PictureLoader
import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageUrlBuilder
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftRebateBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftRebateRtlBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentNumBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentViewholderBinding
import com.galvavik.android.main.gift.ui.GiftReceiveListDialog
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgGiftSent
import com.galvavik.android.room.msg.ui.widget.GradientTextSpan
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.model.Language
import com.galvavik.android.setting.ui.LevelIconResolver
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.widget.UserNameGradientTextView
import callback.WeakViewHolderCallback
import app.settings.AppCommonSp
import app.ui.TextViewUtils
import lantaren.LantaRenMsgListener

import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.controller.FetchFrescoImage

/**
 * Row holder for LantaRenMsgGiftSent messages; bindItem also accepts other entity types, and then
 * every gift field reads as null, zero or empty.
 */
class GiftSentMsgViewHolder(
    private val context: Context?, private val viewBinding: GalvavikLayoutLantaRenMsgGiftsentViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?
) : AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {
    /**
     * Text view that holds the whole spannable body; getContentView returns it, so the click,
     * long-press and invalidate calls all act on this view.
     */
    private val contentText = viewBinding.partyRoomMsgContentTv
    private val roleIcon = viewBinding.topLayout.roleIcon
    private val charmIcon = viewBinding.topLayout.charmIcon
    private val wealthIcon = viewBinding.topLayout.wealthIcon
    private val richIcon = viewBinding.topLayout.richIcon
    private val memberIcon = viewBinding.topLayout.memberIcon
    /**
     * Shows the sender's name; its style is applied later by refreshNickName, or by
     * setShimmerColors for a mysterious user.
     */
    private val nickName: UserNameGradientTextView = viewBinding.topLayout.nickName
    private var newbieIcon = viewBinding.topLayout.newbieIcon
    private val bubbleView = viewBinding.bubbleView
    /**
     * Count layouts are inflated without a parent because they are never in the view tree; each is
     * only drawn through the ClickableSpanHolder that wraps its root.
     */
    private val giftNumBinding =
        GalvavikLayoutLantaRenMsgGiftsentNumBinding.inflate(LayoutInflater.from(itemView.context))
    private val giftNumRtlBinding =
        GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding.inflate(LayoutInflater.from(itemView.context))
    private val mysteriousIcon = viewBinding.topLayout.ivMysterious
    /**
     * Two copies of each rebate layout exist, one for the diamond span and one for the coin span,
     * so both can show their own value in the same message.
     */
    private val rebateBinding =
        GalvavikLayoutLantaRenMsgGiftRebateBinding.inflate(LayoutInflater.from(itemView.context))
    private val rebateRtlBinding =
        GalvavikLayoutLantaRenMsgGiftRebateRtlBinding.inflate(LayoutInflater.from(itemView.context))
    private val rebateBindingAlt =
        GalvavikLayoutLantaRenMsgGiftRebateBinding.inflate(LayoutInflater.from(itemView.context))
    private val rebateRtlBindingAlt =
        GalvavikLayoutLantaRenMsgGiftRebateRtlBinding.inflate(LayoutInflater.from(itemView.context))
    /**
     * Each span holder is created on first use and then reused, while the layout under it is
     * refilled on every bind.
     */
    private var spanCache: ClickableSpanHolder? = null
    private var diamondSpanCache: ClickableSpanHolder? = null
    private var countSpan: ClickableSpanHolder? = null
    private var countRtlSpan: ClickableSpanHolder? = null
    private var spanRtlCache: ClickableSpanHolder? = null
    private var diamondSpanRtlCache: ClickableSpanHolder? = null
    /**
     * Entity from the latest bindItem; the click listeners and the delayed nickname task read it,
     * so they act on whatever row content is bound when they run.
     */
    private var currentEntity: LantaRenMsgEntity? = null
    /**
     * Callback of the most recent gift image fetch; bindItem releases it before a new fetch can
     * replace it.
     */
    private var imageCallback: GiftImageCallback? = null

    init {
        // Avatar and nickname taps both open the profile of the bound sender, with uid 0 when
        // userInfo is missing.
        viewBinding.topLayout.profileMsg.setOnClickFunction { _ ->
            currentEntity?.let {
                showUserProfileCard.invoke(it.userInfo?.uid ?: 0L)
            }
        }
        nickName.setOnClickFunction { _ ->
            currentEntity?.let {
                showUserProfileCard.invoke(it.userInfo?.uid ?: 0L)
            }
        }
        // Returning true consumes the long press, so no normal click fires after the message popup
        // opens.
        getContentView().setOnLongClickListener {
            currentEntity?.let {
                showLantaRenMsgPopWindow.onMessage(it, getContentView())
            }
            true
        }
        // Arabic uses RIGHT rather than START, so the name stays on the right even when the layout
        // direction is not RTL.
        if (AppCommonSp.isArabicLanguage()) {
            nickName.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            nickName.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    override fun getContentView(): LibxTextView {
        return contentText
    }

    /**
     * Builds the body in this order: title, target text, a line break with the gift count image,
     * and, for qualifying gifts, a second line listing rewards, diamonds and coins. Any Throwable
     * during binding is only logged, so a failed bind can leave the row partly updated.
     */
    override fun bindItem(item: LantaRenMsgEntity) {
        super.bindItem(item)
        try {
            currentEntity = item
            // A null giftItem sends the body down the receiver branch with an empty name and a
            // zero count.
            val giftItem = if (item is LantaRenMsgGiftSent) item else null

            bindBubble(item)

            viewBinding.topLayout.profileMsg.loadAvatar(item.userInfo?.avatar ?: "", ImageSourceType.MID_IMAGE)

            bindTopLayout(item)

            // The previous fetch callback is released here so that only the callback made during
            // this bind is kept.
            imageCallback?.getViewHolder(true)
            imageCallback = null

            val next = giftItem?.allMic
            val next1 = giftItem?.allRoom
            // After the apply block, startIndex always equals the builder's length, which later
            // span offsets rely on.
            var startIndex = 0
            val spanableBuilder = SpannableStringBuilder().apply {
                val start = ResourceUtils.getString(R.string.voice_room_gift_sent_msg_title)
                append(start)
                startIndex = start.length

                // allMic has priority over allRoom; only when neither is true are the receivers
                // named.
                if (next == true) {
                    val helloMsg = ResourceUtils.getString(R.string.galvavik_broadcast_all)
                    append(helloMsg)
                    setSpan(
                        GradientTextSpan(
                            ResourceUtils.getColor(R.color.broadcast_gradient_start),
                            ResourceUtils.getColor(R.color.broadcast_gradient_end),
                            contentText.lineHeight
                        ),
                        startIndex, helloMsg.length + startIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    startIndex += helloMsg.length
                } else if (next1 == true) {
                    val helloMsg = ResourceUtils.getString(R.string.galvavik_message_to)
                    append(helloMsg)
                    setSpan(
                        GradientTextSpan(
                            ResourceUtils.getColor(R.color.broadcast_gradient_start),
                            ResourceUtils.getColor(R.color.broadcast_gradient_end),
                            contentText.lineHeight
                        ),
                        startIndex, helloMsg.length + startIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    startIndex += helloMsg.length
                } else {
                    val receivers = giftItem?.receivers
                    val numOfUserReceived = receivers?.size ?: 0
                    val firstName = receivers?.getOrNull(0)?.nickname ?: ""
                    // Only the first receiver gets a mention, and a tap on it opens that uid's
                    // profile; the others are summed up in the count text below.
                    mentionSpanBuilder.appendMention(
                        this,
                        startIndex,
                        firstName,
                        receivers?.getOrNull(0)?.uid ?: 0L,
                        contentText.lineHeight,
                        true,
                        showUserProfileCard
                    )
                    startIndex = this.length
                    // For 3 receivers the suffix reads "...", the and-string, 3, the
                    // people-string, wrapped in right-to-left marks so the number and words keep
                    // their order in RTL text.
                    if (numOfUserReceived > 1) {
                        val more =
                            "\u200f...${ResourceUtils.getString(R.string.galvavik_and)}${numOfUserReceived}${
                                ResourceUtils.getString(
                                    R.string.galvavik_people
                                )
                            }\u200f"
                        append(more)
                        startIndex += more.length
                    }
                }
            }

            // The line break sits at startIndex, so "gift" fills startIndex+1 to startIndex+5; if
            // the builder held 12 characters, the image span covers 13 to 17 and replaces those
            // four letters.
            spanableBuilder.append("\n").append("gift").setSpan(
                if (FragmentUtils.isRtl(getContentView().context)) {
                    comboSpanRtl(giftItem).toImageSpan(true)
                } else {
                    comboSpanLtr(giftItem).toImageSpan(true)
                },
                startIndex + 1, startIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The reward line is added only for gift type 2 when diamonds, coins and charm add up
            // to more than zero; otherwise the check button is hidden.
            if (giftItem != null && giftItem.giftInfo?.type == 2
                && (giftItem.diamonds + giftItem.coin + giftItem.charm) > 0
            ) {
                // Moves past "gift" and then the new line break, so startIndex again equals the
                // builder's length before the reward text is appended.
                startIndex += 5
                spanableBuilder.append("\n")
                startIndex += 1
                // A toUserNum of 0 or 1 counts as private, which picks the title string and never
                // shows the check button.
                val isPrivateMsg = giftItem.toUserNum <= 1
                // 检查记录
                if (!isPrivateMsg && !TextUtils.isEmpty(giftItem.checkID)) {
                    viewBinding.tvCheck.visibility = View.VISIBLE
                    viewBinding.tvCheck.setOnClickFunction {
                        onGiftCheckClick(giftItem)
                    }
                } else {
                    viewBinding.tvCheck.visibility = View.GONE
                }
                val giftMsg = if (isPrivateMsg) ResourceUtils.getString(R.string.gift_result_title)
                else ResourceUtils.getString(R.string.check_gift_result)
                var giftMsg1 = giftMsg
                // Each box result adds its name in the current language and its count; for a count
                // of 3, Arabic gives " <name> 3x " and other languages give " <name> x3 ".
                // Languages outside the four listed read the "en" entry.
                giftItem.boxGiftResult?.forEach {
                    giftMsg1 += if (AppCommonSp.isArabicLanguage()) {
                        " ${
                            it.name_trans[
                                when (AppCommonSp.getCurrentSupportLanguage()) {
                                    Language.TW -> {
                                        "zh_TW"
                                    }

                                    Language.ENGLISH -> {
                                        "en"
                                    }

                                    Language.TURKISH -> {
                                        "tr"
                                    }

                                    Language.ARABIC -> {
                                        "ar"
                                    }

                                    else -> {
                                        "en"
                                    }
                                }
                            ]
                        } ${it.count}x "
                    } else {
                        " ${
                            it.name_trans[
                                when (AppCommonSp.getCurrentSupportLanguage()) {
                                    Language.TW -> {
                                        "zh_TW"
                                    }

                                    Language.ENGLISH -> {
                                        "en"
                                    }

                                    Language.TURKISH -> {
                                        "tr"
                                    }

                                    Language.ARABIC -> {
                                        "ar"
                                    }

                                    else -> {
                                        "en"
                                    }
                                }
                            ]
                        } x${it.count} "
                    }
                }

                // The whole reward text gets a single-color gradient, because both colors are
                // msg_highlight.
                spanableBuilder.append(giftMsg1).setSpan(
                    GradientTextSpan(
                        ResourceUtils.getColor(R.color.msg_highlight),
                        ResourceUtils.getColor(R.color.msg_highlight),
                        contentText.lineHeight
                    ),
                    startIndex, giftMsg1.length + startIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                startIndex += giftMsg1.length
                // "diamond" has 7 letters, and the image span covers exactly those 7, so
                // startIndex moves on by 7 afterwards.
                if (giftItem.diamonds > 0) {
                    spanableBuilder.append("diamond")
                        .setSpan(
                            if (FragmentUtils.isRtl(getContentView().context)) {
                                diamondSpanLtr(R.drawable.ic_diamond, giftItem.diamonds)
                                    .toImageSpan(true)
                            } else {
                                diamondSpanRtl(R.drawable.ic_diamond, giftItem.diamonds)
                                    .toImageSpan(true)
                            },
                            startIndex,
                            startIndex + 7,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    startIndex += 7
                }
                // The coin span covers the 4 letters of "coin" and is always the last item, so
                // startIndex is not moved afterwards.
                if (giftItem.coin > 0) {
                    spanableBuilder.append("coin")
                        .setSpan(
                            if (FragmentUtils.isRtl(getContentView().context)) {
                                rebateSpanLtr(R.drawable.ic_coin, giftItem.coin)
                                    .toImageSpan(true)
                            } else {
                                rebateSpanRtl(R.drawable.ic_coin, giftItem.coin)
                                    .toImageSpan(true)
                            },
                            startIndex,
                            startIndex + 4,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                }
            } else {
                viewBinding.tvCheck.visibility = View.GONE
            }
            // The link movement method must be set so that the clickable mention and count spans
            // receive touches.
            setContentText(spanableBuilder)
            getContentView().movementMethod = DebouncedLinkMovementMethod.getCurrent()
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    /**
     * Routes the result of a gift image fetch back to the holder; a failure passes null, which
     * leaves the default icon in place.
     */
    private class GiftImageCallback(viewHolder: GiftSentMsgViewHolder) :
        WeakViewHolderCallback<GiftSentMsgViewHolder>(viewHolder) {
        override fun onImageResult(uri: String?, bitmap: Bitmap?, w: Int, h: Int) {
            getViewHolder(true)?.updateGiftImage(bitmap)
        }

        override fun onImageFail(uri: String?, ex: Throwable?) {
            getViewHolder(true)?.updateGiftImage(null)
        }
    }

    /**
     * A non-empty bubble list swaps in the bubble background and shows bubbleView; otherwise the
     * plain background is restored, so recycled rows do not keep another message's bubble.
     */
    private fun bindBubble(lantaRenMsgEntity: LantaRenMsgEntity) {
        if (!lantaRenMsgEntity.bubbleBgList.isNullOrEmpty()) {
            viewBinding.msgContent.background = ResourceUtils.getDrawable(R.drawable.bubble_msg_content_bg)
            viewBinding.bubbleView.visibility = View.VISIBLE
            lantaRenMsgEntity.bubbleBgList?.let {
                viewBinding.bubbleView.setData(it)
            }
        } else {
            viewBinding.msgContent.background = ResourceUtils.getDrawable(R.drawable.msg_content_bg)
            viewBinding.bubbleView.visibility = View.GONE
        }
    }

    /**
     * Every badge is set to either VISIBLE or GONE on each bind, so a recycled row shows no stale
     * icons.
     */
    private fun bindTopLayout(lantaRenMsgEntity: LantaRenMsgEntity) {
        nickName.text = lantaRenMsgEntity.userInfo?.name
        // The rich badge needs a non-empty forwardIcon; forwardDynamic, when set, is used in place
        // of the static icon, and Arabic uses the reverse version of whichever is chosen.
        if (lantaRenMsgEntity.rich != null && !TextUtils.isEmpty(lantaRenMsgEntity.rich?.forwardIcon)) {
            richIcon.visibility = View.VISIBLE
            if (TextUtils.isEmpty(lantaRenMsgEntity.rich?.forwardDynamic)) {
                richIcon.setRichLevel(
                    if (AppCommonSp.isArabicLanguage()) lantaRenMsgEntity.rich?.reverseIcon else lantaRenMsgEntity.rich?.forwardIcon,
                    lantaRenMsgEntity.richLevel.toInt()
                )
            } else {
                richIcon.setRichLevel(
                    if (AppCommonSp.isArabicLanguage()) lantaRenMsgEntity.rich?.reverseDynamic else lantaRenMsgEntity.rich?.forwardDynamic,
                    lantaRenMsgEntity.richLevel.toInt()
                )
            }
        } else {
            richIcon.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(lantaRenMsgEntity.charmLevel)) {
            charmIcon.visibility = View.VISIBLE
            charmIcon.setCharmLevel(lantaRenMsgEntity.charmLevel, lantaRenMsgEntity.charm_level.toInt())
        } else {
            charmIcon.visibility = View.GONE
        }

        // A mysterious user gets their own icon and shimmer name colors, has no role icon, and
        // skips the delayed name style posted below.
        if (lantaRenMsgEntity.isMysteriousUser) {
            mysteriousIcon.visibility = View.VISIBLE
            PictureLoader.loadImage(lantaRenMsgEntity.mysteriousUserIcon, mysteriousIcon)
            roleIcon.visibility = View.GONE
            val mysteriousColors = arrayListOf(
                ResourceUtils.getColor(R.color.mysterious_name_start),
                ResourceUtils.getColor(R.color.mysterious_name_end)
            )
            nickName.setShimmerColors(mysteriousColors, ResourceUtils.getColor(R.color.mysterious_name_shimmer))
        } else {
            mysteriousIcon.visibility = View.GONE
            if (lantaRenMsgEntity.userRoleConfig != null) {
                // Only role numbers 1 and 2 get an icon; any other role hides it.
                if (lantaRenMsgEntity.userRoleConfig?.userRole!!.number == 1 || lantaRenMsgEntity.userRoleConfig?.userRole!!.number == 2
                ) {
                    roleIcon.visibility = View.VISIBLE
                    val iconRes = LevelIconResolver.iconForLevel(lantaRenMsgEntity.userRoleConfig?.userRole!!.number)
                    roleIcon.setImageResource(iconRes)
                } else {
                    roleIcon.visibility = View.GONE
                }
            } else {
                roleIcon.visibility = View.GONE
            }
            // The name style is applied 200 ms after binding, using the entity captured at this
            // bind, if that entity is still the one bound.
            nickName.postDelayed({
                // The check uses identity (===), so rebinding to an equal but different entity
                // object also skips this stale task.
                if (currentEntity === lantaRenMsgEntity) refreshNickName(lantaRenMsgEntity)
            }, 200)
        }

        if (!TextUtils.isEmpty(lantaRenMsgEntity.wealthLevel)) {
            wealthIcon.visibility = View.VISIBLE
            wealthIcon.setWealthLevel(lantaRenMsgEntity.wealthLevel, lantaRenMsgEntity.wealth_level.toInt())
        } else {
            wealthIcon.visibility = View.GONE
        }

        // The newbie badge is shown only to a viewer who is not male, and never on the viewer's
        // own messages.
        if (!TextUtils.isEmpty(lantaRenMsgEntity.userInfo?.newbieIcon) && !GalvavikConfigSp
                .isMale() && !GalvavikConfigSp
                .isCurrentUser(lantaRenMsgEntity.userInfo?.uid)
        ) {
            PictureLoader.loadImage(lantaRenMsgEntity.userInfo?.newbieIcon, newbieIcon)
            newbieIcon.visibility = View.VISIBLE
        } else {
            newbieIcon.visibility = View.GONE
        }

        if (lantaRenMsgEntity.member_info != null && lantaRenMsgEntity.member_info?.isEmpty() == false) {
            memberIcon.visibility = View.VISIBLE
            memberIcon.bindModel(lantaRenMsgEntity.member_info)
        } else {
            memberIcon.visibility = View.GONE
        }
    }

    /**
     * Fills the left-to-right count layout: the combo label shows only for comboCount above 1, the
     * count is capped so 1500 shows "999+" and 42 shows "42", and the default icon is set before
     * any fetch so a failed or missing image still draws something.
     */
    private fun comboSpanLtr(lantaRenMsgGiftSent: LantaRenMsgGiftSent?): ClickableSpanHolder {
        val gs = lantaRenMsgGiftSent?.giftInfo?.image
        val gn = lantaRenMsgGiftSent?.count ?: 0
        if ((lantaRenMsgGiftSent?.comboCount ?: 0) > 1) {
            giftNumBinding.partyRoomMsgGiftSendCombo.visibility = View.VISIBLE
            giftNumBinding.partyRoomMsgGiftSendCombo.text = ResourceUtils.formatString(
                R.string.galvavik_multiple, lantaRenMsgGiftSent?.comboCount ?: 2
            )
        } else {
            giftNumBinding.partyRoomMsgGiftSendCombo.visibility = View.GONE
        }
        val cpSpan = countSpan
            ?: ClickableSpanHolder(giftNumBinding.root).also { countSpan = it }
        val gn_ = if (gn > 999) {
            "999+"
        } else {
            "$gn"
        }
        TextViewUtils.setText(giftNumBinding.partyRoomMsgGiftSentNumTv, gn_)
        ImageHelper.setImageResource(giftNumBinding.partyRoomMsgGiftSentImgIv, R.drawable.gift_default_icon)
        if (!gs.isNullOrEmpty()) {
            // The fetch is asynchronous, so the span is returned with the default icon and
            // updateGiftImage swaps in the picture later.
            FetchFrescoImage.fetchFrescoImageFull(
                ImageUrlBuilder.build(gs, ImageSourceType.MID_IMAGE),
                GiftImageCallback(this).also { imageCallback = it }
            )
        }
        return cpSpan
    }

    /**
     * Mirror of comboSpanLtr for RTL, with the same rules but its own layout and cached span
     * holder.
     */
    private fun comboSpanRtl(lantaRenMsgGiftSent: LantaRenMsgGiftSent?): ClickableSpanHolder {
        val gs = lantaRenMsgGiftSent?.giftInfo?.image
        val gn = lantaRenMsgGiftSent?.count ?: 0
        if ((lantaRenMsgGiftSent?.comboCount ?: 0) > 1) {
            giftNumRtlBinding.partyRoomMsgGiftSendCombo.visibility = View.VISIBLE
            giftNumRtlBinding.partyRoomMsgGiftSendCombo.text = ResourceUtils.formatString(
                R.string.galvavik_multiple, lantaRenMsgGiftSent?.comboCount ?: 2
            )
        } else {
            giftNumRtlBinding.partyRoomMsgGiftSendCombo.visibility = View.GONE
        }
        val cpSpan = countRtlSpan
            ?: ClickableSpanHolder(giftNumRtlBinding.root).also { countRtlSpan = it }
        val gn_ = if (gn > 999) {
            "999+"
        } else {
            "$gn"
        }
        TextViewUtils.setText(giftNumRtlBinding.partyRoomMsgGiftSentNumTv, gn_)
        ImageHelper.setImageResource(giftNumRtlBinding.partyRoomMsgGiftSentImgIv, R.drawable.gift_default_icon)
        if (!gs.isNullOrEmpty()) {
            FetchFrescoImage.fetchFrescoImageFull(
                ImageUrlBuilder.build(gs, ImageSourceType.MID_IMAGE),
                GiftImageCallback(this).also { imageCallback = it }
            )
        }
        return cpSpan
    }

    /**
     * Coin span with the count written after an x, as "x5 " for 5.
     */
    private fun rebateSpanRtl(imageID: Int, value: Int): ClickableSpanHolder {
        // This is cached in spanRtlCache, separate from diamondSpanRtlCache, because the coin and
        // diamond spans wrap different inflated layouts.
        val rrSpan = spanRtlCache ?: ClickableSpanHolder(rebateRtlBindingAlt.root).also { spanRtlCache = it }
        TextViewUtils.setText(
            rebateRtlBindingAlt.partyRoomMsgGiftSentNumTv,
            "x$value "
        )
        ImageHelper.setImageResource(rebateRtlBindingAlt.partyRoomMsgGiftSentImgIv, imageID)
        return rrSpan
    }

    /**
     * Coin span with the count before the x, as " 5x" for 5; it shares spanCache and
     * rebateBindingAlt with no other method.
     */
    private fun rebateSpanLtr(imageID: Int, value: Int): ClickableSpanHolder {
        val rrSpan = spanCache ?: ClickableSpanHolder(rebateBindingAlt.root).also { spanCache = it }
        TextViewUtils.setText(
            rebateBindingAlt.partyRoomMsgGiftSentNumTv,
            " ${value}x"
        )
        ImageHelper.setImageResource(rebateBindingAlt.partyRoomMsgGiftSentImgIv, imageID)
        return rrSpan
    }

    /**
     * Diamond span using the RTL rebate layout, text written as "x5 " for 5.
     */
    private fun diamondSpanRtl(imageID: Int, value: Int): ClickableSpanHolder {
        val rrSpan = diamondSpanRtlCache
            ?: ClickableSpanHolder(rebateRtlBinding.root).also { diamondSpanRtlCache = it }
        TextViewUtils.setText(
            rebateRtlBinding.partyRoomMsgGiftSentNumTv,
            "x$value "
        )
        ImageHelper.setImageResource(rebateRtlBinding.partyRoomMsgGiftSentImgIv, imageID)
        return rrSpan
    }

    /**
     * Diamond span using the LTR rebate layout, text written as " 5x" for 5.
     */
    private fun diamondSpanLtr(
        imageID: Int,
        value: Int
    ): ClickableSpanHolder {
        val rrSpan = diamondSpanCache
            ?: ClickableSpanHolder(rebateBinding.root).also { diamondSpanCache = it }
        TextViewUtils.setText(
            rebateBinding.partyRoomMsgGiftSentNumTv, " ${value}x"
        )
        ImageHelper.setImageResource(rebateBinding.partyRoomMsgGiftSentImgIv, imageID)
        return rrSpan
    }

    /**
     * A null bitmap returns early, before invalidate, and keeps the default icon. The bitmap goes
     * into the count layout for the current direction, and invalidating the content view redraws
     * the image span that wraps that layout.
     */
    private fun updateGiftImage(bitmap: Bitmap?) {
        if (FragmentUtils.isRtl(getContentView().context)) {
            (bitmap ?: return).also(giftNumRtlBinding.partyRoomMsgGiftSentImgIv::setImageBitmap)
        } else {
            (bitmap ?: return).also(giftNumBinding.partyRoomMsgGiftSentImgIv::setImageBitmap)
        }
        getContentView().invalidate()
    }

    private fun refreshNickName(entity: LantaRenMsgEntity) {
        nickName.applyNameStyle(entity.userInfo?.uid, entity.userVip, entity.hasRichColorfulNick, R.color.msg_highlight)
    }

    /**
     * Runs only when the holder's context is a BaseLantaRenActivity, since the dialog needs its
     * fragment manager; a user chosen in the dialog opens that uid's profile card.
     */
    private fun onGiftCheckClick(gift: LantaRenMsgGiftSent?) {
        val ctx = context
        if (ctx == null || ctx !is BaseLantaRenActivity) return
        GiftReceiveListDialog(
            gift?.checkID ?: "", gift?.giftInfo?.giftId ?: 0
        ) { id -> showUserProfileCard.invoke(id) }
            .show(ctx.supportFragmentManager, "GiftReceiveListDialog")
    }
}
