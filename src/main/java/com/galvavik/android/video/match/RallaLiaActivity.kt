/*
 * Runs the video matching screen. On creation it takes the shared matching context, asks for
 * audio, camera and phone-state permissions, and then shows the UI for the status passed in the
 * intent: the match fragment, the waiting layout, the live call or the result screen. Listeners
 * that initListeners registers on the context drive the screen. Engine callbacks set the speaking
 * and network indicators and start remote playback, the countdown fills the duration label, and
 * the content subscription plays the success animation and calls startPlayback. startPlayback
 * fades in the drag layout and shrinks the local preview into the small window before it removes
 * the matching fragments. While that runs, the engine starts the preview and either enters the
 * room or plays the current stream. closeActivity and exitToFloatingWindow both unregister
 * listeners through releaseResources, but only closeActivity disposes the context.
 */
package com.galvavik.android.video.match

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import anim.AnimationCallback
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import beauty.LiveBeautyCache
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppConfig
import com.galvavik.android.AttrIds
import com.galvavik.android.R
import com.galvavik.android.ResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityRallaLiaBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.social.SmallWindowManager
import com.galvavik.android.main.social.dialog.VideoRecommendEvent
import com.galvavik.android.main.social.widget.VideoPlayFloatingView
import com.galvavik.android.payvideo.RallaLiaLoadingActivity
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.video.bean.RallaLiaPickModel
import com.galvavik.android.video.beauty.arch.dispatchLiveEvent
import com.galvavik.android.video.beauty.base.LiveBizRepoName
import com.galvavik.android.video.beauty.model.SwitchBeautyPanelEvent
import com.galvavik.android.video.beauty.ui.LiveBeautyPanel
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.context.RallaLiaContext
import com.galvavik.android.video.context.RallaLiaContextImpl
import com.galvavik.android.video.context.RallaLiaListenerAdapter
import com.galvavik.android.video.engine.QualityCallbackAdapter
import com.galvavik.android.video.match.ui.RallaLiaFemaleFragment
import com.galvavik.android.video.match.ui.RallaLiaMaleFragment
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.design.statusbar.SystemBarCompat
import libx.live.service.global.LiveStreamInfo
import libx.live.service.widget.LiveVideoContainer
import app.sticker.BeautyAction
import app.sticker.MakeupViewModel
import org.libpag.PAGFile
import livequality.PlayStreamQuality
import livequality.PublishStreamQuality
import unnamed.MatchError
import unnamed.VideoCallNotify

class RallaLiaActivity : BaseMixToolbarVBActivity<GalvavikActivityRallaLiaBinding>() {

    /**
     * Used only by the log line in onInitDataCollected; lifecycle logs use a separate literal tag
     * through logLifecycle.
     */
    private val logTag = "RallaLiaActivity_LOG"

    // 状态控制相关属性
    private lateinit var beautyRepo: MakeupViewModel
    /**
     * Fade-in animator of dragLayout. fadeInDragLayout cancels it before replacing it, and
     * onDestroy cancels it.
     */
    private var dragAnimator: ObjectAnimator? = null
    /**
     * Shrink animation built in shrinkVideoToSmall. Its end and cancel callbacks run the cleanup
     * callback, so onDestroy removes the listeners before cancelling it.
     */
    private var matchAnimatorSet: AnimatorSet? = null

    // 业务上下文与 Fragment 持有
    private var videoContext = GalvavikApplication.instance.getModuleContext(ContextType.VIDEO_MATCH) as RallaLiaContext?
    private var femaleFragment: RallaLiaFemaleFragment? = null
    /**
     * Fragments are kept so that startPlayback, showWaiting, exit and onDestroy can stop, remove
     * or query them later. Each stays null until showMatchFragment creates the one for the user's
     * gender.
     */
    private var maleFragment: RallaLiaMaleFragment? = null
    /**
     * Built only when a context exists, so every use goes through ?. and does nothing without a
     * context.
     */
    private var mainViewContainer: RallaLiaMainViewContainer? = null

    // 初始化入参
    private var source: Int = 1028

    /**
     * 视频上下文事件监听器（通话计时、匹配错误提示等）
     */
    private val durationListener: RallaLiaListenerAdapter = object : RallaLiaListenerAdapter() {
        // Splits a millisecond count into days, hours, minutes and seconds, then folds days and
        // hours back into minutes so the label is always minutes:seconds. For example, 3,725,000
        // ms gives 0 days, 1 hour and a remainder of 125,000, which is 2 minutes and 5 seconds, so
        // totalMinutes is 62 and the label reads "62:05".
        override fun onCountdown(time: Int) {
            super.onCountdown(time)
            val MILLIS_PER_DAY = 86400000
            val MILLIS_PER_HOUR = 3600000
            val MILLIS_PER_MINUTE = 60000
            val MILLIS_PER_SECOND = 1000

            val days = time / MILLIS_PER_DAY
            val remainder_after_days = time - (days * MILLIS_PER_DAY)

            val hours = remainder_after_days / MILLIS_PER_HOUR
            val remainder_after_hours = remainder_after_days - (hours * MILLIS_PER_HOUR)

            val minutes = remainder_after_hours / MILLIS_PER_MINUTE
            val seconds = (remainder_after_hours - (minutes * MILLIS_PER_MINUTE)) / MILLIS_PER_SECOND

            // 折算成总分钟数显示
            val totalMinutes = minutes + (days * 24 + hours) * 60

            // Values 0 to 9 get a leading zero, so 5 becomes "05". Larger values are printed as
            // they are, so 100 minutes shows as "100".
            val minutesStr = if (totalMinutes > 9) totalMinutes.toString() else "0$totalMinutes"
            val secondsStr = if (seconds > 9) seconds.toString() else "0$seconds"

            binding.tvDuration.text = "$minutesStr:$secondsStr"
        }

        // Shows the server message, then, if a context exists, stops matching with code 4 and
        // rebuilds the match fragment. The activity is closed in every case.
        override fun onMatchFail(bean: MatchError) {
            ToastUtil.showToast(bean.msg)
            videoContext?.let {
                it.stopMatching(4)
                showMatchFragment()
            }
            closeActivity()
        }
    }

    /**
     * 视频拉流/推流底层引擎流的监听器
     */
    private val videoEngineHandler: QualityCallbackAdapter = object : QualityCallbackAdapter() {
        // A stream id equal to matchId counts as the remote side, and any other id, including when
        // the context is null, counts as the local side. onStreamSpeaking applies the same split.
        override fun onStreamSilent(streamID: String) {
            if (TextUtils.equals(streamID, videoContext?.matchId)) {
                mainViewContainer?.setRemoteSpeaking(false)
            } else {
                mainViewContainer?.setLocalSpeaking(false)
            }
        }

        override fun onStreamSpeaking(streamID: String) {
            if (TextUtils.equals(streamID, videoContext?.matchId)) {
                mainViewContainer?.setRemoteSpeaking(true)
            } else {
                mainViewContainer?.setLocalSpeaking(true)
            }
        }

        override fun onPlayQualityUpdate(qualityInfo: PlayStreamQuality) {
            // Quality 0 or 1 passes false as the second argument, and any other value, including
            // negative ones, passes true. The third argument is false for play updates and true
            // for publish updates, so the two sides stay apart.
            if (qualityInfo.quality < 2 && qualityInfo.quality >= 0) {
                mainViewContainer?.showNetworkStatus(
                    ResourceUtils.resourceString(R.string.galvavik_video_match_network_status), false, false
                )
            } else {
                mainViewContainer?.showNetworkStatus(
                    ResourceUtils.resourceString(R.string.galvavik_video_match_network_status), true, false
                )
            }
        }

        override fun onPublishQualityUpdate(qualityInfo: PublishStreamQuality) {
            if (qualityInfo.quality < 2 && qualityInfo.quality >= 0) {
                mainViewContainer?.showNetworkStatus(
                    ResourceUtils.resourceString(R.string.galvavik_user_center_img), false, true
                )
            } else {
                mainViewContainer?.showNetworkStatus(
                    ResourceUtils.resourceString(R.string.galvavik_user_center_img), true, true
                )
            }
        }

        // Stops playback of the stream the engine reports as removed.
        override fun onStreamDeleted(streamID: String) {
            videoContext?.stopPlayStream(streamID)
        }

        // Only the first stream of a non-empty list is considered. An empty or null list does
        // nothing.
        override fun onRoomEntered(success: Boolean, streamInfos: List<LiveStreamInfo>?) {
            if (!streamInfos.isNullOrEmpty()) {
                val streamInfo = streamInfos[0]
                // Returns without playing when the first stream's id equals matchId.
                if (TextUtils.equals(videoContext?.matchId, streamInfo.streamID)) return
                // Playback is launched on the main dispatcher because getPlayView reads views of
                // the binding.
                lifecycleScope.launch(Dispatchers.Main) {
                    videoContext?.startPlayStream(
                        streamInfo.streamID, getPlayView(), isAnchor = streamInfo.isAnchorStream
                    )
                }
            }
        }

        // Applies the same matchId rule as onRoomEntered to a single prepared stream.
        override fun onStreamPrepared(streamInfo: LiveStreamInfo) {
            if (TextUtils.equals(videoContext?.matchId, streamInfo.streamID)) return
            lifecycleScope.launch(Dispatchers.Main) {
                videoContext?.startPlayStream(
                    streamInfo.streamID, getPlayView(), isAnchor = streamInfo.isAnchorStream
                )
            }
        }
    }

    // ==========================================
    //           页面初始化生命周期
    // ==========================================

    override fun onViewBindingCreated(viewBinding: GalvavikActivityRallaLiaBinding, savedInstanceState: Bundle?) {
        // Window flags are applied only in non-debug builds.
        if (!AppConfig.isDebug) ScreenUtils.applyWindowFlags(window)

        // 初始化美颜等依赖组件
        beautyRepo = ViewModelProvider(this).get(MakeupViewModel::class.java)
        // initBeauty calls loadData again when the beauty switch is not hidden.
        beautyRepo.loadData()

        // Reads the module context again when the field initializer found none.
        if (videoContext == null) {
            videoContext = GalvavikApplication.instance.getModuleContext(ContextType.VIDEO_MATCH) as RallaLiaContext?
        }
        mainViewContainer = videoContext?.let { RallaLiaMainViewContainer(this, it, viewBinding) }

        // Execution goes on after closeActivity. The following steps reach the context only
        // through ?., so they do nothing without one.
        if (videoContext == null) closeActivity()

        // 接收外部传递的初始目标参数
        val initialStatus = intent.getIntExtra("TAG_STATUS", MatchingStatus.PREPARE.value)
        // The status defaults to PREPARE when the intent carries none.
        logLifecycle("onViewBindingCreated: matchType: $initialStatus")
        // The source defaults to 1028 and is passed on to the fragments created in
        // showMatchFragment.
        source = intent.getIntExtra("TAG_SOURCE", 1028)

        // The status UI is applied only after permissions are granted, and a denial closes the
        // activity. initBeauty on the next line does not wait for the result.
        requestPermissionsThen { applyMatchingStatus(initialStatus, this, viewBinding) }
        initBeauty()
    }

    override fun initListeners() {
        super.initListeners()

        // 1. 全局回调注册
        videoContext?.addListener(videoEngineHandler)
        // The countdown and match-failure callbacks live in durationListener. The engine callbacks
        // are in videoEngineHandler.
        videoContext?.addEventListener(durationListener)
        // Each content delivery stops the preview, plays the success animation and starts playback
        // through onInitDataCollected.
        videoContext?.apply {
            subscribeContent { onInitDataCollected(this@RallaLiaActivity, it) }
        }

        // 2. 订阅等待提示与余额状态流
        lifecycleScope.launch {
            // Collection runs in lifecycleScope until the activity is destroyed. Each emitted
            // value shows the waiting panel and becomes the tip text.
            videoContext?.observeRoomId()?.collect {
                binding.clWaiting.visibility = View.VISIBLE
                binding.tvWaitingTips.visibility = View.VISIBLE
                binding.tvWaitingTips.text = it
            }
        }
        lifecycleScope.launch {
            videoContext?.observeTips()?.collect {
                // A first value of zero or less shows the pay tips, resets the call view, hangs up
                // and goes to the result screen. A positive value hides the pay tips and shows the
                // coins-not-enough panel with the second value as its text.
                if (it.first <= 0) {
                    binding.llVideoCallPayTips.visibility = View.VISIBLE
                    videoContext?.resetCallView()
                    ToastUtil.showToast(
                        ResourceUtils.resourceString(R.string.galvavik_video_match_ini_call_failed)
                    )
                    videoContext?.hangUp()
                    endMatchAndShowResult()
                } else {
                    binding.llVideoCallPayTips.visibility = View.GONE
                    binding.clCoinsNotEnough.visibility = View.VISIBLE
                    binding.tvRechargeContent.text = it.second
                }
            }
        }
    }

    // ==========================================
    //            状态机与转场调度
    // ==========================================

    /**
     * 根据传入状态机自适应显示相应的 UI
     */
    private fun applyMatchingStatus(
        statusValue: Int,
        activity: RallaLiaActivity,
        binding: GalvavikActivityRallaLiaBinding?
    ) {
        // Maps the intent status to a UI. Values that match no branch still reach the camera step
        // at the end.
        when (statusValue) {
            MatchingStatus.PREPARE.value, MatchingStatus.UNDER_REVIEW.value -> {
                activity.showMatchFragment()
            }

            MatchingStatus.MATCHING.value -> {
                AppLog.infoWithTag("onViewBindingCreated", "MatchingStatus.MATCHING")
                // A uid of 0 means there is no peer yet, so waiting is shown without a target. If
                // callState or user is null the comparison is false, and the else branch builds a
                // target with uid 0 and null name and avatar.
                if (videoContext?.callState?.user?.uid == 0L) {
                    activity.showMatchFragment()
                    activity.showWaiting()
                } else {
                    val user = videoContext?.callState?.user
                    val target = RallaLiaPickModel(
                        uid = user?.uid ?: 0L,
                        userName = user?.name,
                        avatar = user?.avatar
                    )
                    activity.lifecycleScope.launch {
                        activity.showMatchFragment()
                        // showWaiting runs 100 ms after the replace transaction is scheduled. For
                        // male users it then removes that same fragment.
                        delay(100)
                        activity.showWaiting(target)
                    }
                }
            }

            MatchingStatus.VIDEOING.value -> {
                // A call already in progress skips the fragment: the top buttons and waiting
                // layout are shown and playback starts at once.
                binding?.llTopBtn?.visibility = View.VISIBLE
                activity.showWaiting()
                activity.startPlayback()
            }

            MatchingStatus.FINISHING.value -> {
                activity.endMatchAndShowResult()
            }
        }
        // Runs after every branch and opens the camera only when the context reports it is on.
        videoContext?.takeIf { it.isCameraOn() }?.openCamera()
    }

    /**
     * 初始化美颜状态
     */
    private fun initBeauty() {
        // When the switch is hidden, the beauty button is hidden and beauty is turned off in the
        // cache. Otherwise the cached avatar item is applied again.
        if (GalvavikBizMkv.getMatchingVideoBeautySwitchHide()){
            binding.ivBeauty.visibility = View.GONE
            LiveBeautyCache.setBeautyOn(false)
        }else{
            beautyRepo.loadData()
            LiveBeautyCache.getAvatar()?.let {
                dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.SelectAvatarItem(it))
            }
        }
    }

    // ==========================================
    //          分层动画与推拉流执行器
    // ==========================================

    /**
     * 开启预览，并拉流或进入房间
     */
    private fun RallaLiaActivity.startPlayback() {
        // Stops the female fragment's face check before the transition. This does nothing for male
        // users, whose femaleFragment is null.
        femaleFragment?.stopFaceCheck()

        // A. 执行动画转场 - 将本地预览大图缩放并拉升至小窗
        fadeInThen {
            // B. 彻底销毁视频匹配中的动画 View
            cleanupFragments(this@RallaLiaActivity)
        }

        // C. 在底层引擎侧执行拉流 & 推流
        videoContext?.apply {
            // fadeInThen only schedules the animation, so the engine steps below run while it
            // plays. getBigVideoView picks the big or small container from isCallActive.
            startPreview(getBigVideoView())
            // A ready room plays the stream it already knows. Otherwise the room is entered with
            // the call details, and pushing starts in onPlayUrlResult.
            if (isRoomReady()) {
                getCurrentStreamInfo()?.let {
                    startPlayStream(it.streamID, getPlayView(), isAnchor = it.isAnchorStream)
                }
            } else {
                // Captured because inside endContent?.apply, this refers to the notification, not
                // the context.
                val matchContext = this
                endContent?.apply {
                    // Requires videoCall.roomID to be non-null, because !! throws otherwise.
                    // Nothing happens when endContent is null.
                    enterRoom(
                        videoCall.roomID!!,
                        fromUserInfo.user.uid,
                        GalvavikConfigSp.instance.uid,
                        token = videoCall.zegoToken
                    ) { isSuccess ->
                        onPlayUrlResult(matchContext, this, isSuccess)
                    }
                }
            }
        }

        // Marks the local view as not in the main position and restores the layout to match.
        videoContext?.setSelfInMain(false)
        mainViewContainer?.restoreLayout()
    }

    /**
     * 进房结果回调后开始推流
     */
    private fun onPlayUrlResult(matchContext: RallaLiaContext, endContent: VideoCallNotify, isSuccess: Boolean) {
        // A failed room entry pushes nothing.
        if (!isSuccess) return
        // The push id is fromStreamID when the context reports muted and toStreamID otherwise. The
        // chosen id must be non-null because of !!.
        val pushStreamId = (if (matchContext.isMuted()) endContent.videoCall.fromStreamID else endContent.videoCall.toStreamID)!!
        matchContext.startPushStream(pushStreamId)
    }

    /**
     * 视频转场完成后清理等待内容层
     */
    private fun cleanupFragments(activity: RallaLiaActivity) {
        // Each fragment gets onDestroy called directly and is then removed. Both removals use
        // commitAllowingStateLoss, so they also run after state is saved.
        maleFragment?.let {
            it.onDestroy()
            activity.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        femaleFragment?.let {
            it.onDestroy()
            activity.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        // Switches to the connected layout and stops the call state once the fragments are gone.
        activity.mainViewContainer?.showConnectedLayout()
        activity.videoContext?.stopCall()
        // Applies the cached avatar item again when beauty is on, and selects no item when it is
        // off.
        if (LiveBeautyCache.isBeautyOn()) {
            LiveBeautyCache.getAvatar()?.let {
                dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.SelectAvatarItem(it))
            }
        } else {
            dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.SelectAvatarItem(null))
        }
    }

    // ==========================================
    //           各种具体的交互动画逻辑
    // ==========================================

    /**
     * 分阶段：渐显遮罩层 -> 缩放视频预览画面
     */
    private fun fadeInThen(callback: Runnable) = fadeInDragLayout(this, callback)

    /**
     * 具体的拖拽小窗口收缩联动
     */
    private fun RallaLiaActivity.shrinkVideoToSmall(activity: RallaLiaActivity, callback: Runnable) {
        // Shrinks the full-size preview container to the size of flPlayPanel. For example, a
        // 300x400 px panel over a 1080x1920 container gives scaleX about 0.278 and scaleY about
        // 0.208.
        val slideView = binding.flPlayPanel
        // The panel stays invisible while the container shrinks over it, and is shown again when
        // the animation ends or is cancelled.
        slideView.visibility = View.INVISIBLE

        val viewLocation = IntArray(2)
        slideView.getLocationOnScreen(viewLocation)

        val sx = slideView.width.toFloat()
        val sy = slideView.height.toFloat()

        // Male users animate liveBigViewCopy, which showWaiting previews into. Female users
        // animate the fragment's container, which can be null.
        val container = if (GalvavikConfigSp.instance.isMale()) binding.liveBigViewCopy else femaleFragment?.getLiveVideoContainer()
        // A pivot at the top-right screen corner makes the scaled container shrink toward that
        // corner.
        container?.pivotX = ResourceUtils.screenWidth().toFloat()
        container?.pivotY = 0f

        // 微小偏移像素校准
        val offX = DensityUtils.dp2px(-16F)
        // The container moves -16 dp on x and 104 dp on y while it shrinks.
        val offY = DensityUtils.dp2px(104F)

        // When the container is null the divisor falls back to 1.
        val scaleX = sx / (container?.width ?: 1)
        val scaleY = sy / (container?.height ?: 1)

        val scaleXAnim = ObjectAnimator.ofFloat(container, "scaleX", 1f, scaleX)
        val scaleYAnim = ObjectAnimator.ofFloat(container, "scaleY", 1f, scaleY)
        val translateX = ObjectAnimator.ofFloat(container, "translationX", 0f, offX.toFloat())
        val translateY = ObjectAnimator.ofFloat(container, "translationY", 0f, offY.toFloat())

        matchAnimatorSet = AnimatorSet()
        matchAnimatorSet?.playTogether(scaleXAnim, scaleYAnim, translateX, translateY)
        matchAnimatorSet?.interpolator = AccelerateDecelerateInterpolator()
        // Runs for 670 ms.
        matchAnimatorSet?.duration = 670
        matchAnimatorSet?.addListener(object : AnimationCallback() {
            // Cancellation runs the same steps as a normal end, so the cleanup callback runs
            // unless onDestroy has removed the listeners first.
            override fun onAnimationCancel(animation: Animator) {
                container?.visibility = View.GONE
                slideView.visibility = View.VISIBLE
                callback.run()
            }

            override fun onAnimationEnd(animation: Animator) {
                container?.visibility = View.GONE
                slideView.visibility = View.VISIBLE
                callback.run()
            }
        })
        matchAnimatorSet?.start()
        // The local preview moves to the small view at once, while the copy container is still
        // animating.
        videoContext?.startPreview(slideView.getLiveSmallView())
    }

    /**
     * 渐入小窗拖拽布局
     */
    private fun RallaLiaActivity.fadeInDragLayout(activity: RallaLiaActivity, callback: Runnable) {
        // Makes the layout visible, cancels any earlier fade and fades the alpha from 0 to 1 over
        // 170 ms.
        binding.dragLayout.visibility = View.VISIBLE
        dragAnimator?.cancel()
        dragAnimator = ObjectAnimator.ofFloat(binding.dragLayout, "alpha", 0f, 1f)
        dragAnimator?.duration = 170L
        dragAnimator?.start()
        // The shrink is scheduled for the same 170 ms, so it starts when the fade finishes.
        postDelayedOnMain({ showDragLayoutThenShrink(activity, callback) }, 170L)
    }

    /**
     * 拖拽布局渐入后触发拉伸收缩转场
     */
    private fun RallaLiaActivity.showDragLayoutThenShrink(activity: RallaLiaActivity, callback: Runnable) {
        // Sets visibility again before shrinking, since this runs 170 ms after fadeInDragLayout.
        binding.dragLayout.visibility = View.VISIBLE
        shrinkVideoToSmall(activity, callback)
    }

    // ==========================================
    //        弹窗交互与退出控制流
    // ==========================================

    /**
     * 退出视频聊天的确认对话框
     */
    private fun showLeaveDialog(runnable: Runnable?) {
        // Here the confirm button only dismisses the dialog, and the cancel button runs the
        // runnable before dismissing.
        AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.resourceString(R.string.galvavik_record_confirm_dialog_confirm_tips))
            .setConfirmText(ResourceUtils.resourceString(R.string.galvavik_record_confirm_dialog_confirm))
            .setConfirmTextColor(ResourceUtils.resourceColor(R.color.video_match_status_view_start_color))
            .setCancelText(ResourceUtils.resourceString(R.string.galvavik_record_confirm_dialog_cancel))
            .setConfirmBgSrc(R.drawable.galvavik_general_dialog_confirm_bg)
            .setCancelBgSrc(R.drawable.galvavik_general_dialog_cancel_bg)
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) { dialog.dismissDialog() }
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    runnable?.run()
                    dialog.dismissDialog()
                }
            }).build().showInActivity(this, "ExitVideoMatch1")
    }

    /**
     * 退出匹配或最小化为悬浮窗的对话框
     */
    private fun showExitDialog(runnable: Runnable?) {
        // Confirm runs the runnable, which stops and closes the activity. Cancel minimizes to the
        // floating window instead.
        AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.resourceString(R.string.galvavik_bind_phone_number_tips))
            .setConfirmText(ResourceUtils.resourceString(R.string.galvavik_user_center_game_joy))
            .setConfirmTextColor(ResourceUtils.resourceColor(R.color.video_match_status_view_start_color))
            .setCancelText(ResourceUtils.resourceString(R.string.galvavik_global_cancel))
            .setConfirmBgSrc(R.drawable.galvavik_general_dialog_confirm_bg)
            .setCancelBgSrc(R.drawable.galvavik_general_dialog_cancel_bg)
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    runnable?.run()
                    dialog.dismissDialog()
                }
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    exitToFloatingWindow()
                    dialog.dismissDialog()
                }
            }).build().showInActivity(this, "ExitRallaLia")
    }

    /**
     * 退出为顶层悬浮窗流程
     */
    fun exitToFloatingWindow() {
        // Unregisters listeners but does not dispose the context, because the floating view is
        // bound to it and keeps using it.
        releaseResources()
        videoContext?.let {
            // finish is called only when a context exists.
            SmallWindowManager.setVideoMiniView(VideoPlayFloatingView(GalvavikApplication.instance).bind(it))
            finish()
        }
    }

    /**
     * 停止匹配或挂断后关闭页面
     */
    private fun stopMatchingOrVideo(activity: RallaLiaActivity) {
        // Matching is stopped with code 1 and a call is hung up. Any other status changes nothing,
        // and the activity closes in every case.
        videoContext?.apply {
            when (matchingStatus) {
                MatchingStatus.MATCHING -> stopMatching(1)
                MatchingStatus.VIDEOING -> hangUp()
                else -> {}
            }
        }
        activity.closeActivity()
    }

    // ==========================================
    //             支付与美颜事件
    // ==========================================

    /**
     * 收到支付结果后隐藏余额不足提示并重置通话视图
     */
    @Subscribe
    fun onWalletRefreshEvent(result: PayApiService.PurchaseResult) {
        // Hides the coins-not-enough panel, resets the call view and hides the video once a
        // purchase result arrives.
        binding.clCoinsNotEnough.visibility = View.GONE
        videoContext?.resetCallView()
        videoContext?.setVideoVisible(false)
    }

    /**
     * 展示美颜面板
     */
    @Subscribe
    fun popBeautyPanel(event: SwitchBeautyPanelEvent) {
        LiveBeautyPanel().show(supportFragmentManager, classTag)
        // Reports 2 when the beauty button is selected and 1 otherwise.
        AppEventReporter.reportMatchVideoToolsClick(1, 1, if (binding.ivBeauty.isSelected) 2 else 1)
    }

    // ==========================================
    //                  资源释放
    // ==========================================

    /**
     * 当前跳转至结果页的退出处理
     */
    fun endMatchAndShowResult() {
        // Closes first, which disposes the context. The context reference is still held and is
        // read afterwards. Missing peer fields default to 0 or an empty string.
        closeActivity()
        val matchContext = videoContext ?: return
        val peer = matchContext.callState?.user
        val info = BaseUserInfo(
            uid = peer?.uid ?: 0L,
            name = peer?.name ?: "",
            avatar = peer?.avatar ?: ""
        )
        // The retry count and peer are passed to the result screen, which opens with the
        // attribute-driven enter animation.
        RallaLiaEndActivity.start(this, matchContext.retryCount, info)
        overridePendingTransition(AttrIds.matchEndEnterAnim, 0)
    }

    /**
     * 取消订阅并移除视频上下文监听
     */
    private fun releaseResources() {
        // Releases the view container and unregisters the content subscription and both listeners.
        // It does not dispose the context.
        mainViewContainer?.release()
        videoContext?.unCollectInitData()
        videoContext?.removeListener(videoEngineHandler)
        videoContext?.removeEventListener(durationListener)
    }

    /**
     * The full exit path: unregister, dispose the context, then finish.
     */
    fun closeActivity() {
        releaseResources()
        videoContext?.dispose()
        finish()
    }

    // ==========================================
    //                 Overrides
    // ==========================================

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig =
        BaseActivity.createBarConfig(ResourceIds.statusBarFitsView, SystemBarCompat.FitsMode.MARGIN)

    /**
     * During PREPARE or MATCHING, a female user who is recording gets the stop-recording
     * confirmation, and nothing else happens.
     */
    override fun exit() {
        // 根据当前匹配状态决定退出逻辑
        if (videoContext?.matchingStatus == MatchingStatus.PREPARE ||
            videoContext?.matchingStatus == MatchingStatus.MATCHING
        ) {
            if (!GalvavikConfigSp.instance.isMale() && femaleFragment?.isRecording() == true) {
                femaleFragment?.stopCountDownTips()
                showExitConfirm()
                return
            }
        }

        when {
            // PREPARE closes directly and VIDEOING asks before hanging up. Any other status,
            // including a null context, shows the exit-or-minimize dialog.
            videoContext?.matchingStatus == MatchingStatus.PREPARE -> closeActivity()
            videoContext?.matchingStatus == MatchingStatus.VIDEOING -> {
                showLeaveDialog { stopVideoAndExit(this) }
            }
            else -> {
                showExitDialog { stopMatchingOrVideo(this) }
            }
        }
    }

    // ==========================================
    //             生命周期切面调度
    // ==========================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logLifecycle("onCreate")
    }

    override fun onResume() {
        super.onResume()
        logLifecycle("onResume")
        // Returning to the screen removes the floating mini view that exitToFloatingWindow may
        // have installed.
        SmallWindowManager.removeVideoMiniView()
        // When the room is ready, the preview, push and playback are started again. matchId is
        // used as the push stream id here.
        videoContext?.takeIf { it.isRoomReady() }?.apply {
            startPreview(getBigVideoView())
            mainViewContainer?.restoreLayout()
            matchId?.let { startPushStream(it) }

            getCurrentStreamInfo()?.let {
                startPlayStream(it.streamID, getPlayView(), isAnchor = it.isAnchorStream)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        logLifecycle("onStop")
    }

    override fun onRestart() {
        super.onRestart()
        logLifecycle("onRestart")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        logLifecycle("onRestoreInstanceState")
    }

    override fun onDestroy() {
        super.onDestroy()
        logLifecycle("onDestroy")
        // Listeners are removed before cancelling, so onAnimationCancel does not run
        // cleanupFragments on a destroyed activity.
        matchAnimatorSet?.removeAllListeners()
        matchAnimatorSet?.cancel()
        dragAnimator?.cancel()
        // Unregisters again here for destructions that did not go through releaseResources.
        videoContext?.removeListener(videoEngineHandler)
        videoContext?.removeEventListener(durationListener)
        mainViewContainer?.release()
        femaleFragment?.onDestroy()
        maleFragment?.onDestroy()
        femaleFragment = null
        maleFragment = null
    }

    // ==========================================
    //             启动入口
    // ==========================================

    /**
     * 启动视频匹配页面，必要时创建视频匹配上下文
     */
    companion object Launcher {
        /** The launcher itself, for the callers that reach it as RallaLiaActivity.launcher. */
        val launcher: Launcher
            get() = this

        /**
         * Refuses to start while isLantaRenActive is set or a call is active, and shows a toast in
         * each case.
         */
        @MainThread
        fun start(
            context: Context?,
            status: MatchingStatus,
            preRallaLia: RallaLiaPickModel? = null,
            source: Int = 1028
        ) {
            if (GalvavikApplication.instance.isLantaRenActive) {
                ToastUtil.showToast(ResourceUtils.resourceString(R.string.galvavik_viewer_room))
                return
            }
            if (GalvavikBizMkv.isCalling) {
                ToastUtil.showToast(ResourceUtils.resourceString(R.string.galvavik_voice_call_talking))
                return
            }
            // A new context is registered only for PREPARE when none exists. Other statuses rely
            // on an existing one.
            if (status == MatchingStatus.PREPARE && GalvavikApplication.instance.getModuleContext<RallaLiaContext>(ContextType.VIDEO_MATCH) == null) {
                GalvavikApplication.instance.addModuleContext(ContextType.VIDEO_MATCH, RallaLiaContextImpl())
            }
            val intent = Intent(context, RallaLiaActivity::class.java).apply {
                putExtra("TAG_STATUS", status.value)
                putExtra("TAG_SOURCE", source)
                // Read back by showMatchFragment for male users.
                putExtra("TAG_VIDEO_MATCH_PRE_DATA", preRallaLia)
            }
            // Nothing starts when the context is null.
            context?.startActivity(intent)
        }
    }

    // ==========================================
    //             底层全局事件源代理
    // ==========================================

    @Subscribe
    fun matchingResult(event: VideoRecommendEvent) {
        // Applies only to male users who are still matching: it shows a toast, opens the loading
        // screen with the source extra and closes this screen.
        if (GalvavikConfigSp.instance.isMale() && videoContext?.matchingStatus == MatchingStatus.MATCHING) {
            ToastUtil.showToast(ResourceUtils.resourceString(R.string.galvavik_update_voice_cover_audit_failed_tips))
            ActivityUtils.startActivityWithIntent(this, RallaLiaLoadingActivity::class.java) { putSourceExtra(it) }
            closeActivity()
        }
    }

    // ==========================================
    //               匹配页面内容展示
    // ==========================================

    private fun showMatchFragment() {
        // replace on the shared container swaps out any fragment shown before. Only the fragment
        // for the current gender is created.
        binding.llTopBtn.visibility = View.VISIBLE
        if (GalvavikConfigSp.instance.isMale()) {
            // The optional preselected target from the launcher goes only to the male fragment.
            val target = intent.getSerializableExtra("TAG_VIDEO_MATCH_PRE_DATA") as? RallaLiaPickModel
            maleFragment = RallaLiaMaleFragment.newInstance(target, source)
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.rallaLiaFragmentContainer, maleFragment!!, RallaLiaMaleFragment::class.simpleName)
                .commitAllowingStateLoss()
        } else {
            femaleFragment = RallaLiaFemaleFragment.newInstance(source)
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.rallaLiaFragmentContainer, femaleFragment!!, RallaLiaFemaleFragment::class.simpleName)
                .commitAllowingStateLoss()
        }
    }

    /**
     * 展示等待接通界面
     */
    fun showWaiting(target: RallaLiaPickModel? = null) {
        // Shows the bottom buttons and waiting panel and binds the video layout for both genders.
        binding.llVideoBottomBtn.visibility = View.VISIBLE
        binding.clWaiting.visibility = View.VISIBLE
        mainViewContainer?.bindVideoLayout()

        if (GalvavikConfigSp.instance.isMale()) {
            // Male users preview into liveBigViewCopy, which shrinkVideoToSmall later animates.
            videoContext?.startPreview(binding.liveBigViewCopy)
            binding.ivUserAvatar.visibility = View.VISIBLE
            binding.tvUserName.visibility = View.VISIBLE
            binding.ivUserAvatar.loadAvatar(target?.avatar)
            binding.tvUserName.text = target?.userName

            binding.ivMic.visibility = View.VISIBLE
            binding.ivCamera.visibility = View.VISIBLE
            binding.ivHangUp.visibility = View.VISIBLE
            binding.ivMini.visibility = View.VISIBLE
            binding.ivBack.visibility = View.INVISIBLE

            binding.containerPrepareMatch.visibility = View.INVISIBLE

            // Removes the male fragment added by showMatchFragment, then calls its onDestroy
            // directly.
            maleFragment?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
            maleFragment?.onDestroy()

            // The pay tips are shown only when a payment amount is configured. With an amount of
            // 60, the price text reads "60/" followed by the unit string.
            binding.llVideoCallPayTips.visibility = if (GalvavikBizMkv.rallaLiaConfig?.paymentConfig?.amount == null) View.GONE else View.VISIBLE
            binding.tvPriceStar.text = ResourceUtils.resourceString(R.string.galvavik_special_sign)
            binding.tvPrice.text = "${GalvavikBizMkv.rallaLiaConfig?.paymentConfig?.amount}/${ResourceUtils.resourceString(R.string.galvavik_meta)}"
            videoContext?.setSelfInMain(true)
        } else {
            // Female users get only the mini and back buttons. The peer and call controls stay
            // invisible.
            binding.ivUserAvatar.visibility = View.INVISIBLE
            binding.tvUserName.visibility = View.INVISIBLE
            binding.ivMic.visibility = View.INVISIBLE
            binding.ivCamera.visibility = View.INVISIBLE
            binding.ivHangUp.visibility = View.INVISIBLE
            binding.ivMini.visibility = View.VISIBLE
            binding.ivBack.visibility = View.VISIBLE
        }
    }

    /**
     * 提供给内部组件使用的获得大画面或是小画面的引用抽象
     */
    fun getMainViewContainer(): RallaLiaMainViewContainer? = mainViewContainer
    /**
     * With an active call the local preview uses the big view, and otherwise the small one.
     * getPlayView always returns the other container.
     */
    private fun getBigVideoView(): LiveVideoContainer = if (videoContext?.isCallActive() == true) binding.liveBigView else binding.flPlayPanel.getLiveSmallView()
    fun getPlayView(): LiveVideoContainer = if (videoContext?.isCallActive() == true) binding.flPlayPanel.getLiveSmallView() else binding.liveBigView
    fun hideMiniIcon() { binding.ivMini.visibility = View.GONE }
    fun showMiniIconVisible() { binding.ivMini.visibility = View.VISIBLE }
    fun showMiniIconShown() { binding.ivMini.visibility = View.VISIBLE }
    fun hideWaitingTips() { binding.tvWaitingTips.visibility = View.GONE }

    /**
     * 供男女外部组件交换本地层和拉取层视图逻辑的核心翻转
     */
    fun toggleVideoLayout() {
        videoContext?.apply {
            // isCallActive is read before setSelfInMain flips it. When it is false the local
            // preview goes to the big view and the remote stream to the small one, and the reverse
            // when it is true.
            val isSelfBig = isCallActive()
            setSelfInMain(!isSelfBig)
            if (!isSelfBig) {
                startPreview(binding.liveBigView)
                getCurrentStreamInfo()?.let { startPlayStream(it.streamID, binding.flPlayPanel.getLiveSmallView(), isAnchor = it.isAnchorStream) }
            } else {
                startPreview(binding.flPlayPanel.getLiveSmallView())
                getCurrentStreamInfo()?.let { startPlayStream(it.streamID, binding.liveBigView, isAnchor = it.isAnchorStream) }
            }
            mainViewContainer?.restoreLayout()
        }
    }

    // 子界面状态交互
    private fun showExitConfirm() {
        // Confirm closes the screen. Cancel restarts the female recording flow that exit stopped.
        mainViewContainer?.showPaymentConfirmDialog(object : AppConfirmDialog.AppConfirmDialogListener {
            override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                dialog.dismissDialog()
                closeActivity()
            }
            override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                dialog.dismissDialog()
                femaleFragment?.restartRecordFlow()
            }
        })
    }

    private fun onInitDataCollected(activity: RallaLiaActivity, it: VideoCallNotify) {
        AppLog.infoWithTag(logTag, "collectInitData")
        // The preview is stopped before startPlayback starts it again on the container chosen for
        // the call.
        videoContext?.stopPreview()
        activity.playMatchingSuccessAnim()
        activity.startPlayback()
    }

    private fun stopVideoAndExit(activity: RallaLiaActivity) {
        // Hangs up, then closes and opens the result screen.
        videoContext?.hangUp()
        activity.endMatchAndShowResult()
    }

    private fun requestPermissionsThen(runnable: Runnable) {
        PermissionService.requestFromActivity(this,
            PermissionService.getAudioCameraPhoneStatePermissions(),
            object : PermissionService.PermissionCallback() {
                override fun onPermissionResult(weakActivity: FragmentActivity?, isGrantedSuccess: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    // A denial or partial grant closes the activity. Only full success runs the
                    // runnable.
                    if (isGrantedSuccess) runnable.run() else closeActivity()
                }
            }
        )
    }

    private fun logLifecycle(msg: String) = AppLog.infoWithTag("RallaLiaActivity", msg)
    private fun putSourceExtra(intent: Intent) {
        // Always writes 1028, not the source field.
        intent.putExtra("source", 1028)
    }

    /**
     * 匹配成功动画（从 assets 读取 PAG 文件）
     */
    private fun playMatchingSuccessAnim() {
        // The view is shown at once, while the file loads off the main thread.
        binding.pagSayHi.visibility = View.VISIBLE
        // Loading the asset runs on the Default dispatcher. The composition is set and played back
        // on Main.
        lifecycleScope.launch(Dispatchers.Default) {
            val file = PAGFile.Load(assets, "galvavik_anim_video_match_say_hi.pag")
            withContext(Dispatchers.Main) {
                binding.pagSayHi.apply {
                    composition = file
                    // Plays the animation once.
                    setRepeatCount(1)
                    play()
                }
            }
        }
    }
}
