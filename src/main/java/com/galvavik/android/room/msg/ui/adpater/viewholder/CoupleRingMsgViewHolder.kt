/*
 * Renders a room chat message about a couple ring being accepted or refused. `bindItem` stores the
 * message and sets the content background and bubble. It then loads the avatar and sender badges,
 * and rebuilds the content text so the sender's "@name" mention gets a gradient and opens the
 * profile card when tapped. The click and long-click listeners are attached once in `init` and
 * read `currentMsg`, so they act on whatever item was bound most recently. The nickname style is
 * applied by a delayed runnable, which each rebind cancels so a recycled holder never applies an
 * older message's style.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.DrawableIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgAcceptRefuseCoupleRingViewholderBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRingAcceptOrRefuse
import com.galvavik.android.room.msg.ui.widget.GradientTextSpan
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.ui.LevelIconResolver
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import lantaren.LantaRenMsgListener

class CoupleRingMsgViewHolder(
    private val viewBinding: GalvavikLayoutLantaRenMsgAcceptRefuseCoupleRingViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?
) : AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {

    /**
     * Last item passed to `bindItem`. It stays null until the first bind, so taps before then do
     * nothing.
     */
    private var currentMsg: LantaRenMsgEntity? = null

    /**
     * Holds the runnable that `bindUserInfo` posted with a delay, so the next bind can remove it
     * before it runs.
     */
    private var nickStyleTask: Runnable? = null

    private val contentTextView = viewBinding.partyRoomMsgContentTv

    override fun getContentView(): LibxTextView = contentTextView

    private val roleIconView = viewBinding.topLayout.roleIcon
    private val charmIconView = viewBinding.topLayout.charmIcon
    private val wealthIconView = viewBinding.topLayout.wealthIcon
    private val richIconView = viewBinding.topLayout.richIcon
    private val memberLevelLabel = viewBinding.topLayout.memberIcon
    private val nickNameView = viewBinding.topLayout.nickName
    private var newbieIconView = viewBinding.topLayout.newbieIcon
    private val chatBubbleView = viewBinding.bubbleView
    private val mysteriousIconView = viewBinding.topLayout.ivMysterious

    init {
        viewBinding.topLayout.profileMsg.setOnClickFunction {
            // If user info is missing, the uid falls back to 0 and the profile callback is still
            // invoked with 0.
            currentMsg?.let { showUserProfileCard(it.userInfo?.uid ?: 0) }
        }
        nickNameView.setOnClickFunction {
            currentMsg?.let {
                showUserProfileCard(it.userInfo?.uid ?: 0)
            }
        }

        // Passes the bound message and the content view to the pop-window listener. Returning true
        // consumes the long press.
        getContentView().setOnLongClickListener {
            currentMsg?.apply {
                showLantaRenMsgPopWindow.onMessage(this, getContentView())
            }
            true
        }
        // The nickname alignment depends on the app language and is set once here, not on every
        // bind.
        if (AppCommonSp.isArabicLanguage()) {
            nickNameView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            nickNameView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    override fun bindItem(item: LantaRenMsgEntity) {
        super.bindItem(item)
        try {
            // Stored before the steps that can throw, so the listeners see this item even if a
            // later step fails and is logged.
            currentMsg = item
            updateBubble(item)
            viewBinding.topLayout.profileMsg.loadAvatar(item.userInfo?.avatar ?: "", ImageSourceType.MID_IMAGE)
            bindUserInfo(item)
            // Expects a ring accept/refuse message. Any other entity throws here, the catch below
            // logs it, and the content text keeps whatever it showed before.
            val ring = item as LantaRenMsgRingAcceptOrRefuse
            val spannableContent = SpannableStringBuilder(ring.content)
            var senderName = ring.sender?.name ?: ""
            val senderId = ring.sender?.uid ?: 0L
            // When the current user is the sender, show the own-user label instead of the nickname
            if (senderId == GalvavikConfigSp.getUid()) {
                // Searches for the original "@nickname" before `senderName` is overwritten with
                // the own-user label.
                val targetSenderStart = spannableContent.indexOf("@${ring.sender?.name}", ignoreCase = false)
                senderName = ResourceUtils.getString(ResourceIds.atSelfName)
                if (targetSenderStart >= 0) {
                    // The +1 covers the '@'. For example, sender "Ana" in "@Ana accepted" gives
                    // start 0 and end 4, and that range is replaced by "@" plus the label.
                    val targetSenderEnd = targetSenderStart + (ring.sender?.name?.length ?: 0) + 1
                    spannableContent.replace(targetSenderStart, targetSenderEnd, "@" + senderName)
                }
            }
            // `senderName` is now either the own-user label or the nickname. Only the first match
            // of "@" plus that value gets the spans.
            senderName = "@$senderName"
            val targetSenderStart = spannableContent.indexOf(senderName, ignoreCase = false)
            // The end is computed even when nothing matched, but it is only used inside the `start
            // >= 0` branch below.
            val targetSenderEnd = targetSenderStart + senderName.length
            if (targetSenderStart >= 0) {
                // The gradient is sized with the content view's line height, so it spans one line
                // of text.
                val textSpan = GradientTextSpan(
                    ResourceUtils.getColor(StringIds.atUserGradientStart),
                    ResourceUtils.getColor(StringIds.atUserGradientEnd),
                    getContentView().lineHeight
                )
                spannableContent.setSpan(textSpan, targetSenderStart, targetSenderEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The span keeps the sender id from this bind, so a tap opens that sender's
                // profile card.
                val userId = senderId
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        showUserProfileCard.invoke(userId)
                    }

                    // Keeps the default link paint but drops the underline, so the mention shows
                    // only the gradient.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
                // Uses the same range as the gradient. With `SPAN_EXCLUSIVE_EXCLUSIVE`, text
                // inserted at either edge is not covered by the span.
                spannableContent.setSpan(
                    clickableSpan,
                    targetSenderStart,
                    targetSenderEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            showText(spannableContent)
            // Set after the text so taps on the `ClickableSpan` are dispatched to its `onClick`.
            getContentView().movementMethod =
                DebouncedLinkMovementMethod.getCurrent()
        } catch (throwable: Throwable) {
            // Any throwable during the bind is logged and swallowed, and views already updated
            // keep their new values.
            CommonLog.e("safeThrowable", throwable)
        }
    }

    private fun updateBubble(lantaRenMsgEntity: LantaRenMsgEntity) {
        // A null or empty `bubbleBgList` counts as no bubble.
        val hasBubble = lantaRenMsgEntity.bubbleBgList.isNullOrEmpty() == false
        if (hasBubble) {
            viewBinding.partyRoomMsgContentTv.background = ResourceUtils.getDrawable(DrawableIds.roomMsgBubbleContentBg)
            viewBinding.bubbleView.visibility = View.VISIBLE
            // `let` reads the nullable list once, so `setData` receives a non-null value.
            lantaRenMsgEntity.bubbleBgList?.let {
                viewBinding.bubbleView.setData(it)
            }
        } else {
            viewBinding.partyRoomMsgContentTv.background = ResourceUtils.getDrawable(DrawableIds.roomMsgContentBg)
            viewBinding.bubbleView.visibility = View.GONE
        }
    }

    private fun bindUserInfo(lantaRenMsgEntity: LantaRenMsgEntity) {
        // Cancels the previous bind's pending style task, so it cannot restyle this nickname with
        // the old message's uid or VIP data.
        nickStyleTask?.let { nickNameView.removeCallbacks(it) }
        nickStyleTask = null
        nickNameView.text = lantaRenMsgEntity.userInfo?.name

        // The charm badge is shown only when the `charmLevel` string is non-empty, and it is
        // hidden otherwise.
        if (!TextUtils.isEmpty(lantaRenMsgEntity.charmLevel)) {
            charmIconView.visibility = View.VISIBLE
            charmIconView.setBadge(
                lantaRenMsgEntity.charmLevel,
                lantaRenMsgEntity.charm_level.toInt()
            )
        } else {
            charmIconView.visibility = View.GONE
        }

        // For mysterious users the custom icon is loaded, the role icon is hidden and shimmer
        // colors are used. No delayed style task is posted in this branch.
        if (lantaRenMsgEntity.isMysteriousUser) {
            mysteriousIconView.visibility = View.VISIBLE
            PictureLoader.loadImage(lantaRenMsgEntity.mysteriousUserIcon, mysteriousIconView)
            roleIconView.visibility = View.GONE
            nickNameView.setShimmerColors(
                ArrayList<Int>().apply {
                    add(ResourceUtils.getColor(StringIds.mysteriousNickStart))
                    add(ResourceUtils.getColor(StringIds.mysteriousNickEnd))
                },
                ResourceUtils.getColor(StringIds.mysteriousNickShimmer)
            )
        } else {
            val task = Runnable {
                nickNameView.applyNameStyle(
                    lantaRenMsgEntity.userInfo?.uid,
                    lantaRenMsgEntity.userVip,
                    lantaRenMsgEntity.hasRichColorfulNick,
                    StringIds.roomMsgNickDefault
                )
            }
            nickStyleTask = task
            // The style is applied 200 ms later with this entity's values, unless the next bind
            // removes the task first.
            nickNameView.postDelayed(task, 200L)
            mysteriousIconView.visibility = View.GONE
            roleIconView.visibility = View.GONE
            // The role icon is shown only for role numbers 1 or 2. With no role config, it stays
            // hidden from the line above.
            lantaRenMsgEntity.userRoleConfig?.let { userRoleConfig ->
                if (userRoleConfig.userRole.number == 1 || userRoleConfig.userRole.number == 2) {
                    roleIconView.visibility = View.VISIBLE
                    roleIconView.setImageResource(LevelIconResolver.iconForLevel(userRoleConfig.userRole.number))
                } else {
                    roleIconView.visibility = View.GONE
                }
            }
        }

        if (!TextUtils.isEmpty(lantaRenMsgEntity.wealthLevel)) {
            wealthIconView.visibility = View.VISIBLE
            wealthIconView.setBadge(
                lantaRenMsgEntity.wealthLevel,
                lantaRenMsgEntity.wealth_level.toInt()
            )
        } else {
            wealthIconView.visibility = View.GONE
        }

        // The rich badge needs a non-empty `forwardIcon`. The dynamic pair is used when
        // `forwardDynamic` is non-empty, and Arabic picks the reverse variant. A null `rich` hides
        // the badge.
        lantaRenMsgEntity.rich?.let { icon ->
            if (!TextUtils.isEmpty(icon.forwardIcon)) {
                richIconView.visibility = View.VISIBLE
                if (TextUtils.isEmpty(icon.forwardDynamic)) {
                    richIconView.setBadge(
                        if (AppCommonSp.isArabicLanguage()) icon.reverseIcon else icon.forwardIcon,
                        lantaRenMsgEntity.richLevel.toInt()
                    )
                } else {
                    richIconView.setBadge(
                        if (AppCommonSp.isArabicLanguage()) icon.reverseDynamic else icon.forwardDynamic,
                        lantaRenMsgEntity.richLevel.toInt()
                    )
                }
            } else {
                richIconView.visibility = View.GONE
            }
        } ?: richIconView.run {
            richIconView.visibility = View.GONE
        }

        // The member label is shown only when `member_info` is non-null and not empty.
        if (lantaRenMsgEntity.member_info != null && lantaRenMsgEntity.member_info?.isEmpty() == false) {
            memberLevelLabel.visibility = View.VISIBLE
            memberLevelLabel.bindModel(lantaRenMsgEntity.member_info)
        } else {
            memberLevelLabel.visibility = View.GONE
        }

        // The newbie icon appears only when the author has one, the current user is not male, and
        // the author is not the current user.
        if (!TextUtils.isEmpty(lantaRenMsgEntity.userInfo?.newbieIcon) && !GalvavikConfigSp.isMale() && !GalvavikConfigSp.isCurrentUser(
                lantaRenMsgEntity.userInfo?.uid
            )
        ) {
            PictureLoader.loadImage(lantaRenMsgEntity.userInfo?.newbieIcon, newbieIconView)
            newbieIconView.visibility = View.VISIBLE
        } else {
            newbieIconView.visibility = View.GONE
        }

    }


}
