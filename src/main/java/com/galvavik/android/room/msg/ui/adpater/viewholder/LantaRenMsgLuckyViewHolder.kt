/*
 * Renders a room chat row announcing a lucky reward: an "@" role label for the winner, the
 * message's text pieces, and a coin badge with a count. bindItem first lets the base holder bind,
 * then builds a SpannableStringBuilder whose order of pieces depends on the layout direction. It
 * also appends a "reward" placeholder that a CoinImageSpan, made from a detached badge layout,
 * draws over. Badge images load asynchronously through HolderImageCallback, which writes the
 * bitmap into that layout and invalidates the text view. bindItem cancels the pending callback
 * before each new bind starts another fetch.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageUrlBuilder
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
import imagecallback.ImageCallback
import app.ui.TextViewUtils
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.sys.web.WebLauncher
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyRewardBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyRewardRtlBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyRewardTextViewholderBinding
import com.galvavik.android.room.msg.repository.model.VoiceLuckyRewardMsg
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.ui.widget.RoundBackgroundSpan
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import span.CoinImageSpan
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import libx.android.image.fresco.controller.FetchFrescoImage
import direction.LayoutDirectionHelper

/**
 * activity may be null, and then the check button gets no click action; showUserProfileCard
 * receives the winner uid when the role label is tapped.
 */
class LantaRenMsgLuckyViewHolder(val activity: FragmentActivity?, viewBinding: GalvavikLayoutLantaRenMsgLuckyRewardTextViewholderBinding, drawablePool: ArrayMap<String, Drawable>?, lantaRenCommonVM: RoomInputViewModel, private val showUserProfileCard: Function1<Long, Unit>, private val lantaRenContext: LantaRenContext?) : AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {

    private val textViewHolderBinding: GalvavikLayoutLantaRenMsgLuckyRewardTextViewholderBinding

    /**
     * Badge layouts for each direction; they are inflated without a parent, so they are never part
     * of the item view and are only handed to CoinImageSpan.
     */
    private val luckyRewardBinding: GalvavikLayoutLantaRenMsgLuckyRewardBinding

    private val luckyRewardRtlBinding: GalvavikLayoutLantaRenMsgLuckyRewardRtlBinding

    private val contentTextView: TextView

    private var giftBadge: CoinImageSpan? = null
    private var giftBadgeRtl: CoinImageSpan? = null
    /**
     * Holds the callback of the most recent fetch so the next bindItem can cancel it; each
     * bindGiftCount call replaces it.
     */
    private var imageCallback: HolderImageCallback? = null

    /**
     * Routes image results back to the holder through getHolder(true); a null holder drops the
     * result.
     */
    private class HolderImageCallback(holder:LantaRenMsgLuckyViewHolder): ImageCallback<LantaRenMsgLuckyViewHolder?>(holder) {
        override fun onImageResult(url:String?, bitmap: Bitmap?, width:Int, height:Int) {
            getHolder(true)?.setGiftImage(bitmap)
        }

        /**
         * Passing null makes setGiftImage return early, so the coin placeholder set during bind
         * stays visible.
         */
        override fun onImageFail(url:String?, e:Throwable?) {
            getHolder(true)?.setGiftImage(null)
        }
    }

    init {
        this.textViewHolderBinding = viewBinding
        this.luckyRewardBinding = GalvavikLayoutLantaRenMsgLuckyRewardBinding.inflate(LayoutInflater.from(itemView.context))
        this.luckyRewardRtlBinding = GalvavikLayoutLantaRenMsgLuckyRewardRtlBinding.inflate(LayoutInflater.from(itemView.context))
        this.contentTextView = viewBinding.partyRoomMsgContentTv
    }

    /**
     * Hides the count view for a count of zero or less, but still writes its text; the returned
     * span is the cached one, not a new one.
     */
    private fun bindGiftCountLtr(msg: VoiceLuckyRewardMsg):CoinImageSpan {
        val giftUrl = msg.resourceFid
        val count = msg.resourceCount.toInt()
        if(count <= 0) {
            luckyRewardBinding.partyRoomMsgGiftSentNumTv.visibility = View.GONE
        }else{
            luckyRewardBinding.partyRoomMsgGiftSentNumTv.visibility = View.VISIBLE
        }

        // Each direction's span is created once per holder from its own binding's root, and that
        // same span is reused on every later bind.
        var badge = giftBadge
        if(badge == null) {
            badge = CoinImageSpan(luckyRewardBinding.root)
            giftBadge = badge
        }

        // Examples: 5 gives "x5", 1500 gives "x999+", 0 gives "x0" in a hidden view.
        val countStr = if(count > 999) "x999+" else "x$count"
        TextViewUtils.setText(luckyRewardBinding.partyRoomMsgGiftSentNumTv, countStr)
        // The white coin icon is shown first; when resourceFid is empty no fetch starts, so the
        // icon stays.
        ImageHelper.setImageResource(luckyRewardBinding.partyRoomMsgGiftSentImgIv, R.drawable.galvavik_icon_common_white_coin)
        if(giftUrl.length != 0) {
            val imageUrl = ImageUrlBuilder.build(giftUrl, ImageSourceType.ORIGIN_IMAGE)
            val callback = HolderImageCallback(this)
            imageCallback = callback
            FetchFrescoImage.fetchFrescoImageFull(imageUrl, callback)
        }

        return badge
    }

    /**
     * Same steps as bindGiftCountLtr, but on the RTL binding, with the multiplier after the
     * number.
     */
    private fun bindGiftCountRtl(msg: VoiceLuckyRewardMsg): CoinImageSpan{
        val giftUrl = msg.resourceFid
        val count = msg.resourceCount.toInt()
        if(count <= 0) {
            luckyRewardRtlBinding.partyRoomMsgGiftSentNumTv.visibility = View.GONE
        }else{
            luckyRewardRtlBinding.partyRoomMsgGiftSentNumTv.visibility = View.VISIBLE
        }

        var badge = giftBadgeRtl
        if(badge == null) {
            badge = CoinImageSpan(luckyRewardRtlBinding.root)
            giftBadgeRtl = badge
        }

        // Examples: 5 gives "5x", 1500 gives "999+x".
        var countStr = if(count > 999) "999+x" else "${count}x"
        TextViewUtils.setText(luckyRewardRtlBinding.partyRoomMsgGiftSentNumTv, countStr)
        ImageHelper.setImageResource(luckyRewardRtlBinding.partyRoomMsgGiftSentImgIv, R.drawable.galvavik_icon_common_white_coin)
        if(giftUrl.length != 0) {
            val imageUrl = ImageUrlBuilder.build(giftUrl, ImageSourceType.ORIGIN_IMAGE)
            val callback = HolderImageCallback(this)
            imageCallback = callback
            FetchFrescoImage.fetchFrescoImageFull(imageUrl, callback)
        }

        return badge
    }

    /**
     * Called from HolderImageCallback, possibly after the holder has been rebound; a null bitmap
     * returns before invalidate.
     */
    private fun setGiftImage(bitmap: Bitmap?) {
        val isRtl = FragmentUtils.isRtl(contentTextView.context)
        if(isRtl) {
            // The RTL or LTR image view is chosen with the same FragmentUtils.isRtl test that bind uses
            // when it calls bindGiftCountRtl or bindGiftCountLtr.
            luckyRewardRtlBinding.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap ?: return)
        }else{
            luckyRewardBinding.partyRoomMsgGiftSentImgIv.setImageBitmap(bitmap ?: return)
        }

        // The badge layout is not attached to any window, so the text view must redraw for the new
        // bitmap to show.
        contentTextView.invalidate()
    }

    /**
     * Only VoiceLuckyRewardMsg items get the reward text; any other item keeps just what
     * super.bindItem set.
     */
    override fun bindItem(item: LantaRenMsgEntity) {
        super.bindItem(item)

        if(item is VoiceLuckyRewardMsg) {
            // Must run before the bindGiftCount calls below, which store a new callback in
            // imageCallback.
            imageCallback?.cancel()
            imageCallback = null

            val lineHeight = contentTextView.lineHeight
            val isRtl = LayoutDirectionHelper.isRtl()
            val content = SpannableStringBuilder()
            // Role label example: for winner displayName "Alice" it is "@Alice", and for the
            // current user it is "@" plus the galvavik_common_me string.
            var role = "@"
            // toUser
            run {
                val uid = item.winner.uid
                val isMe = GalvavikConfigSp.isCurrentUser(uid)
                role += if (isMe) {
                    ResourceUtils.getString(R.string.galvavik_common_me)
                } else {
                    item.winner.displayName
                }
            }

            val winAmount = item.get
            val gift = item.imgName
            val prefix = item.text
            val suffix = item.through
            val link = item.link

            // An empty or null link hides the check button; otherwise room parameters are appended
            // to the link.
            if(TextUtils.isEmpty(link)) {
                textViewHolderBinding.tvCheck.visibility = View.GONE
            }else{
                textViewHolderBinding.tvCheck.visibility = View.VISIBLE
                // A link that already has a query gets "&roomID=…", otherwise "?roomID=…"; for
                // example "page" becomes "page?roomID=R&ownerID=U&source=1062". A null context or
                // member chain writes the text null into the URL.
                val hasKey = link?.contains("?") ?: false
                val roomId = lantaRenContext?.getRoomNotice()
                val uid = lantaRenContext?.roomInfo?.memberInfo?.userInfo?.uid
                val source = 1062
                val url = if (hasKey) {
                    "${link}&roomID=$roomId&ownerID=$uid&source=$source"
                } else {
                    "${link}?roomID=$roomId&ownerID=$uid&source=$source"
                }
                // The web page opens with the URL built for this bind only when activity is
                // non-null.
                activity?.apply {
                    textViewHolderBinding.tvCheck.setClickAction{
                        WebLauncher.open(activity, url)
                    }
                }
            }

            when {
                // The LayoutDirectionHelper checks run in order, so the second branch is reached
                // only when isLtr() is false and isRtl() is true, and the last only when both are
                // false.
                LayoutDirectionHelper.isLtr() -> {
                    // No spaces are inserted: role, through, text, get and imgName are joined
                    // directly, followed by the badge.
                    content.append(role).append(suffix).append(prefix).append(winAmount).append(gift)
                    // SPAN_EXCLUSIVE_EXCLUSIVE: text appended right after the role
                    // does not widen the highlight or the click area.
                    content.setSpan(
                        RoundBackgroundSpan(
                            ResourceUtils.getColor(R.color.galvavik_color_ffd429),
                            ResourceUtils.getColor(R.color.galvavik_color_ff22ea),
                            lineHeight
                        ), 0, role.length, 33
                    )
                    //点击事件
                    content.setSpan(
                        object:ClickableSpan() {
                            override fun onClick(widget:View) {
                                showUserProfileCard(item.winner.uid)
                            }

                            override fun updateDrawState(ds:TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                            }
                        }, 0, role.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // index is the length before "reward" is appended, so the badge span covers
                    // exactly those six characters; for a 20-character builder that is 20 to 26.
                    val index = content.length
                    val rewardTag = "reward"
                    content.append(rewardTag)
                    content.setSpan(bindGiftCountLtr(item).build(true), index, index + rewardTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    contentTextView.text = content
                    // LinkMovementMethod is needed for taps to reach the ClickableSpan on the role
                    // label.
                    contentTextView.movementMethod = LinkMovementMethod.getInstance()
                }
                isRtl -> {
                    // Order here is role, text, through, imgName separated by spaces, then the
                    // badge, then get with no space before it.
                    content.append(role).append(" ").append(prefix).append(" ").append(suffix).append(" ").append(gift)
                    content.setSpan(
                            RoundBackgroundSpan(
                                    ResourceUtils.getColor(R.color.galvavik_color_ffd429),
                                    ResourceUtils.getColor(R.color.galvavik_color_ff22ea),
                                    lineHeight
                            ), 0, role.length, 33
                    )
                    //点击事件
                    content.setSpan(
                        object:ClickableSpan() {
                            override fun onClick(widget:View) {
                                showUserProfileCard(item.winner.uid)
                            }

                            override fun updateDrawState(ds:TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                            }
                        }, 0, role.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    val index = content.length
                    val rewardTag = "reward"
                    content.append(rewardTag)
                    // This branch always uses the RTL badge layout.
                    content.setSpan(bindGiftCountRtl(item).build(true), index, index + rewardTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    content.append(winAmount)
                    contentTextView.text = content
                    contentTextView.movementMethod = LinkMovementMethod.getInstance()
                }
                else -> {
                    // Order here is role, get, imgName, then the badge, then through and text.
                    content.append(role).append(" ").append(winAmount).append(" ").append(gift)
                    // role.length + 1 also covers the space after the role, so both the highlight
                    // and the click area include it; "@Alice " covers 0 to 7.
                    content.setSpan(
                            RoundBackgroundSpan(
                                    ResourceUtils.getColor(R.color.galvavik_color_ffd429),
                                    ResourceUtils.getColor(R.color.galvavik_color_ff22ea),
                                    lineHeight
                            ), 0, role.length + 1, 33
                    )
                    //点击事件
                    content.setSpan(
                        object:ClickableSpan() {
                            override fun onClick(widget:View) {
                                showUserProfileCard(item.winner.uid)
                            }

                            override fun updateDrawState(ds:TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                            }
                        }, 0, role.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    val index = content.length
                    val rewardTag = "reward"
                    content.append(rewardTag)
                    // This branch picks the binding by FragmentUtils.isRtl on the view's context rather
                    // than by LayoutDirectionHelper.
                    val giftBadge = if(FragmentUtils.isRtl(contentTextView.context)) {
                        bindGiftCountRtl(item)
                    }else{
                        bindGiftCountLtr(item)
                    }
                    content.setSpan(giftBadge.build(true), index, index + rewardTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // through and text follow the badge with no space before through.
                    content.append(suffix).append(" ").append(prefix)
                    contentTextView.text = content
                    contentTextView.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

    }

    /**
     * Hands the base holder the same TextView that bindItem fills with the reward text.
     */
    override fun getContentTextView(): TextView {
        return contentTextView
    }
}
