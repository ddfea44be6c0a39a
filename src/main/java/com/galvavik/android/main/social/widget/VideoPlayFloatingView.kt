/*
 * Shows an ongoing match or video call as a small floating window over the current activity and
 * keeps it in step with a RallaLiaContext. bind registers the view on the event bus and as event
 * and engine listener of the context, then sets preview, texts and face check from the matching
 * status. toVideoing plays the peer or local stream and starts collecting the countdown flow.
 * Call-ending callbacks mostly go through onCallEnded, which calls release and removes the window
 * two seconds later; tapping the window reopens the full-screen match or call screen.
 */
package com.galvavik.android.main.social.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import beauty.LiveBeautyCache
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.google.protobuf.InvalidProtocolBufferException
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutFloatVideoPalyViewBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.social.SmallWindowManager
import com.galvavik.android.main.social.event.RallaLiaFinishEvent
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.video.beauty.arch.dispatchLiveEvent
import com.galvavik.android.video.beauty.base.LiveBizRepoName
import com.galvavik.android.video.call.VideoCallActivity
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.context.RallaLiaContext
import com.galvavik.android.video.context.RallaLiaListenerAdapter
import com.galvavik.android.video.engine.QualityCallbackAdapter
import com.galvavik.android.video.match.RallaLiaActivity
import com.galvavik.android.video.match.RallaLiaEndActivity
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.live.service.global.LiveStreamInfo
import live.core.LiveHub
import app.sticker.BeautyAction
import app.sticker.MakeupViewModel
import org.libpag.PAGFile
import app.social.proto.ProtoModelParser
import event.result.RecordVideoApproveResultEvent
import direction.LayoutDirectionHelper
import unnamed.MatchError
import unnamed.Media
import unnamed.RoomActionNotify
import unnamed.VideoCallStatus

class VideoPlayFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewModelStoreOwner {
    /**
     * Inflated with attachToParent set to true, so the layout is already this view's child when
     * construction finishes.
     */
    internal val binding = GalvavikLayoutFloatVideoPalyViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Main-looper handler for the two-second delayed stops; release removes every callback still
     * pending on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by bind and also read by CountdownCollector; while it is null most handlers return early
     * or do nothing.
     */
    internal var rallaLiaContext: RallaLiaContext? = null
    /**
     * Created anew in each bind call; release and ViewModelProvider both read it through
     * viewModelStore, so calling either before bind throws on the lateinit access.
     */
    private lateinit var mViewModelStore: ViewModelStore
    private var isMatch = true;

    /**
     * Used only by setSpeaking to load the animation file off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Collects the countdown flow started in toVideoing; release cancels it.
     */
    private var countdownJob: Job? = null

    override val viewModelStore: ViewModelStore
        get() = mViewModelStore

    @Subscribe
    @Throws(InvalidProtocolBufferException::class)
    fun inRallaLiaFinishEvent(event: RallaLiaFinishEvent){
        val rallaLiaContext = this.rallaLiaContext ?: return
        if(event.data == null){
            return
        }
        val s = event.data!!.payInfo.toByteString()
        val directVideoPaymentInfo = ProtoModelParser.parseDirectVideoCallPaymentInfo(s)
        val user = rallaLiaContext.callState?.user
        // Missing peer fields fall back to uid 0L and an empty name and avatar.
        val baseUserInfo = BaseUserInfo(
            user?.uid ?:0L,
            user?.name ?:"",
            avatar = user?.avatar?:""
        )

       val activity =  GalvavikApplication.getApplication().topActivity
        RallaLiaEndActivity.Launcher.start(activity, rallaLiaContext.retryCount, baseUserInfo, directVideoPaymentInfo)
        SmallWindowManager.removeVideoMiniView()
        // release unregisters from the bus and drops both listeners, so no further events reach
        // this view after the end screen starts.
        release()
        GalvavikApplication.getApplication().scheduleKillApp()
    }

    /**
     * Handles the verdict on a recorded video. A pass puts the context back into matching, and
     * once the user status query answers, onMatchResponse begins the call. A fail shows the
     * reason, resets the context state and shows the rejection tip, then stops the call after 2000
     * ms. A null result or any other action is ignored.
     */
    @Subscribe
    fun onRecordVideoApproveResultEvent(event: RecordVideoApproveResultEvent) {
        val result = event.result ?: return
        when (result.action) {
            Media.VideoRecordAction.VideoRecordActionPass -> {
                ToastUtil.showToastRes(ResourceIds3.recordApprovedTip)
                rallaLiaContext?.setMatchingStatus(MatchingStatus.MATCHING)
                rallaLiaContext?.queryUserStatus { dto -> onMatchResponse(dto) }
            }

            Media.VideoRecordAction.VideoRecordActionFail -> {
                ToastUtil.showToast(result.reason)
                rallaLiaContext?.resetState()
                binding.tvTime.setTextColor(ResourceUtils.getColor(StringIds.timeTextActive))
                binding.tvTime.text = ResourceUtils.getString(ResourceIds3.recordRejectedTip)
                // Posted on handler, so a release before the 2000 ms pass drops this stop.
                handler.postDelayed({
                    stopVideoCallDelayed()
                }, 2000)
            }

            else -> {}
        }
    }

    /**
     * Undoes bind: drops pending handler posts, both listeners, the view models, the face scan,
     * the countdown collector and the bus registration. bind must have run first, because
     * viewModelStore reads the lateinit store.
     */
    fun release() {
        this.handler.removeCallbacksAndMessages(null)
        rallaLiaContext?.removeEventListener(this.contextListener)
        rallaLiaContext?.removeListener(this.engineListener)
        this.viewModelStore.clear()
        scanJob?.cancel()
        countdownJob?.cancel()
        EventBusProxy.unregister(this)

    }

    /**
     * Hides and empties the status line; toVideoing calls it before playing.
     */
    fun clearStatus() {
        binding.tvStatus.visibility = View.GONE
        binding.tvStatus.text = ""
    }

    /**
     * Reacts to call and match events of the context. Match end, call connected, rejected,
     * hang-up, record start, stop and fail, and a pushed notify all end through onCallEnded. A
     * match failure instead stops matching and the call directly.
     */
    private val contextListener = object : RallaLiaListenerAdapter() {
        // Shows or hides the risk cover from one entry of the notify's risk map: the own uid in
        // call mode, the peer's uid otherwise. With no entry for that uid the cover stays as it
        // is.
        override fun onMatchStart(notify: RoomActionNotify) {
            val rallaLiaContext = this@VideoPlayFloatingView.rallaLiaContext ?: return
            if (this@VideoPlayFloatingView.isCallMode()) {
                val riskInfo = notify.riskInfosMap[GalvavikConfigSp.getUid()] ?: return
                if (riskInfo.isRiskStop) {
                    binding.playView.updateRiskCover(true)
                } else {
                    binding.playView.updateRiskCover(false)
                }
            } else {
                val riskInfo = notify.riskInfosMap[rallaLiaContext.callState?.user?.uid] ?: return
                if (riskInfo.isRiskStop) {
                    binding.playView.updateRiskCover(true)
                } else {
                    binding.playView.updateRiskCover(false)
                }
            }
        }

        override fun onMatchEnd(notify: RoomActionNotify) {
            ToastUtil.showToastRes(ResourceIds3.matchEndTip)
            onCallEnded()
        }

        // Called with the remaining time. Each tick rewrites the timer and reapplies the breathing
        // state, so the light follows isVideoOpen as it changes.
        override fun onCountdown(time: Int) {
            val timeText = formatMilliseconds(time)
            binding.tvTime.text = timeText
            setBreathingState(rallaLiaContext?.isVideoOpen == true)
        }


        // Folds days and hours into the minutes and pads minutes and seconds below 10 with a zero.
        // Example: 3725000 ms gives 0 days, 1 hour, 2 minutes and 5 seconds, so resultMinutes is
        // 62 and the text is 62:05; 125000 ms gives 02:05. Milliseconds below a whole second are
        // dropped.
        fun formatMilliseconds(milliseconds: Int): String {
            val days = milliseconds / (1000 * 60 * 60 * 24)
            val hours = (milliseconds % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60)
            val seconds = (milliseconds % (1000 * 60)) / 1000
            // 构建结果字符串
            val resultMinutes = days * 24 * 60 + hours * 60 + minutes
            return "${if (resultMinutes > 9) "" else "0"}${resultMinutes}:${if (seconds > 9) "" else "0"}${seconds}"
        }


        override fun onCallConnected(notify: RoomActionNotify) {
            ToastUtil.showToastRes(ResourceIds3.callClosedTip)
            onCallEnded()
        }

        override fun onCallRejected(notify: RoomActionNotify) {
            ToastUtil.showToastRes(ResourceIds3.callRejectedTip)
            onCallEnded()
        }

        override fun onCallHangUp() {
            onCallEnded()
        }

        // Unlike the other end events this skips onCallEnded: the server message is toasted and
        // the window removed at once, with no call-ended text.
        override fun onMatchFail(bean: MatchError) {
            ToastUtil.showToast(bean.msg)
            rallaLiaContext?.stopMatching(4)
            rallaLiaContext?.stopCall()
            SmallWindowManager.removeVideoMiniView()
        }

        override fun onRecordStart(notify: RoomActionNotify) {
            ToastUtil.showToastRes(ResourceIds3.recordStartTip)
            onCallEnded()
        }

        override fun onRecordStop(notify: RoomActionNotify) {
            ToastUtil.showToastRes(ResourceIds3.recordStopTip)
            onCallEnded()
        }

        override fun onRecordFailed(notify: RoomActionNotify) {
            onCallEnded()
        }

        override fun onRewardReceived(notify: VideoCallStatus) {
            // The current user's own camera changes are ignored. Outside call mode, the camera state
            // toggles the peer cover; the closed tip shows in both modes.
            if (GalvavikConfigSp.isCurrentUser(notify.operatorUID)) {
                return
            }
            when (notify.videoCameraSettingStatus) {
                Media.VideoCameraSettingStatus.CameraOpen -> {
                    if (!isCallMode()) {
                        binding.playView.hideCover()
                    }
                }

                Media.VideoCameraSettingStatus.CameraClosed -> {
                    if (!isCallMode()) {
                        binding.playView.showCover(
                            rallaLiaContext?.callState?.user?.avatar,
                            rallaLiaContext?.roomId
                        )
                    }
                    ToastUtil.showToastRes(ResourceIds3.cameraClosedTip)

                }

                else -> {}
            }
        }

        override fun onNotifyPushed(notify: RoomActionNotify) {
            ToastUtil.showToastRes(ResourceIds3.callClosedTip)
            onCallEnded()
        }

    }

    /**
     * Engine callbacks about streams. The speaking state follows the stream whose id equals
     * matchId only in call mode, and any other stream only outside call mode.
     */
    private val engineListener = object : QualityCallbackAdapter() {

        override fun onStreamSilent(streamID: String) {
            if (TextUtils.equals(streamID, rallaLiaContext?.matchId)) {
                if (isCallMode()) {
                    binding.playView.setSpeaking(false)
                    setSpeaking(false)
                }
            } else {
                if (!isCallMode()) {
                    binding.playView.setSpeaking(false)
                    setSpeaking(false)
                }
            }
        }

        override fun onStreamSpeaking(streamID: String) {
            if (TextUtils.equals(streamID, rallaLiaContext?.matchId)) {
                if (isCallMode()) {
                    binding.playView.setSpeaking(true)
                    setSpeaking(true)
                }
            } else {
                if (!isCallMode()) {
                    binding.playView.setSpeaking(true)
                    setSpeaking(true)
                }
            }

        }

        // Stops playback of a stream the engine reports as deleted; nothing happens while unbound.
        override fun onStreamDeleted(streamID: String) {
            rallaLiaContext?.let {
                it.stopPlayStream(streamID)
            }
        }

        // Only the first stream is looked at, and one whose stream id equals the match id is not
        // played.
        override fun onRoomEntered(success: Boolean, streamInfos: List<LiveStreamInfo>?) {
            if (!streamInfos.isNullOrEmpty()) {
                // In call mode a null container is passed; outside it the stream renders into the
                // play view's small view.
                val container = if (this@VideoPlayFloatingView.isCallMode()) null else binding.playView.getLiveSmallView()
                val streamInfo = streamInfos[0]
                if (!TextUtils.equals(rallaLiaContext?.matchId, streamInfo.streamID)) {
                    rallaLiaContext?.let {
                        it.startPlayStream(
                            streamInfo.streamID,
                            container,
                            isAnchor = streamInfo.anchorStream
                        )
                    }
                }
            }
        }

        // Same rule as onRoomEntered for a stream that appears later: skipped when its id equals
        // matchId, null container in call mode.
        override fun onStreamPrepared(streamInfo: LiveStreamInfo) {
            if (!TextUtils.equals(rallaLiaContext?.matchId, streamInfo.streamID)) {
                val container = if (this@VideoPlayFloatingView.isCallMode()) null else binding.playView.getLiveSmallView()
                rallaLiaContext?.let {
                    it.startPlayStream(
                        streamInfo.streamID,
                        container,
                        isAnchor = streamInfo.anchorStream
                    )
                }
            }
        }
    }


    /**
     * False while unbound, since a null context never compares equal to true.
     */
    fun isCallMode(): Boolean {
        return rallaLiaContext?.isCallActive() == true
    }

    /**
     * Returns at once unless the water animation is visible, so a false call, which sets it to
     * GONE, makes later calls return too until bind makes it visible again. Each call that passes
     * loads the PAG asset on the IO scope and sets it as a looping composition on the main thread;
     * the play or pause below runs before that load finishes.
     */
    fun setSpeaking(speaking: Boolean) {

        if (binding.smallWaterAnim.visibility != View.VISIBLE) {
            return;
        }
        scope.launch {

            val pagFile = PAGFile.Load(context?.assets, "galvavik_webp_matching_anim.pag");
            withContext(Dispatchers.Main) {
                binding.smallWaterAnim.composition = pagFile
                binding.smallWaterAnim.setRepeatCount(ValueAnimator.INFINITE);
            }
        }

        binding.smallWaterAnim.isVisible = speaking
        if (speaking) {
            binding.smallWaterAnim.play();
        } else {
            binding.smallWaterAnim.pause()
        }
    }

    /**
     * release runs first because it clears the handler; a stop posted before it would be removed.
     * The window then shows the call-ended text for 2000 ms before stopVideoCall removes it and
     * stops the call.
     */
    fun onCallEnded() {
        release()
        breathAnimator?.cancel()
        binding.ivBreath.visibility = View.GONE
        binding.tvTime.visibility = View.GONE
        binding.tvStatus.visibility = View.VISIBLE
        binding.tvStatus.text = ResourceUtils.getString(ResourceIds3.callEndedTip)
        handler.postDelayed({
            stopVideoCall()
        }, 2000)
    }

    /**
     * Adds this view to the activity's decor view and places the window from the position
     * VideoPlaySmallWindowDragLayoutContainer saved. A positive saved Y becomes the top margin
     * with gravity END. A saved Y of 0 or less keeps the current margin and pins the window to END
     * and BOTTOM. Every branch gives this result whatever gravityType and the layout direction
     * are.
     */
    fun attachToActivity(activity: Activity) {
        (activity.window?.decorView as? ViewGroup)?.addView(this)

        // 获取 rootView 的当前 LayoutParams
        val lp = (binding.rootView.layoutParams as? FrameLayout.LayoutParams)
            ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        // 获取小窗位置
        val gravityType = VideoPlaySmallWindowDragLayoutContainer.savedX
        val topMargin = VideoPlaySmallWindowDragLayoutContainer.savedY
        AppLog.infoWithTag("VideoPlayFloatingView", "location: {$gravityType,$topMargin}")
        if (topMargin > 0) {
            lp.topMargin = topMargin
        }
        if (gravityType == 0) {
            if (topMargin > 0) {
                if (LayoutDirectionHelper.isRtl()) {
                    lp.gravity = Gravity.END
                } else {
                    lp.gravity = Gravity.END
                }
            } else {
                if (LayoutDirectionHelper.isRtl()) {
                    lp.gravity = Gravity.END or Gravity.BOTTOM
                } else {
                    lp.gravity = Gravity.END or Gravity.BOTTOM
                }
            }

        } else {
            if (topMargin > 0) {
                if (LayoutDirectionHelper.isRtl()) {
                    lp.gravity = Gravity.END
                } else {
                    lp.gravity = Gravity.END
                }
            } else {
                if (LayoutDirectionHelper.isRtl()) {
                    lp.gravity = Gravity.END or Gravity.BOTTOM
                } else {
                    lp.gravity = Gravity.END or Gravity.BOTTOM
                }
            }
        }

        // 重新设置 rootView 的 LayoutParams
        binding.rootView.layoutParams = lp
    }

    private fun stopVideoCall() {
        SmallWindowManager.removeVideoMiniView()
        rallaLiaContext?.stopCall()
    }

    private fun stopVideoCallDelayed() {
        SmallWindowManager.removeVideoMiniView()
        rallaLiaContext?.stopCall()
    }

    /**
     * Moves the window into the video phase. With the room ready, call mode previews the own
     * camera and covers it with the own avatar until connected. Outside call mode it plays the
     * current stream and covers it with the peer avatar while isSelfMatched is false. An unready
     * room is re-entered from endContent. Either way, countdown tips are then collected on the
     * main thread.
     */
    private fun toVideoing() {
        clearStatus()
        // The face scan belongs to matching and review only, so it stops once video starts.
        scanJob?.cancel()
        val rallaLiaContext = rallaLiaContext ?: return
        if (rallaLiaContext.isRoomReady()) {
            if (isCallMode()) {
                rallaLiaContext.startPreview(binding.playView.getLiveSmallView())
                if (!rallaLiaContext.isConnected()) {
                    binding.playView.showCover(
                        GalvavikConfigSp.getUserInfo()?.avatar,
                        rallaLiaContext.matchId
                    )
                }
            } else {
                val currentStreamInfo = rallaLiaContext.getCurrentStreamInfo()
                if (currentStreamInfo != null) {
                    rallaLiaContext.startPlayStream(
                        currentStreamInfo.streamID,
                        textureView = binding.playView.getLiveSmallView()
                    )
                }
                if (rallaLiaContext.isSelfMatched().not()) {
                    binding.playView.showCover(
                        rallaLiaContext.callState?.user?.avatar,
                        rallaLiaContext.roomId
                    )
                }
            }
        } else {
            AppLog.info("VideoPlayFloatingView, hell, hack!")
            val endContent = rallaLiaContext.endContent
            if (endContent != null) {
                // Requires videoCall.roomID and, after entering, the chosen stream id to be
                // non-null, or the !! throws.
                rallaLiaContext.enterRoom(
                    endContent.videoCall.roomID!!,
                    endContent.fromUserInfo.user.uid,
                    GalvavikConfigSp.getUid(),
                    token = endContent.videoCall.zegoToken
                ) { _ ->
                    // 进房后按角色推流
                    val videoCall = endContent.videoCall
                    // isMuted picks the push stream: the from-stream id when true, the to-stream
                    // id otherwise.
                    val publishStreamId = if (rallaLiaContext.isMuted()) videoCall.fromStreamID else videoCall.toStreamID
                    rallaLiaContext.startPushStream(publishStreamId!!)
                }
            }
        }

        // Runs in its own main scope rather than in scope, and CountdownCollector acts once the
        // count reaches zero. If the context is null or observeTips returns null, the coroutine
        // ends at once.
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            val countdownFlow = this@VideoPlayFloatingView.rallaLiaContext?.observeTips() ?: return@launch
            countdownFlow.collect(CountdownCollector(this@VideoPlayFloatingView))
        }
    }

    /**
     * Tap handler: switches the top activity to full screen, removes the floating window, then
     * opens the match screen when isMatch is true and otherwise the call screen with the current
     * call data. The window is removed even when there is no top activity, but then nothing is
     * launched.
     */
    private fun startMatchOrCall(
        isMatch: Boolean,
        ctx: RallaLiaContext,
        view: VideoPlayFloatingView,
        isFrom: Boolean,
        it: View
    ) {
        GalvavikApplication.getApplication().topActivity?.let {
            ScreenUtils.setFullScreen(it.window)
        }
        SmallWindowManager.removeVideoMiniView()
        val activity = GalvavikApplication.getApplication().topActivity ?: return
        if (isMatch) {
            RallaLiaActivity.Launcher.start(
                activity,
                ctx.matchingStatus
            )
        } else {
            VideoCallActivity.Launcher.start(
                activity,
                ctx.matchingStatus,
                view.rallaLiaContext?.callState?.user?.toByteArray(),
                ctx.channelId,
                ctx.matchCount,
                ctx.remainTime,
                ctx.sessionId,
                ctx.isConnected(),
                isFrom
            )
        }
    }

    /**
     * Binds the view to a context and returns it for chaining. Order matters: bus registration and
     * a fresh ViewModelStore come first, because ViewModelProvider(this) reads viewModelStore;
     * listeners and the tap handler follow; the UI is then set from the matching status. Statuses
     * other than VIDEOING, MATCHING, PREPARE and UNDER_REVIEW only get the listeners.
     */
    fun bind(
        rallaLiaContextImpl: RallaLiaContext,
        isMatch: Boolean = true,
        isFrom: Boolean = false
    ): VideoPlayFloatingView {
        EventBusProxy.register(this)
        // Stops a face scan left from an earlier bind before a new one may start.
        scanJob?.cancel()
        mViewModelStore = ViewModelStore()
        // With beauty on, makeup data loads and the cached avatar is applied 1500 ms later; with
        // it off, the avatar selection is cleared by sending null.
        if(LiveBeautyCache.isBeautyOn()){
            beautyRepo = ViewModelProvider(this).get(MakeupViewModel::class.java)
            beautyRepo.loadData()
            binding.rootView.postDelayed({
                loadBeautyConfig()
            }, 1500)
        }else{
            dispatchLiveEvent(LiveBizRepoName.Beauty,BeautyAction.SelectAvatarItem(null))
        }

        this.rallaLiaContext = rallaLiaContextImpl
        this.isMatch = isMatch

        rallaLiaContextImpl.addEventListener(contextListener)
        rallaLiaContext?.addListener(engineListener)

        // The lambda captures this bind call's arguments, so a tap uses these isMatch and isFrom
        // values.
        binding.rootView.setOnClickFunction {
            startMatchOrCall(
                isMatch,
                rallaLiaContextImpl,
                this@VideoPlayFloatingView,
                isFrom,
                it
            )

        }
        when (rallaLiaContextImpl.matchingStatus) {
            MatchingStatus.VIDEOING -> {
                toVideoing()
            }

            MatchingStatus.MATCHING, MatchingStatus.PREPARE -> {
                rallaLiaContextImpl.startPreview(binding.playView.getLiveSmallView())
                // The face check starts only when isMale is false.
                if (GalvavikConfigSp.isMale().not()) {
                    startCameraFaceCheck()
                }
                if (isMatch) {
                    binding.tvTime.setTextColor(ResourceUtils.getColor(StringIds.timeTextDefault))
                    binding.tvTime.text =ResourceUtils.getString(ResourceIds3.matchingTip)
                } else {
                    binding.tvTime.setTextColor(ResourceUtils.getColor(StringIds.timeTextDefault))
                    if (rallaLiaContextImpl.matchingStatus == MatchingStatus.MATCHING) binding.tvStatus.text = ResourceUtils.getString(ResourceIds3.matchingStatusTip) else binding.tvStatus.text = ResourceUtils.getString(ResourceIds3.prepareStatusTip)
                    // Connected: status line shown and timer blank. Not connected: own avatar and
                    // water animation shown, with the matching or prepare tip in the timer.
                    if (this.rallaLiaContext?.isConnected() == true) {
                        binding.meAvatar.visibility = View.GONE
                        binding.tvStatus.visibility = View.VISIBLE
                        binding.tvTime.text = ""
                    }else{
                        binding.tvStatus.visibility = View.GONE
                        binding.meAvatar.visibility = View.VISIBLE
                        binding.smallWaterAnim.visibility = View.VISIBLE
                        binding.meAvatar.loadAvatar(GalvavikConfigSp.getUserInfo()?.avatar)
                        if (rallaLiaContextImpl.matchingStatus == MatchingStatus.MATCHING) {
                            binding.tvTime.setTextColor(ResourceUtils.getColor(StringIds.timeTextDefault))
                            binding.tvTime.text =ResourceUtils.getString(ResourceIds3.matchingStatusTip)
                        } else {
                            binding.tvTime.text =ResourceUtils.getString(ResourceIds3.prepareStatusTip)
                        }
                    }

                }
            }

            MatchingStatus.UNDER_REVIEW -> {
                rallaLiaContextImpl.startPreview(binding.playView.getLiveSmallView())
                binding.tvTime.setTextColor(ResourceUtils.getColor(StringIds.timeTextActive))
                binding.tvTime.text = ResourceUtils.getString(ResourceIds3.underReviewTip)
                if (GalvavikConfigSp.isMale().not()) startCameraFaceCheck()
            }

            else -> {}
        }
        return this

    }

    /**
     * Reached from queryUserStatus after a passed review; resets the timer to the matching tip and
     * begins the call whatever the response holds.
     */
    private fun onMatchResponse(dto: ResponseDTO<*>) {
        binding.tvTime.setTextColor(ResourceUtils.getColor(StringIds.timeTextDefault))
        binding.tvTime.text = ResourceUtils.getString(ResourceIds3.matchingTip)
        rallaLiaContext?.beginCall()
    }

    /**
     * Set only in bind while beauty is on; reading it otherwise throws.
     */
    private lateinit var beautyRepo : MakeupViewModel

    /**
     * Applies the cached avatar filter and does nothing when none is cached.
     */
    private fun loadBeautyConfig() {
        val filterEntity = LiveBeautyCache.getAvatar() ?: return
        dispatchLiveEvent(LiveBizRepoName.Beauty,BeautyAction.SelectAvatarItem(filterEntity))

    }

    /**
     * faceDetectedTime is when a zero beauty level was first seen, 0 when none; faceWarned is set
     * once matching has been stopped for it.
     */
    private var scanJob: Job? = null
    private var faceDetectedTime: Long = 0
    private var faceWarned = false


    /**
     * Polls every 500 ms after a 2000 ms delay. After 20000 ms of level 0, matching stops, the
     * call ends and faceWarned is set. If the level is still 0 at 300000 ms, the timeout tip
     * shows, the window is removed, the call stopped and the scan cancelled. A non-zero level
     * before that resumes the call and clears the timer.
     */
    private fun startCameraFaceCheck() {
        scanJob = CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            repeat(Int.MAX_VALUE) {
                try {
                    val liveService = LiveHub.liveService
                    // 为 0 时显示无人脸提示
                    if (liveService != null && liveService.getBeautyLevel() == 0) {
                        if (faceDetectedTime == 0L) {
                            faceDetectedTime = System.currentTimeMillis()
                        }
                        // faceWarned makes this fire once per no-face run, and the 300000 ms check
                        // below only applies after it.
                        if (faceDetectedTime != 0L && System.currentTimeMillis() - faceDetectedTime >= 20000 && !faceWarned) {
                            rallaLiaContext?.stopMatching(1)
                            rallaLiaContext?.onCallEnd()
                            faceWarned = true
                        }
                        if (faceDetectedTime != 0L && System.currentTimeMillis() - faceDetectedTime >= 300000 && faceWarned) {
                            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.noFaceTimeoutTip))
                            SmallWindowManager.removeVideoMiniView()
                            rallaLiaContext?.stopCall()
                            scanJob?.cancel()
                        }
                        binding.tvNoFace1.visibility = View.VISIBLE
                        binding.tvNoFace2.visibility = View.VISIBLE
                    } else {
                        if (faceWarned) {
                            rallaLiaContext?.beginCall()
                            rallaLiaContext?.queryUserStatus { }
                            faceWarned = false
                        }
                        faceDetectedTime = 0L
                        binding.tvNoFace1.visibility = View.GONE
                        binding.tvNoFace2.visibility = View.GONE
                    }
                } catch (ex: Throwable) {
                    faceDetectedTime = 0L
                    binding.tvNoFace1.visibility = View.GONE
                    binding.tvNoFace2.visibility = View.GONE
                }
                delay(500)
            }
        }
        scanJob?.start()
    }

    // 呼吸灯动画控制
    private var breathAnimator: ObjectAnimator? = null

    private fun setBreathingState(isVideoOpen: Boolean) {
        // 更新呼吸灯和text_time颜色状态
        updateBreathingState(isVideoOpen)
    }

    /**
     * Creates the alpha animator once, 1 to 0 to 1 over 1200 ms and repeating without end, then
     * only restarts it when it is not running, so ticks don't stack animators. false cancels it,
     * hides the light and resets the timer colour.
     */
    private fun updateBreathingState(isBreathing: Boolean) {
        if (isBreathing) {
            // 启动呼吸灯动画
            binding.tvTime.setTextColor (ResourceUtils.getColor(StringIds.timeTextActive))

            binding.ivBreath.visibility = View.VISIBLE
            if (breathAnimator == null) {
                AppLog.info("start play breath anim")
                breathAnimator = ObjectAnimator.ofFloat(binding.ivBreath, "alpha", 1f, 0f, 1f).apply {
                    duration = 1200
                    repeatCount = ObjectAnimator.INFINITE
                }
                breathAnimator?.start()
            } else if (breathAnimator?.isStarted != true) {
                breathAnimator?.start()
            }
        } else {
            // 停止动画并隐藏呼吸灯
            binding.tvTime.setTextColor(ResourceUtils.getColor(StringIds.timeTextDefault))
            binding.ivBreath.visibility = View.GONE
            breathAnimator?.cancel()
        }
    }
}
