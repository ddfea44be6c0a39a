package com.galvavik.android.main.chat.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.sys.utils.dpToPx
import com.base.sys.utils.resourceColor
import com.base.sys.utils.resourceString
import com.base.sys.utils.runOnUiSafely
import com.base.sys.utils.screenHeight
import com.base.sys.utils.screenWidth
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.drawable.ScalingUtils
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikActivityChatBinding
import com.galvavik.android.databinding.GalvavikChatHeaderBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.main.chat.keyboard.ChatKeyboardActions
import com.galvavik.android.main.chat.model.ChatQuoteBean
import com.galvavik.android.main.chat.model.ChatSystemBean
import com.galvavik.android.main.chat.ui.adapter.GreetingAdapter
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.ui.dialog.ChatGiftGreetingDialog
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.net.ResponseDTO
import dimens.dpToPxInt
import giftnet.GiftSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.image.fresco.widget.LibxFrescoImageView
import locale.LanguageManager
import keyboard.KeyboardHelper
import java.util.ArrayList
import java.util.Random

class SingleChatActivity :
    BaseMixToolbarVBActivity<GalvavikActivityChatBinding>(),
    ChatKeyboardActions {
    private var headerBinding: GalvavikChatHeaderBinding? = null
    // 当前回复内容
    @Volatile
    private var chatQuote: ChatQuoteBean? = null
    private var activeAnimator: AnimatorSet? = null

    private var coupleLeftX: Float = 0f
    private var chatType: Int = 0
    private lateinit var userInfo: BaseUserInfo
    private var selfInfo: UserInfo? = null
    private var chatAdapter: SingleChatAdapter? = null
    private var greetingAdapter: GreetingAdapter? = null
    private val blockedIds: List<Int> = ArrayList()
    private val gson = Gson()
    private var backPressCallback: KeyboardHelper.EventListener? = null
    private var animatorSets: MutableList<AnimatorSet> = ArrayList()

    /**
     * An index of -1 is the default passed to begin24hTips.
     */
    private fun createSystemMsgAndInsert(model: ChatSystemBean, systemType: Int, systemTips: String?, index: Int = -1) {
        logMessage("createSystemMsgAndInsert: " + systemTips)
        // The message is built and marked read off the main thread. Only begin24hTips is handed
        // back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val content = gson.toJson(model)
            val peerUid = peerUidOf.toString()
            val message: GimMessage? = ChatMessageBuilder.buildSystemMessage(peerUid, content!!, systemType, systemTips)
            if (message != null) {
                message.setMessageState(GimMessageState.RECV_READ)
                refreshE3()
                lifecycleScope.launch(Dispatchers.Main) {
                    begin24hTips(message, index)
                }
            }
        }
    }

    private fun showGreetingGiftDialog(chatConf: ChatConf?) {
        // Chats of type 1003 and 1005 never show the greeting gift dialog.
        if (chatType == 1003 || chatType == 1005) {
            return
        }
        if (chatConf == null) {
            return
        }
        // 招呼礼物
        val giftList = if (chatConf.chatLimitCode == 1011021) {
            chatConf.greetingGiftConf?.giftList
        } else {
            null
        }

        if (giftList != null) {
            ChatGiftGreetingDialog(getUserUid(), chatConf, giftList) { sendGiftInGreetingListener(it) }.show(
                this, "ChatGiftGreetingDialog"
            )
        }
    }


    private fun sendGiftInGreetingListener(isSent: Boolean) {
        // Leaving the greeting dialog without sending closes the chat screen as well.
        if (!isSent) {
            // 规格没有选择送的不走到单聊界面
            finish()
        }
    }

    private fun playEffect(iconUrl: String, coords: IntArray) {
        runOnUiSafely(this) { startEffectAnimation(coords, iconUrl) }
    }

    private fun deleteQuote() {
        // Clearing the quote and hiding its layout both run on Main, so they change together.
        // chatQuote is volatile because other threads may read it.
        lifecycleScope.launch(Dispatchers.Main) {
            chatQuote = null
            binding?.includeInput?.quoteMsgLayout?.visibility = View.GONE
        }
    }


    private fun showConfirmDialog(text: String, action: () -> Unit) {
        AppConfirmDialog.Builder().setTitle(resourceString(R.string.dialog_title))
            .setContent(resourceString(R.string.chat_confirm_message)).setConfirmText(text)
            .setCancelText(resourceString(R.string.common_cancel))
            .setConfirmBackground(R.drawable.bg_dialog_confirm).setCancelBackground(R.drawable.bg_dialog_cancel)
            .setConfirmTextColor(resourceColor(R.color.dialog_confirm_text))
            .setListener(ConfirmDialogCallback(action)).build()
            .show(this, "SingleChatActivity")
    }

    private fun bindUserInfo(user: UserInfo?) {
        if (user != null) {
            // A null user leaves userInfo unchanged. Since it is lateinit, it may still be unset.
            this.userInfo = user
            refreshHeaderView()
            headerBinding?.genderView?.bind(this.userInfo.gender, user.age)
        }
    }

    private fun showFeed(feed: Feed) {
        binding?.idPullRefreshLayout?.run {
            // The extra 56dp of bottom padding keeps the list clear of the feed card.
            val padding56 = 56.dpToPxInt()
            setPadding(paddingLeft, paddingTop, paddingRight, padding56)
        }

        binding.recommendRecyclerview.visibility = View.GONE
        binding.idLayoutFeed.visibility = View.VISIBLE

        // Rotation is set in both branches so the background mirrors only under RTL.
        if (LanguageManager.isRtl()) {
            binding.ivFeedBackground.rotationY = 180f
        } else {
            binding.ivFeedBackground.rotationY = 0f
        }

        binding.idRootLayout.inputEditText?.setHint(resourceString(R.string.chat_feed_input_hint))

        if (feed.imgs.isNullOrEmpty()) {
            binding.feedIconLayout.visibility = View.GONE
        } else {
            binding.feedIconLayout.visibility = View.VISIBLE
            // The first image is the thumbnail. The mask marks that more images exist.
            binding.ivMultiPicMask.visibility = if (feed.imgs.size > 1) View.VISIBLE else View.GONE
            PictureLoader.loadImage(feed.imgs.first(), binding.ivFeedIcon)
        }

        if (TextUtils.isEmpty(feed.content)) {
            binding.tvFeedContent.visibility = View.GONE
        } else {
            binding.tvFeedContent.visibility = View.VISIBLE
            binding.tvFeedContent.text = feed.content
        }

        binding.ivFeedClose.setOnClickFunction { onFeedCloseClick(it) }
    }

    private fun onJumpToBindCPResponse(response: ResponseDTO) {
        lifecycleScope.launch(Dispatchers.Main) {
            handleBindCPResult(response)
        }
    }


    /**
     * 通用标签展示
     *
     * @param labels 标签列表
     */
    private fun showOtherLabels(labels: List<UserResourceModel>?) {
        // Labels are skipped until the header is bound, and also when the list is empty.
        if (headerBinding == null) {
            return
        }
        if (labels.isNullOrEmpty()) {
            return
        }

        // Reporting waits 200ms, while binding runs on the UI thread at once.
        postDelayed({ reportLabels(labels) }, 200L)

        runOnUiSafely(this) { bindUserLabels(labels) }
    }

    /**
     * @param gift    礼物数据
     * @param tabType tab 类型
     * @param onSend  发送结束回调
     */
    private fun sendGift(gift: GiftBean, tabType: Int, onSend: Runnable) {
        setInputEnabled(true)
        GiftSender.sendGift(
            giftId = gift.id,
            targetUid = userInfo.uid,
            requestType = 1001,
            tabType = tabType
        ) {
            onShowLoveResponse(gift, tabType, onSend, it)
        }
    }

    private fun reportLabels(labels: List<UserResourceModel>) {
        // Only label ids are reported, along with chat type, uid and distance.
        AppEventReporter.reportUserLabels(chatType, userInfo.uid, labels.map { it.id }, userInfo.distance)
    }

    private fun onFeedCloseClick(view: View) {
        // The extra is removed so later reads of this intent no longer find a feed.
        intent.removeExtra("feed")

        binding.idLayoutFeed.visibility = View.GONE
        binding.idRootLayout.inputEditText?.setHint(resourceString(R.string.chat_input_hint))

        AppEventReporter.markFeedClosed(userInfo.uid)
        updateGreetings()
    }

    /**
     * 播放礼物动画
     *
     * @param startPoint 起始点
     * @param icon    礼物图片
     */
    private fun startEffectAnimation(
        startPoint: IntArray,
        icon: String
    ) {
        val container = binding.effectLayer

        val imageView = LibxFrescoImageView(container.context)
        imageView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)

        PictureLoader.loadImage(icon, imageView)

        // This size is in raw pixels, not dp, unlike halfSize.
        val giftItemSize = 200
        container.addView(imageView, FrameLayout.LayoutParams(giftItemSize, giftItemSize, Gravity.CENTER))

        // 图标尺寸的一半，用于从图标中心开始
        val halfSize = dpToPx(52.5f / 2)

        // The start point is offset by half of a 52.5dp icon (26.25dp) to reach its centre. For
        // example, coords (100, 300) with halfSize 79px give (179, 379).
        val xx = startPoint[0].toFloat() + halfSize
        val yy = startPoint[1].toFloat() + halfSize

        val centerScreenX = screenWidth() / 2.0f
        val centerScreenY = screenHeight() / 2.0f

        // nextInt(400) gives 0..399. A random sign follows, so each axis lands within ±399px of
        // its target.
        val shiftX = Random().nextInt(400)

        val shiftY = Random().nextInt(400)
        val movePlusOrMinusX = if (Random().nextBoolean()) shiftX else -shiftX
        val movePlusOrMinusY = if (Random().nextBoolean()) shiftY else -shiftY

        // The view sits at the layer's centre (Gravity.CENTER), so translation 0 is that centre.
        // Subtracting the screen centre makes the animation start at the icon only when the
        // layer's centre matches the screen's.
        val animatorX =
            ObjectAnimator.ofFloat(imageView, "translationX", xx - centerScreenX, 0f + movePlusOrMinusX)
        // The Y target is 600px (3 × 200) above centre, plus the random shift.
        val animatorY = ObjectAnimator.ofFloat(
            imageView,
            "translationY",
            yy - centerScreenY,
            -(giftItemSize * 3.0f) + movePlusOrMinusY
        )
        animatorX.duration = 1000
        animatorY.duration = 1000

        val scaleXY = AnimatorSet()
        scaleXY.playTogether(
            ObjectAnimator.ofFloat(imageView, "scaleX", 0.3f, 1.5f),
            ObjectAnimator.ofFloat(
                imageView,
                "scaleY",
                0.3f,
                1.5f
            )
        )
        scaleXY.interpolator = AccelerateInterpolator()
        scaleXY.duration = 500

        val disappearXY = AnimatorSet()
        val scaleXAnim = ObjectAnimator.ofFloat(imageView, "scaleX", 1.5f, 0.0f)
        val scaleYAnim = ObjectAnimator.ofFloat(imageView, "scaleY", 1.5f, 0.0f)
        val alpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0.0f)

        disappearXY.interpolator = AccelerateInterpolator()
        disappearXY.playTogether(scaleXAnim, scaleYAnim, alpha)
        disappearXY.duration = 500
        val sizeAnimator = AnimatorSet()
        // The view grows from 0.3 to 1.5 in 500ms, then shrinks to 0 and fades out in 500ms.
        // Together these fill the 1000ms the translation takes.
        sizeAnimator.playSequentially(scaleXY, disappearXY)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY, sizeAnimator) // 动画同时执行
        // The listener is given the container, the view and this set, so that it can act when the
        // set ends.
        animatorSet.addListener(
            RemoveViewAnimatorListener(
                container,
                imageView, this, animatorSet
            )
        )
        animatorSet.start()
        // Every effect adds its set here, and nothing in this method removes it.
        animatorSets.add(animatorSet)
    }
}
