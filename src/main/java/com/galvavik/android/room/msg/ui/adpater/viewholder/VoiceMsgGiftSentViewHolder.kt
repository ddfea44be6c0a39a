/*
 * Renders one room chat row announcing that a user sent a gift, with the sender's header, a gift
 * badge and optional rebate badges. bindItem builds one SpannableStringBuilder: the "sent" text,
 * then a seat tag, a room tag or the first receiver, a newline, and a placeholder word that an
 * image span replaces with the gift badge. When the message carries diamonds, coin or charm, a
 * second line adds a recipient description and one badge per positive value. Each badge is a
 * parentless inflated layout wrapped in a CoinImageSpan that is created once per holder and then
 * updated in place. The gift image arrives asynchronously through ImageFetchCallback, which writes
 * into the same badge and redraws the text.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.base.image.loader.ImageLoader
import com.base.image.loader.ImageUrlBuilder
import com.base.image.loader.setImageRes
import app.ui.TextViewUtils
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftRebateBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftRebateRtlBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentNumBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentViewholderBinding
import com.galvavik.android.main.gift.ui.GiftReceiveListDialog
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgGiftSent
import com.galvavik.android.room.msg.ui.widget.RoundBackgroundSpan
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.model.Language
import com.galvavik.android.room.bean.LantaRenRole
import com.galvavik.android.room.utils.RoleIconMapper
import span.CoinImageSpan
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import popwindow.VoiceRoomMsgPopWindow
import span.SpanMovementHelper
import direction.LayoutDirectionHelper
import imagecallback.HolderImageCallback
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.controller.FetchFrescoImage

/**
 * context may be null and is only checked when the receivers link is tapped, where the dialog
 * opens only if it is a BaseLantaRenActivity. drawablePool and lantaRenCommonVM go straight to
 * AtUserMessageViewHolder.
 */
class VoiceMsgGiftSentViewHolder(
    val context: Context?,
    private val viewBinding: GalvavikLayoutLantaRenMsgGiftsentViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: ((Long) -> Unit),
    private val showLantaRenMsgPopWindow: VoiceRoomMsgPopWindow,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?
) : AtUserMessageViewHolder(
    viewBinding,
    drawablePool,
    lantaRenCommonVM
) {

    /**
     * Receives the whole spannable built in bindItem, and a long press on it opens the message pop
     * window.
     */
    private val contentTextView = viewBinding.partyRoomMsgContentTv

    /**
     * These top-layout views are filled by bindUserInfo on every bind.
     */
    private val roleIconView = viewBinding.topLayout.roleIcon
    private val charmIconView = viewBinding.topLayout.charmIcon
    private val memberLevelView = viewBinding.topLayout.memberIcon
    private val richIconView = viewBinding.topLayout.richIcon
    private val nickNameView = viewBinding.topLayout.nickName
    private val bubbleView = viewBinding.bubbleView

    /**
     * Left-to-right gift badge with a combo label, a count and a gift image. It is inflated
     * without a parent, so it is not in the view tree, and bindGiftSent wraps its root in
     * giftSentHolder.
     */
    private val giftSentNumBinding =
        GalvavikLayoutLantaRenMsgGiftsentNumBinding.inflate(
            LayoutInflater.from(
                itemView.context
            )
        )
    /**
     * Right-to-left twin of the gift badge, used by bindGiftSentRtl and by setGiftImage when the
     * text is right-to-left.
     */
    private val giftSentNumRtlBinding =
        GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding.inflate(
            LayoutInflater.from(
                itemView.context
            )
        )
    /**
     * There are three pairs of rebate layouts (this one and giftRebateRtlBinding, then the "2"
     * pair, then the "3" pair). The diamond, coin and charm badges each use a different pair, so
     * all three can sit on one line with their own count and icon.
     */
    private val giftRebateBinding =
        GalvavikLayoutLantaRenMsgGiftRebateBinding.inflate(
            LayoutInflater.from(
                itemView.context
            )
        )
    private val giftRebateRtlBinding =
        GalvavikLayoutLantaRenMsgGiftRebateRtlBinding.inflate(
            LayoutInflater.from(
                itemView.context
            )
        )

    private val giftRebateBinding2 =
        GalvavikLayoutLantaRenMsgGiftRebateBinding.inflate(
            LayoutInflater.from(
                itemView.context
            )
        )

    private val giftRebateRtlBinding2 =
        GalvavikLayoutLantaRenMsgGiftRebateRtlBinding.inflate(
            LayoutInflater.from(
                itemView.context
            )
        )
    private val giftRebateBinding3 =
        GalvavikLayoutLantaRenMsgGiftRebateBinding.inflate(
            LayoutInflater.from(
                itemView.context
            )
        )

    private val giftRebateRtlBinding3 =
        GalvavikLayoutLantaRenMsgGiftRebateRtlBinding.inflate(
            LayoutInflater.from(
                itemView.context
            )
        )


    /**
     * Built on the first bindGiftSent or bindGiftSentRtl call and reused after that. Each bind
     * rewrites the views it wraps, so no new span object is created per message.
     */
    private var giftSentHolder: CoinImageSpan? = null

    /**
     * Span for the diamond badge, set by createRebateView or createRebateRtlView.
     */
    private var rebateHolder: CoinImageSpan? = null

    /**
     * Span for the coin badge, set by createGiftNumRtlView or createRebateView2.
     */
    private var rebateRtlHolder: CoinImageSpan? = null

    /**
     * Span for the charm badge, set by createGiftNumView or createGiftNumRtlView2.
     */
    private var giftSentNumRtlHolder: CoinImageSpan? = null

    /**
     * Set at the start of bindItem. Click listeners read it at tap time, and the delayed
     * nickname-color task compares against it by identity.
     */
    private var currentEntity: LantaRenMsgEntity? = null

    /**
     * Callback of the latest gift image request. bindItem cleans and drops it before starting a
     * new fetch, and bindGiftSent and bindGiftSentRtl store the new one.
     */
    private var imageFetchCallback: ImageFetchCallback? = null

    /**
     * Listeners are attached once for the holder's lifetime. They read currentEntity, so they act
     * on whichever message is bound when tapped.
     */
    init {
        viewBinding.topLayout.profileMsg.setOnClickListener {
            currentEntity?.let {
                // When userInfo is null, the profile callback receives uid 0.
                showUserProfileCard.invoke(it.userInfo?.uid ?: 0)
            }
        }
        nickNameView.setOnClickListener {
            currentEntity?.let {
                showUserProfileCard.invoke(it.userInfo?.uid ?: 0)
            }
        }
        contentTextView.setOnLongClickListener {
            currentEntity?.let {
                showLantaRenMsgPopWindow.onMessage(it, contentTextView)
            }
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            true
        }

        // Gravity is chosen once at construction: absolute RIGHT for right-to-left, relative START
        // otherwise.
        if (LayoutDirectionHelper.isRtl()){
            nickNameView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }else{
            nickNameView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    override fun getContentTextView(): LibxTextView {
        return contentTextView
    }

    /**
     * Builds the charm badge for left-to-right text. It writes "x<num>" and the icon into
     * giftRebateRtlBinding3 (charm 12 gives "x12") and returns giftSentNumRtlHolder, wrapping that
     * root on first use.
     */
    private fun createGiftNumView(imageID: Int, giftNum: Int): CoinImageSpan {
        giftSentNumRtlHolder = giftSentNumRtlHolder ?: CoinImageSpan(giftRebateRtlBinding3.root)
        TextViewUtils.setText(giftRebateRtlBinding3.partyRoomMsgGiftSentNumTv, "x$giftNum")
        giftRebateRtlBinding3.partyRoomMsgGiftSentImgIv.setImageRes(imageID)
        return giftSentNumRtlHolder!!
    }

    /**
     * Builds the coin badge for left-to-right text. It writes "x<num> " with a trailing space into
     * giftRebateRtlBinding2 and returns rebateRtlHolder.
     */
    private fun createGiftNumRtlView(imageID: Int, giftNum: Int): CoinImageSpan {
        rebateRtlHolder = rebateRtlHolder ?: CoinImageSpan(giftRebateRtlBinding2.root)
        TextViewUtils.setText(giftRebateRtlBinding2.partyRoomMsgGiftSentNumTv, "x$giftNum ")
        giftRebateRtlBinding2.partyRoomMsgGiftSentImgIv.setImageRes(imageID)
        return rebateRtlHolder!!
    }

    /**
     * Called from ImageFetchCallback. It picks the badge with the same isRtl check bindItem uses
     * to choose between bindGiftSent and bindGiftSentRtl. A null bitmap returns before invalidate,
     * so after a failed fetch the default gift icon stays.
     */
    private fun setGiftImage(bitmap: Bitmap?) {
        if (FragmentUtils.isRtl(contentTextView.context)) {
            giftSentNumRtlBinding.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap ?: return)
        } else {
            giftSentNumBinding.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap ?: return)
        }
        // The badge is outside the view tree, so the text view must redraw before the new bitmap
        // shows.
        contentTextView.invalidate()
    }


    /**
     * A null or empty bubbleBgList gets the transparent gift background with the bubble hidden.
     * Otherwise a different background is used, the bubble is shown, and it receives the list.
     */
    private fun setBubbleBackground(msgEntity: LantaRenMsgEntity) {
        if (msgEntity.bubbleBgList.isNullOrEmpty()) {
            viewBinding.msgContent.background = ResourceUtils.getDrawable(R.drawable.msg_bg_gift_chat_transparency)
            viewBinding.bubbleView.setVisibility(View.GONE)
        } else {
            viewBinding.msgContent.background = ResourceUtils.getDrawable(2131101211)
            viewBinding.bubbleView.setVisibility(View.VISIBLE)
            msgEntity.bubbleBgList?.let {
                viewBinding.bubbleView.setData(it)
            }
        }
    }

    private fun bindUserInfo(msgEntity: LantaRenMsgEntity) {
        roleIconView.setVisibility(View.GONE)
        msgEntity.userRoleConfig?.run {
            // Only role numbers 1 and 2 show an icon. If userRoleConfig is null, the icon is
            // hidden.
            if (this.role.number == 1 || this.role.number == 2) {
                roleIconView.setVisibility(View.VISIBLE)
                // getOrNull maps the role number to a LantaRenRole by ordinal index. A number past
                // the end of the enum passes null to the mapper.
                roleIconView.setImageResource(
                    RoleIconMapper.getRoleIconRes(
                        LantaRenRole.values().getOrNull(this.role.number)
                    )
                )
            } else {
                roleIconView.setVisibility(View.GONE)
            }
        }

        nickNameView.setText(msgEntity.userInfo?.nickname)
        // The nickname color is applied 200 ms later. The identity check skips it if the holder
        // was rebound to another message in the meantime, so a recycled row never gets the
        // previous sender's colors.
        nickNameView.postDelayed({
            if (currentEntity === msgEntity) nickNameView.updateNickColor(
                msgEntity.userInfo?.uid,
                msgEntity.userVip,
                msgEntity.hasRichColorfulNick,
                2131100982
            )
        }, 200)

        charmIconView.apply {
            // Visibility changes only when charmLevel is non-null: an empty value hides the icon,
            // and a non-empty one shows it and loads the image. The rich icon below follows the
            // same rule.
            msgEntity.charmLevel?.isNotEmpty()?.let {
                if (it) {
                    setVisibility(View.VISIBLE)
                    ImageLoader.loadImage(
                        msgEntity.charmLevel.orEmpty(),
                        charmIconView
                    )
                } else {
                    setVisibility(View.GONE)
                }
            }
        }

        richIconView.apply {
            msgEntity.rich?.isNotEmpty()?.let {
                if (it) {
                    setVisibility(View.VISIBLE)
                    ImageLoader.loadImage(
                        msgEntity.rich.orEmpty(),
                        richIconView
                    )
                } else {
                    setVisibility(View.GONE)
                }
            }
        }

        // The member level view is shown only when member_info is non-null and non-empty.
        if (null != msgEntity.member_info && !msgEntity.member_info!!.isEmpty()) {
            memberLevelView.setVisibility(View.VISIBLE)
            memberLevelView.setData(msgEntity.member_info)
        } else {
            memberLevelView.setVisibility(View.GONE)
        }
    }


    /**
     * Builds the diamond badge. It writes " <num>x" with a leading space into giftRebateBinding
     * (20 gives " 20x") and returns rebateHolder.
     */
    private fun createRebateView(imageID: Int, giftNum: Int): CoinImageSpan {
        rebateHolder = rebateHolder ?: CoinImageSpan(giftRebateBinding.root)
        TextViewUtils.setText(giftRebateBinding.partyRoomMsgGiftSentNumTv, " ${giftNum}x")
        giftRebateBinding.partyRoomMsgGiftSentImgIv.setImageRes(imageID)
        return rebateHolder!!
    }

    /**
     * Builds the diamond badge from the right-to-left layout. It writes "x<num> " into
     * giftRebateRtlBinding and returns rebateHolder.
     */
    private fun createRebateRtlView(imageID: Int, giftNum: Int): CoinImageSpan {
        rebateHolder = rebateHolder ?: CoinImageSpan(giftRebateRtlBinding.root)
        TextViewUtils.setText(giftRebateRtlBinding.partyRoomMsgGiftSentNumTv, "x$giftNum ")
        giftRebateRtlBinding.partyRoomMsgGiftSentImgIv.setImageRes(imageID)
        return rebateHolder!!
    }


    /**
     * Fills the left-to-right gift badge in four steps: the combo label, the capped count, the
     * default icon, then an asynchronous fetch of the real image. It returns the shared
     * giftSentHolder.
     */
    private fun bindGiftSent(msgEntity: LantaRenMsgGiftSent?): CoinImageSpan {
        val giftInfo = msgEntity?.giftInfo
        val giftImage = giftInfo?.imageUrl
        val giftNum = msgEntity?.count ?: 0

        // A comboCount of 3 shows the formatted combo text. A comboCount of 0, 1 or null hides the
        // label.
        if ((msgEntity?.comboCount ?: 0) > 1) {
            giftSentNumBinding.partyRoomMsgGiftSendCombo.let {
                it.setVisibility(View.VISIBLE)
                it.setText(
                    ResourceUtils.formatString(
                        R.string.galvavik_combo_count,
                        msgEntity?.comboCount ?: 2
                    )
                )
            }
        } else {
            giftSentNumBinding.partyRoomMsgGiftSendCombo.let {
                it.setVisibility(View.GONE)
            }
        }
        giftSentHolder = giftSentHolder ?: CoinImageSpan(giftSentNumBinding.root)
        // A count of 1000 shows "999+", 999 shows "999", and a null count becomes 0 and shows "0".
        val giftNumStr = if (giftNum > 999) "999+" else giftNum.toString()
        TextViewUtils.setText(giftSentNumBinding.partyRoomMsgGiftSentNumTv, giftNumStr)
        // The default icon is set before the fetch, so a recycled badge does not show the previous
        // message's gift while the new image loads.
        giftSentNumBinding.partyRoomMsgGiftSentImgIv.setImageRes(R.drawable.galvavik_icon_gift_defaultt_gift_icon)
        if (!giftImage.isNullOrEmpty()) {
            val imageUrl = ImageUrlBuilder.buildUrl(giftImage, ImageSourceType.ORIGIN_IMAGE)
            // The new callback is kept in imageFetchCallback so the next bindItem can clean it.
            FetchFrescoImage.fetchFrescoImageFull(imageUrl, ImageFetchCallback(this).also { imageFetchCallback = it })
        }
        return giftSentHolder!!
    }

    /**
     * Same steps as bindGiftSent, applied to the right-to-left badge layout.
     */
    private fun bindGiftSentRtl(msgEntity: LantaRenMsgGiftSent?): CoinImageSpan {
        val giftInfo = msgEntity?.giftInfo
        val giftImage = giftInfo?.imageUrl
        val giftNum = msgEntity?.count ?: 0

        if ((msgEntity?.comboCount ?: 0) > 1) {
            giftSentNumRtlBinding.partyRoomMsgGiftSendCombo.let {
                it.setVisibility(View.VISIBLE)
                it.setText(
                    ResourceUtils.formatString(
                        R.string.galvavik_combo_count,
                        msgEntity?.comboCount ?: 2
                    )
                )
            }
        } else {
            giftSentNumRtlBinding.partyRoomMsgGiftSendCombo.let {
                it.setVisibility(View.GONE)
            }
        }
        giftSentHolder = giftSentHolder ?: CoinImageSpan(giftSentNumRtlBinding.root)
        val giftNumStr = if (giftNum > 999) "999+" else giftNum.toString()
        TextViewUtils.setText(giftSentNumRtlBinding.partyRoomMsgGiftSentNumTv, giftNumStr)
        giftSentNumRtlBinding.partyRoomMsgGiftSentImgIv.setImageRes(R.drawable.galvavik_icon_gift_defaultt_gift_icon)
        if (!giftImage.isNullOrEmpty()) {
            val imageUrl = ImageUrlBuilder.buildUrl(giftImage, ImageSourceType.ORIGIN_IMAGE)
            FetchFrescoImage.fetchFrescoImageFull(imageUrl, ImageFetchCallback(this).also { imageFetchCallback = it })
        }
        return giftSentHolder!!
    }


    /**
     * Builds the coin badge. It writes " <num>x" into giftRebateBinding2 and returns
     * rebateRtlHolder.
     */
    private fun createRebateView2(imageID: Int, giftNum: Int): CoinImageSpan {
        rebateRtlHolder = rebateRtlHolder ?: CoinImageSpan(giftRebateBinding2.root)
        TextViewUtils.setText(giftRebateBinding2.partyRoomMsgGiftSentNumTv, " ${giftNum}x")
        giftRebateBinding2.partyRoomMsgGiftSentImgIv.setImageRes(imageID)

        return rebateRtlHolder!!
    }

    /**
     * Builds the charm badge. It writes "<num>x" with no space into giftRebateBinding3 and returns
     * giftSentNumRtlHolder.
     */
    private fun createGiftNumRtlView2(imageID: Int, giftNum: Int): CoinImageSpan {
        giftSentNumRtlHolder = giftSentNumRtlHolder ?: CoinImageSpan(giftRebateBinding3.root)
        TextViewUtils.setText(giftRebateBinding3.partyRoomMsgGiftSentNumTv, "${giftNum}x")
        giftRebateBinding3.partyRoomMsgGiftSentImgIv.setImageRes(imageID)
        return giftSentNumRtlHolder!!
    }


    override fun bindItem(item: LantaRenMsgEntity) {
        super.bindItem(item)
        // The whole bind runs inside this try. Any throwable is logged, and the row stays as far
        // as binding got.
        try {
            currentEntity = item
            // For an entity that is not LantaRenMsgGiftSent, msgEntity is null. Flags then default
            // to false and amounts to 0, so no rebate line is built.
            val msgEntity = item as? LantaRenMsgGiftSent
            setBubbleBackground(item)
            viewBinding.topLayout.profileMsg.loadAvatar(item.userInfo?.avatar.orEmpty(), ImageSourceType.AVATAR_SMALL)
            bindUserInfo(item)
            // The previous request's callback is cleaned and cleared before any new fetch starts.
            imageFetchCallback?.clean()
            imageFetchCallback = null

            val allMic = msgEntity?.allMic ?: false
            val allRoom = msgEntity?.allRoom ?: false
            val contentBuilder = SpannableStringBuilder()
            val sentStr = ResourceUtils.getString(R.string.galvavik_sent)
            contentBuilder.append(sentStr)
            // start always equals the builder's length after each segment, so later span ranges
            // line up with the appended text.
            var start = sentStr.length
            when {
                // When both flags are set, allMic wins because the when checks it first.
                allMic -> {
                    val seatSpanStr = ResourceUtils.getString(R.string.galvavik_wheat)
                    contentBuilder.append(seatSpanStr)
                    val count = seatSpanStr.length
                    val color = ResourceUtils.getColor(2131101057)
                    val secondColor = ResourceUtils.getColor(2131101056)
                    // The seat label gets a rounded background. For example, if sentStr has 5
                    // chars and the label has 4, the span covers [5,9) and start becomes 9.
                    contentBuilder.setSpan(
                        RoundBackgroundSpan(
                            color, secondColor,
                            contentTextView.lineHeight
                        ),
                        start,
                        start + count,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    start += count
                }
                allRoom -> {
                    val roomStr = ResourceUtils.getString(R.string.galvavik_room)
                    contentBuilder.append(roomStr)
                    val count = roomStr.length
                    val color = ResourceUtils.getColor(2131101057)
                    val secondColor = ResourceUtils.getColor(2131101056)
                    contentBuilder.setSpan(
                        RoundBackgroundSpan(
                            color, secondColor,
                            contentTextView.lineHeight
                        ),
                        start,
                        start + count,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    start += count
                }
                else -> {
                    val userList = msgEntity?.receivers
                    val userListNum = userList?.size ?: 0
                    val nick = userList?.getOrNull(0)?.nickname.orEmpty()
                    // Appends the first receiver's nickname as a user span, with uid 0 when there
                    // is no receiver, and passes showUserProfileCard for taps.
                    coinSpanHelper.appendUserSpan(
                        contentBuilder,
                        start,
                        nick,
                        userList?.getOrNull(0)?.uid ?: 0,
                        contentTextView.lineHeight,
                        true,
                        showUserProfileCard
                    )
                    // start is re-read from the length because appendUserSpan does not return how
                    // much text it added.
                    start = contentBuilder.length
                    if (userListNum > 1) {
                        // The text is wrapped in U+200F right-to-left marks. For 3 receivers it
                        // reads "...", the "and" string, "3", then the "user" string.
                        val moreStr = "\u200f...${ResourceUtils.getString(R.string.galvavik_and)}$userListNum${
                            ResourceUtils.getString(R.string.galvavik_user)
                        }\u200f"

                        contentBuilder.append(moreStr)
                        start += moreStr.length
                    }
                }
            }
            // From here on, end tracks the builder's length.
            var end = start
            //换行
            contentBuilder.append("\n")
            end += 1

            // 礼物图标
            contentBuilder.append("gift")
            val span = if (FragmentUtils.isRtl(contentTextView.context)) {
                bindGiftSentRtl(msgEntity).toImageSpan(true)
            } else {
                bindGiftSent(msgEntity).toImageSpan(true)
            }
            // The 4-char placeholder "gift" is covered by the badge image span. If end is 12 after
            // the newline, the span is [12,16).
            var startGiftNum = end
            end += 4
            contentBuilder.setSpan(
                span,
                end - 4,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val diamonds = msgEntity?.diamonds ?: 0
            val score = msgEntity?.coin ?: 0
            val charm = msgEntity?.charm ?: 0

            // The second line appears only when at least one rebate amount is positive. Otherwise
            // the check link is hidden at the else branch.
            if (diamonds + score + charm > 0) {

                contentBuilder.append("\n")
                end += 1
                startGiftNum = end

                // The check link shows only for more than one receiver and a non-empty checkID.
                val shouldHideCheck =
                    (msgEntity?.toUserNum ?: 0) <= 1 || msgEntity?.checkID.isNullOrEmpty()


                if (shouldHideCheck) {
                    viewBinding.tvCheck.setVisibility(View.GONE)
                } else {
                    viewBinding.tvCheck.setVisibility(View.VISIBLE)
                    viewBinding.tvCheck.setClickAction {
                        context.run {
                            if (this is BaseLantaRenActivity) {
                                // The dialog gets the checkID and the gift id, and a user picked
                                // in it opens that user's profile card.
                                GiftReceiveListDialog(
                                    msgEntity?.checkID ?: "",
                                    msgEntity?.giftInfo?.giftId ?: 0
                                ) {
                                    showUserProfileCard.invoke(it)
                                }
                                    .show(this.supportFragmentManager, "GiftReceiveListDialog")
                            }
                        }
                    }
                }

                // The singular or plural recipient string is chosen by toUserNum.
                var totalGiftCountDesc =
                    if ((msgEntity?.toUserNum
                            ?: 0) <= 1
                    ) ResourceUtils.getString(R.string.galvavik_current_recipient) else ResourceUtils.getString(
                        R.string.galvavik_current_recipients
                    )

                msgEntity?.boxGiftResult?.forEach {

                    val language = LayoutDirectionHelper.getCurrentLanguage()

                    // The language code keys into nameMap. Languages not listed use "en", and a
                    // missing name becomes an empty string.
                    val languageString = when (language) {
                        Language.CHINA -> "zh_CN"
                        Language.ENGLISH -> "en"
                        Language.TURKISH -> "tr"
                        Language.ARABIC -> "ar"
                        else -> "en"
                    }

                    val giftName = it.nameMap[languageString] ?: ""

                    // Each box gift is appended with spaces around it, as "name 3x" for
                    // right-to-left and "name x3" otherwise.
                    if (LayoutDirectionHelper.isRtl()) {
                        val giftCount = it.giftCount
                        totalGiftCountDesc =
                            totalGiftCountDesc + " $giftName ${giftCount}x "
                    } else {
                        val giftCount = it.giftCount
                        totalGiftCountDesc =
                            totalGiftCountDesc + " $giftName x${giftCount} "
                    }
                }

                contentBuilder.append(totalGiftCountDesc)
                // The whole description gets one rounded span, with both colors taken from the
                // same resource id.
                contentBuilder.setSpan(
                    RoundBackgroundSpan(
                        ResourceUtils.getColor(2131100982),
                        ResourceUtils.getColor(2131100982),
                        contentTextView.lineHeight
                    ),
                    startGiftNum,
                    startGiftNum + totalGiftCountDesc.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // end jumps to the end of the description. For example, startGiftNum 17 with a
                // description of length 20 gives end 37.
                end = startGiftNum + totalGiftCountDesc.length
                startGiftNum = end


                // Each rebate appends a placeholder word and covers exactly its length with a
                // badge span: "diamond" 7, "coin" 4, "charm" 5. Starting from 37 with all three
                // present, the spans are [37,44), [44,48) and [48,53).
                if (diamonds > 0) {
                    val rebateStr = "diamond"
                    contentBuilder.append(rebateStr)
                    // The badge builder is chosen by the same isRtl check as the gift badge.
                    val span = if (FragmentUtils.isRtl(contentTextView.context)) {
                        createRebateView(R.drawable.galvavik_icon_gift_rebate_diamond, diamonds).toImageSpan(true)
                    } else {
                        createRebateRtlView(R.drawable.galvavik_icon_gift_rebate_diamond, diamonds).toImageSpan(true)
                    }
                    end += 7
                    contentBuilder.setSpan(
                        span,
                        startGiftNum,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    startGiftNum = end
                }



                if (score > 0) {
                    val rebateStr = "coin"
                    contentBuilder.append(rebateStr)
                    val span = if (FragmentUtils.isRtl(contentTextView.context)) {
                        createRebateView2(R.drawable.galvavik_icon_gift_rebate_coin, score).toImageSpan(true)
                    } else {
                        createGiftNumRtlView(R.drawable.galvavik_icon_gift_rebate_coin, score).toImageSpan(true)
                    }
                    end += 4
                    contentBuilder.setSpan(
                        span,
                        startGiftNum,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    startGiftNum = end
                }

                if (charm > 0) {
                    val rebateStr = "charm"
                    contentBuilder.append(rebateStr)
                    val span = if (FragmentUtils.isRtl(contentTextView.context)) {
                        createGiftNumRtlView2(R.drawable.galvavik_room_icon_rebate_charm, charm).toImageSpan(true)
                    } else {
                        createGiftNumView(R.drawable.galvavik_room_icon_rebate_charm, charm).toImageSpan(true)
                    }
                    end += 5
                    contentBuilder.setSpan(
                        span,
                        startGiftNum,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                viewBinding.tvCheck.setVisibility(View.GONE)
            }
            // The finished text is handed to setContent, and the movement method is set after the
            // content.
            setContent(contentBuilder)
            contentTextView.movementMethod = SpanMovementHelper.getInstance()
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    /**
     * Forwards a fetch result to the holder returned by getHolder(true), and does nothing if that
     * holder is null. A failure passes null, which setGiftImage ignores, so the default icon
     * remains.
     */
    private class ImageFetchCallback(viewHolder: VoiceMsgGiftSentViewHolder) :
        HolderImageCallback<VoiceMsgGiftSentViewHolder>(viewHolder) {
        override fun onImageFail(imageUrl: String?, ex: Throwable?) {
            val holder = getHolder(true)
            holder?.setGiftImage(null)
        }

        override fun onImageResult(
            imageUrl: String?,
            bitmap: Bitmap?,
            width: Int,
            height: Int
        ) {
            val holder = getHolder(true)
            holder?.setGiftImage(bitmap)
        }
    }

}
