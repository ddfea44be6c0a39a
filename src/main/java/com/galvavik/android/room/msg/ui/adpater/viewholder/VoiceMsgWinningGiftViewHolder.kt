/*
 * Renders a winning-gift chat message as one row of a voice-room message list. The row shows an
 * avatar, role, charm, rich and member badges, a gradient nickname, an optional bubble background,
 * a rich-text body and a check button that opens a link. bindItem stores the entity in
 * currentEntity. The click listeners set up once in init, and the delayed nickname refresh, read
 * that field, so they act on the item bound most recently. The body is built by splitting the
 * message content on its template marker and filling each gap from contentList in order, with
 * either highlighted text or an inline gift image. Gift images load asynchronously, and their
 * callbacks set the bitmap and invalidate the content text view so the row redraws.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkRouter
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.commercialization.ui.RoomChatBubbleView
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgWiningGiftPicBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgWiningGiftPicRtlBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgWinningGiftViewholderBinding
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.VoiceWinningGiftMsg
import com.galvavik.android.room.msg.ui.widget.RoundBackgroundSpan
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.widget.RoomMemberLevelLabelView
import com.galvavik.android.room.bean.LantaRenRole
import com.galvavik.android.room.utils.RoleIconMapper
import com.galvavik.android.views.XImageView
import com.galvavik.android.widget.UserNameGradientTextView

import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageLoader
import com.base.image.loader.ImageUrlBuilder

import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.controller.FetchFrescoImage
import libx.android.image.fresco.controller.FetchFrescoImageCallback
import libx.android.image.fresco.widget.LibxFrescoImageView

import direction.LayoutDirectionHelper
import span.SpanMovementHelper
import lantaren.LantaRenMsgListener
import unnamed.MessageContent
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import span.CoinImageSpan

/**
 * drawablePool and lantaRenCommonVM are only passed on to the base class. context may be null, and
 * then the check button does nothing when clicked.
 */
class VoiceMsgWinningGiftViewHolder(
    private val context: FragmentActivity?,
    private val viewBinding: GalvavikLayoutLantaRenMsgWinningGiftViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?
) : AtUserMessageViewHolder(viewBinding,drawablePool,lantaRenCommonVM) {

    private val contentTv: LibxTextView = viewBinding.partyRoomMsgContentTv

    private val roleIcon: XImageView = viewBinding.topLayout.roleIcon
    private val charmIcon: LibxFrescoImageView = viewBinding.topLayout.charmIcon
    private val memberIcon: RoomMemberLevelLabelView = viewBinding.topLayout.memberIcon
    private val richIcon: LibxFrescoImageView = viewBinding.topLayout.richIcon
    private val nickName: UserNameGradientTextView = viewBinding.topLayout.nickName
    private val bubbleView: RoomChatBubbleView = viewBinding.bubbleView
    /**
     * Item currently bound, null until the first bindItem; listeners and delayed work read it at
     * run time instead of capturing an item.
     */
    private var currentEntity : LantaRenMsgEntity? = null
    init {
        // Registered once per holder; the uid falls back to 0L when the bound entity has no
        // userInfo.
        viewBinding.topLayout.profileMsg.setOnClickListener {
            currentEntity?.let { item->
                showUserProfileCard.invoke(item.userInfo?.uid ?: 0L)
            }
        }
        nickName.setOnClickListener {
            currentEntity?.let { item->
                showUserProfileCard.invoke(item.userInfo?.uid ?: 0L)
            }
        }
        // Returning true consumes the long press even when nothing is bound yet.
        getContentTv().setOnLongClickListener {
            currentEntity?.let { item->
                showLantaRenMsgPopWindow.onMessage(item,getContentTv())
            }
            true
        }
        // RTL uses the absolute RIGHT gravity, while LTR uses the relative START.
        if(LayoutDirectionHelper.isRtl()){
            nickName.gravity= Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }else{
            nickName.gravity=Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * The suppression covers the runtime getIdentifier lookup below.
     */
    @SuppressLint("DiscouragedApi")
    override fun bindItem(item: LantaRenMsgEntity) {
        super.bindItem(item)
        // Set before any other binding so the listeners and the 200 ms nickname refresh already
        // see this item.
        currentEntity = item
        // Null for any other entity subtype; every later use is null-safe, so the body then takes
        // the raw-content path.
        val dataEntity = item as? VoiceWinningGiftMsg
        try {
            bindBubble(item)

            //头像
            viewBinding.topLayout.profileMsg.loadAvatar(
                item.userInfo?.avatar ?: "",
                ImageSourceType.AVATAR_SMALL
            )
            //用户信息
            bindUserInfo(item)

            // The label comes from a string resource whose name is linkButtonKey, resolved at
            // runtime; if resolving or reading it throws, the default check-possessions string is
            // used.
            viewBinding.tvCheck.text = try {
                ResUtils.getString(
                    ResUtils.getResources().getIdentifier(
                        dataEntity?.linkButtonKey,
                        "string",
                        context?.packageName
                    )
                )
            } catch (e: Exception) {
                ResUtils.getString(R.string.galvavik_check_possessions)
            }

            // Direction is read from the text view's context and picks which gift picture layout
            // gets inflated.
            val isRtl = FragmentUtils.isRtl(contentTv.context)
            val ssb = SpannableStringBuilder()
            // Mutable copy of contentList, so items can be consumed from the front without
            // touching the entity's own list.
            val msgItems = mutableListOf<MessageContent>()
            dataEntity?.contentList?.let { msgItems.addAll(it) }
            // Only the sign is used: it is -1 when the marker is absent or the entity or content
            // is null.
            val placeholderIndex =
                dataEntity?.let {
                    dataEntity.content
                        ?.indexOf(dataEntity.templateFormat)
                } ?: -1
            val parts = dataEntity?.let {
                dataEntity.content?.split(
                    dataEntity.templateFormat
                )
            }
            if (placeholderIndex < 0 || parts == null) {
                // 没有占位符或解析失败，直接拼接原文
                ssb.append(dataEntity?.content)
            } else {
                // 依次插入 文本、礼物图标、彩色文字
                var currentPos = 0
                for (part in parts) {
                    ssb.append(part)
                    // currentPos is kept equal to ssb.length, so each span range starts exactly
                    // where its inserted item begins.
                    currentPos += part.length
                    if (msgItems.isEmpty()) continue
                    val contentItem = msgItems[0]
                    // Types other than 1 and 2 match no branch; they are still removed below and
                    // add nothing to the text.
                    when (contentItem.type) {
                        1 -> { // 彩色文字
                            ssb.append(contentItem.textInfo.content)

                            // The background prefers color, then startColor, and the text prefers
                            // color, then endColor; both default to the same constant. With color
                            // empty, startColor "#FF0000" and endColor "#00FF00", the background
                            // is red and the text green; a non-empty color sets both to that
                            // value.
                            val bgColor =
                                if (contentItem.textInfo.color.isNullOrEmpty()) {
                                    if (contentItem.textInfo.startColor.isNullOrEmpty()) "#E6FAFAFC" else contentItem.textInfo.startColor
                                } else contentItem.textInfo.color
                            val textColor =
                                if (!contentItem.textInfo.color.isNullOrEmpty()) {
                                    contentItem.textInfo.color
                                } else if (!contentItem.textInfo.endColor.isNullOrEmpty()) {
                                    contentItem.textInfo.endColor
                                } else "#E6FAFAFC"
                            // Color.parseColor throws on a malformed string. The outer catch then
                            // logs it, and setContentText is never reached for this bind.
                            ssb.setSpan(
                                RoundBackgroundSpan(
                                    Color.parseColor(bgColor),
                                    Color.parseColor(textColor),
                                    contentTv.lineHeight
                                ),
                                currentPos,
                                currentPos + contentItem.textInfo.content.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            // The italic style covers the same range, so it stacks on top of the
                            // rounded background span.
                            if (contentItem.textInfo.isItalic) {
                                ssb.setSpan(
                                    StyleSpan(Typeface.ITALIC),
                                    currentPos,
                                    currentPos + contentItem.textInfo.content.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            currentPos += contentItem.textInfo.content.length
                        }

                        // The span covers exactly the four characters of "icon", so those
                        // characters are drawn as the gift view; the span length must match the
                        // placeholder length.
                        2 -> { // 礼物图片（占 4 个字符宽度）
                            val placeholder = "icon"
                            ssb.append(placeholder)
                            val span =
                                if (isRtl) {
                                    // The pic width and height are passed as dp values and
                                    // converted to pixels inside the create methods.
                                    createGiftPicRtlView(contentItem.pic.img, contentItem.pic.width, contentItem.pic.height).toImageSpan(true)
                                } else {
                                    createGiftPicView(contentItem.pic.img, contentItem.pic.width, contentItem.pic.height).toImageSpan(true)
                                }
                            ssb.setSpan(
                                span,
                                currentPos,
                                currentPos + 4,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            currentPos += 4
                        }
                    }
                    // Removal happens after every part, including unmatched types, so each item is
                    // used at most once and in order.
                    msgItems.removeAt(0)
                }
                // 占位符用完后，追加剩余内容（文字不带样式）
                if (msgItems.isNotEmpty()) {
                    for (contentItem in msgItems) {
                        when (contentItem.type) {
                            1 -> {
                                ssb.append(contentItem.textInfo.content)
                                currentPos += contentItem.textInfo.content.length
                            }

                            2 -> {
                                ssb.append("icon")
                                val span =
                                    if (isRtl) {
                                        createGiftPicRtlView(contentItem.pic.img, contentItem.pic.width, contentItem.pic.height).toImageSpan(true)
                                    } else {
                                        createGiftPicView(contentItem.pic.img, contentItem.pic.width, contentItem.pic.height).toImageSpan(true)
                                    }
                                ssb.setSpan(
                                    span,
                                    currentPos,
                                    currentPos + 4,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                currentPos += 4
                            }
                        }
                    }
                    msgItems.clear()
                }
            }

            // 为链接追加房间参数
            val ownerId = lantaRenContext?.roomInfo?.ownerInfo?.userInfo?.uid
            val link = if (dataEntity?.link?.contains("?") == true) {
                "${dataEntity.link}&roomID=${lantaRenContext?.getRoomNotice()}&ownerID=$ownerId&source=1062"
            } else {
                "${dataEntity?.link}?roomID=${lantaRenContext?.getRoomNotice()}&ownerID=$ownerId&source=1062"
            }
            // The handler captures the link built for this bind and routes only when the holder
            // has a non-null activity.
            viewBinding.tvCheck.setOnClickFunction {
                getActivity()?.let { activity ->
                    LinkRouter.handleLink(activity, link)
                }
            }
            setContentText(ssb)
            getContentTv().movementMethod = SpanMovementHelper.getInstance()
        } catch (throwable: Throwable) {
            // Throwable is caught, so errors as well as exceptions are only logged and the bind
            // stops where it failed.
            CommonLog.e("safeThrowable", throwable)
        }

    }
    /**
     * Returns the constructor's activity, which may be null.
     */
    fun getActivity(): FragmentActivity?{
        return context
    }
    /**
     * Inflates a fresh LTR picture layout for each gift and wraps its root in a span. It sizes the
     * image from dp values, shows a placeholder and starts an asynchronous fetch of the original
     * image. The span is returned before the image arrives.
     */
    private fun createGiftPicView(fid: String, width: Int, height: Int): CoinImageSpan {
        val binding = GalvavikLayoutLantaRenMsgWiningGiftPicBinding.inflate(
            LayoutInflater.from(itemView.context)
        )
        val span = CoinImageSpan(binding.root)
        val layoutParams = binding.giftView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = DensityUtils.dp2px(width)
        layoutParams.height = DensityUtils.dp2px(height)
        ImageHelper.setImageRes(binding.giftView, R.drawable.galvavik_placehold_icon)
        FetchFrescoImage.fetchFrescoImageFull(ImageUrlBuilder.buildUrl(fid, ImageSourceType.ORIGIN_IMAGE),GiftPicCallback(binding,this))

        return span
    }

    /**
     * Same steps as createGiftPicView, but with the RTL layout and the RTL callback.
     */
    private fun createGiftPicRtlView(fid: String, width: Int, height: Int): CoinImageSpan {
        val binding = GalvavikLayoutLantaRenMsgWiningGiftPicRtlBinding.inflate(
            LayoutInflater.from(itemView.context)
        )
        val span = CoinImageSpan(binding.root)
        val layoutParams = binding.giftView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = DensityUtils.dp2px(width)
        layoutParams.height = DensityUtils.dp2px(height)
        ImageHelper.setImageRes(binding.giftView, R.drawable.galvavik_placehold_icon)
        FetchFrescoImage.fetchFrescoImageFull(ImageUrlBuilder.buildUrl(fid, ImageSourceType.ORIGIN_IMAGE),GiftPicRtlCallback(binding,this))
        return span
    }

    /**
     * With no bubble data the row uses the default bubble drawable and hides the bubble view.
     * Otherwise the container goes transparent so the bubble view drawn from bubbleBgList shows
     * through.
     */
    private fun bindBubble(entity: LantaRenMsgEntity){
        if (entity.bubbleBgList.isNullOrEmpty()) {
            viewBinding.msgContent.background =
                ResUtils.getDrawable(R.drawable.bg_room_msg_bubble)
            viewBinding.bubbleView.visibility = View.GONE

        } else {
            viewBinding.msgContent.background =
                ResUtils.getDrawable(R.color.color_transparent)
            viewBinding.bubbleView.visibility = View.VISIBLE
            entity.bubbleBgList?.let {
                viewBinding.bubbleView.setData(it)
            }
        }
    }

    /**
     * Each badge is hidden first, then shown only when its data is present, so a recycled row
     * never keeps badges from an earlier item.
     */
    private fun bindUserInfo(entity: LantaRenMsgEntity){
        roleIcon.visibility = View.GONE
        entity.userRoleConfig?.let {
            // Only role numbers 1 and 2 show an icon; the number is used as an index into
            // LantaRenRole.values(), and getOrNull gives null when the index is out of range.
            when (it.role.number) {
                1, 2 -> {
                    roleIcon.visibility = View.VISIBLE
                    roleIcon.setImageResource(RoleIconMapper.getRoleIconRes(LantaRenRole.values().getOrNull(it.role.number)))
                }

                else -> {
                    roleIcon.visibility = View.GONE
                }
            }
        }

        nickName.text = entity.userInfo?.nickname
        // The plain nickname shows at once, and the gradient is applied 200 ms later. The refresh
        // is skipped if the holder was bound to a different entity, compared by identity, in the
        // meantime.
        nickName.postDelayed(
            {
                if (currentEntity === entity) refreshNickName(entity)
            },
            200L
        )
        charmIcon.visibility = View.GONE
        entity.charmLevel?.let { charm ->
            if (!charm.isEmpty()) {
                charmIcon.visibility = View.VISIBLE
                ImageLoader.loadImage(charm, charmIcon)
            } else {
                charmIcon.visibility = View.GONE
            }
        }
        richIcon.visibility = View.GONE
        entity.rich?.let { rich ->
            if (!rich.isEmpty()) {
                richIcon.visibility = View.VISIBLE
                ImageLoader.loadImage(rich, richIcon)
            } else {
                richIcon.visibility = View.GONE
            }
        }
        // The label is shown only for non-empty member_info; a null value hides it too.
        if(entity.member_info?.isEmpty()==false){
            memberIcon.visibility=View.VISIBLE
            memberIcon.setLabel(entity.member_info)
        }else{
            memberIcon.visibility=View.GONE
        }
    }

    /**
     * Styles the nickname from the user's uid, vip data and colorful-nick flag, with white as the
     * given fallback color resource.
     */
    private fun refreshNickName(entity: LantaRenMsgEntity){
        UserNameGradientTextView.applyGradientNick(
            nickName,
            entity.userInfo?.uid,
            entity.userVip,
            entity.hasRichColorfulNick,
            R.color.color_white_p100
        )
    }
    /**
     * This is the text view that the listeners, span building and image callbacks all use.
     */
    override fun getContentTv() = contentTv

    /**
     * Receives the fetched gift bitmap for an LTR picture view and holds both the binding and the
     * holder until the result arrives.
     */
    class GiftPicCallback(
        private val binding: GalvavikLayoutLantaRenMsgWiningGiftPicBinding,
        private val holder: VoiceMsgWinningGiftViewHolder
    ):
        FetchFrescoImageCallback(){
        override fun onImageResult(
            requestKey: String?,
            target: Bitmap?,
            width: Int,
            height: Int
        ) {
            // A null bitmap leaves the placeholder in place and skips the redraw.
            if (target != null) {
                binding.giftView.setImageBitmap(target)
            } else {
                return
            }
            // The gift view is drawn through a span in the text view, so invalidating the text
            // view lets the row redraw with the new bitmap.
            holder.getContentTv().invalidate()
        }
    }

    /**
     * RTL counterpart of GiftPicCallback, with the same null handling and invalidation.
     */
    class GiftPicRtlCallback(
        private val binding: GalvavikLayoutLantaRenMsgWiningGiftPicRtlBinding,
        private val holder: VoiceMsgWinningGiftViewHolder
    ):
        FetchFrescoImageCallback(){
        override fun onImageResult(
            requestKey: String?,
            target: Bitmap?,
            width: Int,
            height: Int
        ) {
            if (target != null) {
                binding.giftView.setImageBitmap(target)
            } else {
                return
            }
            holder.getContentTv().invalidate()
        }
    }

}
