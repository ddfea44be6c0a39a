/*
 * Binds one user chat message in a room message list, either as text (plain or with @-mentions) or
 * as a large emotion, together with the sender's avatar, level badges, role, member and newbie
 * icons. bindItem stores the item in currentItem, then sets the bubble, avatar and user info, and
 * then picks a branch by the entity's runtime type. Click and long-click handlers read
 * currentItem, so they act on whichever message was bound last. Nick-name styling runs 200 ms
 * later and is skipped if the holder has been rebound in the meantime. Animated emotions use a
 * ValueAnimator only as a timer, and its listener swaps the gif for the result image when it ends.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgUserTextViewholderBinding
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserText
import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserTextWithBigEmotion
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.ui.LevelIconResolver
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.CommonLog
import libx.android.common.safeString
import libx.android.design.core.featuring.LibxTextView
import lantaren.LantaRenMsgListener

/**
 * showUserProfileCard receives the sender's uid, or 0 when the message carries no user info or
 * uid.
 */
class MessageUserTextViewHolder(
    val binding: GalvavikLayoutLantaRenMsgUserTextViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (uid: Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?
) : AtUserMessageViewHolder(binding, drawablePool, lantaRenCommonVM) {

    private val contentTextView = binding.partyRoomMsgContentTv
    private val roleIcon = binding.topLayout.roleIcon
    private val charmIcon = binding.topLayout.charmIcon
    private val wealthIcon = binding.topLayout.wealthIcon
    private val richIcon = binding.topLayout.richIcon
    private val memberIcon = binding.topLayout.memberIcon
    private val nickName = binding.topLayout.nickName
    private var newbieIcon = binding.topLayout.newbieIcon
    private val mysteriousIcon = binding.topLayout.ivMysterious

    override fun getContentView(): LibxTextView = contentTextView

    /**
     * Null until the first bind, so the handlers set in init do nothing before then; the delayed
     * nick-name task compares against it by identity.
     */
    private var currentItem: LantaRenMsgEntity? = null

    init {
        binding.topLayout.profileMsg.setOnClickFunction(::onProfileClick)
        nickName.setOnClickFunction(::onNickNameClick)
        // The text branch of bindItem replaces this listener with its own; the big-emotion branch
        // sets its own on bigEmojiView.
        contentTextView.setOnLongClickListener(::onTextLongClick)
        // Gravity.RIGHT is absolute, so Arabic names stay right-aligned whatever the layout
        // direction, while START follows the layout direction.
        if (AppCommonSp.isArabicLanguage()) {
            nickName.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else
            nickName.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    /**
     * Anything thrown after super.bindItem is caught and logged, so a failing message leaves its
     * views partly updated instead of crashing the list.
     */
    override fun bindItem(item: LantaRenMsgEntity) {
        super.bindItem(item)
        try {
            // Set first so that the handlers and the delayed nick-name check refer to this item
            // even if a later step throws.
            currentItem = item
            updateBubble(item)
            binding.topLayout.profileMsg.loadAvatar(item.userInfo?.avatar ?: "", ImageSourceType.MID_IMAGE)
            bindUserInfo(item)

            when (item) {
                is LantaRenMsgUserText -> {
                    getContentView().isVisible = true
                    binding.bigEmojiView.isVisible = false
                    if (!item.atUserList.isNullOrEmpty()) {
                        applyMultiAtUserSpans(
                            atUserList = item.atUserList,
                            plainText = item.plainText,
                            lineHeight = getContentView().lineHeight,
                            showUserProfileCard = showUserProfileCard
                        )
                    } else {
                        showText(safeString(item.plainText))
                    }
                    // The lambda captures item, and the cast inside onPlainTextLongClick relies on
                    // this branch being the only place it is attached.
                    getContentView().setOnLongClickListener { v -> onPlainTextLongClick(item, v) }
                }

                is LantaRenMsgUserTextWithBigEmotion -> {
                    // updateBubble has already run and may have shown the bubble, so it is hidden
                    // again here for big emotions.
                    binding.bubbleView.isVisible = false
                    getContentView().isVisible = false
                    binding.bigEmojiView.isVisible = true
                    // A null emotion changes none of the emotion views, and an unknown type in
                    // showBigEmotion does not either.
                    item.emotion?.let(::showBigEmotion)
                    binding.bigEmojiView.setOnLongClickListener(::onEmotionLongClick)
                }

                else -> {
                    // Any other entity type shows an empty text line.
                    getContentView().isVisible = true
                    binding.bigEmojiView.isVisible = false
                    showText("")
                }
            }

            // Applied after every branch, including the big-emotion one where the text view is
            // hidden.
            getContentView().movementMethod = DebouncedLinkMovementMethod.getCurrent()
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    /**
     * Type 1 shows a gif or icon, 2 plays a timed gif followed by a result image, and 3 hands the
     * model to laoHuJiView; each known type first hides all three emotion views.
     */
    private fun showBigEmotion(it: LantaRenSeatBigEmotionModel) {
        when (it.type) {
            1 -> {
                hideEmotionViews()
                showGifEmotion(it)
            }
            2 -> {
                hideEmotionViews()
                playAnimatedEmotion(it)
            }
            3 -> {
                hideEmotionViews()
                showLaoHuJiEmotion(it)
            }
        }
    }

    private fun playAnimatedEmotion(it: LantaRenSeatBigEmotionModel) {
        val animator = ValueAnimator.ofInt(0, 1).apply {
            // showTime is in seconds, so a showTime of 3 gives a 3000 ms run; the animated values
            // 0 to 1 are never read, and only the start and end callbacks matter.
            this.duration = it.showTime * 1000
        }
        animator.addListener(EmotionAnimatorListener(animator, this, it))
        animator.start()
    }

    private fun showGifEmotion(it: LantaRenSeatBigEmotionModel) {
        binding.emotionView.isVisible = true
        // An empty gifUrl falls back to the model's static icon.
        if (it.gifUrl.isNotEmpty()) {
            PictureLoader.loadPicture(it.gifUrl, binding.emotionView)
        } else {
            PictureLoader.loadPicture(it.icon, binding.emotionView)
        }
    }

    private fun showLaoHuJiEmotion(it: LantaRenSeatBigEmotionModel) {
        binding.laoHuJiView.playEmotion(it)
    }

    private fun updateBubble(item: LantaRenMsgEntity) {
        // A null or empty list gives the default background with no bubble view; otherwise the
        // bubble background is used and the list is passed to bubbleView.
        if (item.bubbleBgList.isNullOrEmpty()) {
            binding.partyRoomMsgContentTv.background = ResourceUtils.getDrawable(AppResourceIds.msgDefaultBg)
            binding.bubbleView.isVisible = false
        } else {
            binding.partyRoomMsgContentTv.background =
                ResourceUtils.getDrawable(AppResourceIds.msgBubbleBg)
            binding.bubbleView.isVisible = true
            item.bubbleBgList?.let {
                binding.bubbleView.setData(it)
            }
        }
    }

    private fun bindUserInfo(item: LantaRenMsgEntity) {
        // A missing userInfo or name sets the text to null, which clears any name left from an
        // earlier bind.
        nickName.text = item.userInfo?.name
        charmIcon.isVisible = false
        // The icon is driven by two fields: the non-empty charmLevel string is the image, and
        // charm_level is converted to an Int for the level number.
        if (!TextUtils.isEmpty(item.charmLevel)) {
            charmIcon.isVisible = true
            charmIcon.bindLevel(item.charmLevel, item.charm_level.toInt())
        } else {
            charmIcon.isVisible = false
        }
        if (!TextUtils.isEmpty(item.wealthLevel)) {
            wealthIcon.isVisible = true
            wealthIcon.bindLevel(item.wealthLevel, item.wealth_level.toInt())
        } else {
            wealthIcon.isVisible = false
        }
        if (item.rich != null && !TextUtils.isEmpty(item.rich?.forwardIcon)) {
            richIcon.isVisible = true
            // The dynamic variant is preferred whenever forwardDynamic is non-empty, and Arabic
            // uses the reverse variants; for example, an empty forwardDynamic under Arabic gives
            // reverseIcon.
            val richIconStr = if (TextUtils.isEmpty(item.rich?.forwardDynamic)) {
                if (AppCommonSp.isArabicLanguage()) item.rich?.reverseIcon else item.rich?.forwardIcon
            } else {
                if (AppCommonSp.isArabicLanguage()) item.rich?.reverseDynamic else item.rich?.forwardDynamic
            }
            richIcon.bindLevel(richIconStr, item.richLevel.toInt())
        } else {
            richIcon.isVisible = false
        }

        // Mysterious users get their own icon and a shimmer name with a hidden role icon, and the
        // delayed name styling is not scheduled for them.
        if (item.isMysteriousUser) {
            mysteriousIcon.isVisible = true
            item.mysteriousUserIcon.let {
                PictureLoader.loadPicture(it, mysteriousIcon)
            }

            roleIcon.isVisible = false

            val colors = arrayListOf(
                ResourceUtils.getColor(StringIds.mysteriousNameStartColor),
                ResourceUtils.getColor(StringIds.mysteriousNameEndColor)
            )
            val baseColor = ResourceUtils.getColor(StringIds.mysteriousNameBaseColor)
            nickName.setShimmerColors(colors, baseColor)
        } else {
            mysteriousIcon.isVisible = false
            // With no role config, roleIcon is hidden.
            roleIcon.isVisible = false
            item.userRoleConfig?.let { m ->
                when (m.userRole.number) {
                    1, 2 -> {
                        roleIcon.isVisible = true
                        roleIcon.setImageResource(LevelIconResolver.iconForLevel(m.userRole.number))
                    }
                    else -> {
                        roleIcon.isVisible = false
                    }
                }
            }

            // The 200 ms delay runs the styling after the bind; if the holder has been rebound to
            // another item by then, the identity check skips it.
            nickName.postDelayed({ if (currentItem === item) updateNickName(item) }, 200)
        }

        val memberLevelModel = item.member_info
        // A null or empty member model hides the icon, so a recycled holder does not keep the
        // previous sender's badge.
        if (memberLevelModel == null || memberLevelModel.isEmpty()) {
            memberIcon.isVisible = false
        } else {
            memberIcon.isVisible = true
            memberIcon.bindModel(memberLevelModel)
        }

        // Shown only when the sender has a newbie icon, the local config does not report male, and
        // the sender is not the current user.
        if (!TextUtils.isEmpty(item.userInfo?.newbieIcon) && !GalvavikConfigSp.isMale() && !GalvavikConfigSp.isCurrentUser(item.userInfo?.uid)) {
            PictureLoader.loadPicture(item.userInfo?.newbieIcon, newbieIcon)
            newbieIcon.isVisible = true
        } else {
            newbieIcon.isVisible = false
        }
    }

    /**
     * nickNameDefaultColor is passed as the fallback colour along with the VIP and colourful-nick
     * data.
     */
    private fun updateNickName(item: LantaRenMsgEntity) {
        nickName.applyNameStyle(
            uid = item.userInfo?.uid,
            vipLevel = item.userVip,
            hasRichColorfulNick = item.hasRichColorfulNick,
            color = StringIds.nickNameDefaultColor,
        )
    }

    private fun onProfileClick(v: View) {
        currentItem?.run {
            showUserProfileCard(userInfo?.uid ?: 0)
        }
    }

    private fun onNickNameClick(v: View) {
        currentItem?.run {
            showUserProfileCard(userInfo?.uid ?: 0)
        }
    }

    /**
     * Returning true consumes the long press, so no click follows it; the popup gets the message
     * and the content view.
     */
    private fun onTextLongClick(v: View): Boolean {
        currentItem?.run {
            showLantaRenMsgPopWindow.onMessage(this, getContentView())
        }
        return true
    }

    private fun hideEmotionViews() {
        binding.emotionView.isVisible = false
        binding.emotionResultView.isVisible = false
        binding.laoHuJiView.isVisible = false
    }

    /**
     * Unlike onTextLongClick, this also hands the popup the message's plain text, with null turned
     * into a string by safeString.
     */
    private fun onPlainTextLongClick(item: LantaRenMsgEntity, v: View): Boolean {
        currentItem?.run {
            // The cast holds because this listener is attached only in the LantaRenMsgUserText
            // branch.
            showLantaRenMsgPopWindow.onMessage(this, getContentView(), safeString((item as LantaRenMsgUserText).plainText))
        }
        return true
    }

    /**
     * Same call as onTextLongClick, with no text, used for the big-emotion view.
     */
    private fun onEmotionLongClick(v: View): Boolean {
        currentItem?.run {
            showLantaRenMsgPopWindow.onMessage(this, getContentView())
        }
        return true
    }

    /**
     * Drives the two-stage animated emotion: at start it shows the gif and hides the result view,
     * and at end it hides the gif and loads model.result into the result view.
     */
    private class EmotionAnimatorListener(
        private val animator: ValueAnimator,
        private val holder: MessageUserTextViewHolder,
        private val model: LantaRenSeatBigEmotionModel
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            holder.binding.emotionView.isVisible = true
            holder.binding.emotionResultView.isVisible = false
            PictureLoader.loadPicture(model.gifUrl, holder.binding.emotionView)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Detaching itself drops the animator's reference to this listener and the holder it
            // carries once the run is over.
            animator.removeListener(this)
            holder.binding.emotionView.isVisible = false
            holder.binding.emotionResultView.isVisible = true
            PictureLoader.loadPicture(model.result, holder.binding.emotionResultView)
        }
    }


}
