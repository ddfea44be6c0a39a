package com.galvavik.android.video.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.MainThread
import androidx.lifecycle.lifecycleScope
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityVideoCallBinding
import com.galvavik.android.main.social.SmallWindowManager
import com.galvavik.android.main.social.widget.VideoPlayFloatingView
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.context.RallaLiaContext
import com.galvavik.android.video.context.RallaLiaContextImpl
import com.galvavik.android.video.engine.QualityCallbackAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.live.service.global.LiveStreamInfo
import libx.live.service.widget.LiveVideoContainer
import unnamed.UserProfile

/**
 * The one-to-one video call screen: the peer, what the call costs or pays this side, and the call
 * controls (VideoCallMainViewContainer) over the big and the small video view. The call itself
 * runs in the video-match module context, which outlives the screen while it floats.
 */
class VideoCallActivity : BaseMixToolbarVBActivity<GalvavikActivityVideoCallBinding>() {

    /** The call's room, as the launcher was given it. */
    var roomId: String? = null
        private set

    val beautyPanelTag = "VideoCallBeautyPanel"

    private var videoContext: RallaLiaContext? = null
    private var mainViewContainer: VideoCallMainViewContainer? = null

    /** True when this side started the call. */
    private var isCaller = false

    /** True while the peer is in the big view and this side in the small one. */
    private var peerInBig = false

    private val engineListener = object : QualityCallbackAdapter() {
        override fun onStreamSpeaking(streamID: String) {
            onSpeaking(streamID, true)
        }

        override fun onStreamSilent(streamID: String) {
            onSpeaking(streamID, false)
        }

        override fun onStreamDeleted(streamID: String) {
            videoContext?.stopPlayStream(streamID)
        }

        override fun onRoomEntered(success: Boolean, streamInfos: List<LiveStreamInfo>?) {
            streamInfos?.firstOrNull()?.let { playPeer(it) }
        }

        override fun onStreamPrepared(streamInfo: LiveStreamInfo) {
            playPeer(streamInfo)
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityVideoCallBinding, savedInstanceState: Bundle?) {
        super.onViewBindingCreated(viewBinding, savedInstanceState)
        val context = GalvavikApplication.instance.getModuleContext(ContextType.VIDEO_MATCH) as RallaLiaContext?
        if (context == null) {
            finish()
            return
        }
        videoContext = context
        val status = MatchingStatus.valueOf(intent.getIntExtra(TAG_STATUS, MatchingStatus.PREPARE.value))
        roomId = intent.getStringExtra(TAG_ROOM_ID)
        isCaller = intent.getBooleanExtra(TAG_IS_CALLER, false)
        val user = intent.getByteArrayExtra(TAG_USER)?.let {
            try {
                UserProfile.parseFrom(it)
            } catch (e: Exception) {
                null
            }
        }
        context.setMatchingStatus(status)

        val container = VideoCallMainViewContainer(this, context, viewBinding)
        mainViewContainer = container
        container.bindTargetUser(
            user,
            intent.getBooleanExtra(TAG_IS_PAY, false),
            intent.getIntExtra(TAG_AMOUNT, -1),
            intent.getIntExtra(TAG_COIN_TYPE, -1),
            intent.getStringExtra(TAG_TIME_UNIT).orEmpty(),
            isCaller
        )
        // Until the call is connected the waiting views show; the callee may accept.
        val waiting = status != MatchingStatus.VIDEOING
        container.updateCallState(waiting, showAccept = waiting && !isCaller)
        container.initUI()
        container.registerListener()
        container.refreshLayout()
        context.addListener(engineListener)
    }

    override fun onResume() {
        super.onResume()
        // This page shows the call again, so a floating view of it goes away.
        SmallWindowManager.removeVideoMiniView()
        bindStreams()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoContext?.removeListener(engineListener)
    }

    /**
     * Puts this side's preview and the peer's stream in the big and small views again.
     */
    private fun bindStreams() {
        val context = videoContext ?: return
        if (!context.isRoomReady()) return
        context.startPreview(selfView())
        context.matchId?.let { context.startPushStream(it) }
        context.getCurrentStreamInfo()?.let { playPeer(it) }
        mainViewContainer?.refreshLayout()
    }

    private fun selfView(): LiveVideoContainer =
        if (peerInBig) binding.flPlayPanel.getLiveSmallView() else binding.liveBigView

    private fun peerView(): LiveVideoContainer =
        if (peerInBig) binding.liveBigView else binding.flPlayPanel.getLiveSmallView()

    private fun playPeer(streamInfo: LiveStreamInfo) {
        // This side's own stream is never played back to it.
        if (TextUtils.equals(videoContext?.matchId, streamInfo.streamID)) return
        lifecycleScope.launch(Dispatchers.Main) {
            videoContext?.startPlayStream(streamInfo.streamID, peerView(), isAnchor = streamInfo.isAnchorStream)
        }
    }

    private fun onSpeaking(streamID: String, speaking: Boolean) {
        if (TextUtils.equals(streamID, videoContext?.matchId)) {
            mainViewContainer?.updateSpeakingIndicator(speaking)
        } else {
            mainViewContainer?.updateSpeaking(speaking)
        }
    }

    /**
     * Swaps which side the big view shows.
     */
    fun switchVideoViews() {
        peerInBig = !peerInBig
        videoContext?.setSelfInMain(!peerInBig)
        bindStreams()
    }

    /**
     * Leaves the screen while the call goes on; with [showFloating] the call stays on screen in a
     * floating window (without it, the screen that was opened brings the call back).
     */
    fun minimizeToFloating(showFloating: Boolean = true) {
        val context = videoContext ?: return
        context.removeListener(engineListener)
        if (showFloating) {
            SmallWindowManager.setVideoMiniView(VideoPlayFloatingView(GalvavikApplication.instance).bind(context, isMatch = false, isFrom = isCaller))
        }
        finish()
    }

    /**
     * The call has ended (or was hung up or cancelled by the controls): the screen closes.
     */
    public override fun exit() {
        videoContext?.removeListener(engineListener)
        finish()
    }

    companion object Launcher {
        private const val TAG_STATUS = "TAG_STATUS"
        private const val TAG_USER = "TAG_USER"
        private const val TAG_ROOM_ID = "TAG_ROOM_ID"
        private const val TAG_AMOUNT = "TAG_AMOUNT"
        private const val TAG_COIN_TYPE = "TAG_COIN_TYPE"
        private const val TAG_TIME_UNIT = "TAG_TIME_UNIT"
        private const val TAG_IS_PAY = "TAG_IS_PAY"
        private const val TAG_IS_CALLER = "TAG_IS_CALLER"

        /** The launcher as some callers name it. */
        val launcher: Launcher
            get() = this

        /**
         * Opens the call with [user] (a serialized UserProfile) in [roomId]. [amount], [coinType]
         * and [timeUnit] are what the call pays or costs this side per unit (-1: nothing shown),
         * [isPay] whether this side pays, [isCaller] whether this side started the call. Only a
         * PREPARE start creates the video-match context; every other status expects one.
         */
        @MainThread
        fun start(
            context: Context?,
            status: MatchingStatus,
            user: ByteArray?,
            roomId: String?,
            amount: Int,
            coinType: Int,
            timeUnit: String?,
            isPay: Boolean,
            isCaller: Boolean
        ) {
            if (status == MatchingStatus.PREPARE && GalvavikApplication.instance.getModuleContext<RallaLiaContext>(ContextType.VIDEO_MATCH) == null) {
                GalvavikApplication.instance.addModuleContext(ContextType.VIDEO_MATCH, RallaLiaContextImpl())
            }
            val intent = Intent(context, VideoCallActivity::class.java).apply {
                putExtra(TAG_STATUS, status.value)
                putExtra(TAG_USER, user)
                putExtra(TAG_ROOM_ID, roomId)
                putExtra(TAG_AMOUNT, amount)
                putExtra(TAG_COIN_TYPE, coinType)
                putExtra(TAG_TIME_UNIT, timeUnit)
                putExtra(TAG_IS_PAY, isPay)
                putExtra(TAG_IS_CALLER, isCaller)
            }
            context?.startActivity(intent)
        }
    }
}
