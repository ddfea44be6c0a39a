/*
 * Binds a lucky-gift chat message into a header and a single TextView sentence. The header holds
 * the avatar, nickname, level badges, role badge and membership badge, and sits on a plain or
 * bubble background. The sentence is a localized hint plus two placeholder runs, "XXX" and
 * "reward". Each run is covered by a span built from a separately inflated layout: one shows the
 * gift picture and one shows the lucky result's times count. The gift picture arrives
 * asynchronously through GiftImageCallback, which writes into the gift layout and invalidates the
 * TextView. Because the holder is recycled, currentMsg records the bound entity, and the click
 * handlers and delayed name styling read it so they act on whatever message is bound at that
 * moment.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.settings.AppCommonSp
import app.ui.TextViewUtils
import callback.WeakViewHolderCallback
import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageUrlBuilder
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikLayoutLantaRenGiftBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyGiftHolderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyGiftRewardBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyGiftRewardRtlBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.VoiceLuckyGiftMsg
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.widget.RoomMemberLevelLabelView
import com.galvavik.android.setting.ui.LevelIconResolver
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.widget.UserNameGradientTextView
import libx.android.image.fresco.controller.FetchFrescoImage
import libx.android.image.fresco.widget.LibxFrescoImageView
import span.ClickableSpanHolder
import lantaren.LantaRenMsgListener

/**
 * 幸运礼物专用 ViewHolder
 */
class LuckyGiftMsgViewHolder(
    private val activity: FragmentActivity?,
    private val viewBinding: GalvavikLayoutLantaRenMsgLuckyGiftHolderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?,
    private val showUserProfileCard: (Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener
) : AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {

    // 整句文本主体
    private val contentView: TextView = viewBinding.partyRoomMsgContentTv

    // 用户身份/等级图标
    private val roleIcon = viewBinding.topLayout.roleIcon
    private val charmIcon = viewBinding.topLayout.charmIcon
    private val wealthIcon = viewBinding.topLayout.wealthIcon
    private val richIcon = viewBinding.topLayout.richIcon
    private val memberLevelView: RoomMemberLevelLabelView = viewBinding.topLayout.memberIcon
    private val nickName: UserNameGradientTextView = viewBinding.topLayout.nickName
    private val newbieIcon: LibxFrescoImageView = viewBinding.topLayout.newbieIcon
    private val mysteriousIcon = viewBinding.topLayout.ivMysterious

    // 子 binding，用于生成 span 中显示的视图
    private val giftBinding: GalvavikLayoutLantaRenGiftBinding =
        GalvavikLayoutLantaRenGiftBinding.inflate(LayoutInflater.from(itemView.context))
    /**
     * Inflated once per holder with no parent, like giftBinding above. Its root backs
     * rewardSpanCache, and its count TextView is rewritten on every bind.
     */
    private val rewardBinding: GalvavikLayoutLantaRenMsgLuckyGiftRewardBinding =
        GalvavikLayoutLantaRenMsgLuckyGiftRewardBinding.inflate(LayoutInflater.from(itemView.context))
    private val rewardRtlBinding: GalvavikLayoutLantaRenMsgLuckyGiftRewardRtlBinding =
        GalvavikLayoutLantaRenMsgLuckyGiftRewardRtlBinding.inflate(LayoutInflater.from(itemView.context))

    // span 缓存与礼物图片异步加载回调
    private var giftSpanCache: ClickableSpanHolder? = null
    private var rewardSpanCache: ClickableSpanHolder? = null
    /**
     * Holds only the callback from the most recent bindGiftImage call. bindItem releases it before
     * a new load starts.
     */
    private var imageCallback: GiftImageCallback? = null
    /**
     * The entity from the last bindItem call that passed the type check. It stays null until then,
     * so clicks and long presses before the first such bind do nothing.
     */
    private var currentMsg: LantaRenMsgEntity? = null

    override fun getContentView(): TextView = contentView

    init {
        // 点击头像打开用户卡片
        viewBinding.topLayout.profileMsg.setOnClickFunction {
            // Falls back to uid 0 when the entity has no userInfo, so the card callback still
            // receives a value.
            currentMsg?.let { showUserProfileCard(it.userInfo?.uid ?: 0L) }
        }
        nickName.setOnClickFunction {
            currentMsg?.let { showUserProfileCard(it.userInfo?.uid ?: 0L) }
        }
        // 长按弹出消息菜单
        contentView.setOnLongClickListener { v ->
            currentMsg?.let { showLantaRenMsgPopWindow.onMessage(it, contentView) }
            // Returning true marks the long click as consumed.
            true
        }

        // 阿拉伯语时昵称靠右
        if (AppCommonSp.isArabicLanguage()){
            nickName.setGravity(Gravity.RIGHT or Gravity.CENTER_VERTICAL)
        }else{
            // Other languages use START, which follows the layout direction rather than a fixed
            // side.
            nickName.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        }
    }

    override fun bindItem(item: LantaRenMsgEntity) {
        // The parent binding runs for every entity type before the type check. Non-lucky entities
        // therefore get the parent's handling but leave this holder's fields untouched.
        super.bindItem(item)
        if (item !is VoiceLuckyGiftMsg) {
            return
        }
        currentMsg = item
        // The previous load's callback is consulted with getViewHolder(true) and then cleared from
        // the field, so only the callback started in bindGiftImage below is kept.
        imageCallback?.getViewHolder(true)
        imageCallback = null

        bindBubble(item)
        bindUser(item)

        val msg: VoiceLuckyGiftMsg = item
        val builder = SpannableStringBuilder().apply {
            // 前缀文本
            append(ResourceUtils.getString(ResourceIds3.luckyGiftHint))
            // 占位 "XXX" 替换为礼物图标
            val xxxStart = indexOf("XXX")
            // indexOf finds the first "XXX", so the hint string needs to contain it for the range
            // to be valid. For example, with a 7-character hint ending in XXX, xxxStart is 4 and
            // the gift span covers 4 to 7.
            setSpan(bindGiftImage(msg).getImageSpan(true), xxxStart, xxxStart + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 中间空格
            append(" ")
            // "reward" 占位替换为中奖结果
            val nameStart = length
            append("reward")
            // nameStart is the length after the space, so in the example above it is 8 and the
            // reward span covers 8 to 14. The literal word only carries the span.
            setSpan(bindRewardText(msg).getImageSpan(true), nameStart, nameStart + "reward".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A fresh builder on each bind replaces every span left from the previous message.
        contentView.text = builder
        // 设置 MovementMethod，使 span 能响应点击
        contentView.movementMethod = LinkMovementMethod.getInstance()
    }


    // 气泡背景初始化
    private fun bindBubble(lantaRenMsgEntity: LantaRenMsgEntity) {
        // A non-empty bubble list selects the bubble background and feeds the list to bubbleView.
        // Null or empty falls back to the default background and hides bubbleView.
        if (!lantaRenMsgEntity.bubbleBgList.isNullOrEmpty()) {
            viewBinding.msgContent.background = ResourceUtils.getDrawable(AppResourceIds.bubbleMsgBackground)
            viewBinding.bubbleView.visibility = View.VISIBLE
            lantaRenMsgEntity.bubbleBgList?.let { viewBinding.bubbleView.setData(it) }
        } else {
            viewBinding.msgContent.background = ResourceUtils.getDrawable(AppResourceIds.defaultMsgBackground)
            viewBinding.bubbleView.visibility = View.GONE
        }
    }


    // 用户信息初始化
    private fun bindUser(lantaRenMsgEntity: LantaRenMsgEntity) {
        // A missing avatar URL becomes an empty string rather than null.
        viewBinding.topLayout.profileMsg.loadAvatar(lantaRenMsgEntity.userInfo?.avatar ?: "",ImageSourceType.MID_IMAGE )
        nickName.setText(lantaRenMsgEntity.userInfo?.name)
        // The name style is applied 200 ms after the text is set, only for users who are not
        // mysterious and only if this entity is still bound; for them it is posted again below.
        nickName.postDelayed({
            if (currentMsg === lantaRenMsgEntity && !lantaRenMsgEntity.isMysteriousUser) nickName.applyNameStyle(lantaRenMsgEntity.userInfo?.uid,lantaRenMsgEntity.userVip,lantaRenMsgEntity.hasRichColorfulNick,ResourceIds.nickNameColor)
        },200)

        // Visibility is keyed on the charmLevel text, while the badge number comes from
        // charm_level. Wealth below uses the same pairing.
        if (!TextUtils.isEmpty(lantaRenMsgEntity.charmLevel)) {
            charmIcon.visibility = View.VISIBLE
            charmIcon.setBadge(lantaRenMsgEntity.charmLevel, lantaRenMsgEntity.charm_level.toInt())
        } else {
            charmIcon.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(lantaRenMsgEntity.wealthLevel)) {
            wealthIcon.visibility = View.VISIBLE
            wealthIcon.setBadge(lantaRenMsgEntity.wealthLevel, lantaRenMsgEntity.wealth_level.toInt())
        } else {
            wealthIcon.visibility = View.GONE
        }

        // 富豪标签
        if (lantaRenMsgEntity.rich != null) {
            // The rich badge needs both a rich object and a forward icon. If either is missing,
            // the badge is hidden.
            if (!TextUtils.isEmpty(lantaRenMsgEntity.rich?.forwardIcon)) {
                richIcon.visibility = View.VISIBLE
                // An empty forwardDynamic selects the static icon, otherwise the dynamic one is
                // used. Both paths pass richLevel as the number.
                if (TextUtils.isEmpty(lantaRenMsgEntity.rich?.forwardDynamic)) {
                    var richIconUrl = lantaRenMsgEntity.rich?.forwardIcon
                    // Arabic swaps in the reverse image, but the static-versus-dynamic choice
                    // above is made from the forward fields only.
                    if (AppCommonSp.isArabicLanguage()){
                        richIconUrl = lantaRenMsgEntity.rich?.reverseIcon
                    }
                    richIcon.setBadge(richIconUrl, lantaRenMsgEntity.richLevel.toInt())
                } else {
                    var richIconUrl =  lantaRenMsgEntity.rich?.forwardDynamic
                    if (AppCommonSp.isArabicLanguage()){
                        richIconUrl = lantaRenMsgEntity.rich?.reverseDynamic
                    }
                    richIcon.setBadge(richIconUrl, lantaRenMsgEntity.richLevel.toInt())
                }
            } else {
                richIcon.visibility = View.GONE
            }
        }else{
            richIcon.visibility = View.GONE
        }

        // 神秘人 / 角色图标
        if (lantaRenMsgEntity.isMysteriousUser) {
            mysteriousIcon.visibility = View.VISIBLE
            PictureLoader.loadImage(lantaRenMsgEntity.mysteriousUserIcon, mysteriousIcon)
            roleIcon.visibility = View.GONE
            // Mysterious users get fixed shimmer colors from resources instead of the per-user
            // name style.
            nickName.setShimmerColors(arrayListOf(ResourceUtils.getColor(ResourceIds.mysteriousNameStartColor), ResourceUtils.getColor(ResourceIds.mysteriousNameEndColor)), ResourceUtils.getColor(ResourceIds.mysteriousNameTextColor))
        } else {
            mysteriousIcon.visibility = View.GONE
            // Hidden first, so an entity with no userRoleConfig leaves the icon hidden even on a
            // recycled holder.
            roleIcon.visibility = View.GONE
            lantaRenMsgEntity.userRoleConfig?.let { it ->
                if (it.userRole.number == 1 || it.userRole.number == 2) {
                    // Only role numbers 1 and 2 map to an icon through LevelIconResolver; any
                    // other number hides it.
                    roleIcon.visibility = View.VISIBLE
                    roleIcon.setImageResource(LevelIconResolver.iconForLevel(it.userRole.number))
                } else {
                    roleIcon.visibility = View.GONE
                }
            }
            // A non-mysterious user gets this second delayed styling pass as well. It is checked
            // only against the still-bound entity.
            nickName.postDelayed({
                if (currentMsg === lantaRenMsgEntity) nickName.applyNameStyle(lantaRenMsgEntity.userInfo?.uid,lantaRenMsgEntity.userVip,lantaRenMsgEntity.hasRichColorfulNick,ResourceIds.nickNameColor)
            },200)
        }

        // 会员等级
        if (lantaRenMsgEntity.member_info != null && lantaRenMsgEntity.member_info?.isEmpty() == false) {
            // Shown only when member_info is non-null and not empty.
            memberLevelView.visibility = View.VISIBLE
            memberLevelView.bindModel(lantaRenMsgEntity.member_info)
        } else {
            memberLevelView.visibility = View.GONE
        }

        // 新人标签
        if (!lantaRenMsgEntity.userInfo?.newbieIcon.isNullOrEmpty() && !GalvavikConfigSp.isMale() && !GalvavikConfigSp.isCurrentUser(lantaRenMsgEntity.userInfo?.uid)) {
            // Shown only when an icon URL exists, GalvavikConfigSp.isMale() is false and the
            // sender is not the current user. Any failing condition hides it.
            PictureLoader.loadImage(lantaRenMsgEntity.userInfo?.newbieIcon, newbieIcon)
            newbieIcon.visibility = View.VISIBLE
        } else {
            newbieIcon.visibility = View.GONE
        }
    }

    // 礼物图标 异步加载
    private fun bindGiftImage(msg: VoiceLuckyGiftMsg): ClickableSpanHolder {
        val imgUrl = msg.giftInfo.image
        // One gift span holder per view holder, created on the first bind and then reused, always
        // wrapping the same giftBinding root.
        val giftSpan = giftSpanCache ?: ClickableSpanHolder(giftBinding.root).apply { giftSpanCache = this }
        // Reset on every bind, so a recycled holder does not show the previous gift while the new
        // one loads. With an empty URL the placeholder stays.
        ImageHelper.setPlaceholder(giftBinding.partyRoomMsgGiftImg, AppResourceIds.giftImagePlaceholder)
        if (imgUrl.isEmpty()) return giftSpan
        // Kept in imageCallback so the next bindItem can release it.
        val callback = GiftImageCallback(this).also { imageCallback = it }
        val fullUrl = ImageUrlBuilder.buildUrl(imgUrl, ImageSourceType.MID_IMAGE)
        FetchFrescoImage.fetchFrescoImageFull(fullUrl, callback)
        return giftSpan
    }


    /**
     * Reuses one reward span holder per view holder. For a times value of 5, the count view reads
     * "5" followed by a space and the resource text.
     */
    private fun bindRewardText(msg: VoiceLuckyGiftMsg): ClickableSpanHolder {
        // 显示中奖数量文本
        rewardBinding.partyRoomMsgGiftSentNumTv.visibility = View.VISIBLE
        val rewardSpan = rewardSpanCache ?: ClickableSpanHolder(rewardBinding.root).apply { rewardSpanCache = this }
        // 中奖结果 + 后缀文本
        val resultText = msg.luckyResult.times.toString() + " " + ResourceUtils.getString(ResourceIds3.timesText)
        TextViewUtils.setText(rewardBinding.partyRoomMsgGiftSentNumTv, resultText)
        return rewardSpan
    }


    // 显示加载完成的礼物图片
    private fun showGiftBitmap(bitmap: Bitmap?) {
        if (FragmentUtils.isContextAlive(contentView.context)) {
            // A null bitmap returns before the view is touched, so a failed load keeps the
            // placeholder and skips the invalidate.
            giftBinding.partyRoomMsgGiftImg.setImageBitmap(bitmap ?: return)
        } else {
            giftBinding.partyRoomMsgGiftImg.setImageBitmap(bitmap ?: return)
        }
        // The gift layout is shown through the span set on contentView, so the TextView is
        // invalidated to redraw with the new bitmap.
        contentView.invalidate()
    }

    /**
     * Passes this holder to WeakViewHolderCallback and routes results back through
     * getViewHolder(true). A null return skips the update.
     */
    private class GiftImageCallback(viewHolder: LuckyGiftMsgViewHolder) : WeakViewHolderCallback<LuckyGiftMsgViewHolder>(viewHolder) {
        override fun onImageResult(uri: String?, bitmap: Bitmap?, width: Int, height: Int) {
            getViewHolder(true)?.showGiftBitmap(bitmap)
        }
        override fun onImageFail(uri: String?, throwable: Throwable?) {
            // Failure is passed on as a null bitmap, which showGiftBitmap ignores, leaving the
            // placeholder in place.
            getViewHolder(true)?.showGiftBitmap(null)
        }
    }
}
