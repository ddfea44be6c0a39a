/*
 * Renders a lucky-reward chat line: the winner's "@name" with a gradient that opens the profile
 * card on tap, localized text pieces, and an inline gift view (icon plus count) spliced in through
 * an image span. bindItem orders the pieces by language: Traditional Chinese, Turkish, or a
 * default order, and only the default order chooses the RTL gift layout. The bindLtr/RtlGiftCount
 * methods fill the off-screen gift layout, reuse one ClickableSpanHolder per direction, and start
 * an asynchronous Fresco fetch. That fetch reports back through ImageLoadCallback, whose
 * setGiftImage sets the bitmap and invalidates the text so the span redraws. An optional "check"
 * button opens the message link with room parameters appended.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import span.ClickableSpanHolder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageUrlBuilder
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.DrawableIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyRewardBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyRewardRtlBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyRewardTextViewholderBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.VoiceLuckyRewardMsg
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.ui.widget.GradientTextSpan
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.mkv.GalvavikConfigSp

import app.settings.AppCommonSp
import app.ui.TextViewUtils

import libx.android.image.fresco.controller.FetchFrescoImage

import callback.WeakViewHolderCallback

/**
 * When activity is null, the check button is shown but gets no click handler.
 */
class LuckyRewardViewHolder(
    private val activity: FragmentActivity?,
    private val viewBinding: GalvavikLayoutLantaRenMsgLuckyRewardTextViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    lantaRenCommonVM: RoomInputViewModel,
    private val showUserProfileCard: (Long) -> Unit,
    private val lantaRenContext: LantaRenContext?
) : AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {
    /**
     * Inflated without a parent and never added to the item view here. It only serves as the
     * source view handed to ClickableSpanHolder.
     */
    private val binding =
        GalvavikLayoutLantaRenMsgLuckyRewardBinding.inflate((LayoutInflater.from(itemView.context)))
    /**
     * Used only by the default-language branch when the content view's context is RTL.
     */
    private val rtlBinding =
        GalvavikLayoutLantaRenMsgLuckyRewardRtlBinding.inflate((LayoutInflater.from(itemView.context)))
    override fun getContentView(): TextView = viewBinding.partyRoomMsgContentTv
    /**
     * Built on first bind from the LTR layout root (giftEffectRtl from the RTL one), and reused for
     * every later item.
     */
    private var giftEffect: ClickableSpanHolder? = null
    private var giftEffectRtl: ClickableSpanHolder? = null
    /**
     * The callback of the most recent gift fetch. A new one replaces it on every fetch, and it is
     * cleared at the start of each bind.
     */
    private var imageCallback: ImageLoadCallback? = null

    /**
     * Holds the view holder weakly; when getViewHolder(true) returns null the result is dropped.
     */
    private class ImageLoadCallback(viewHolder: LuckyRewardViewHolder) :
        WeakViewHolderCallback<LuckyRewardViewHolder>(viewHolder) {
        override fun onImageResult(uri: String?, bitmap: Bitmap?, w: Int, h: Int) {
            getViewHolder(true)?.setGiftImage(bitmap)
        }

        /**
         * A null bitmap makes setGiftImage return at once, so the placeholder image stays.
         */
        override fun onImageFail(uri: String?, throwable: Throwable?) {
            getViewHolder(true)?.setGiftImage(null)
        }
    }

    private fun bindLtrGiftCount(msg: VoiceLuckyRewardMsg): ClickableSpanHolder {
        val fid = msg.resourceFid
        var count = msg.resourceCount.value

        // A count of zero or below hides the count text, although the text is still set below.
        if (count <= 0) {
            binding.partyRoomMsgGiftSentNumTv.visibility = View.GONE
        } else {
            binding.partyRoomMsgGiftSentNumTv.visibility = View.VISIBLE
        }

        val holder = giftEffect ?: ClickableSpanHolder(binding.root).also {
            giftEffect = it
        }
        // For example, a count of 5 gives "x5", and 1500 gives "x999+".
        val numText = if (count > 999) "x999+" else "x$count"
        TextViewUtils.setText(
            binding.partyRoomMsgGiftSentNumTv,
            numText
        )
        // The placeholder is set before fetching, so this reused layout does not keep showing the
        // previous item's gift while the new one loads.
        ImageHelper.display(binding.partyRoomMsgGiftSentImgIv, DrawableIds.giftPlaceholder)

        // An empty fid skips the fetch. The span holder is still returned, showing the
        // placeholder.
        if (fid.isEmpty()) {
            return holder
        }
        val url = ImageUrlBuilder.build(fid, ImageSourceType.MID_IMAGE)
        // Each fetch gets its own callback, which holds this holder only weakly.
        val callback = ImageLoadCallback(this)
        imageCallback = callback
        FetchFrescoImage.fetchFrescoImageFull(url, callback)

        return holder
    }

    /**
     * Mirrors bindLtrGiftCount on the RTL layout, putting the "x" after the number.
     */
    private fun bindRtlGiftCount(msg: VoiceLuckyRewardMsg): ClickableSpanHolder {
        val fid = msg.resourceFid
        var count = msg.resourceCount.value

        if (count <= 0) {
            rtlBinding.partyRoomMsgGiftSentNumTv.visibility = View.GONE
        } else {
            rtlBinding.partyRoomMsgGiftSentNumTv.visibility = View.VISIBLE
        }

        val holder = giftEffectRtl ?: ClickableSpanHolder(rtlBinding.root).also {
            giftEffectRtl = it
        }
        // For example, 5 gives "5x", and 1500 gives "999+x".
        val numText = if (count > 999) "999+x" else "$count" + "x"
        TextViewUtils.setText(
            rtlBinding.partyRoomMsgGiftSentNumTv,
            numText
        )
        ImageHelper.display(rtlBinding.partyRoomMsgGiftSentImgIv, DrawableIds.giftPlaceholder)

        if (fid.isEmpty()) {
            return holder
        }
        val url = ImageUrlBuilder.build(fid, ImageSourceType.MID_IMAGE)
        val callback = ImageLoadCallback(this)
        imageCallback = callback
        FetchFrescoImage.fetchFrescoImageFull(url, callback)
        return holder
    }

    /**
     * The layout is chosen by the content view's current direction, not by which layout was last
     * bound. A null bitmap changes nothing and skips the invalidate.
     */
    private fun setGiftImage(bitmap: Bitmap?) {
        if (FragmentUtils.isRtl(getContentView().context)) {
            bitmap ?: return
            rtlBinding.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap)
        } else {
            bitmap ?: return
            binding.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap)
        }
        // The gift view is drawn through a span inside the text view, so that view must be
        // invalidated to show the new bitmap.
        getContentView().invalidate()
    }

    override fun bindItem(item: LantaRenMsgEntity) {
        super.bindItem(item)
        if (item is VoiceLuckyRewardMsg) {
            // The previous callback is dropped before this item can start a new fetch.
            imageCallback?.getViewHolder(true)
            imageCallback = null
            // The line height is passed to GradientTextSpan when it colours the name.
            val lineHeight = getContentView().lineHeight
            val isTurkish: Boolean = AppCommonSp.isTurkish()
            val spanned = SpannableStringBuilder()
            val msg = item as VoiceLuckyRewardMsg
            // When the winner is the current user, the localized self name is shown instead of
            // their name.
            val name = if (GalvavikConfigSp.isCurrentUser(msg.winner.uid)) {
                ResourceUtils.getString(StringIds.selfName)
            } else {
                msg.winner.name
            }
            val fullName = "@" + name
            val get = msg.get
            val imgName = msg.imgName
            val text = msg.text
            val through = msg.through
            // TextUtils.isEmpty also covers a null link, so the else branch only runs with a
            // non-empty link.
            if (TextUtils.isEmpty(msg.link)) {
                viewBinding.tvCheck.visibility = View.GONE
            } else {
                viewBinding.tvCheck.visibility = View.VISIBLE
                val linkUrl = msg.link
                // Room parameters are joined with "&" when the link already has a query and "?"
                // otherwise. For example, "page?a=1" becomes
                // "page?a=1&roomID=…&ownerID=…&source=1062", and "page" becomes
                // "page?roomID=…&ownerID=…&source=1062".
                val url =
                    if (linkUrl != null && linkUrl.contains("?")) "${msg.link}&roomID=${lantaRenContext?.getRoomNotice()}&ownerID=${lantaRenContext?.getRoomInfo()?.vjInfo?.userProfile?.uid}&source=1062" else "${msg.link}?roomID=${lantaRenContext?.getRoomNotice()}&ownerID=${lantaRenContext?.getRoomInfo()?.vjInfo?.userProfile?.uid}&source=1062"
                activity?.run {
                    viewBinding.tvCheck.setOnClickFunction {
                        LinkDispatcher.dispatch(this, url)
                    }
                }
            }
            // Traditional Chinese order is name, through, text, get, imgName, then the gift, with
            // no spaces between pieces.
            if (AppCommonSp.isTraditionalChinese()) {
                spanned.append(fullName).append(through).append(text).append(get).append(imgName)
                // The gradient and the profile-card click both cover exactly "@name", from 0 to
                // fullName.length.
                spanned.setSpan(
                    GradientTextSpan(
                        ResourceUtils.getColor(AppResourceIds.nameGradientStartColor),
                        ResourceUtils.getColor(AppResourceIds.nameGradientEndColor),
                        lineHeight
                    ), 0, fullName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanned.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        showUserProfileCard.invoke(msg.winner.uid)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }

                }, 0, fullName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // "reward" is a placeholder covered by the gift view span
                val reserveCount = spanned.length
                spanned.append("reward")
                // This branch always uses the LTR gift layout. The span covers the six characters
                // of "reward".
                spanned.setSpan(
                    bindLtrGiftCount(msg).getImageSpan(true),
                    reserveCount,
                    reserveCount + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                getContentView().text = spanned
                getContentView().movementMethod = LinkMovementMethod.getInstance()
                // The return keeps the Turkish and default branches from appending to the same
                // builder.
                return
            }
            // Turkish order is name, text, through, imgName, the gift, and then get, with spaces
            // between the text pieces and no space around the gift.
            if (isTurkish) {
                spanned.append(fullName).append(" ").append(text).append(" ").append(through)
                    .append(" ")
                    .append(imgName)
                spanned.setSpan(
                    GradientTextSpan(
                        ResourceUtils.getColor(AppResourceIds.nameGradientStartColor),
                        ResourceUtils.getColor(AppResourceIds.nameGradientEndColor),
                        lineHeight
                    ), 0, fullName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanned.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        showUserProfileCard.invoke(msg.winner.uid)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }

                }, 0, fullName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The placeholder starts at the current length, so the gift span lands right after
                // imgName.
                val reserveCount = spanned.length
                spanned.append("reward")
                spanned.setSpan(
                    bindLtrGiftCount(msg).getImageSpan(true),
                    reserveCount,
                    reserveCount + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // In this order get comes after the gift, unlike the other two branches.
                spanned.append(get)
                getContentView().text = spanned
                getContentView().movementMethod = LinkMovementMethod.getInstance()
                return
            }
            // Default order is name, get, imgName, the gift, through, then text.
            spanned.append(fullName).append(" ").append(get).append(" ").append(imgName)
            // Here the gradient runs to fullName.length + 1, so it also covers the space after the
            // name.
            spanned.setSpan(
                GradientTextSpan(
                    ResourceUtils.getColor(AppResourceIds.nameGradientStartColor),
                    ResourceUtils.getColor(AppResourceIds.nameGradientEndColor),
                    lineHeight
                ), 0, fullName.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The clickable range also includes that trailing space, matching the gradient.
            spanned.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showUserProfileCard.invoke(msg.winner.uid)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

            }, 0, fullName.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val reserveCount = spanned.length
            spanned.append("reward")
            // This is the only branch that picks the RTL gift layout, based on the content view's
            // context.
            spanned.setSpan(
                if (FragmentUtils.isRtl(getContentView().context)) bindRtlGiftCount(msg)
                    .getImageSpan(true) else bindLtrGiftCount(msg).getImageSpan(true),
                reserveCount,
                reserveCount + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // through follows the gift directly with no space, and a space separates it from text.
            spanned.append(through).append(" ").append(text)
            getContentView().text = spanned
            // LinkMovementMethod lets the name's ClickableSpan receive taps.
            getContentView().movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
