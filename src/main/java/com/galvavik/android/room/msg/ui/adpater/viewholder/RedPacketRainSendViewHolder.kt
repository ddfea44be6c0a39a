/*
 * Draws the chat message that announces a red packet rain was sent. The line is a gradient
 * "@sender" that opens their profile card, a "sent" string, an inline coin view with the amount, a
 * suffix, and an optional delay notice. bindItem first runs the base-class bind. Then, only for
 * send messages, it builds the line and hands it to the base content view through setContentText.
 * The coin views come from two bindings inflated once per holder, whose span holders are created
 * lazily and cached.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import span.ClickableSpanHolder

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View

import app.settings.AppCommonSp
import app.ui.TextViewUtils

import com.base.image.loader.ImageHelper
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgRedPacketRainSendViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRedPacketRainSend
import com.galvavik.android.room.msg.ui.widget.GradientTextSpan
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.mkv.GalvavikConfigSp

import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView

import lantaren.LantaRenMsgListener

class RedPacketRainSendViewHolder(
    private val viewBinding: GalvavikLayoutLantaRenMsgRedPacketRainSendViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?,
) : AtUserMessageViewHolder(viewBinding,drawablePool,lantaRenCommonVM) {
    override fun getContentView(): LibxTextView = this.viewBinding.partyRoomMsgContentTv
    private var currentItem: LantaRenMsgEntity? = null
    /**
     * One LTR and one RTL coin binding are inflated per holder, with no parent.
     */
    private val coinBinding = GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding.inflate(LayoutInflater.from(itemView.context))
    private val coinRtlBinding = GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding.inflate(
        LayoutInflater.from(itemView.context)
    )
    /**
     * Each create function stores its own holder on first use. Later binds reuse it, and only
     * the text and icon are refreshed.
     */
    private var coinView: ClickableSpanHolder? = null
    private var coinRtlView: ClickableSpanHolder? = null
    private fun createCoinView(imageID: Int, count: Long): ClickableSpanHolder {
        var currentSpanHolder = coinView
        if (currentSpanHolder == null) {
            currentSpanHolder = ClickableSpanHolder(coinBinding.root)
            coinView = currentSpanHolder
        }
        TextViewUtils.setText(coinBinding.coinNumber, count.toString())
        ImageHelper.loadResourceIcon(coinBinding.coinIcon, imageID)

        return currentSpanHolder
    }

    /**
     * The RTL counterpart of createCoinView. It caches its holder in coinRtlView, separate from
     * the LTR one.
     */
    private fun createRtlCoinView(imageID: Int, count: Long): ClickableSpanHolder {
        var currentSpanHolder = coinRtlView
        if (currentSpanHolder == null) {
            currentSpanHolder = ClickableSpanHolder(coinRtlBinding.root)
            coinRtlView = currentSpanHolder
        }
        TextViewUtils.setText(coinRtlBinding.coinNumber, count.toString())
        ImageHelper.loadResourceIcon(coinRtlBinding.coinIcon, imageID)

        return currentSpanHolder
    }

    private fun bindSendContent(
        lantaRenMsgRedPacketRainSend: LantaRenMsgRedPacketRainSend
    ) {
        // keyTextNick is read without a null check. Its recvGold is the amount shown in the coin
        // view.
        val userInfo = lantaRenMsgRedPacketRainSend.keyTextNick
        val contentBuilder = SpannableStringBuilder()
        var spanStartIndex = 0
        val nick = userInfo.nickName
        val uid = userInfo.uid

        // When the sender is the logged-in user, the selfNickName string replaces their nickname.
        val userName = if (uid == GalvavikConfigSp.uid) ResourceUtils.getString(StringIds.selfNickName) else nick
        val tag = "@$userName"
        // 添加 @至信息 并添加点击事件
        contentBuilder.append(tag)
        val atIndex = contentBuilder.indexOf(tag)
        // The gradient height comes from the base content view's line height.
        val userTextHeight = getContentView().lineHeight
        if (atIndex >= 0) {
            val startColor = ResourceUtils.getColor(ColorIds.nickGradientStart)
            val endColor = ResourceUtils.getColor(ColorIds.nickGradientEnd)
            val gradientSpan = GradientTextSpan(startColor, endColor, userTextHeight)
            // The range covers the "@" plus the name. For example, "Bo" gives tag "@Bo" and span
            // [0, 3).
            contentBuilder.setSpan(
                gradientSpan,
                atIndex,
                atIndex + userName.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Tapping the name opens the sender's profile card with their uid. The underline is
            // turned off so only the gradient shows.
            contentBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showUserProfileCard.invoke(uid)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, atIndex, atIndex + userName.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        contentBuilder.append(ResourceUtils.getString(StringIds.redPacketSent))
        // The coin view is spanned over a four-character "coin" placeholder. For example, "@Bo" (3
        // chars) plus a 6-char sent string gives span [9, 13).
        spanStartIndex = contentBuilder.length
        contentBuilder.append("coin")
        if (AppCommonSp.isArabicLanguage()) {
            contentBuilder.setSpan(
                createRtlCoinView(AppResourceIds.coinIcon, userInfo.recvGold).asSpan(true),
                spanStartIndex,
                spanStartIndex + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            contentBuilder.setSpan(
                createCoinView(AppResourceIds.coinIcon, userInfo.recvGold).asSpan(true),
                spanStartIndex,
                spanStartIndex + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The suffix is appended after the placeholder, so the coin span does not cover it.
        contentBuilder.append(ResourceUtils.getString(StringIds.redPacketSuffix))

        // Delay text is added only when isDelay is set, with delayTime formatted through
        // delayFormat.
        if (lantaRenMsgRedPacketRainSend.isDelay) {
            val delayTime = lantaRenMsgRedPacketRainSend.delayTime
            contentBuilder.append(ResourceUtils.getFormattedString(StringIds.delayFormat, delayTime))
        }
        setContentText(contentBuilder)
        // A link movement method is required for the name's ClickableSpan to receive taps.
        getContentView().movementMethod =
            DebouncedLinkMovementMethod.getInstance()
    }

    override fun bindItem(item: LantaRenMsgEntity) {
        // The base-class bind runs first. This holder's own text is set afterwards inside the try
        // block.
        super.bindItem(item)
        try {
            currentItem = item
            // Items of any other type skip bindSendContent. Errors while building the line are
            // caught and only logged.
            val data = item as? LantaRenMsgRedPacketRainSend
            data?.let {
                bindSendContent(data)
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
}
