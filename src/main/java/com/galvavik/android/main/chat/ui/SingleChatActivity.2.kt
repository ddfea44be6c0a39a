package com.galvavik.android.main.chat.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import anim.SimpleAnimationListener
import app.event.callback.ValueCallback2
import com.base.sys.utils.PermissionService
import com.base.sys.utils.dp2px
import com.base.sys.utils.resourceColor
import com.base.sys.utils.resourceString
import com.base.sys.utils.screenWidthPixels
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.AnimIds
import com.galvavik.android.ColorIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityChatBinding
import com.galvavik.android.databinding.GalvavikChatHeaderBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.OptionalUserInfo
import com.galvavik.android.main.chat.keyboard.ChatKeyboardActions
import com.galvavik.android.main.chat.model.ChatErrorBean
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.ChatQuoteBean
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.single.SingleChatViewModel
import com.galvavik.android.main.chat.ui.adapter.ChatTopPicWallAdapter
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.ui.dialog.ChatSayHiGiftDialog
import com.galvavik.android.main.chat.ui.dialog.IntimacyFragment
import com.galvavik.android.main.chat.viewmodel.MyGreetingViewModel
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.main.social.model.IntimacyDetailInfoModel
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.video.VideoApi
import ui.carousel.ElasticInterpolator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.common.JsonWrapper
import libx.arch.mvi.getViewModel

class SingleChatActivity : BaseMixToolbarVBActivity<GalvavikActivityChatBinding>(),
    ChatKeyboardActions {

    private val viewModel by viewModels<SingleChatViewModel>()
    private var intimacyFragment: IntimacyFragment? = null

    private var chatAdapter: SingleChatAdapter? = null
    private var extraFidList: List<String> = ArrayList<String>()
    private var chatConf: ChatConf? = null
    private var intimacyDetail: IntimacyDetailInfoModel? = null
    private var chatQuestion: ChatQuestionBean? = null

    // Send error codes that are only shown as a numeric toast
    private val plainErrorCodes: List<Int>
    private var uiMessage: UIMessageBean? = null
    private var headerBinding: GalvavikChatHeaderBinding? = null
    private val gson = Gson()
    private var binded: Boolean = false
    private var initialized: Boolean = false
    private lateinit var userInfo: BaseUserInfo

    private val greetingViewModel by lazy {
        getViewModel(this, MyGreetingViewModel::class.java)
    }

    @Volatile
    private var chatQuote: ChatQuoteBean? = null

    private var isPopupShown: Boolean = false
    private var hideAnimatorSet: AnimatorSet? = null
    private var showAnimatorSet: AnimatorSet? = null
    private var runningAnimators: MutableList<AnimatorSet> = ArrayList()
    private val pendingTask: Runnable
    private val userInfoCallback: ValueCallback2<OptionalUserInfo>

    private var screenWidth: Int = 0
    private var leftStartX: Float = 0f
    private var rightStartX: Float = 0f
    private var leftEndX: Float = 0f
    private var leftFarX: Float = 0f
    private var leftNearX: Float = 0f
    private var centerLeftX: Float = 0f
    private var centerRightX: Float = 0f
    private var rightNearX: Float = 0f
    private var travelDistance: Float = 0f
    private var firstStageDuration: Int = 0
    private var secondStageDuration: Int = 0

    private fun onFollowClick(view: View) {
        val ownInfo = GalvavikConfigSp.userInfo
        // Featured users must confirm before following, while everyone else follows immediately.
        if (ownInfo != null && ownInfo.isFeatured) {
            val text = resourceString(StringIds.featuredFollowConfirm)
            showConfirmDialog(text) {
                toggleFollow(getUserUid(), true)
            }
        } else {
            toggleFollow(getUserUid(), true)
        }
    }

    private fun onUnfollowClick(view: View) {
        toggleFollow(getUserUid(), false)
    }

    private fun handleSendError(errCode: Int, desc: String?, gimMsg: GimMessage, isFastReply: Boolean) {
        logMessage("handleSendError, errorCode:$errCode,desc:$desc")
        // A null desc or a code in plainErrorCodes shows only the numeric toast. Error 610006 with
        // a JSON desc is decoded for its inner code. Any other desc is reported with no toast.
        if (desc != null && !plainErrorCodes.contains(errCode)) {
            if (errCode == 610006 && JsonWrapper(desc).isValid) {
                // If Gson yields null, the method returns without reporting the failure.
                val bean = gson.fromJson(desc, ChatErrorBean::class.java) ?: return
                when (bean.code) {
                    1011013 -> {
                        // Both limit codes share this tag, so at most one of these dialogs is on
                        // screen, even when sends fail repeatedly.
                        if (supportFragmentManager.findFragmentByTag("CallLimitTipsDialog") == null) {
                            ChatSayHiGiftDialog(
                                chatConf?.unlockChatConf, userInfo.uid, false, ValueCallback2<Boolean> { }
                            ).showSafely(this, "CallLimitTipsDialog")
                        }
                    }

                    1011019 -> {
                        if (supportFragmentManager.findFragmentByTag("CallLimitTipsDialog") == null) {
                            // Same dialog as 1011013, except that the third argument is true.
                            ChatSayHiGiftDialog(
                                chatConf?.unlockChatConf, userInfo.uid, true, ValueCallback2<Boolean> { }
                            ).showSafely(this, "CallLimitTipsDialog")
                        }
                    }

                    1061403 -> {
                        if (GalvavikBizMkv.isRechargePackEnabled()) {
                            ToastUtil.showToastRes(StringIds.coinsNotEnough)
                            RechargePackHelper.showRechargePack(this, 1001, 2, 1)
                        } else {
                            showRechargeDialog(1001)
                        }
                    }
                }
                // Runs for every decoded code, including codes not handled above, and reports the
                // server's inner message instead of the raw JSON.
                AppEventReporter.reportSendMessageFailed(
                    gimMsg.convId, gimMsg.elemType, isFastReply, bean.msg ?: ""
                )
                return
            }
            AppEventReporter.reportSendMessageFailed(gimMsg.convId, gimMsg.elemType, isFastReply, desc)
            return
        }
        ToastUtil.showToast(errCode.toString())
        AppEventReporter.reportSendMessageFailed(gimMsg.convId, gimMsg.elemType, isFastReply, desc ?: "")
    }

    private fun bindPhotoWall(photoWall: List<String>?) {
        // Blank URLs are dropped, so a list of only empty strings hides the wall the same way null
        // does.
        val list = photoWall?.filter { !TextUtils.isEmpty(it) } ?: emptyList()
        if (list.isEmpty()) {
            headerBinding?.rvPicWall?.visibility = View.GONE
        } else {
            headerBinding?.rvPicWall?.visibility = View.VISIBLE
            val adapter = ChatTopPicWallAdapter(this, list)
            headerBinding?.rvPicWall?.adapter = adapter
            headerBinding?.rvPicWallShadow?.setOnClickFunction {
                openUserProfile(userInfo.uid, 1155)
            }
        }
    }

    private fun hideCoupleLovePanel() {
        // isClickable doubles as an exit-in-progress flag, so repeated calls during or after the
        // animation are ignored until something sets it back to true.
        if (getBinding()?.coupleLoveContainer?.isClickable == false) {
            return
        }
        getBinding()?.coupleLoveContainer?.isClickable = false
        val animation = AnimationUtils.loadAnimation(this, AnimIds.panelExit)
        animation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                // The container is hidden and its fragment popped only after the exit animation
                // finishes, so the panel stays visible while it slides out.
                getBinding()?.coupleLoveContainer?.visibility = View.GONE
                supportFragmentManager.popBackStack("IMCoupleLovePanel", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // Puts the keyboard resize behaviour back once the panel is gone.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        })
        getBinding()?.coupleLoveContainer?.startAnimation(animation)
    }

    private fun loadUserInfo(uid: Long) {
        // The remote request is issued first. Any locally cached info is then bound at once, so
        // the header is filled before the callback delivers fresh data.
        getChatContext2()?.requestUserInfo(uid, userInfoCallback)
        getChatContext2()?.getLocalUserInfo(uid)?.let { info ->
            logMessage("update userinfo by local")
            bindUserBasics(info.user)
            showOtherLabels(info.user?.labels)
            bindUserInfo(info)
            bindPhotoWall(info.extend?.photoWall)
        }
    }

    private fun runPendingTask() {
        // Removing the posted copy first means the task runs exactly once, now, rather than again
        // when the delay expires.
        removeCallbacks(pendingTask)
        pendingTask.run()
    }

    private fun cancelAllAnimators() {
        // Iterates over a copy because cancel listeners may change runningAnimators while the loop
        // is running.
        for (set in runningAnimators.toList()) {
            set.cancel()
        }
        runningAnimators.clear()
    }

    private fun hideGiftPanel() {
        if (getBinding()?.flGift?.isClickable == false) {
            return
        }
        // Same re-entry guard as the couple love panel.
        getBinding()?.flGift?.isClickable = false
        getBinding()?.flGift?.setBackgroundColor(resourceColor(ColorIds.giftPanelBg))
        val animation = AnimationUtils.loadAnimation(this, AnimIds.panelExit)
        animation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                getBinding()?.flGift?.visibility = View.GONE
                supportFragmentManager.popBackStack("gift", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        })
        getBinding()?.flGift?.startAnimation(animation)
    }

    private fun checkPermissions(action: ValueCallback2<Boolean>) {
        val service = PermissionService
        service.requestPermissions(
            this,
            service.requiredPermissions(),
            object : PermissionService.PermissionResultCallback {
                override fun onPermissionResult(context: Context?, permission: String?, result: Boolean) {
                    // The callback can fire once per permission, so the action may run more than
                    // once.
                    action.call(result)
                }
            })
    }

    private fun hidePopupView(targetView: View) {
        if (isPopupShown) {
            isPopupShown = false
            // Stops any running show animation so the two sets do not animate the same properties
            // against each other.
            showAnimatorSet?.cancel()
            hideAnimatorSet = AnimatorSet()
            val scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.0f, 0.0f)
            val scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.0f, 0.0f)
            val alpha = ObjectAnimator.ofFloat(targetView, "alpha", 1.0f, 0.0f)
            hideAnimatorSet?.playTogether(scaleX, scaleY, alpha)
            hideAnimatorSet?.interpolator = ElasticInterpolator(0.7f)
            hideAnimatorSet?.duration = 1000L
            hideAnimatorSet?.start()
        }
    }

    private fun onRequestDataResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val answer = result.data?.getStringExtra("result")
            val userInfoFrom = chatQuestion?.userInfoFrom
            // The answer goes to answerFrom only when the current user sent the question. A
            // missing sender, or any other sender, writes answerTo.
            if (userInfoFrom != null && GalvavikConfigSp.uid == userInfoFrom.uid) {
                chatQuestion?.answerFrom = answer.toString()
            } else {
                chatQuestion?.answerTo = answer.toString()
            }
            val json = gson.toJson(chatQuestion)
            // The edited bean is written back into the message's custom element before the stored
            // copy is updated off the main thread.
            uiMessage?.gimMessage?.customElement?.updateElementData(json!!.toByteArray(Charsets.UTF_8))
            lifecycleScope.launch(Dispatchers.IO) {
                uiMessage?.gimMessage?.let {
                    getChatContext2()?.updateMessage(it)
                }
            }
        }
    }

    // Precomputes positions and durations for the couple success animation
    private fun initCoupleSuccessAnimParams() {
        getBinding().coupleSuccessAnimationView.visibility = View.GONE
        screenWidth = screenWidthPixels()
        leftStartX = -dp2px(96f).toFloat()
        rightStartX = screenWidth.toFloat()
        leftEndX = screenWidth / 2f - dp2px(96f) + dp2px(17f)
        leftFarX = screenWidth / 2f - dp2px(96f) - dp2px(32f)
        leftNearX = screenWidth / 2f - dp2px(96f) - dp2px(16f)
        centerLeftX = screenWidth / 2f - dp2px(48f)
        centerRightX = screenWidth / 2f + dp2px(48f)
        rightNearX = screenWidth / 2f + dp2px(16f)
        // Full path length from the off-screen start (−96 dp) to the stage end, used to turn
        // distance into time at a constant speed.
        travelDistance = dp2px(186f) + screenWidth / 2f
        // Splits a fixed 500 ms into two stages. For example, with a 1080 px screen at 3 px per
        // dp, travelDistance is 558 + 540 = 1098, so the first stage is (363 + 540) × 500 / 1098 −
        // 250 ≈ 161 ms and the second is 339 ms.
        firstStageDuration = ((dp2px(121f) + screenWidth / 2f) * (500 / travelDistance)).toInt() - 250
        secondStageDuration = 500 - firstStageDuration
    }

    private fun requestVideoCall(source: Int) {
        showLoading(true)
        VideoApi.requestCall(userInfo.uid, source) { dto ->
            onVideoCallResponse(this, dto)
        }
    }
}
