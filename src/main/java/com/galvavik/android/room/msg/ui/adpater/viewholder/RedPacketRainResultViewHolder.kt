/*
 * Draws a chat-room message that sums up a red packet rain result: a title, a clickable check
 * view, and up to three winner rows. Each row is built the same way: a gradient "@name" that opens
 * that user's profile card, a "grabbed" string, then an inline coin view showing the amount that
 * user received. bindItem resets the holder on every bind. It hides all rows, sets the alignment
 * from the app language, then fills only as many rows as the winner list needs. Each row owns one
 * left-to-right and one right-to-left coin binding, inflated once per holder and refilled on every
 * bind. The check view posts the message's bonus id on the event bus when tapped.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import span.ClickableSpanHolder

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import app.bonus.BonusIdHolder
import app.settings.AppCommonSp
import app.ui.TextViewUtils

import com.base.image.loader.ImageHelper
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgRedPacketRainResultViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRedPacketRainResult
import com.galvavik.android.room.msg.ui.widget.GradientTextSpan
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp

import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView

import lantaren.LantaRenMsgListener

/**
 * The profile-card callback is captured by each row's name span, so taps on a name reach it with
 * that row's uid.
 */
class RedPacketRainResultViewHolder(
    private val viewBinding: GalvavikLayoutLantaRenMsgRedPacketRainResultViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?,
) :
    AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {
    override fun getContentView(): LibxTextView = this.viewBinding.partyRoomMsgContentTv
    /**
     * Written on every bind and read by the check-view listener only at click time. It falls back
     * to 0 when the item is not a rain-result message.
     */
    private var bonusId: Long = 0
    private var currentItem: LantaRenMsgEntity? = null
    /**
     * Six coin bindings are inflated with no parent, one LTR and one RTL per row index. Giving
     * each row its own pair keeps the three rows from embedding the same view object in their
     * spans.
     */
    private val firstCoinBinding = GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding.inflate(
        LayoutInflater.from(itemView.context)
    )
    private val firstCoinRtlBinding = GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding.inflate(
        LayoutInflater.from(itemView.context)
    )
    private val secondCoinBinding = GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding.inflate(
        LayoutInflater.from(itemView.context)
    )
    private val secondCoinRtlBinding = GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding.inflate(
        LayoutInflater.from(itemView.context)
    )
    private val thirdCoinBinding = GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding.inflate(
        LayoutInflater.from(itemView.context)
    )
    private val thirdCoinRtlBinding = GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding.inflate(
        LayoutInflater.from(itemView.context)
    )
    // 根据id和count 创建一个可复用的Coin View
    private fun createFirstCoinView(imageID: Int, count: Long): ClickableSpanHolder {
        // A fresh holder is wrapped around the same root on every call. The number and icon set
        // below therefore replace whatever the previous bind left in this view.
        val currentSpanHolder = ClickableSpanHolder(firstCoinBinding.root)
        TextViewUtils.setText(firstCoinBinding.coinNumber, count.toString())
        ImageHelper.loadResourceIcon(firstCoinBinding.coinIcon, imageID)

        return currentSpanHolder
    }

    /**
     * Same as the row-one builder, but fills the right-to-left layout. It is chosen when the app
     * language is Arabic.
     */
    private fun createFirstRtlCoinView(imageID: Int, count: Long): ClickableSpanHolder {
        val currentSpanHolder = ClickableSpanHolder(firstCoinRtlBinding.root)
        TextViewUtils.setText(firstCoinRtlBinding.coinNumber, count.toString())
        ImageHelper.loadResourceIcon(firstCoinRtlBinding.coinIcon, imageID)

        return currentSpanHolder
    }

    /**
     * Row-two coin builder; only the second row's spans use this binding.
     */
    private fun createSecondCoinView(imageID: Int, count: Long): ClickableSpanHolder {
        val currentSpanHolder = ClickableSpanHolder(secondCoinBinding.root)
        TextViewUtils.setText(secondCoinBinding.coinNumber, count.toString())
        ImageHelper.loadResourceIcon(secondCoinBinding.coinIcon, imageID)

        return currentSpanHolder
    }

    private fun createSecondRtlCoinView(imageID: Int, count: Long): ClickableSpanHolder {
        val currentSpanHolder = ClickableSpanHolder(secondCoinRtlBinding.root)
        TextViewUtils.setText(secondCoinRtlBinding.coinNumber, count.toString())
        ImageHelper.loadResourceIcon(secondCoinRtlBinding.coinIcon, imageID)

        return currentSpanHolder
    }

    /**
     * Row-three coin builder; it refills thirdCoinBinding in place on each call.
     */
    private fun createThirdCoinView(imageID: Int, count: Long): ClickableSpanHolder {
        val currentSpanHolder = ClickableSpanHolder(thirdCoinBinding.root)
        TextViewUtils.setText(thirdCoinBinding.coinNumber, count.toString())
        ImageHelper.loadResourceIcon(thirdCoinBinding.coinIcon, imageID)

        return currentSpanHolder
    }

    private fun createThirdRtlCoinView(imageID: Int, count: Long): ClickableSpanHolder {
        val currentSpanHolder = ClickableSpanHolder(thirdCoinRtlBinding.root)
        TextViewUtils.setText(thirdCoinRtlBinding.coinNumber, count.toString())
        ImageHelper.loadResourceIcon(thirdCoinRtlBinding.coinIcon, imageID)

        return currentSpanHolder
    }

    /**
     * Builds row one from keyTextNickList[0] and shows it. If the list or that entry is null, it
     * returns and the row stays GONE from bindItem. The list must hold at least one element or the
     * index throws; bindItem only calls this when the size is 1 or more.
     */
    private fun bindFirstContent(
        lantaRenMsgRedPacketRainResult: LantaRenMsgRedPacketRainResult,
    ) {
        val keyTextNickList = lantaRenMsgRedPacketRainResult.keyTextNickList
        if (keyTextNickList == null) {
            return
        }
        val userInfo = keyTextNickList[0] ?: return

        val contentBuilder = SpannableStringBuilder()
        val nick = userInfo.nickName
        val uid = userInfo.uid

        // When the winner is the logged-in user, the selfNickName string is shown instead of their
        // nickname.
        val userName = if (uid == GalvavikConfigSp.uid) {
            ResourceUtils.getString(StringIds.selfNickName)
        } else {
            nick
        }
        val tag = "@$userName"
        // 添加 @至信息 并添加点击事件
        contentBuilder.append(tag)
        // The builder holds only the tag at this point, so atIndex is 0 and the check below
        // passes.
        val atIndex = contentBuilder.indexOf(tag)
        val userTextHeight = viewBinding.firstViewContent.lineHeight
        if (atIndex >= 0) {
            val startColor = ResourceUtils.getColor(ColorIds.nickGradientStart)
            val endColor = ResourceUtils.getColor(ColorIds.nickGradientEnd)
            val gradientSpan = GradientTextSpan(startColor, endColor, userTextHeight)
            // The end index adds 1 for the "@" so the span covers the whole tag. For example, name
            // "Ann" gives tag "@Ann" and span [0, 4).
            contentBuilder.setSpan(
                gradientSpan,
                atIndex,
                atIndex + userName.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Tapping the name calls showUserProfileCard with this row's uid. This only works
            // because a link movement method is set on the TextView below.
            contentBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showUserProfileCard.invoke(uid)
                }

                // Keeps the paint set up by the base span but drops the underline, so the gradient
                // name is not underlined.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, atIndex, atIndex + userName.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        contentBuilder.append(ResourceUtils.getString(StringIds.redPacketGrabbed))

        // A four-character "coin" placeholder is appended, and the coin view span covers exactly
        // those four characters, [spanStartIndex, spanStartIndex + 4). For example, "@Ann" (4
        // chars) plus a 10-char grabbed string gives spanStartIndex 14 and span [14, 18).
        val spanStartIndex = contentBuilder.length
        contentBuilder.append("coin")
        // The Arabic check picks the RTL coin layout. The amount comes from this winner's
        // recvGold.
        if (AppCommonSp.isArabicLanguage()) {
            contentBuilder.setSpan(
                createFirstRtlCoinView(AppResourceIds.coinIcon, userInfo.recvGold).asSpan(true),
                spanStartIndex,
                spanStartIndex + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            contentBuilder.setSpan(
                createFirstCoinView(AppResourceIds.coinIcon, userInfo.recvGold).asSpan(true),
                spanStartIndex,
                spanStartIndex + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The row is made visible only after its text is set, undoing the GONE from bindItem.
        viewBinding.firstViewContent.text = contentBuilder
        viewBinding.firstViewContent.visibility = View.VISIBLE
        // Without a link movement method the ClickableSpan on the name would not receive taps.
        viewBinding.firstViewContent.movementMethod =
            DebouncedLinkMovementMethod.getInstance()
    }

    private fun bindSecondContent(
        lantaRenMsgRedPacketRainResult: LantaRenMsgRedPacketRainResult,
    ) {
        val keyTextNickList = lantaRenMsgRedPacketRainResult.keyTextNickList
        if (keyTextNickList == null) {
            return
        }
        // Needs the list to hold at least two elements. bindItem calls this only when the size is
        // 2 or more.
        val secondUserInfo = keyTextNickList[1] ?: return
        var spanStartIndex = 0
        val contentBuilder = SpannableStringBuilder()
        val nick = secondUserInfo.nickName
        val uid = secondUserInfo.uid

        val userName = if (uid == GalvavikConfigSp.uid) {
            ResourceUtils.getString(StringIds.selfNickName)
        } else {
            nick
        }
        val tag = "@$userName"
        // 添加 @至信息 并添加点击事件
        contentBuilder.append(tag)
        val atIndex = contentBuilder.indexOf(tag)
        // The gradient height for row two is taken from the first row's line height.
        val userTextHeight = viewBinding.firstViewContent.lineHeight
        if (atIndex >= 0) {
            val startColor = ResourceUtils.getColor(ColorIds.nickGradientStart)
            val endColor = ResourceUtils.getColor(ColorIds.nickGradientEnd)
            val gradientSpan = GradientTextSpan(startColor, endColor, userTextHeight)
            contentBuilder.setSpan(
                gradientSpan,
                atIndex,
                atIndex + userName.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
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
        contentBuilder.append(ResourceUtils.getString(StringIds.redPacketGrabbed))

        spanStartIndex = contentBuilder.length
        contentBuilder.append("coin")

        if (AppCommonSp.isArabicLanguage()) {
            contentBuilder.setSpan(
                createSecondRtlCoinView(AppResourceIds.coinIcon, secondUserInfo.recvGold).asSpan(true),
                spanStartIndex,
                spanStartIndex + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            contentBuilder.setSpan(
                createSecondCoinView(AppResourceIds.coinIcon, secondUserInfo.recvGold).asSpan(true),
                spanStartIndex,
                spanStartIndex + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        viewBinding.secondViewContent.text = contentBuilder
        viewBinding.secondViewContent.visibility = View.VISIBLE
        viewBinding.secondViewContent.movementMethod =
            DebouncedLinkMovementMethod.getInstance()
    }

    private fun bindThirdContent(
        lantaRenMsgRedPacketRainResult: LantaRenMsgRedPacketRainResult,
    ) {
        val keyTextNickList = lantaRenMsgRedPacketRainResult.keyTextNickList
        if (keyTextNickList == null) {
            return
        }
        // Needs at least three elements. bindItem reaches this only when the size is 3 or more.
        val thirdUserInfo = keyTextNickList[2] ?: return
        var spanStartIndex = 0
        val contentBuilder = SpannableStringBuilder()
        val nick = thirdUserInfo.nickName
        val uid = thirdUserInfo.uid

        val userName = if (uid == GalvavikConfigSp.uid) {
            ResourceUtils.getString(StringIds.selfNickName)
        } else {
            nick
        }
        val tag = "@$userName"
        // 添加 @至信息 并添加点击事件
        contentBuilder.append(tag)
        val atIndex = contentBuilder.indexOf(tag)
        // Row three also sizes its gradient from firstViewContent's line height.
        val userTextHeight = viewBinding.firstViewContent.lineHeight
        if (atIndex >= 0) {
            val startColor = ResourceUtils.getColor(ColorIds.nickGradientStart)
            val endColor = ResourceUtils.getColor(ColorIds.nickGradientEnd)
            val gradientSpan = GradientTextSpan(startColor, endColor, userTextHeight)
            contentBuilder.setSpan(
                gradientSpan,
                atIndex,
                atIndex + userName.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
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
        contentBuilder.append(ResourceUtils.getString(StringIds.redPacketGrabbed))

        // Same four-character placeholder scheme as row one, now spanned by the row-three coin
        // view.
        spanStartIndex = contentBuilder.length
        contentBuilder.append("coin")
        if (AppCommonSp.isArabicLanguage()) {
            contentBuilder.setSpan(
                createThirdRtlCoinView(AppResourceIds.coinIcon, thirdUserInfo.recvGold).asSpan(true),
                spanStartIndex,
                spanStartIndex + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            contentBuilder.setSpan(
                createThirdCoinView(AppResourceIds.coinIcon, thirdUserInfo.recvGold).asSpan(true),
                spanStartIndex,
                spanStartIndex + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        viewBinding.thirdViewContent.text = contentBuilder
        viewBinding.thirdViewContent.visibility = View.VISIBLE
        viewBinding.thirdViewContent.movementMethod =
            DebouncedLinkMovementMethod.getInstance()
    }

    /**
     * The whole bind runs inside a catch of Throwable that only logs. An exception partway through
     * leaves the holder in whatever state it had reached.
     */
    override fun bindItem(item: LantaRenMsgEntity) {
        try {
            currentItem = item
            // For any other message type, message is null. The result is bonusId 0, the default
            // title, all rows hidden, and a check view that posts BonusIdHolder(0).
            val message = item as? LantaRenMsgRedPacketRainResult
            bonusId = message?.bonusId ?: 0
            viewBinding.checkView.text =
                message?.lowSidebar ?: ResourceUtils.getString(StringIds.defaultTitle)
            // The holder is reused across items, so all three rows are hidden first. Only the rows
            // bound below become visible again.
            viewBinding.firstViewContent.visibility = View.GONE
            viewBinding.secondViewContent.visibility = View.GONE
            viewBinding.thirdViewContent.visibility = View.GONE
            // Arabic uses the absolute RIGHT gravity for the title and every row. Other languages
            // use START.
            if (AppCommonSp.isArabicLanguage()) {
                viewBinding.titleView.gravity = Gravity.RIGHT // 设置右对齐
                viewBinding.firstViewContent.gravity = Gravity.RIGHT // 设置右对齐
                viewBinding.secondViewContent.gravity = Gravity.RIGHT // 设置右对齐
                viewBinding.thirdViewContent.gravity = Gravity.RIGHT // 设置右对齐
            } else {
                viewBinding.titleView.gravity = Gravity.START // 设置左对齐
                viewBinding.firstViewContent.gravity = Gravity.START // 设置左对齐
                viewBinding.secondViewContent.gravity = Gravity.START // 设置左对齐
                viewBinding.thirdViewContent.gravity = Gravity.START // 设置左对齐
            }
            message?.let { data ->
                val itemCount = data.keyTextNickList?.size ?: 0
                // Zero winners bind nothing. One to three bind that many rows. Any larger count
                // shows only the first three.
                when (itemCount) {
                    0 -> {

                    }

                    1 -> {
                        bindFirstContent(data)
                    }

                    2 -> {
                        bindFirstContent(data)
                        bindSecondContent(data)
                    }

                    3 -> {
                        bindFirstContent(data)
                        bindSecondContent(data)
                        bindThirdContent(data)
                    }

                    else -> {
                        bindFirstContent(data)
                        bindSecondContent(data)
                        bindThirdContent(data)
                    }
                }

            }
            // The listener is set again on every bind. It reads the bonusId field when tapped, so
            // it posts the id from the latest bind.
            viewBinding.checkView.setOnClickFunction {
                EventBusProxy.post(BonusIdHolder(bonusId))
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
}
