/*
 * Runs a press-and-hold voice recording panel. showVoice scales the panel in, starts a 200 ms loop
 * that draws recorder amplitude into the wave view, and passes a START event straight to
 * onVoiceEvent, which starts the MediaRecorder and a once-a-second timer. The host forwards the
 * finger's MotionEvents to handleTouch. Moving over the delete icon sets isCancelled, and lifting
 * the finger resets the UI and calls stopRecord, which reports a too-short clip or gives an
 * AudioRecordBean to the callback. setData should run before showVoice; otherwise files go under
 * conversation "0" and no callback receives results.
 */
package com.galvavik.android.main.chat.ui.dialog

import org.greenrobot.eventbus.Subscribe
import android.animation.ObjectAnimator
import android.content.Context
import android.media.MediaRecorder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import ui.carousel.ElasticInterpolator
import app.ui.ClickHelper
import files.ChatLog
import app.files.getAudioFilePath
import app.settings.AppCommonSp
import com.base.sys.utils.AudioManagerUtils
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.runAsync
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikViewChatSendVoiceBinding
import com.galvavik.android.main.chat.event.VoiceStreamEvent
import com.galvavik.android.main.chat.keyboard.AudioRecordCallback
import com.galvavik.android.main.chat.keyboard.model.AudioRecordBean
import com.galvavik.android.main.chat.utils.AmrManager
import com.galvavik.android.main.chat.utils.VoiceFileUtils
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.CommonLog

class ChatSendVoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val logTag = "ChatSendVoiceView"
    private val binding: GalvavikViewChatSendVoiceBinding =
        GalvavikViewChatSendVoiceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each timer tick recomputes these fields from elapsedMillis and uses them only to build the
     * tvTime text.
     */
    private var days: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0
    private var elapsedMillis = 0L

    /**
     * The timer compares elapsedMillis with this limit; stopRecord uses its own 59-second
     * threshold based on wall-clock time.
     */
    private val maxDurationMs = 59000
    /**
     * Set once the timer job is launched; stopRecord measures the recording length as wall-clock
     * time from here.
     */
    private var startTime: Long = 0

    private var convId: String = "0"

    private var fileName: String? = null
    private var filePath: String? = null

    private var recorder: MediaRecorder? = null

    private var chattingDelegate: AudioRecordCallback? = null

    /**
     * handleTouch sets this, stopRecord reads it to skip sending, and showVoice clears it for each
     * new recording.
     */
    private var isCancelled = false
    private var isRecording = false

    private var recordJob: Job? = null

    /**
     * Only index 0 is used: the ACTION_DOWN time, which handleTouch uses to ignore moves in the
     * first second.
     */
    private val cancelTime = longArrayOf(0, 0)

    private var showAnimator: ObjectAnimator? = null
    private var waveAnimator: ObjectAnimator? = null
    /**
     * Keeps the 200 ms loop from starting a new scroll animator on every tick once the wave is
     * full; resetUi clears it.
     */
    private var waveRunning = false
    private var showJob: Job? = null

    init {

        // For Arabic the wave is anchored to the end and mirrored, and startWaveAnimation scrolls
        // it the other way to match.
        if (AppCommonSp.isArabicLanguage) {
            binding.voiceWaveViewTop.setShowGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            binding.voiceWaveViewTop.rotationY = 180f
        } else {
            binding.voiceWaveViewTop.setShowGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            binding.voiceWaveViewTop.rotationY = 0f
        }
    }

    /**
     * Releasing any earlier recorder and stopping playback first means only one MediaRecorder
     * holds the microphone. Each call writes to a new file name under convId.
     */
    private fun startRecord() {
        releaseRecorder()
        AmrManager.stopAudio()
        AudioManagerUtils.INSTANCE.requestAudioFocus()
        fileName = ChatLog.newFileName()
        filePath = getAudioFilePath(convId, fileName!!)
        recorder = VoiceFileUtils.createRecorder(filePath!!)
        // On failure isRecording is still false, so stopRecord only cancels the timer and calls
        // onRecordCancelled.
        if (CheckUtils.isRecorderFailed(recorder)) {
            onVoiceEvent(VoiceStreamEvent(VoiceStreamEvent.VoiceStreamEventType.CANCEL))
            visibility = GONE
            resetUi()
            stopRecord()
            return
        }
        isRecording = true
        recordJob?.cancel()
        if (context !is FragmentActivity) return
        recordJob = (context as? FragmentActivity)?.lifecycleScope?.launch {
            // Each tick adds 1000 before it displays anything, so the first tick shows one second
            // at once. With elapsedMillis 7000, days, hours and minutes are 0 and seconds is 7, so
            // the text is "00 : 07".
            repeat(Int.MAX_VALUE) {
                // At the limit this does what lifting the finger does, so the recording is stopped
                // and sent at about 59 seconds.
                if (elapsedMillis >= maxDurationMs) {
                    visibility = GONE
                    resetUi()
                    stopRecord()
                } else {
                    elapsedMillis += 1000L
                    days = elapsedMillis / (24 * 60 * 60 * 1000)
                    hours = (elapsedMillis - days * 24 * 60 * 60 * 1000) / (60 * 60 * 1000)
                    minutes =
                        (elapsedMillis - days * 24 * 60 * 60 * 1000 - hours * 60 * 60 * 1000) / (60 * 1000)
                    seconds =
                        (elapsedMillis - days * 24 * 60 * 60 * 1000 - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000
                    val hour = days * 24 + hours
                    val minute = minutes
                    val actualMinute = minute + hour * 60
                    val minuteS = if (actualMinute > 9) "" + actualMinute else "0" + actualMinute
                    val secondS = if (seconds > 9) "" + seconds else "0" + seconds
                    binding.tvTime.text = "$minuteS : $secondS"
                    delay(1000L)
                }
            }
        }
        startTime = System.currentTimeMillis()
    }

    /**
     * Wall-clock seconds are truncated. For example, 800 ms gives 0 and a STOP_SHORT toast, 59400
     * ms gives 59 and is reported as 60, and 12700 ms gives 12. onRecordCancelled runs on every
     * path, including after onRecordFinished when a clip is sent.
     */
    private fun stopRecord() {
        if (isRecording) {
            isRecording = false
            val elapsedTime = System.currentTimeMillis()
            AppLog.infoWithTag("RecordTouchListener", "onStopVoiceRecord is overtime:" + (elapsedTime - startTime))
            var elapsedTimeSeconds = ((elapsedTime - startTime) / 1000).toInt()
            AppLog.infoWithTag("RecordTouchListener", "onStopVoiceRecord is overtime:$elapsedTimeSeconds")
            if (elapsedTimeSeconds < 1) {
                val event = VoiceStreamEvent(VoiceStreamEvent.VoiceStreamEventType.STOP_SHORT)
                onVoiceEvent(event)
            } else {
                val maxSize = 59
                if (elapsedTimeSeconds >= maxSize) {
                    AppLog.infoWithTag("RecordTouchListener", "onStopVoiceRecord is overtime:$elapsedTimeSeconds")
                    elapsedTimeSeconds = 60
                }
                // Nothing is sent while the finger was last over the delete icon, or when no file
                // name or path was set.
                if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(filePath) && !isCancelled) {
                    val audioData = AudioRecordBean(convId, fileName!!, filePath!!, elapsedTimeSeconds)
                    sendAudioMessage(audioData)
                }
            }
        } else {
            isRecording = false
        }
        recordJob?.cancel()
        chattingDelegate?.onRecordCancelled()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusProxy.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusProxy.unregister(this)
        // This stops the timers, animations and recorder so nothing runs on a detached view.
        recordJob?.cancel()
        isRecording = false
        // stopRecord is not called here, so a detach mid-recording sends nothing and does not
        // notify the callback.
        if (visibility == VISIBLE) {
            visibility = GONE
            resetUi()
        }
    }

    /**
     * START begins recording, RecordingVolume is only logged and STOP_SHORT shows a toast; other
     * types, such as the CANCEL that startRecord posts, match no branch. Any Throwable is caught
     * and logged, so callers and the bus never see it.
     */
    @Subscribe
    fun onVoiceEvent(event: VoiceStreamEvent) {
        try {
            if (VoiceStreamEvent.VoiceStreamEventType.START == event.type) {
                AmrManager.stopAudio()
                startRecord()
            } else if (VoiceStreamEvent.VoiceStreamEventType.RecordingVolume == event.type) {
                val amplitude = event.amplitude
                AppLog.infoWithTag(logTag, "AudioLevel = $amplitude")
            } else if (VoiceStreamEvent.VoiceStreamEventType.STOP_SHORT == event.type) {
                ToastUtil.showToastRes(ResourceIds3.voiceRecordTooShort)
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    fun handleTouch(motionEvent: MotionEvent) {
        when (motionEvent.action) {
            // Only the press time is stored; recording itself is started by showVoice.
            MotionEvent.ACTION_DOWN -> {
                cancelTime[0] = System.currentTimeMillis()
            }

            MotionEvent.ACTION_UP -> {
                // The visibility check makes a lift do nothing when showVoice returned early or
                // the timer has already stopped the recording. resetUi runs before stopRecord.
                if (visibility == VISIBLE) {
                    visibility = GONE
                    resetUi()
                    stopRecord()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves in the first second are ignored, so isCancelled keeps the false value that
                // showVoice set.
                if (System.currentTimeMillis() - cancelTime[0] >= 1000) {

                    val x = motionEvent.rawX
                    val y = motionEvent.rawY
                    val iv: IntArray = IntArray(2)
                    binding.ivDelete.getLocationInWindow(iv)

                    // A finger over the delete icon marks the recording as cancelled
                    if (AppCommonSp.isArabicLanguage) {
                        // In Arabic, any point right of the icon's left edge and within its
                        // vertical band counts as cancel. The other branch instead measures from x
                        // = 0 up to the icon width plus 20 dp. Moving back out clears isCancelled,
                        // so a cancel can be undone before lifting.
                        if (x > iv[0] && y > iv[1] && y < iv[1] + binding.ivDelete.height
                        ) {
                            binding.llCancelVoice.visibility = VISIBLE
                            binding.llSendVoice.visibility = GONE
                            isCancelled = true
                        } else {
                            binding.llCancelVoice.visibility = GONE
                            binding.llSendVoice.visibility = VISIBLE
                            isCancelled = false
                        }
                    } else {
                        if (x > 0 && x < binding.ivDelete.width + ResourceUtils.dpToPx(20f) && y > iv[1] && y < iv[1] + binding.ivDelete.height
                        ) {
                            binding.llCancelVoice.visibility = VISIBLE
                            binding.llSendVoice.visibility = GONE
                            isCancelled = true
                        } else {
                            binding.llCancelVoice.visibility = GONE
                            binding.llSendVoice.visibility = VISIBLE
                            isCancelled = false
                        }
                    }
                }

            }
        }
    }

    /**
     * Stores the conversation used for file paths and the callback that receives finished or
     * cancelled recordings.
     */
    fun setData(convId: String, chattingDelegate: AudioRecordCallback) {
        this.convId = convId
        this.chattingDelegate = chattingDelegate
    }

    /**
     * Playback is stopped before the checks. During a call or a match context it only shows a
     * toast and returns, leaving the panel hidden and nothing recording.
     */
    fun showVoice(
        targetView: View, hasFocus: Boolean
    ) {
        binding.llSendVoice.visibility = VISIBLE
        binding.llCancelVoice.visibility = GONE

        ClickHelper.setClickFilter(binding.voiceWaveViewTop)
        ClickHelper.setClickFilter(binding.llSendVoice)

        var distance = 0f
        // For example, a 1080 px wide screen at density 3 gives 1080 − 495 = 585 px of wave before
        // scrolling starts.
        val maxDistance: Int = ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(165f)
        val location = IntArray(2)
        AmrManager.stopAudioAndCallback()
        if (GalvavikBizMkv.isCalling) {
            ToastUtil.showToastRes(ResourceIds3.recordDisabledInCall)
            return
        }

        if (GalvavikApplication.getInstance().hasRallaLiaContext()) {
            ToastUtil.showToastRes(ResourceIds3.recordDisabledInMatch)
            return
        }
        targetView.getLocationOnScreen(location)
        showViewAnimation()
        showJob?.cancel()
        if (context !is FragmentActivity) return
        showJob = (context as? FragmentActivity)?.lifecycleScope?.launch {
            repeat(Int.MAX_VALUE) {
                // Each 200 ms tick advances the wave by one line width plus one gap. With 10 px
                // per step and maxDistance 585, scrolling starts on the 59th tick, about 11.8
                // seconds in.
                distance += binding.voiceWaveViewTop.lineWidth.toFloat() + binding.voiceWaveViewTop.lineSpace.toFloat()
                val amplitude = VoiceFileUtils.getAmplitude(recorder)
                // A zero amplitude is drawn as level 1 so a silent stretch still shows a bar;
                // other values are scaled by 6.
                val level = if (amplitude == 0) 1 else amplitude * 6
                binding.voiceWaveViewTop.setAmplitude(level)
                binding.voiceWaveViewTop.invalidate()
                // Start scrolling the wave once it fills the available width
                if (distance >= maxDistance) {
                    if (!waveRunning) {
                        startWaveAnimation()
                    }
                }
                delay(200)
            }
        }
        // The START event is passed directly rather than posted, so the recorder is created before
        // showVoice returns.
        isCancelled = false
        onVoiceEvent(VoiceStreamEvent(VoiceStreamEvent.VoiceStreamEventType.START))
    }

    private fun releaseRecorderAsync() {
        // Defers the stop and release through runAsync; resetUi and sendAudioMessage both use this
        // path.
        runAsync(this) { releaseRecorder() }
    }

    /**
     * MediaRecorder.stop throws if no valid audio was captured, as with a very short press.
     * Catching it lets release still run. With a null recorder, only audio focus is abandoned.
     */
    private fun releaseRecorder() {
        AudioManagerUtils.INSTANCE.abandonAudioFocus()
        try {
            recorder?.stop()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        recorder?.release()
        recorder = null
    }

    /**
     * Returns the panel to its idle state. Each step tolerates null or already-cancelled jobs and
     * animators, so the max-duration path and a later detach can both call it. Zeroing
     * translationX and waveRunning lets the next showVoice draw and scroll from the start.
     */
    private fun resetUi() {
        releaseRecorderAsync()
        AmrManager.stopAudio()
        binding.llCancelVoice.visibility = GONE
        binding.llSendVoice.visibility = VISIBLE
        binding.tvTime.text = "00:00"
        showJob?.cancel()
        waveRunning = false
        elapsedMillis = 0L
        recordJob?.cancel()
        binding.voiceWaveViewTop.translationX = 0f
        waveAnimator?.cancel()
        showAnimator?.cancel()
        binding.voiceWaveViewTop.reset()
    }

    /**
     * The wave moves linearly by 6000 px over 54.9 seconds, about 109 px per second: left normally
     * and right in Arabic, matching the mirrored anchor.
     */
    private fun startWaveAnimation() {
        waveRunning = true

        if (AppCommonSp.isArabicLanguage) {
            waveAnimator =
                ObjectAnimator.ofFloat(binding.voiceWaveViewTop, "translationX", 0f, 6000f)
        } else {
            waveAnimator =
                ObjectAnimator.ofFloat(binding.voiceWaveViewTop, "translationX", 0f, -6000f)
        }
        waveAnimator?.duration = 54_900L
        waveAnimator?.interpolator = LinearInterpolator()
        waveAnimator?.start()
    }

    private fun showViewAnimation() {
        // Visibility is set before the scale starts, so the panel grows from zero width with an
        // elastic overshoot over 800 ms.
        showAnimator = ObjectAnimator.ofFloat(binding.root, SCALE_X, 0f, 1f)
        visibility = VISIBLE
        showAnimator?.duration = 800
        showAnimator?.interpolator = ElasticInterpolator(0.8f)
        showAnimator?.start()
    }

    private fun sendAudioMessage(data: AudioRecordBean) {
        // The recorder release is queued before the callback receives the bean.
        releaseRecorderAsync()
        AppLog.infoWithTag(logTag, "松开发送消息 $data")
        chattingDelegate?.onRecordFinished(data)
    }
}
