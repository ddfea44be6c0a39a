/*
 * Renders a gift chat message with its gift image, sender or receiver name line, gift count and an
 * optional rebate line. The rebate line is a SpannableStringBuilder: a send or receive label, then
 * one placeholder word per reward, each covered by a span taken from a ClickableSpanHolder.
 * Diamond and coin spans reuse bindings inflated once per holder and cached span holders. Lucky
 * box spans inflate a fresh binding per entry, and their remote images arrive later through the
 * two nested callbacks. onBindExtra adjusts the message state and sender before display, while
 * bindBody fills the views.
 */
package app.chat.holder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.chat.action.ChatMessageListener
import app.ui.TextViewUtils
import com.base.image.loader.ImageHelper
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftRebateBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftRebateRtlBinding
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatGiftElement
import com.galvavik.android.main.chat.model.LuckBoxStrikesResource
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import span.ClickableSpanHolder
import dimens.dpToPxInt
import libx.android.image.fresco.controller.FetchFrescoImageCallback
import libx.android.image.fresco.widget.ImageFetcher
import ui.carousel.ElasticInterpolator

/**
 * isSender drives three choices: the bubble's start margin, whether the send or receive strings
 * are used, and, together with the gift type, whether the rebate line is shown.
 */
class ChatGiftRebateViewHolder(
    itemView: View,
    private val isSender: Boolean,
    private val adapter: SingleChatAdapter,
) : BaseChatViewHolder(itemView, adapter, isSender) {

    /**
     * Read once from itemView's context at construction; bindBody uses it only to pad the count
     * text.
     */
    private val isRtl = FragmentUtils.isRtl(itemView.context)

    private val giftImage: ImageFetcher = itemView.findViewById<ImageFetcher>(ResourceIds.iv_gift)
    private val nameView: TextView = itemView.findViewById(ResourceIds.tv_from)
    private val countView: TextView = itemView.findViewById(ResourceIds.tv_multiplier)

    /**
     * These four bindings are inflated without a parent, once per holder. Diamond spans draw into
     * binding or rtlBinding, and coin spans into binding1 or rtlBinding1, so rebinding a recycled
     * holder rewrites the same views.
     */
    private val binding: GalvavikLayoutLantaRenMsgGiftRebateBinding =
        GalvavikLayoutLantaRenMsgGiftRebateBinding.inflate(LayoutInflater.from(itemView.context))

    private val rtlBinding: GalvavikLayoutLantaRenMsgGiftRebateRtlBinding =
        GalvavikLayoutLantaRenMsgGiftRebateRtlBinding.inflate(LayoutInflater.from(itemView.context))

    private val binding1: GalvavikLayoutLantaRenMsgGiftRebateBinding =
        GalvavikLayoutLantaRenMsgGiftRebateBinding.inflate(LayoutInflater.from(itemView.context))

    private val rtlBinding1: GalvavikLayoutLantaRenMsgGiftRebateRtlBinding =
        GalvavikLayoutLantaRenMsgGiftRebateRtlBinding.inflate(LayoutInflater.from(itemView.context))

    private val rebateView: TextView = itemView.findViewById(ResourceIds.rebate_tv)

    /**
     * clickableSpanHolder is shared by both diamond builders and clickableSpanHolder1 by both coin
     * builders. Once set, a cached holder is returned as is, and only the text and icon of the
     * bound views change.
     */
    private var clickableSpanHolder: ClickableSpanHolder? = null
    private var clickableSpanHolder1: ClickableSpanHolder? = null


    /**
     * Always wraps binding.root in a new holder and overwrites the cache with it. The count goes
     * after the x, so count 5 gives "x5 ".
     */
    private fun getLtrDiamondSpan(imageID: Int, count: Int): ClickableSpanHolder {
        val holder = ClickableSpanHolder(binding.root).apply {
            clickableSpanHolder = this
        }

        TextViewUtils.setText(binding.partyRoomMsgGiftSentNumTv, "x$count ")
        ImageHelper.setImageResId(binding.partyRoomMsgGiftSentImgIv, imageID)
        return holder
    }

    /**
     * Returns the cached holder if one exists, otherwise wraps rtlBinding.root. The number goes
     * before the x with a leading space, so 5 gives " 5x".
     */
    private fun getRtlDiamondSpan(imageID: Int, count: Int): ClickableSpanHolder {
        val holder = clickableSpanHolder ?: ClickableSpanHolder(rtlBinding.root).apply {
            clickableSpanHolder = this
        }

        TextViewUtils.setText(rtlBinding.partyRoomMsgGiftSentNumTv, " ${count}x")
        ImageHelper.setImageResId(rtlBinding.partyRoomMsgGiftSentImgIv, imageID)

        return holder
    }

    /**
     * Unlike the diamond and coin builders, this one inflates a new binding from the application
     * context on every call, so each lucky box entry gets its own view.
     */
    private fun getLtrGoldSpan(data: LuckBoxStrikesResource): ClickableSpanHolder {
        val binding = GalvavikLayoutLantaRenMsgGiftRebateBinding.inflate(LayoutInflater.from(GalvavikApplication.instance.applicationContext))

        val holder = ClickableSpanHolder(binding.root)

        TextViewUtils.setText(binding.partyRoomMsgGiftSentNumTv, "x${data.count} ")
        // A non-zero localId is set directly as a resource. Otherwise the image is fetched by fid
        // at small size and filled in by the callback after this holder has already been returned.
        if (data.localId != 0) {
            binding.partyRoomMsgGiftSentImgIv.setActualImageResource(data.localId)
        } else {
            PictureLoader.fetchImage(
                data.fid,
                ImageSourceType.SMALL_IMAGE,
                GiftSmallImageCallback(binding)
            )
        }
        return holder
    }

    /**
     * This is the RTL counterpart, with count text such as "3x ". Its remote image is requested at
     * mid size and delivered through GiftMidImageCallback.
     */
    private fun getRtlGoldSpan(data: LuckBoxStrikesResource): ClickableSpanHolder {
        val binding = GalvavikLayoutLantaRenMsgGiftRebateRtlBinding.inflate(LayoutInflater.from(GalvavikApplication.instance.applicationContext))

        val holder = ClickableSpanHolder(binding.root)

        TextViewUtils.setText(binding.partyRoomMsgGiftSentNumTv, "${data.count}x ")

        if (data.localId != 0) {
            binding.partyRoomMsgGiftSentImgIv.setActualImageResource(data.localId)
        } else {
            PictureLoader.fetchImage(
                data.fid,
                ImageSourceType.MID_IMAGE,
                GiftMidImageCallback(binding)
            )
        }

        return holder
    }

    /**
     * Returns the cached coin holder if present, else wraps binding1.root; the text format matches
     * the LTR diamond span.
     */
    private fun getLtrCoinSpan(imageID: Int, count: Int): ClickableSpanHolder {
        val holder = clickableSpanHolder1 ?: ClickableSpanHolder(binding1.root).apply {
            clickableSpanHolder1 = this
        }

        TextViewUtils.setText(binding1.partyRoomMsgGiftSentNumTv, "x$count ")
        ImageHelper.setImageResId(binding1.partyRoomMsgGiftSentImgIv, imageID)

        return holder
    }

    private fun getRtlCoinSpan(imageID: Int, count: Int): ClickableSpanHolder {
        val holder = clickableSpanHolder1 ?: ClickableSpanHolder(rtlBinding1.root).apply {
            clickableSpanHolder1 = this
        }

        TextViewUtils.setText(rtlBinding1.partyRoomMsgGiftSentNumTv, " ${count}x")
        ImageHelper.setImageResId(rtlBinding1.partyRoomMsgGiftSentImgIv, imageID)

        return holder
    }

    /**
     * Pulses the count text by running X and Y scale together from 1.0 to 1.4 and back over 3
     * seconds, shaped by ElasticInterpolator(0.6f).
     */
    fun playCountAnimation() {
        val x = ObjectAnimator.ofFloat(countView, FrameLayout.SCALE_X, 1.0f, 1.4f, 1.0f)
        val y = ObjectAnimator.ofFloat(countView, FrameLayout.SCALE_Y, 1.0f, 1.4f, 1.0f)

        AnimatorSet().apply {
            playTogether(x, y)
            duration = 3_000L
            interpolator = ElasticInterpolator(0.6f)
            start()
        }
    }

    override fun getLongClickViews(): List<View> {
        return emptyList()
    }

    /**
     * Acts only on gift send or receive element types. It forces the state to SEND_SUCCESS and,
     * when a gift bean is present, replaces fromUid with the gift's fromUID as a string.
     */
    override fun onBindExtra(msg: UIMessageBean) {
        val message = msg.getGimMessage() ?: return

        if (message.elemType != ChatCode.SEND_GIFT.code && message.elemType != ChatCode.RECV_GIFT.code) return

        message.messageState = GimMessageState.SEND_SUCCESS

        val details = message.customElement

        // 修改 from
        if (details is ChatGiftElement) {
            val gift = details.chatGiftBean
            if (gift != null) {
                message.fromUid = gift.fromUID.toString()
            }
        }
    }

    override fun bindBody(
        msgEntity: UIMessageBean?,
        itemAction: ChatMessageListener?,
    ) {

        // The margin is set before the null checks, so a recycled bubble gets the right offset
        // even when the message can't be shown: 0 when sent, 68 via dpToPxInt when received.
        bubbleView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = if (isSender) 0 else 68.dpToPxInt()
        }

        msgEntity ?: return
        val message = msgEntity.getGimMessage() ?: return

        val element = message.customElement
        if (element !is ChatGiftElement) {
            return
        }

        val gift = element.chatGiftBean
        if (gift != null) {
            PictureLoader.loadPicture(gift.img, giftImage)

            // This raw transName is replaced a few lines below by the sender or receiver format
            // string.
            nameView.text = gift.transName
            // RTL adds two leading spaces as well as the two trailing ones, so count 3 gives "  x3
            // " instead of "x3  ".
            if (isRtl) {
                countView.text = "  x${gift.count}  "
            } else {
                countView.text = "x${gift.count}  "
            }

            val spannableStringBuilder = SpannableStringBuilder()
            if (isSender) {
                nameView.text = ResourceUtils.getString(ResourceIds3.gift_send_name_format, gift.transName)
                spannableStringBuilder.append(ResourceUtils.getString(ResourceIds3.gift_send_label))
            } else {
                nameView.text = ResourceUtils.getString(ResourceIds3.gift_receive_name_format, gift.transName)
                spannableStringBuilder.append(ResourceUtils.getString(ResourceIds3.gift_receive_label))
            }

            // Every received gift can show a rebate line, but a sent gift only when getType()
            // returns 2; any other case hides rebateView.
            if ((isSender && gift.getType() == 2) || !isSender) {
                spannableStringBuilder.append("   ")

                val isRTL = FragmentUtils.isRtl(nameView.context)

                // lastLen follows the builder's end, so each span covers exactly its placeholder.
                // For example, a 4-character label plus three spaces gives 7; a diamond span then
                // covers 7 to 14, a coin span 14 to 18, and each reward entry 6 more characters.
                var lastLen = spannableStringBuilder.length

                // This visibility is set before the text is built, then set again from the same
                // three sources once the text is in place.
                rebateView.visibility = if (gift.rebateDiamond() == 0L && gift.rebateGold() == 0L && gift.luckBoxStrikesResource.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Rebate amounts are Long values, narrowed with toInt() for the count text.
                if (gift.rebateDiamond() > 0) {
                    spannableStringBuilder.append("diamond")
                    lastLen += 7
                    spannableStringBuilder.setSpan(
                        if (isRTL) {
                            getRtlDiamondSpan(AppResourceIds.ic_rebate_diamond, gift.rebateDiamond().toInt())
                                .getImageSpan(true)
                        } else {
                            getLtrDiamondSpan(AppResourceIds.ic_rebate_diamond, gift.rebateDiamond().toInt())
                                .getImageSpan(true)
                        },
                        lastLen - 7,
                        lastLen,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (gift.rebateGold() > 0) {
                    spannableStringBuilder.append("coin")
                    lastLen += 4
                    spannableStringBuilder.setSpan(
                        if (isRTL) {
                            getRtlCoinSpan(AppResourceIds.ic_rebate_coin, gift.rebateGold().toInt())
                                .getImageSpan(true)
                        } else {
                            getLtrCoinSpan(AppResourceIds.ic_rebate_coin, gift.rebateGold().toInt())
                                .getImageSpan(true)
                        },
                        lastLen - 4,
                        lastLen,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Adds one placeholder and one freshly inflated span view per lucky box entry, in
                // list order; a null list adds nothing.
                gift.luckBoxStrikesResource?.forEach {
                    spannableStringBuilder.append("reward")
                    lastLen += 6
                    spannableStringBuilder.setSpan(
                        if (isRTL) {
                            getRtlGoldSpan(it).getImageSpan(true)
                        } else {
                            getLtrGoldSpan(it).getImageSpan(true)
                        },
                        lastLen - 6,
                        lastLen,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                rebateView.text = spannableStringBuilder

                if (gift.rebateDiamond() > 0 || gift.rebateGold() > 0 || gift.luckBoxStrikesResource.isNullOrEmpty() == false) {
                    rebateView.visibility = View.VISIBLE
                } else {
                    rebateView.visibility = View.GONE
                }
            } else {
                rebateView.visibility = View.GONE
            }
        }
    }

    override fun getOptionTypes(): List<ChatItemOption> {
        return emptyList()
    }

    /**
     * Puts the fetched bitmap, which may be null, into the image view of the LTR binding captured
     * when the fetch was requested.
     */
    class GiftSmallImageCallback(private val binding: GalvavikLayoutLantaRenMsgGiftRebateBinding) : FetchFrescoImageCallback() {
        override fun onImageResult(
            uri: String?,
            bitmap: Bitmap?,
            width: Int,
            height: Int
        ) {
            binding.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap)
        }
    }

    /**
     * Does the same for RTL bindings whose images were requested at mid size.
     */
    class GiftMidImageCallback(private val binding: GalvavikLayoutLantaRenMsgGiftRebateRtlBinding) : FetchFrescoImageCallback() {
        override fun onImageResult(
            uri: String?,
            bitmap: Bitmap?,
            width: Int,
            height: Int
        ) {
            binding.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap)
        }
    }

}
