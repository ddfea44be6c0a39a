/*
 * Shows a room chat message announcing that a ring was sent to a receiver, with the sender's
 * header and a body built as one SpannableStringBuilder. setupViews binds the bubble, avatar and
 * header icons, then builds the text: a template whose receiver mention is highlighted and
 * tappable, a line holding a ring image span, and a charm line when charm is positive. The image
 * spans wrap inflated layouts, and those spans are kept in ringSentHolder and rebateHolder and
 * rebound for each item. The ring icon is fetched asynchronously and reaches setRingImage through
 * RingIconCallback, which then redraws the content view. currentEntity records the bound item for
 * the click handlers and for the delayed nickname styling.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageLoader
import com.base.image.loader.ImageUrlBuilder
import imagecallback.WeakImageCallback
import app.ui.TextViewUtils
import span.CoinImageSpan
import span.SpanMovementHelper
import direction.LayoutDirectionHelper
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import popwindow.VoiceRoomMsgPopWindow
import event.CoupleActionEvent

import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftRebateBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftRebateRtlBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentNumBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgSendRingViewholderBinding
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRingSent
import com.galvavik.android.room.msg.ui.widget.RoundBackgroundSpan
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.bean.LantaRenRole
import com.galvavik.android.room.utils.RoleIconMapper
import com.galvavik.android.sys.BusUtils
import com.galvavik.android.sys.mkv.GalvavikConfigSp

import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.controller.FetchFrescoImage

/**
 * Binds the ring-sent message into the shared base holder; taps on the avatar, nickname or
 * receiver mention go to showUserProfileCard, and a long press goes to showLantaRenMsgPopWindow.
 */
class VoiceMsgSendCoupleRingViewHolder(
    private val context: Context?,
    private val viewBinding: GalvavikLayoutLantaRenMsgSendRingViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (uid: Long) -> Unit,
    private val showLantaRenMsgPopWindow: VoiceRoomMsgPopWindow,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?
) : AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {

    private val contentText = viewBinding.partyRoomMsgContentTv
    private val roleIcon = viewBinding.topLayout.roleIcon
    private val charmIcon = viewBinding.topLayout.charmIcon
    private val memberIcon = viewBinding.topLayout.memberIcon
    private val richIcon = viewBinding.topLayout.richIcon
    private val nickName = viewBinding.topLayout.nickName
    private val bubbleView = viewBinding.bubbleView
    /**
     * Set at the start of each bind; the click listeners and the delayed nickname styling read it,
     * so they act on the item currently shown.
     */
    private var currentEntity: LantaRenMsgEntity? = null
    /**
     * Holds the callback for the latest ring icon fetch; it is released and cleared on every bind
     * before a new fetch may start.
     */
    private var iconCallback: RingIconCallback? = null
    /**
     * Created on first use and reused across binds, so each bind rebinds its layout rather than
     * building a new span.
     */
    private var ringSentHolder: CoinImageSpan? = null
    private var rebateHolder: CoinImageSpan? = null

    /**
     * These layouts are inflated once per holder with no parent and are never added to the item
     * view; they are only drawn through the CoinImageSpans built from their roots.
     */
    private val giftSentNumBinding = GalvavikLayoutLantaRenMsgGiftsentNumBinding.inflate(LayoutInflater.from(itemView.context))
    private val giftSentNumRtlBinding = GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding.inflate(LayoutInflater.from(itemView.context))
    private val giftRebateBinding = GalvavikLayoutLantaRenMsgGiftRebateBinding.inflate(LayoutInflater.from(itemView.context))
    private val giftRebateRtlBinding = GalvavikLayoutLantaRenMsgGiftRebateRtlBinding.inflate(LayoutInflater.from(itemView.context))

    init {
        viewBinding.topLayout.profileMsg.setOnClickListener {
            // A missing userInfo sends uid 0 to the profile callback.
            currentEntity?.let { showUserProfileCard(it.userInfo?.uid ?: 0L) }
        }
        nickName.setOnClickListener {
            currentEntity?.let {
                showUserProfileCard(it.userInfo?.uid ?: 0L)
            }
        }
        // Returning true consumes the long press, so no click fires after the pop window opens.
        getContentView().setOnLongClickListener {
            currentEntity?.let {
                showLantaRenMsgPopWindow.onMessage(it, getContentView())
            }
            true
        }
        // RTL uses RIGHT and LTR uses START, both centred vertically.
        if (LayoutDirectionHelper.isRtl()) {
            nickName.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            nickName.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    override fun setupViews(item: LantaRenMsgEntity) {
        super.setupViews(item)
        // Any exception while binding is logged in onFailure, and the views keep whatever state
        // the steps before the failure had set.
        runCatching {
            currentEntity = item

            // If the item is not a LantaRenMsgRingSent, every ring field below falls back to an
            // empty string or 0.
            val lantaRenMsgRingSent = (item as? LantaRenMsgRingSent)

            bindBubble(item)

            viewBinding.topLayout.profileMsg.loadAvatar(item.userInfo?.avatar ?: "", ImageSourceType.AVATAR_SMALL)
            bindEntity(item)
            // Clearing here means that when no icon URL is present this bind leaves no callback,
            // and the previous item's result is not left held by this holder.
            iconCallback?.release()
            iconCallback = null

            val builder = SpannableStringBuilder(ResourceUtils.getString(2131886554))
            val receiverName = lantaRenMsgRingSent?.receiver?.name ?: ""
            val receiverUid = lantaRenMsgRingSent?.receiver?.uid ?: 0L
            // When the receiver is the signed-in user, a fixed resource string is shown in place
            // of the receiver's name.
            val receiverDisplayName = if (receiverUid == GalvavikConfigSp.getUid()) {
                ResourceUtils.getString(2131887678)
            } else {
                receiverName
            }
            // "%AA%" in the message template stands for the mentioned receiver
            val placeholderIndex = builder.indexOf("%AA%")
            if (placeholderIndex >= 0) {
                builder.replace(placeholderIndex, placeholderIndex + "%AA%".length, "@" + receiverDisplayName)
            }
            // The span covers the "@" plus the name, hence the +1; e.g. "@Ann" found at index 10
            // gets spans over 10..14. indexOf matches the first occurrence, so identical earlier
            // text would take the spans instead.
            val targetIndex = builder.indexOf("@" + receiverDisplayName)
            if (targetIndex >= 0) {
                builder.setSpan(
                    RoundBackgroundSpan(
                        ResourceUtils.getColor(2131101057),
                        ResourceUtils.getColor(2131101056),
                        getContentView().lineHeight
                    ),
                    targetIndex,
                    targetIndex + receiverDisplayName.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The tap opens the receiver's profile, using uid 0 when the item carries no
                // receiver.
                builder.setSpan(
                    object : ClickableSpan() {
                        // Captures receiverUid from this bind, so a reused holder opens the
                        // profile for the current item.
                        override fun onClick(widget: View) {
                            showUserProfileCard(receiverUid)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Keeps the mention's look from RoundBackgroundSpan without the
                            // default link underline.
                            ds.isUnderlineText = false
                        }
                    },
                    targetIndex,
                    targetIndex + receiverDisplayName.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The index tracks where the next placeholder starts; e.g. with a 20-character body,
            // "\n" lands at 20, and "gift" occupies 21..25, which the ring image span replaces.
            var partyRoomMsgGiftSentNumTvIndex = builder.length
            builder.append("\n")
            partyRoomMsgGiftSentNumTvIndex += 1
            builder.append("gift")
            // Picks the RTL or LTR ring layout; both paths store into the same ringSentHolder.
            val rtl = FragmentUtils.isRtl(getContentView().context)
            if (rtl) {
                builder.setSpan(
                    bindRingSentRtl(lantaRenMsgRingSent).getImageSpan(true),
                    partyRoomMsgGiftSentNumTvIndex,
                    partyRoomMsgGiftSentNumTvIndex + 4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                builder.setSpan(
                    bindRingSent(lantaRenMsgRingSent).getImageSpan(true),
                    partyRoomMsgGiftSentNumTvIndex,
                    partyRoomMsgGiftSentNumTvIndex + 4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // After this step the index equals builder.length, so it marks the start of the next
            // line.
            partyRoomMsgGiftSentNumTvIndex += 4
            val charm = lantaRenMsgRingSent?.charm ?: 0L
            // The charm line is added only for a positive charm. Continuing the example, "\n" at
            // 25, a 6-character label at 26..32, and "charm" at 32..37 covered by the rebate image
            // span.
            if (charm > 0) {
                builder.append("\n")
                partyRoomMsgGiftSentNumTvIndex += 1

                val str = ResourceUtils.getString(2131887048)
                builder.append(str)
                builder.setSpan(
                    RoundBackgroundSpan(
                        ResourceUtils.getColor(2131100982),
                        ResourceUtils.getColor(2131100982),
                        viewBinding.partyRoomMsgContentTv.lineHeight
                    ),
                    partyRoomMsgGiftSentNumTvIndex,
                    partyRoomMsgGiftSentNumTvIndex + str.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Moves the index to the end of the label so the five characters of "charm" get
                // the image span.
                partyRoomMsgGiftSentNumTvIndex += str.length
                builder.append("charm")

                if (rtl) {
                    builder.setSpan(
                        bindRebate(2131231685, charm.toInt()).getImageSpan(true),
                        partyRoomMsgGiftSentNumTvIndex,
                        partyRoomMsgGiftSentNumTvIndex + 5,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    builder.setSpan(
                        bindRebateRtl(2131231685, charm.toInt()).getImageSpan(true),
                        partyRoomMsgGiftSentNumTvIndex,
                        partyRoomMsgGiftSentNumTvIndex + 5,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The listener is set again on each bind so it posts this item's ids; items that are
            // not LantaRenMsgRingSent send 0 for every id and action.
            viewBinding.tvCheck.setClickAction {
                BusUtils.post(
                    CoupleActionEvent(
                        1006,
                        lantaRenMsgRingSent?.cpId ?: 0L,
                        lantaRenMsgRingSent?.ringId ?: 0L,
                        lantaRenMsgRingSent?.letterId ?: 0L,
                        lantaRenMsgRingSent?.action ?: 0,
                        ShowLoveSourceFromType.FROM_VOICE_MSG_PAGE.code
                    )
                )
            }
            setContentText(builder)

            // The ClickableSpan on the mention only receives taps when the content view has a
            // movement method that dispatches them.
            getContentView().movementMethod = SpanMovementHelper.getInstance()
        }.onFailure {
            CommonLog.e("safeThrowable", it)
        }
    }

    /**
     * Sets the count to "1" and a placeholder image resource, then returns the span at once; when
     * an icon URL exists, the full image is fetched and later swapped in by setRingImage.
     */
    private fun bindRingSent(lantaRenMsgRingSent: LantaRenMsgRingSent?): CoinImageSpan {
        val iconUrl = lantaRenMsgRingSent?.ringIcon
        // The combo view inside the layout is hidden for ring messages.
        giftSentNumBinding.partyRoomMsgGiftSendCombo.visibility = View.GONE
        var gifCoinImageSpan = ringSentHolder
        if (gifCoinImageSpan == null) {
            gifCoinImageSpan = CoinImageSpan(giftSentNumBinding.root)
            ringSentHolder = gifCoinImageSpan
        }
        TextViewUtils.setText(giftSentNumBinding.partyRoomMsgGiftSentNumTv, 1.toString())
        ImageHelper.setImageRes(giftSentNumBinding.partyRoomMsgGiftSentImgIv, 2131232307)
        if (iconUrl.isNullOrEmpty()) {
            return gifCoinImageSpan
        }
        iconCallback = RingIconCallback(this@VoiceMsgSendCoupleRingViewHolder)
        FetchFrescoImage.fetchFrescoImageFull(
            ImageUrlBuilder.buildUrl(iconUrl, ImageSourceType.ORIGIN_IMAGE),
            iconCallback!!
        )
        return gifCoinImageSpan
    }

    /**
     * Same steps as bindRingSent, using the RTL layout.
     */
    private fun bindRingSentRtl(lantaRenMsgRingSent: LantaRenMsgRingSent?): CoinImageSpan {
        val iconUrl = lantaRenMsgRingSent?.ringIcon
        giftSentNumRtlBinding.partyRoomMsgGiftSendCombo.visibility = View.GONE
        var gifCoinImageSpan = ringSentHolder
        if (gifCoinImageSpan == null) {
            gifCoinImageSpan = CoinImageSpan(giftSentNumRtlBinding.root)
            ringSentHolder = gifCoinImageSpan
        }
        TextViewUtils.setText(giftSentNumRtlBinding.partyRoomMsgGiftSentNumTv, 1.toString())
        ImageHelper.setImageRes(giftSentNumRtlBinding.partyRoomMsgGiftSentImgIv, 2131232307)
        if (iconUrl.isNullOrEmpty()) {
            return gifCoinImageSpan
        }
        iconCallback = RingIconCallback(this@VoiceMsgSendCoupleRingViewHolder)
        FetchFrescoImage.fetchFrescoImageFull(
            ImageUrlBuilder.buildUrl(iconUrl, ImageSourceType.ORIGIN_IMAGE),
            iconCallback!!
        )
        return gifCoinImageSpan
    }

    /**
     * Shows the count with its suffix, e.g. count 3 gives "3x", next to the given image resource.
     */
    private fun bindRebate(imageId: Int, count: Int): CoinImageSpan {
        var gifCoinImageSpan = rebateHolder
        if (gifCoinImageSpan == null) {
            gifCoinImageSpan = CoinImageSpan(giftRebateBinding.root)
            rebateHolder = gifCoinImageSpan
        }
        TextViewUtils.setText(giftRebateBinding.partyRoomMsgGiftSentNumTv, "${count}x")
        ImageHelper.setImageRes(giftRebateBinding.partyRoomMsgGiftSentImgIv, imageId)
        return gifCoinImageSpan
    }

    /**
     * Places the marker before the count, e.g. count 3 gives "x3".
     */
    private fun bindRebateRtl(imageId: Int, count: Int): CoinImageSpan {
        var gifCoinImageSpan = rebateHolder
        if (gifCoinImageSpan == null) {
            gifCoinImageSpan = CoinImageSpan(giftRebateRtlBinding.root)
            rebateHolder = gifCoinImageSpan
        }
        TextViewUtils.setText(giftRebateRtlBinding.partyRoomMsgGiftSentNumTv, "x${count}")
        ImageHelper.setImageRes(giftRebateRtlBinding.partyRoomMsgGiftSentImgIv, imageId)
        return gifCoinImageSpan
    }

    /**
     * Replaces the ring image in the layout that matches the current direction; a null bitmap
     * returns before anything changes, so the placeholder stays.
     */
    private fun setRingImage(bitmap: Bitmap?) {
        if (FragmentUtils.isRtl(getContentView().context)) {
            giftSentNumRtlBinding.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap ?: return)
        } else {
            giftSentNumBinding.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap ?: return)
        }
        // The span draws the detached layout, so the content view is invalidated for the new
        // bitmap to appear.
        getContentView().invalidate()
    }

    /**
     * A null or empty bubble list gives the default background and hides bubbleView; otherwise a
     * different background is used and the list is passed to bubbleView.
     */
    private fun bindBubble(entity: LantaRenMsgEntity) {
        if (entity.bubbleBgList.isNullOrEmpty()) {
            viewBinding.msgContent.background = ResourceUtils.getDrawable(2131232575)
            viewBinding.bubbleView.visibility = View.GONE
        } else {
            viewBinding.msgContent.background = ResourceUtils.getDrawable(2131101211)
            viewBinding.bubbleView.visibility = View.VISIBLE
            entity.bubbleBgList?.let {
                viewBinding.bubbleView.setData(it)
            }
        }
    }

    private fun bindEntity(entity: LantaRenMsgEntity) {
        // Hidden first, so it stays hidden when userRoleConfig is null or the role number is
        // neither 1 nor 2.
        roleIcon.visibility = View.GONE
        entity.userRoleConfig?.let {
            if (it.getRole().number == 1 || it.getRole().number == 2) {
                roleIcon.visibility = View.VISIBLE
                // The role number indexes LantaRenRole.values(), and getOrNull keeps an
                // out-of-range index from throwing.
                roleIcon.setImageResource(RoleIconMapper.getRoleIconRes(LantaRenRole.values().getOrNull(it.getRole().number)))
            } else {
                roleIcon.visibility = View.GONE
            }
        }
        nickName.text = entity.userInfo?.name
        // Styling runs 200 ms later; the identity check skips it when the holder has been rebound
        // to another entity in the meantime.
        nickName.postDelayed({ if (currentEntity === entity) updateNickName(entity) }, 200)

        // Only a non-null charmLevel changes the icon: empty hides it, non-empty shows and loads
        // it.
        entity.charmLevel?.let {
            if (it.isNotEmpty()) {
                charmIcon.visibility = View.VISIBLE
                ImageLoader.loadImage(it, charmIcon)
            } else {
                charmIcon.visibility = View.GONE
            }
        }
        // Same rule as charmLevel, for the rich icon.
        entity.rich?.let {
            if (it.isNotEmpty()) {
                richIcon.visibility = View.VISIBLE
                ImageLoader.loadImage(it, richIcon)
            } else {
                richIcon.visibility = View.GONE
            }
        }
        // The member label shows only for a non-null, non-empty member_info; otherwise it is
        // hidden.
        if (entity.member_info != null && entity.member_info?.isEmpty() == false) {
            memberIcon.visibility = View.VISIBLE
            memberIcon.setLabel(entity.member_info)
        } else {
            memberIcon.visibility = View.GONE
        }
    }

    /**
     * Applies the uid, VIP and colourful-nick data to the nickname, with a colour resource as the
     * final argument.
     */
    private fun updateNickName(lantaRenMsgEntity: LantaRenMsgEntity) {
        nickName.setNickNameStyle(
            lantaRenMsgEntity.userInfo?.uid,
            lantaRenMsgEntity.userVip,
            lantaRenMsgEntity.hasRichColorfulNick,
            2131100982
        )
    }

    /**
     * The base holder and this holder's text, click and redraw code all go through this view.
     */
    override fun getContentView(): LibxTextView {
        return contentText
    }

    /**
     * Passes the holder to WeakImageCallback and reaches it through getTarget, which may return
     * null, so a result that arrives with no holder does nothing.
     */
    private class RingIconCallback(viewHolder: VoiceMsgSendCoupleRingViewHolder) : WeakImageCallback<VoiceMsgSendCoupleRingViewHolder>(viewHolder) {
        override fun onImageResult(imageUrl: String?, bitmap: Bitmap?, width: Int, height: Int) {
            getTarget(true)?.setRingImage(bitmap)
        }

        override fun onImageFail(imageUrl: String?, t: Throwable?) {
            // A failure passes null, and setRingImage keeps the placeholder image.
            getTarget(true)?.setRingImage(null)
        }
    }
}
