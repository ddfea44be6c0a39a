package com.galvavik.android.main.chat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import api.ChatApi
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AttrIds
import com.galvavik.android.ConversationFilter
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.couple.fragment.ShowLoveHalfScreenFragment
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.type.ShowLoveDisplaySceneType
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.databinding.GalvavikActivityChatBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.keyboard.ChatKeyboardActions
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.ChatSystemBean
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.ui.dialog.QuestionChatInputActivity
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogEntity
import com.galvavik.android.widget.dialog.OptionDialogType
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile

class SingleChatActivity(
) : BaseMixToolbarVBActivity<GalvavikActivityChatBinding?>(), ChatKeyboardActions {

    // --- Chat Question Management ---
    private var questionBean: ChatQuestionBean? = null

    private var uiMessage: UIMessageBean?=null

    private var canAnimate: Boolean = false

    private var headOffsetX: Float = 0f

    // --- Peer & Adapter ---
    private lateinit var userInfo: BaseUserInfo

    private lateinit var chatAdapter: SingleChatAdapter

    private val gson = Gson()

    // --- Abs Report State ---
    private var absReportEnabled: Boolean = false

    private var absReportPending = AtomicBoolean(true)

    // --- Animation State ---
    private var animatorSets = mutableListOf<AnimatorSet>()

    // --- Data & Callbacks ---

    private val hideRunnable = Runnable { hideTipAnimate() }

    // --- Launchers ---
    private val questionInputLauncher: ActivityResultLauncher<Intent>

    // ================================================================================================
    // Chat Messaging Logic
    // ================================================================================================

    /**
     * Attempts to send a message if the chat is allowed.
     */
    private fun sendText(text: String, isFastReply: Boolean): Boolean {
        // Returns false without sending when chat is not allowed. A true result only means the
        // send was handed to sendFeedMessage, which then runs it on IO. It does not mean the send
        // succeeded.
        if (!isChatAllowed()) return false
        sendFeedMessage {
            lifecycleScope.launch(Dispatchers.IO) {
                SystemUtils.sendTextAndRecord(text, this@SingleChatActivity, isFastReply)
            }
        }
        return true
    }

    /**
     * Runs the clear and report calls for the peer's conversation in the background.
     */
    private fun clearAndReportAbs() {
        // userInfo is lateinit, and reading it before it is assigned throws, so this exits without
        // doing anything.
        if (!::userInfo.isInitialized) return
        lifecycleScope.launch(Dispatchers.IO) {
            // Both calls use the same peer uid string. If getChatContext() returns null, that call
            // is skipped.
            val uid = getPeerUid().toString()
            getChatContext()?.markConversationRead(uid)
            getChatContext()?.clearHistory(uid)
        }
    }

    /**
     * Runs [clearAndReportAbs] once while the abs report is enabled.
     */
    private fun tryClearAndReportAbs() {
        // The report runs at most once per activity, since the pending flag starts true and is
        // cleared here. The flag is cleared right after the background job is launched, not when
        // the job finishes. It is also cleared when clearAndReportAbs returns early, so that case
        // gets no retry.
        if (absReportEnabled && absReportPending.get()) {
            clearAndReportAbs()
            absReportPending.set(false)
        }
    }

    private fun openQuestionInput(msg: UIMessageBean, bean: ChatQuestionBean?) {
        // Kept in fields because the question input activity reports back later through
        // questionInputLauncher, not inside this call.
        questionBean = bean
        uiMessage = msg
        val intent = Intent(this, QuestionChatInputActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("data", bean)
        intent.putExtras(bundle)
        questionInputLauncher.launch(intent)
        // An exit animation of 0 leaves this activity in place while only the input screen
        // animates in.
        overridePendingTransition(AttrIds.QUESTION_INPUT_ENTER, 0)
    }

    private fun requestUserStateForMessage(message: GimMessage) {
        showLoading(true)
        // The callback is relaunched on lifecycleScope, so onUserStateResult runs on the main
        // thread and is dropped once the activity is destroyed. Loading is shown before the
        // request starts.
        ChatApi.checkUser(type = 2, uid = userInfo.uid) { dto ->
            lifecycleScope.launch {
                onUserStateResult(dto, message)
            }
        }
    }

    private fun showAddBlackConfirmDialog(id: Long) {
        val dialog = AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.add_black_title))
            .setContent(ResourceUtils.resourceString(ResourceIds3.add_black_content))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.confirm))
            .setConfirmTextColor(AppResourceIds.dialog_confirm_color)
            .setCancelTextColor(AppResourceIds.dialog_cancel_color)
            .setOnConfirmListener { addToBlackList(id) }
            .build()
        dialog.show(this, getPageTag())
    }

    // ================================================================================================
    // UI & Panel Management
    // ================================================================================================

    private fun openIntimacyPage(view: View) {
        IntimacyActivity.start(
            this,
            getUserUid(),
            userInfo.avatar,
            userInfo.name
        )
    }

    private fun toggleIntimacyTip(show: Boolean) {
        // A false argument is ignored. With true, the call acts as a toggle, based on canAnimate.
        if (!show) return
        val chatBinding = binding ?: return
        if (canAnimate) {
            // Cancels the pending auto-hide, so hideTipAnimate does not run a second time after
            // this manual hide.
            removeCallbacks(hideRunnable)
            animateViewOut(chatBinding.tvIntimacyRules)
            return
        }
        showTipWithAnimation(chatBinding.tvIntimacyRules)
    }

    private fun onCoupleLoveEntryClick() {
        AppEventReporter.reportEvent(userInfo.uid, 1128)
        requestCoupleLoveData(1128)
    }

    /**
     * Shows the couple love half-screen panel.
     */
    private fun showCoupleLovePanel(
        source: Int = 0,
        tabType: Int = 0,
        isFromEnter: Int = ShowLoveSourceFromType.UNKNOWN.code,
        coupleShowLoveModel: CoupleShowLoveModel? = null,
        endCall: Runnable? = null,
    ) {
        binding?.coupleLoveContainer?.isVisible = true
        // A clickable container consumes touches, so taps do not reach the chat views underneath
        // the panel.
        binding?.coupleLoveContainer?.isClickable = true

        // Added to the back stack, so Back pops the panel. replace keeps only one panel fragment
        // in the container.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(AttrIds.IM_CP_L, AttrIds.IM_CP_EXIT)
            .replace(
                ResourceIds.im_cp_container, ShowLoveHalfScreenFragment(
                source = source,
                displaySceneType = ShowLoveDisplaySceneType.SINGLE_CHAT_PAGE.code,
                model = coupleShowLoveModel,
                roomEndCallback = endCall,
                tabType = tabType,
                sourceFromType = isFromEnter,
            )
            )
            .addToBackStack("IMCoupleLovePanel")
            .commit()
        // Pan mode moves the window when the keyboard opens, instead of resizing the layout under
        // the panel.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun onDeleteOptionClick(
        deleteForMe: Runnable,
        dialog: BottomOptionDialog,
        deleteForAll: Runnable,
        view: View,
        position: Int,
        entity: OptionDialogEntity,
        optionDialogType: OptionDialogType,
    ) {
        // For the two delete types the action runs before the dialog closes. Any other type only
        // closes it.
        when (optionDialogType) {
            OptionDialogType.IM_DELETE_ME -> {
                deleteForMe.run()
                dialog.dismissDialog()
            }
            OptionDialogType.IM_DELETE_ALL -> {
                deleteForAll.run()
                dialog.dismissDialog()
            }
            else -> dialog.dismissDialog()
        }
    }

    // ================================================================================================
    // Gift Sending
    // ================================================================================================

    /**
     * Ring gifts go through the ring flow; any other gift is sent right away.
     */
    private fun interceptGiftSend(bean: GiftBean?, tabType: Int, onSend: Runnable) {
        // A null bean goes the normal route. The ring route never calls onSend, and it hides the
        // gift panel itself when done.
        if (bean != null && bean.isRing()) {
            sendGift(bean, tabType) { hideGiftPanel2() }
            return
        }
        onSend.run()
    }

    private fun onGiftSelected(position: Int, bean: GiftBean, count: Int) {
        onGiftSent(bean, count)
    }

    private fun sendWelcomeMessageIfNeeded() {
        // Sent only for this exact pair of gender values.
        if (!::userInfo.isInitialized || GalvavikConfigSp.gender != 1 || userInfo.gender != 2) return
        if (!GalvavikBizMkv.shouldShowCommunityGuide(userInfo.uid)) return

        // Sent only into an empty conversation. The guide is marked as shown only after sending,
        // so every earlier return leaves it unmarked and it is tried again next time.
        if (chatAdapter.dataList.isNotEmpty()) return

        val welcomeMessageBean = ChatSystemBean(
            content = "",
            taskId = "",
            iam = "",
            msgType = 12,
            friendUid = getUserUid().toString()
        )
        sendChatSystemMessage(
            welcomeMessageBean,
            ChatCode.RECV_SYSTEM.code,
            ResourceUtils.resourceString(ResourceIds3.chat_guide_community_tip)
        )

        GalvavikBizMkv.markCommunityGuide(userInfo.uid)
    }

    // ================================================================================================
    // Couple Success Animation
    // ================================================================================================
    /**
     * Displays the "CP Success" animation and celebratory UI.
     */
    private fun showCoupleSuccessAnimation(coupleShowLoveModel: CoupleShowLoveModel) {
        // 1. Initialize UI State (Initial Invisible State)
        binding?.coupleSuccessAnimationView?.alpha = 0f
        // Every piece starts hidden, or at zero scale, so the animations that follow start from
        // nothing.
        binding?.coupleRedBGView?.alpha = 0f
        binding?.coupleRingView?.scaleX = 0f
        binding?.coupleRingView?.scaleY = 0f

        // 2. Handle RTL/LTR Layout
        if (AppCommonSp.isArabicLanguage()) {
            // In Arabic the left head starts at headOffsetX and the right head starts 200dp past
            // the left edge. Other languages use the mirror of this.
            binding!!.leftHeadView.x = headOffsetX
            binding!!.rightHeadView.x = -ResourceUtils.dp2px(200f).toFloat()
        } else {
            binding!!.leftHeadView.x = -ResourceUtils.dp2px(200f).toFloat()
            binding!!.rightHeadView.x = headOffsetX
        }

        // 3. Load Images
        binding!!.leftHeadView.loadAvatar(coupleShowLoveModel.sender?.user?.avatar)
        binding!!.rightHeadView.loadAvatar(coupleShowLoveModel.receiver?.user?.avatar)
        PictureLoader.loadImage(coupleShowLoveModel.ring?.img, binding!!.coupleRingView)

        // 4. Load PAG files asynchronously
        lifecycleScope.launch(Dispatchers.IO) {
            // PAG assets are read off the main thread. Playback is then switched back to Main.
            val introFile = PAGFile.Load(this@SingleChatActivity.assets, getCpSuccessText())
            val outroFile = PAGFile.Load(this@SingleChatActivity.assets, "galvavik_cp_success.pag")
            withContext(Dispatchers.Main) {
                playCoupleSuccessAnimation(introFile, outroFile)
            }
        }

        // 5. Fade in the animation view, then the red background
        val longAnimation = ObjectAnimator.ofFloat(binding!!.coupleSuccessAnimationView, "alpha", 0f, 1f)
        // The fades run one after the other, 200ms then 250ms, so the red background is fully
        // shown after about 450ms.
        longAnimation.duration = 200

        val redBGAnimation = ObjectAnimator.ofFloat(binding!!.coupleRedBGView, "alpha", 0f, 1f)
        redBGAnimation.duration = 250

        // The red background fade is chained through the end listener, so it only starts after the
        // first fade ends.
        longAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                redBGAnimation.start()
            }
        })
        longAnimation.start()
    }

    // ================================================================================================
    // Data Fetching & Message Handling
    // ================================================================================================

    private val isIntimacyEnabled: Boolean
        get() = ConversationFilter.contains(getUserUid())
}
