/*
 * Renders a lucky-gift chat message as one styled line: a send-gift sentence whose placeholder
 * becomes an inline gift image, followed by an inline view showing the reward in gold coins.
 * setupViews drives every bind: it records the entity, cancels any gift image fetch still pending,
 * then fills the bubble background, the sender header and the content text. The layouts behind
 * both inline views and their CoinImageSpan wrappers are built once per holder and reused, so a
 * rebind only changes their contents. Click handlers set in init read currentEntity when tapped,
 * so they act on the message bound most recently.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageLoader
import com.base.image.loader.ImageUrlBuilder
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import callback.ViewHolderImageCallback
import app.ui.TextViewUtils
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikLayoutLantaRenGiftBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyGiftHolderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyGiftRewardBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyGiftRewardRtlBinding
import com.galvavik.android.main.gift.event.TargetGiftEvent
import com.galvavik.android.room.msg.repository.model.VoiceLuckyGiftMsg
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.ui.RoleIconMapper
import span.CoinImageSpan
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import libx.android.image.fresco.controller.FetchFrescoImage
import direction.LayoutDirectionHelper
import popwindow.VoiceRoomMsgPopWindow
import androidx.fragment.app.FragmentActivity

/**
 * showUserProfileCard receives the sender uid, or 0 when the entity has no user info;
 * showLantaRenMsgPopWindow opens on a long press of the content text.
 */
class LantaRenMsgLuckyGiftViewHolder(
    private val activity: FragmentActivity?,
    viewBinding: GalvavikLayoutLantaRenMsgLuckyGiftHolderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?,
    private val showUserProfileCard: (uid: Long) -> Unit,
    private val showLantaRenMsgPopWindow: VoiceRoomMsgPopWindow
) :
    AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {

    private val holderBinding = viewBinding
    /**
     * Inflated without a parent, so this layout is never part of the item's view tree and appears
     * only as the drawing of giftSpan.
     */
    private var giftBinding = GalvavikLayoutLantaRenGiftBinding.inflate(
        LayoutInflater.from(
            itemView.context
        )
    )
    private val rewardBinding = GalvavikLayoutLantaRenMsgLuckyGiftRewardBinding.inflate(
        LayoutInflater.from(
            itemView.context
        )
    )

    private val rewardRtlBinding = GalvavikLayoutLantaRenMsgLuckyGiftRewardRtlBinding.inflate(
        LayoutInflater.from(
            itemView.context
        )
    )
    private val contentTextView = viewBinding.partyRoomMsgContentTv
    private val roleIconView = viewBinding.topLayout.roleIcon
    private val charmIconView = viewBinding.topLayout.charmIcon
    private val memberLevelView = viewBinding.topLayout.memberIcon
    private val richIconView = viewBinding.topLayout.richIcon
    private val nickNameView = viewBinding.topLayout.nickName

    /**
     * Both spans are created on first use and kept for the holder's lifetime.
     */
    private var giftSpan: CoinImageSpan? = null
    private var rewardSpan: CoinImageSpan? = null
    /**
     * Holds the callback of the latest gift image fetch so the next bind can cancel it.
     */
    private var pendingImageCallback: GiftImageCallback? = null
    private var currentEntity: LantaRenMsgEntity? = null

    /**
     * A fetch result reaches setGiftBitmap only if takeViewHolder(true) yields a holder; otherwise
     * it is dropped.
     */
    private class GiftImageCallback(viewHolder: LantaRenMsgLuckyGiftViewHolder) :
        ViewHolderImageCallback<LantaRenMsgLuckyGiftViewHolder>(viewHolder) {
        /**
         * Passing null makes setGiftBitmap keep the placeholder image set in buildGiftSpan.
         */
        override fun onImageFail(url: String?, throwable: Throwable?) {
            takeViewHolder(true)?.let { holder ->
                holder.setGiftBitmap(null)
            }
        }

        override fun onImageResult(url: String?, bitmap: Bitmap?, statusCode: Int, reason: Int) {
            takeViewHolder(true)?.let { holder ->
                holder.setGiftBitmap(bitmap)
            }
        }
    }

    init {
        holderBinding.topLayout.profileMsg.setOnClickListener {
            currentEntity?.let {
                showUserProfileCard.invoke(it.userInfo?.uid ?: 0)
            }
        }

        nickNameView.setOnClickListener {
            currentEntity?.let {
                showUserProfileCard.invoke(it.userInfo?.uid ?: 0)
            }
        }

        // Returns true even when no entity is bound, so the long press is always consumed and no
        // click follows it.
        contentView().setOnLongClickListener {
            currentEntity?.let {
                showLantaRenMsgPopWindow.onMessage(it, contentView())
            }
            true
        }

        // Nickname is vertically centred and aligned to the reading start
        if (LayoutDirectionHelper.isRtl()) {
            nickNameView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            nickNameView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    override fun contentView(): TextView = contentTextView

    /**
     * Resets the image to a fixed placeholder resource before any fetch, so a reused span never
     * shows the previous message's gift while the new one loads. A fetch starts only when fid is
     * non-empty, and its callback is stored so setupViews can cancel it on rebind.
     */
    private fun buildGiftSpan(msg: VoiceLuckyGiftMsg): CoinImageSpan {
        val giftCover = msg.giftInfo.fid

        giftSpan = giftSpan ?: CoinImageSpan(giftBinding.root)
        giftSpan?.apply {
            ImageHelper.bindImageResource(giftBinding.partyRoomMsgGiftImg, 2131232307)
            if (giftCover.isNotEmpty()) {
                val url = ImageUrlBuilder.buildUrl(giftCover, ImageSourceType.ORIGIN_IMAGE)
                val callback = GiftImageCallback(this@LantaRenMsgLuckyGiftViewHolder)
                pendingImageCallback = callback
                FetchFrescoImage.fetchFrescoImageFull(url, callback)
            }
        }
        return giftSpan!!
    }

    private fun buildRewardSpan(msg: VoiceLuckyGiftMsg): CoinImageSpan {
        rewardBinding.partyRoomMsgGiftSentNumTv.visibility = View.VISIBLE
        rewardSpan = rewardSpan ?: CoinImageSpan(rewardBinding.root)
        rewardSpan?.apply {
            // For a resultText of "500" this gives "500", a space, then the localized gold-coin
            // word.
            val resultText = msg.luckyResult.resultText + " " + ResourceUtils.getString(R.string.str_gold_coin)
            TextViewUtils.setText(rewardBinding.partyRoomMsgGiftSentNumTv, resultText)
        }
        return rewardSpan!!
    }

    /**
     * A null bitmap returns before invalidate, leaving the current image untouched.
     */
    private fun setGiftBitmap(bitmap: Bitmap?) {
        if (FragmentUtils.isRtl(contentView().context)) {
            giftBinding.partyRoomMsgGiftImg.setImageBitmap(bitmap ?: return)
        } else {
            giftBinding.partyRoomMsgGiftImg.setImageBitmap(bitmap ?: return)
        }
        // The span draws a detached view, so the TextView must redraw itself before the new bitmap
        // shows.
        contentView().invalidate()
    }

    /**
     * With no bubble images the message keeps the default shape background; with images the
     * background turns transparent so the bubble view underneath is visible.
     */
    private fun bindBubble(entity: LantaRenMsgEntity) {
        val bgList = entity.bubbleBgList
        if (bgList.isNullOrEmpty()) {
            holderBinding.msgContent.background = ResourceUtils.getDrawable(R.drawable.galvavik_voice_msg_shape)
            holderBinding.bubbleView.visibility = View.GONE
        } else {
            holderBinding.msgContent.background = ResourceUtils.getDrawable(R.color.transparent)
            holderBinding.bubbleView.visibility = View.VISIBLE
            holderBinding.bubbleView.setData(bgList)
        }
    }

    private fun bindUserInfo(entity: LantaRenMsgEntity) {
        holderBinding.topLayout.profileMsg.loadAvatar(entity.userInfo?.getAvatar() ?: "",
            ImageSourceType.AVATAR_SMALL)
        val userRoleInfo = entity.userRoleConfig
        // A null role config hides the role icon.
        roleIconView.visibility = View.GONE
        if (userRoleInfo != null) {
            // Only roles 1 and 2 carry a role badge
            if (userRoleInfo.getRole().number != 1 && userRoleInfo.getRole().number != 2) {
                roleIconView.visibility = View.GONE
            } else {
                roleIconView.visibility = View.VISIBLE
                roleIconView.setImageResource(RoleIconMapper.iconResource(userRoleInfo.getRole().number))
            }
        }

        val userInfo = entity.userInfo
        nickNameView.setText(userInfo?.getNickname())
        // The style is applied 200 ms later, and only if this holder still shows the same entity
        // by reference, so a recycled holder never gets an earlier sender's style.
        nickNameView.postDelayed({ if (currentEntity === entity) refreshNickName(entity) }, 200)

        entity.charmLevel?.let {
            if (it.isNotEmpty()) {
                charmIconView.visibility = View.VISIBLE
                ImageLoader.load(it, charmIconView)
            } else {
                charmIconView.visibility = View.GONE
            }
        }

        entity.rich?.let {
            if (it.isNotEmpty()) {
                richIconView.visibility = View.VISIBLE
                ImageLoader.load(it, richIconView)
            } else {
                richIconView.visibility = View.GONE
            }
        }

        // The member icon shows only when member_info is both non-null and non-empty.
        if (entity.member_info != null && !entity.member_info!!.isEmpty()) {
            memberLevelView.visibility = View.VISIBLE
            memberLevelView.bind(entity.member_info!!)
        } else {
            memberLevelView.visibility = View.GONE
        }
    }

    private fun refreshNickName(entity: LantaRenMsgEntity) {
        nickNameView.applyStyle(entity.userInfo?.uid, entity.userVip, entity.hasRichColorfulNick, 2131100982)
    }

    // Replaces the first occurrence of the placeholder with the span's view
    private fun setRichText(builder: SpannableStringBuilder, target: String, span: CoinImageSpan) {
        // The span covers exactly target.length characters from that index, so the placeholder
        // text is drawn as the span's view.
        val index = builder.indexOf(target)
        builder.setSpan(span.getImageSpan(true), index, index + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Runs on every bind; the base class binds first, then lucky-gift specifics follow.
     */
    override fun setupViews(t: LantaRenMsgEntity) {
        super.setupViews(t)
        // Any other message type gets only the base binding and leaves currentEntity unchanged.
        if (t !is VoiceLuckyGiftMsg) return
        currentEntity = t
        // Cancelling here stops a late result for the previous message's gift from landing on this
        // one.
        pendingImageCallback?.cancel()
        pendingImageCallback = null

        bindBubble(t)
        bindUserInfo(t)

        val builder = SpannableStringBuilder()
        builder.append(ResourceUtils.getString(R.string.galvavik_voice_room_send_gift_text))
        // The send-gift string resource is expected to contain this placeholder, which setRichText
        // swaps for the gift image.
        val orgGift = "XXX"
        setRichText(builder, orgGift, buildGiftSpan(t))
        builder.append(" ")

        val orgReward = "reward"
        // The reward placeholder is appended at the end, so its span runs from the old length over
        // six characters, for example 20 to 26 when the text was 20 characters long.
        val index = builder.length
        builder.append(orgReward)
        builder.setSpan(buildRewardSpan(t).getImageSpan(true), index, index + orgReward.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        contentView().text = builder
        holderBinding.tvCheck.visibility = View.VISIBLE
        if (activity != null)
            // The tap posts a TargetGiftEvent with the lucky result's gift count as an Int and 0
            // as its second argument; the handler is set only when an activity was supplied.
            holderBinding.tvCheck.setClickAction {
                TargetGiftEvent(
                    t.luckyResult.giftCount.toInt(),0
                ).post()

            }
        // Lets clickable spans in the content text respond to touches.
        contentView().movementMethod = LinkMovementMethod.getInstance()
    }
}
