/*
 * Renders a room chat message that announces a winning gift. It binds the user header (avatar,
 * nickname, level badges, role, member and newbie icons), the bubble background and a rich text
 * body. The body is built by splitting the content string on the message's template marker and
 * filling each gap with the next item from its content list. Text items become gradient-colored,
 * optionally italic spans. Picture items become image spans backed by small inflated layouts,
 * whose bitmaps load asynchronously and then redraw the content view. The listeners set in init
 * read whichever message bindItem stored last in currentMsg. The check button opens the message
 * link with room and owner query parameters added.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import span.ClickableSpanHolder
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.settings.AppCommonSp
import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageUrlBuilder
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setOnClickOnce
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgWiningGiftPicBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgWiningGiftPicRtlBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgWinningGiftViewholderBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.VoiceWinningGiftMsg
import com.galvavik.android.room.msg.ui.widget.GradientTextSpan
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.ui.LevelIconResolver
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.controller.FetchFrescoImage
import libx.android.image.fresco.controller.FetchFrescoImageCallback
import unnamed.MessageContent
import lantaren.LantaRenMsgListener

/**
 * @Desc  房间内中奖送礼消息
 */
class VoiceWinningGiftViewHolder(
    context: FragmentActivity?,
    viewBinding: GalvavikLayoutLantaRenMsgWinningGiftViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    showUserProfileCard: (Long) -> Unit,
    showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    lantaRenContext: LantaRenContext?,
) : AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {

    /**
     * Used only for its packageName in the link-button string lookup and as the context for
     * LinkDispatcher; when null, tapping the check button dispatches nothing.
     */
    private val activity: FragmentActivity? = context
    private val binding = viewBinding
    private val lantaRenContext = lantaRenContext

    private val msgContentView = viewBinding.partyRoomMsgContentTv

    private val roleIconView = viewBinding.topLayout.roleIcon

    private val charmIconView = viewBinding.topLayout.charmIcon

    private val richIconView = viewBinding.topLayout.richIcon

    private val wealthIconView = viewBinding.topLayout.wealthIcon

    private val memberLevelView = viewBinding.topLayout.memberIcon

    private val nickNameView = viewBinding.topLayout.nickName

    private var newbieIconView = viewBinding.topLayout.newbieIcon

    private val bubbleView = viewBinding.bubbleView

    private val mysteriousIconView = viewBinding.topLayout.ivMysterious

    private val userProfileCallback: (Long) -> Unit = showUserProfileCard
    private val msgPopWindow: LantaRenMsgListener = showLantaRenMsgPopWindow

    /**
     * The entity most recently passed to bindItem. The listeners created in init read it at click
     * time, so a recycled holder reports the message it currently shows, and the listeners do
     * nothing before the first bind.
     */
    private var currentMsg: LantaRenMsgEntity? = null

    init {
        binding.topLayout.profileMsg.setOnClickOnce {
            currentMsg?.let {
                // A missing userInfo still calls the profile callback, with uid 0, rather than
                // skipping it.
                userProfileCallback(it.userInfo?.uid ?: 0)
            }
        }
        nickNameView.setOnClickOnce {
            currentMsg?.let {
                userProfileCallback(it.userInfo?.uid ?: 0)
            }
        }
        // Returns true in every case, so the long click is consumed even when no message is bound
        // yet.
        getContentView().setOnLongClickListener {
            currentMsg?.let {
                msgPopWindow.onMessage(it, getContentView())
            }
            true
        }
        // Gravity is chosen once at construction from the language setting: Arabic uses absolute
        // RIGHT, while other languages use START, which follows the view's layout direction.
        if (AppCommonSp.isArabicLanguage()) {
            nickNameView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            nickNameView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }


    /**
     * 绑定昵称、等级徽章、角色图标、会员标签与新人图标
     */
    private fun bindEntity(lantaRenMsgEntity: LantaRenMsgEntity) {

        nickNameView.text = lantaRenMsgEntity.userInfo?.name

        // Each badge is shown only when its level string is non-empty and is set to GONE
        // otherwise, so a recycled row never keeps the previous message's badge.
        if (!TextUtils.isEmpty(lantaRenMsgEntity.charmLevel)) {
            charmIconView.visibility = View.VISIBLE
            charmIconView.setBadge(lantaRenMsgEntity.charmLevel, lantaRenMsgEntity.charm_level.toInt())
        } else {
            charmIconView.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(lantaRenMsgEntity.wealthLevel)) {
            wealthIconView.visibility = View.VISIBLE
            wealthIconView.setBadge(lantaRenMsgEntity.wealthLevel, lantaRenMsgEntity.wealth_level.toInt())
        } else {
            wealthIconView.visibility = View.GONE
        }

        // A forwardIcon is required before anything shows. The choice between the static icon and
        // the dynamic resource depends on forwardDynamic alone; the reverse variant is then taken
        // for Arabic. Example: with forwardDynamic empty and Arabic on, reverseIcon is passed to
        // setBadge.
        if (lantaRenMsgEntity.rich != null && !TextUtils.isEmpty(lantaRenMsgEntity.rich?.forwardIcon)) {
            richIconView.visibility = View.VISIBLE
            if (TextUtils.isEmpty(lantaRenMsgEntity.rich?.forwardDynamic)) {
                val icon = if (AppCommonSp.isArabicLanguage()) {
                    lantaRenMsgEntity.rich?.reverseIcon
                } else {
                    lantaRenMsgEntity.rich?.forwardIcon
                }
                richIconView.setBadge(icon, lantaRenMsgEntity.richLevel.toInt())
            } else {
                val dynamic = if (AppCommonSp.isArabicLanguage()) {
                    lantaRenMsgEntity.rich?.reverseDynamic
                } else {
                    lantaRenMsgEntity.rich?.forwardDynamic
                }
                richIconView.setBadge(dynamic, lantaRenMsgEntity.richLevel.toInt())
            }
        } else {
            richIconView.visibility = View.GONE
        }

        // Mysterious users get the mysterious icon, no role icon and a shimmering two-color
        // nickname; every other user gets the role check and the regular name style below.
        if (lantaRenMsgEntity.isMysteriousUser) {
            mysteriousIconView.visibility = View.VISIBLE
            PictureLoader.loadPictureInto(lantaRenMsgEntity.mysteriousUserIcon, mysteriousIconView)
            roleIconView.visibility = View.GONE  //隐身模式下不显示角色图标
            val colors = arrayListOf(
                ResourceUtils.getColor(StringIds.mysteriousNameStartColor),
                ResourceUtils.getColor(StringIds.mysteriousNameEndColor)
            )
            nickNameView.setShimmerColors(colors, ResourceUtils.getColor(StringIds.mysteriousNameShimmerColor))
        } else {
            mysteriousIconView.visibility = View.GONE
            lantaRenMsgEntity.userRoleConfig?.let { model ->
                if (model.userRole.number == 1 || model.userRole.number == 2) {
                    roleIconView.visibility = View.VISIBLE
                    roleIconView.setImageResource(
                        LevelIconResolver.iconForLevel(model.userRole.number)
                    )
                } else {
                    roleIconView.visibility = View.GONE
                }
            } ?: run { roleIconView.visibility = View.GONE }
            // The name style is posted to run 200 ms later and captures this entity and its uid,
            // VIP and colorful-nick values.
            nickNameView.postDelayed({
                nickNameView.applyNameStyle(lantaRenMsgEntity.userInfo?.uid, lantaRenMsgEntity.userVip, lantaRenMsgEntity.hasRichColorfulNick,
                    StringIds.nickNameDefaultColor)
            }, 200)
        }

        // Writing it as == false treats a null member_info the same as an empty one, so both hide
        // the member view.
        if (lantaRenMsgEntity.member_info?.isEmpty() == false) {
            memberLevelView.visibility = View.VISIBLE
            memberLevelView.bindModel(lantaRenMsgEntity.member_info)
        } else {
            memberLevelView.visibility = View.GONE
        }

        // The newbie icon stays hidden for male viewers and for the viewer's own messages, even
        // when the message carries one.
        if (!TextUtils.isEmpty(lantaRenMsgEntity.userInfo?.newbieIcon)) {
            if (GalvavikConfigSp.isMale() || GalvavikConfigSp.isCurrentUser(lantaRenMsgEntity.userInfo?.uid)) {
                newbieIconView.visibility = View.GONE
            } else {
                PictureLoader.loadPictureInto(lantaRenMsgEntity.userInfo?.newbieIcon, newbieIconView)
                newbieIconView.visibility = View.VISIBLE
            }
        } else {
            newbieIconView.visibility = View.GONE
        }
    }

    /**
     * 根据气泡背景列表更新气泡背景
     * 若列表非空则展示 bubbleView 并设置样式，否则回退到默认气泡背景
     */
    private fun updateBubbleBackground(entity: LantaRenMsgEntity) {
        // Both branches set the background explicitly, so a recycled row never keeps the previous
        // message's bubble style.
        if (entity.bubbleBgList.isNullOrEmpty()) {
            binding.msgContent.background = ResourceUtils.getDrawable(AppResourceIds.msgBubbleDefaultBg)
            binding.bubbleView.visibility = View.GONE
        } else {
            binding.msgContent.background = ResourceUtils.getDrawable(AppResourceIds.msgBubbleCustomBg)
            binding.bubbleView.visibility = View.VISIBLE
            entity.bubbleBgList?.let { binding.bubbleView.setData(it) }
        }
    }


    @SuppressLint("DiscouragedApi")
    override fun bindItem(item: LantaRenMsgEntity) {
        // Everything after super runs inside try, so exceptions thrown by the cast, the resource
        // lookup or Color.parseColor are logged instead of escaping bind.
        super.bindItem(item)
        try {
            currentMsg = item

            // A safe cast: for other entity types the header and bubble are still bound, while
            // every winning-gift field below reads as null.
            val winningGiftMsg = item as? VoiceWinningGiftMsg
            updateBubbleBackground(item)
            binding.topLayout.profileMsg.loadAvatar(item.userInfo?.avatar.orEmpty(), ImageSourceType.MID_IMAGE)
            bindEntity(item)
            // linkButtonKey is looked up by name as a string resource in the activity's package;
            // if the lookup or the read throws, the default check text is used instead.
            val linkText = try {
                val resource = ResourceUtils.getResources()
                val id = resource.getIdentifier(winningGiftMsg?.linkButtonKey, "string", activity?.packageName)
                ResourceUtils.getString(id)
            } catch (e: Exception) {
                ResourceUtils.getString(ResourceIds3.winningGiftCheckText)
            }

            binding.tvCheck.text = linkText
            val isRtl = FragmentUtils.isRtl(getContentView().context)
            val spannable = SpannableStringBuilder()
            // A mutable copy, so items can be consumed from the front as gaps are filled without
            // changing the message's own list.
            val list = ArrayList<MessageContent>()
            winningGiftMsg?.contentList?.let {
                list.addAll(it)
            }
            // index only tells whether the marker occurs at all. Example with marker "#" on
            // "X#Y#Z": split gives X, Y, Z, and with two items the result is X, item1, Y, item2,
            // Z. A third item would follow Z, and any further items go to the loop after the
            // split.
            val index = winningGiftMsg?.content?.indexOf(winningGiftMsg.templateFormat) ?: -1
            val split = winningGiftMsg?.content?.split(winningGiftMsg.templateFormat)
            // Tracks the current length of spannable so each span starts exactly where its item
            // was appended; every append, including plain segments, must advance it.
            var end = 0
            if (index >= 0) {
                split?.forEach {
                    spannable.append(it)
                    end += it.length
                    if (list.isNotEmpty()) {
                        val first = list[0]
                        if (first.contentType == 1) {
                            spannable.append(first.text.text)

                            // A solid color wins for both ends of the gradient; otherwise
                            // startColor and endColor are used separately, each falling back to
                            // the default. Example: color empty, startColor "#FF0000", endColor
                            // empty gives a gradient from #FF0000 to the default.
                            var startColorStr = "#E6FAFAFC"
                            if (!first.text.color.isNullOrEmpty()) {
                                startColorStr = first.text.color
                            } else if (!first.text.startColor.isNullOrEmpty()) {
                                startColorStr = first.text.startColor
                            }

                            var endColorStr = "#E6FAFAFC"
                            if (!first.text.color.isNullOrEmpty()) {
                                endColorStr = first.text.color
                            } else if (!first.text.endColor.isNullOrEmpty()) {
                                endColorStr = first.text.endColor
                            }

                            // Color.parseColor throws IllegalArgumentException on a malformed
                            // string; the outer catch then logs it and the body is left unshown
                            // for this bind.
                            spannable.setSpan(
                                GradientTextSpan(
                                    Color.parseColor(startColorStr),
                                    Color.parseColor(endColorStr),
                                    binding.partyRoomMsgContentTv.lineHeight,
                                ),
                                end, end + first.text.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            if ((first.text.isItalics)) {
                                spannable.setSpan(StyleSpan(Typeface.ITALIC), end, end + first.text.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            end += first.text.text.length
                        } else if (first.contentType == 2) {
                            // The four-character literal "icon" only holds the place of the image
                            // span. Its length sets both the span range and the advance of end, so
                            // the two must stay in step.
                            spannable.append("icon")
                            // In a right-to-left layout the RTL picture layout is inflated
                            // instead; both helpers take the picture's weight value as the width.
                            spannable.setSpan(
                                if (isRtl)
                                    createGiftPicRtlHolder(
                                        first.pic.img,
                                        first.pic.weight,
                                        first.pic.height
                                    ).getImageSpan(true)
                                else
                                    createGiftPicHolder(
                                        first.pic.img,
                                        first.pic.weight,
                                        first.pic.height
                                    ).getImageSpan(true),
                                end,
                                end + "icon".length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            end += "icon".length
                        }
                        // Each gap consumes exactly one item from the front; once the list is
                        // empty, the remaining segments are appended as plain text.
                        list.removeAt(0)
                    }
                }
                // Items left after every segment are appended in order at the end. Text items here
                // get no gradient or italic span, unlike items placed into gaps.
                if (list.isNotEmpty()) {
                    list.forEach {
                        if (it.contentType == 1) {
                            spannable.append(it.text.text)

                            end += it.text.text.length
                        } else if (it.contentType == 2) {
                            spannable.append("icon")
                            spannable.setSpan(
                                if (isRtl) createGiftPicRtlHolder(
                                    it.pic.img,
                                    it.pic.weight,
                                    it.pic.height
                                ).getImageSpan(true) else createGiftPicHolder(
                                    it.pic.img,
                                    it.pic.weight,
                                    it.pic.height
                                ).getImageSpan(true),
                                end,
                                end + "icon".length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            end += "icon".length
                        }
                    }
                    // Clears only the local copy, never the message's contentList.
                    list.clear()
                }
            } else {
                // Without a marker the content is shown as-is and contentList is ignored.
                spannable.append(winningGiftMsg?.content)
            }
            // The URL is built once per bind. A link that already has "?" gets the parameters
            // joined with "&"; otherwise they open a new query. Example: "L?a=1" becomes
            // "L?a=1&roomID=…&ownerID=…&source=1062". A null room notice or owner uid is
            // interpolated as the text "null".
            val trimLink = winningGiftMsg?.link
            val roomNotice = lantaRenContext?.getRoomNotice()
            var ownerId = lantaRenContext?.getRoomInfo()?.vjInfo?.userProfile?.uid
            val url = if (trimLink != null) {
                if (trimLink.contains("?")) "$trimLink&roomID=$roomNotice&ownerID=$ownerId&source=1062"
                else "${winningGiftMsg?.link}?roomID=$roomNotice&ownerID=$ownerId&source=1062"
            } else {
                null
            }
            // Replaced on every bind so the listener captures this message's url; a null link
            // makes the tap do nothing.
            binding.tvCheck.setOnClickOnce {
                if (url != null) activity?.let { it1 ->
                    LinkDispatcher.dispatch(
                        it1,
                        url
                    )
                }
            }
            showText(spannable)
            getContentView().movementMethod = DebouncedLinkMovementMethod.getInstance()
        } catch (e: Throwable) {
            // Catching Throwable keeps bind from ever failing; the row keeps whatever was bound
            // before the error.
            CommonLog.e("safeThrowable", e)
        }
    }


    /**
     * The message text view; the long-click popup, the RTL check and both image callbacks all go
     * through it.
     */
    override fun getContentView(): LibxTextView {
        return msgContentView
    }

    /**
     * Inflates a layout with no parent, converts the requested dp size to pixels and sets a
     * placeholder. It then starts an asynchronous fetch, so the returned holder first shows the
     * placeholder and the bitmap arrives later through the callback.
     */
    private fun createGiftPicHolder(fid: String, width: Int, height: Int): ClickableSpanHolder {

        val giftBinding = GalvavikLayoutLantaRenMsgWiningGiftPicBinding.inflate(LayoutInflater.from(itemView.context))
        val giftPic = ClickableSpanHolder(giftBinding.root)
        val giftLp = giftBinding.giftView.layoutParams as ConstraintLayout.LayoutParams
        giftLp.width = DensityUtils.dpToPx(width)
        giftLp.height = DensityUtils.dpToPx(height)

        ImageHelper.setPlaceholder(giftBinding.giftView, AppResourceIds.giftPlaceholder)
        val fetchImgURL = ImageUrlBuilder.buildUrl(fid, ImageSourceType.MID_IMAGE)
        // The callback keeps both this binding and this holder, so it can set the bitmap and
        // trigger the redraw once the image is loaded.
        FetchFrescoImage.fetchFrescoImageFull(fetchImgURL, WinningGiftPicCallback(giftBinding, this@VoiceWinningGiftViewHolder))

        return giftPic
    }

    /**
     * Mirrors createGiftPicHolder with the RTL layout and its own callback type; changes to one
     * usually need the same change in the other.
     */
    private fun createGiftPicRtlHolder(fid: String, width: Int, height: Int): ClickableSpanHolder {

        val giftBinding = GalvavikLayoutLantaRenMsgWiningGiftPicRtlBinding.inflate(LayoutInflater.from(itemView.context))
        val giftPic = ClickableSpanHolder(giftBinding.root)

        val giftLp = giftBinding.giftView.layoutParams as ConstraintLayout.LayoutParams
        giftLp.width = DensityUtils.dpToPx(width)
        giftLp.height = DensityUtils.dpToPx(height)

        ImageHelper.setPlaceholder(giftBinding.giftView, AppResourceIds.giftPlaceholder)
        val fetchImgURL = ImageUrlBuilder.buildUrl(fid, ImageSourceType.MID_IMAGE)
        FetchFrescoImage.fetchFrescoImageFull(fetchImgURL, WinningGiftPicRtlCallback(giftBinding, this@VoiceWinningGiftViewHolder))

        return giftPic
    }

    /**
     * Receives the fetched bitmap for a left-to-right gift picture; a null bitmap is ignored, so
     * the placeholder stays.
     */
    class WinningGiftPicCallback : FetchFrescoImageCallback {
        private val giftBinding: GalvavikLayoutLantaRenMsgWiningGiftPicBinding
        private val holder: VoiceWinningGiftViewHolder

        constructor(itemView1: GalvavikLayoutLantaRenMsgWiningGiftPicBinding, holder: VoiceWinningGiftViewHolder) {
            giftBinding = itemView1
            this.holder = holder
        }

        override fun onImageResult(uri: String?, bitmap: Bitmap?, width: Int, height: Int) {
            val giftImageView = giftBinding.giftView
            bitmap ?: return
            giftImageView.setImageBitmap(bitmap)
            // The picture view is not attached to any window, so nothing redraws it on its own;
            // invalidating the text view repaints the span with the new bitmap.
            holder.getContentView().invalidate()
        }
    }

    /**
     * RTL twin of WinningGiftPicCallback: it also ignores a null bitmap and invalidates the
     * content view after setting the image.
     */
    class WinningGiftPicRtlCallback : FetchFrescoImageCallback {
        private val giftBinding: GalvavikLayoutLantaRenMsgWiningGiftPicRtlBinding
        private val holder: VoiceWinningGiftViewHolder

        constructor(giftBinding: GalvavikLayoutLantaRenMsgWiningGiftPicRtlBinding, holder: VoiceWinningGiftViewHolder) {
            this.giftBinding = giftBinding
            this.holder = holder
        }

        override fun onImageResult(uri: String?, bitmap: Bitmap?, width: Int, height: Int) {
            val giftImageView = giftBinding.giftView
            bitmap ?: return
            giftImageView.setImageBitmap(bitmap)
            holder.getContentView().invalidate()
        }
    }
}
