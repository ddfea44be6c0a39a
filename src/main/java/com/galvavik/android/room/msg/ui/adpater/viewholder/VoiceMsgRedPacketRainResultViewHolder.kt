/*
 * Renders a chat message that announces the results of a red packet rain, with a title, up to
 * three winner lines and a check button. bindItem casts the entity to
 * LantaRenMsgRedPacketRainResult, hides all three winner lines and sets their gravity for the
 * layout direction. It then calls one bindXNickLine method for each listed winner, up to three.
 * Each of those builds a line of the form "@name", then the message text, then a coin placeholder:
 * tapping the name opens a profile card, and a CoinImageSpan showing the won count covers the
 * placeholder. The bonusId field, set during binding, is the value the check button posts on the
 * event bus.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import com.base.image.loader.ImageHelper
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.ui.TextViewUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgRedPacketRainResultViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRedPacketRainResult
import com.galvavik.android.room.msg.ui.widget.RoundBackgroundSpan
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.BusUtils
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import span.CoinImageSpan
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import direction.LayoutDirectionHelper
import span.SpanMovementHelper
import lantaren.LantaRenMsgListener
import event.RedPacketRainBonusEvent

/**
 * showUserProfileCard receives a winner's user id when that winner's name is tapped; drawablePool
 * and lantaRenCommonVM are handed to the AtUserMessageViewHolder base constructor.
 */
class VoiceMsgRedPacketRainResultViewHolder(
    private val binding: GalvavikLayoutLantaRenMsgRedPacketRainResultViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (userId: Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?,
    ) : AtUserMessageViewHolder(binding,drawablePool,lantaRenCommonVM){

    private val contentTextView = binding.partyRoomMsgContentTv
    private var item: LantaRenMsgEntity? = null
    /**
     * Bonus of the message bound most recently, or 0 when the entity is not a rain result or
     * carries no id; the click handler reads it only at tap time, so a click posts the bonus of
     * whatever message is bound then.
     */
    private var bonusId: Long = 0

    /**
     * Each winner line has its own pair of coin layouts, one for left-to-right and one for
     * right-to-left. They are inflated once per holder and reused on every bind. Because each line
     * has its own layouts, setting one line's count never writes into a layout that another line's
     * span wraps.
     */
    private val firstCoinBinding =
        GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding.inflate(LayoutInflater.from(itemView.context))
    private val firstCoinRtlBinding =
        GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding.inflate(LayoutInflater.from(itemView.context))

    private val secondCoinBinding =
        GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding.inflate(LayoutInflater.from(itemView.context))
    private val secondCoinRtlBinding =
        GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding.inflate(LayoutInflater.from(itemView.context))

    private val thirdCoinBinding =
        GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding.inflate(LayoutInflater.from(itemView.context))
    private val thirdCoinRtlBinding =
        GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding.inflate(LayoutInflater.from(itemView.context))


    /**
     * Writes the count as decimal text and the icon into the first line's left-to-right coin
     * layout, then returns a span wrapping that layout's root; the five functions below do the
     * same for the other line and direction pairs.
     */
    private fun createFirstCoin(imageID: Int, count: Long): CoinImageSpan {
        val coinSpan = CoinImageSpan(firstCoinBinding.root)
        TextViewUtils.setText(firstCoinBinding.coinNumber, "$count")
        ImageHelper.setImageRes(firstCoinBinding.coinIcon, imageID)
        return coinSpan
    }

    private fun createFirstRtlCoin(imageID: Int, count: Long): CoinImageSpan {
        val coinSpan = CoinImageSpan(firstCoinRtlBinding.root)
        TextViewUtils.setText(firstCoinRtlBinding.coinNumber, "$count")
        ImageHelper.setImageRes(firstCoinRtlBinding.coinIcon, imageID)
        return coinSpan
    }

    private fun createSecondCoin(imageID: Int, count: Long): CoinImageSpan {
        val coinSpan = CoinImageSpan(secondCoinBinding.root)
        TextViewUtils.setText(secondCoinBinding.coinNumber, "$count")
        ImageHelper.setImageRes(secondCoinBinding.coinIcon, imageID)
        return coinSpan
    }

    private fun createSecondRtlCoin(imageID: Int, count: Long): CoinImageSpan {
        val coinSpan = CoinImageSpan(secondCoinRtlBinding.root)
        TextViewUtils.setText(secondCoinRtlBinding.coinNumber, "$count")
        ImageHelper.setImageRes(secondCoinRtlBinding.coinIcon, imageID)
        return coinSpan
    }

    private fun createThirdCoin(imageID: Int, count: Long): CoinImageSpan {
        val coinSpan = CoinImageSpan(thirdCoinBinding.root)
        TextViewUtils.setText(thirdCoinBinding.coinNumber, "$count")
        ImageHelper.setImageRes(thirdCoinBinding.coinIcon, imageID)
        return coinSpan
    }

    private fun createThirdRtlCoin(imageID: Int, count: Long): CoinImageSpan {
        val coinSpan = CoinImageSpan(thirdCoinRtlBinding.root)
        TextViewUtils.setText(thirdCoinRtlBinding.coinNumber, "$count")
        ImageHelper.setImageRes(thirdCoinRtlBinding.coinIcon, imageID)
        return coinSpan
    }

    private fun bindFirstNickLine(result: LantaRenMsgRedPacketRainResult) {
        result.keyTextNickList?.get(0)?.let { nickItem ->
            val sb = SpannableStringBuilder()
            // the current user sees a localized "me" text instead of the own nick
            val name = if (nickItem.userId == GalvavikConfigSp.getUid()) {
                ResourceUtils.getString(2131887678)
            } else {
                nickItem.nick
            }
            sb.append("@$name")
            // On a builder that holds only "@$name", indexOf returns 0, so the spans below start
            // at the beginning of the line.
            val start = sb.indexOf("@$name")
            val lineHeight = binding.firstViewContent.lineHeight
            if (start >= 0) {
                val bgSpan = RoundBackgroundSpan(
                    ResourceUtils.getColor(R.color.galvavik_level_badge_main),
                    ResourceUtils.getColor(R.color.galvavik_level_badge_bg_color),
                    lineHeight
                )
                // The end is start + name.length + 1 so that the '@' is covered too: for "Ann" the
                // span runs over indices 0 to 4.
                sb.setSpan(bgSpan, start, start + name.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        showUserProfileCard.invoke(nickItem.userId)
                    }

                    // Keeps ClickableSpan's default drawing but turns off the underline, so the
                    // name shows only the rounded badge.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, start, start + name.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sb.append(ResourceUtils.getString(R.string.galvavik_bonse_message))
            // The placeholder starts right after the message text, and the coin span is set over
            // exactly the four characters of "coin" appended next.
            val coinStartIndex = sb.length
            sb.append("coin")
            // The current layout direction chooses between the RTL and LTR coin layout, and setRtl
            // passes the same direction to the span.
            val coinSpan = if (LayoutDirectionHelper.isRtl()) {
                createFirstRtlCoin(
                    R.drawable.galvavik_ic_red_packer_rain_result_coin,
                    nickItem.count
                ).setRtl(true)
            } else {
                createFirstCoin(
                    R.drawable.galvavik_ic_red_packer_rain_result_coin,
                    nickItem.count
                ).setRtl(false)
            }
            sb.setSpan(
                coinSpan,
                coinStartIndex,
                coinStartIndex + "coin".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.firstViewContent.text = sb
            binding.firstViewContent.visibility = View.VISIBLE
            // SpanMovementHelper is set as the movement method so that taps reach the
            // ClickableSpan on the name; a TextView with no movement method does not deliver
            // clicks to its spans.
            binding.firstViewContent.movementMethod = SpanMovementHelper.getInstance()

        }
    }

    /**
     * Same steps as bindFirstNickLine, for keyTextNickList[1], with the result written into
     * secondViewContent using the second pair of coin layouts; the badge height comes from
     * firstViewContent's line height.
     */
    private fun bindSecondNickLine(result: LantaRenMsgRedPacketRainResult) {
        result.keyTextNickList?.get(1)?.let { nickItem ->
            val sb = SpannableStringBuilder()
            // the current user sees a localized "me" text instead of the own nick
            val name = if (nickItem.userId == GalvavikConfigSp.getUid()) {
                ResourceUtils.getString(2131887678)
            } else {
                nickItem.nick
            }
            sb.append("@$name")
            val start = sb.indexOf("@$name")
            val lineHeight = binding.firstViewContent.lineHeight
            if (start >= 0) {
                val bgSpan = RoundBackgroundSpan(
                    ResourceUtils.getColor(R.color.galvavik_level_badge_main),
                    ResourceUtils.getColor(R.color.galvavik_level_badge_bg_color),
                    lineHeight
                )
                sb.setSpan(bgSpan, start, start + name.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        showUserProfileCard.invoke(nickItem.userId)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, start, start + name.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sb.append(ResourceUtils.getString(R.string.galvavik_bonse_message))
            val coinStartIndex = sb.length
            sb.append("coin")
            val coinSpan = if (LayoutDirectionHelper.isRtl()) {
                createSecondRtlCoin(
                    R.drawable.galvavik_ic_red_packer_rain_result_coin,
                    nickItem.count
                ).setRtl(true)
            } else {
                createSecondCoin(
                    R.drawable.galvavik_ic_red_packer_rain_result_coin,
                    nickItem.count
                ).setRtl(false)
            }

            sb.setSpan(
                coinSpan,
                coinStartIndex,
                coinStartIndex + "coin".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.secondViewContent.text = sb
            binding.secondViewContent.visibility = View.VISIBLE
            binding.secondViewContent.movementMethod = SpanMovementHelper.getInstance()
        }
    }

    /**
     * Same steps as bindFirstNickLine, for keyTextNickList[2], with the result written into
     * thirdViewContent using the third pair of coin layouts.
     */
    private fun bindThirdNickLine(result: LantaRenMsgRedPacketRainResult) {
        result.keyTextNickList?.get(2)?.let { nickItem ->
            val sb = SpannableStringBuilder()
            // the current user sees a localized "me" text instead of the own nick
            val name = if (nickItem.userId == GalvavikConfigSp.getUid()) {
                ResourceUtils.getString(2131887678)
            } else {
                nickItem.nick
            }
            sb.append("@$name")
            val start = sb.indexOf("@$name")
            val lineHeight = binding.firstViewContent.lineHeight
            if (start >= 0) {
                val bgSpan = RoundBackgroundSpan(
                    ResourceUtils.getColor(R.color.galvavik_level_badge_main),
                    ResourceUtils.getColor(R.color.galvavik_level_badge_bg_color),
                    lineHeight
                )
                sb.setSpan(bgSpan, start, start + name.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        showUserProfileCard.invoke(nickItem.userId)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, start, start + name.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sb.append(ResourceUtils.getString(R.string.galvavik_bonse_message))
            val coinStartIndex = sb.length
            sb.append("coin")
            val coinSpan = if (LayoutDirectionHelper.isRtl()) {
                createThirdRtlCoin(
                    R.drawable.galvavik_ic_red_packer_rain_result_coin,
                    nickItem.count
                ).setRtl(true)
            } else {
                createThirdCoin(
                    R.drawable.galvavik_ic_red_packer_rain_result_coin,
                    nickItem.count
                ).setRtl(false)
            }
            sb.setSpan(
                coinSpan,
                coinStartIndex,
                coinStartIndex + "coin".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.thirdViewContent.text = sb
            binding.thirdViewContent.visibility = View.VISIBLE
            binding.thirdViewContent.movementMethod = SpanMovementHelper.getInstance()
        }
    }

    override fun bindItem(item: LantaRenMsgEntity) {
        try {
            this.item = item
            // Safe cast: any other entity type gives null. In that case the views are still reset
            // and the default check text is set, but no winner line is bound and bonusId stays 0.
            val result = item as? LantaRenMsgRedPacketRainResult
            bonusId = result?.bonusId ?: 0
            // Uses lowSidebar as the button text when it is present, and the default check string
            // otherwise.
            binding.checkView.text =
                result?.lowSidebar ?: ResourceUtils.getString(R.string.galvavik_check)
            // This holder is reused across messages, so all three lines are hidden first. Only a
            // line's bind method shows it again, so a message with fewer winners does not keep
            // lines left over from an earlier one.
            binding.firstViewContent.visibility = View.GONE
            binding.secondViewContent.visibility = View.GONE
            binding.thirdViewContent.visibility = View.GONE


            // In RTL the views get absolute RIGHT gravity; otherwise they get START.
            if (LayoutDirectionHelper.isRtl()) {
                binding.titleView.gravity = Gravity.RIGHT
                binding.firstViewContent.gravity = Gravity.RIGHT
                binding.secondViewContent.gravity = Gravity.RIGHT
                binding.thirdViewContent.gravity = Gravity.RIGHT
            } else {
                binding.titleView.gravity = Gravity.START
                binding.firstViewContent.gravity = Gravity.START
                binding.secondViewContent.gravity = Gravity.START
                binding.thirdViewContent.gravity = Gravity.START
            }

            if (result != null) {
                // The list size sets how many lines are bound: 0 binds none, 1 to 3 bind that
                // many, and a longer list binds only the first three. For example, five winners
                // show indexes 0, 1 and 2 only.
                when (result.keyTextNickList?.size ?: 0) {
                    0 -> {}
                    1 -> {
                        bindFirstNickLine(result)
                    }

                    2 -> {
                        bindFirstNickLine(result)
                        bindSecondNickLine(result)
                    }

                    3 -> {
                        bindFirstNickLine(result)
                        bindSecondNickLine(result)
                        bindThirdNickLine(result)
                    }

                    else -> {
                        bindFirstNickLine(result)
                        bindSecondNickLine(result)
                        bindThirdNickLine(result)
                    }
                }
            }
            // The listener is replaced on every bind and reads bonusId when tapped; for example, a
            // message with bonusId 42 posts RedPacketRainBonusEvent(42).
            binding.checkView.setClickAction {
                BusUtils.post(RedPacketRainBonusEvent(bonusId))
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    /**
     * Gives the base class the message content text view.
     */
    override fun getContentView(): LibxTextView {
        return contentTextView
    }
}
