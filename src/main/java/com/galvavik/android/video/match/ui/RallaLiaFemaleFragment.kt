/*
 * Runs a video-match screen where the user records a short clip of themselves, uploads it for
 * review, and starts matching once the review status allows it. On creation the fragment starts
 * the camera preview through the module's RallaLiaContext, starts a loop that polls the live
 * service's beauty level, and queries the stored record video. The status from that query decides
 * whether the record button or the recorded-video view is shown, and whether matching begins. A
 * recording runs as one coroutine: a 3-second countdown, a 10-second capture, an upload and a
 * confirm dialog. The polling loop reads the shared recording flag to decide when to cut a
 * recording short, and an approval event triggers the same status query again.
 */
package com.galvavik.android.video.match.ui

import org.greenrobot.eventbus.Subscribe
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.files.getCaptureVideoPath
import app.settings.DeviceMkv
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AppStrings
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikLayoutRallaLiaFemaleBinding
import com.galvavik.android.main.base.BaseMainFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.utils.ErrorCodeChecker
import com.galvavik.android.video.bean.QueryRecordVideoResp
import com.galvavik.android.video.bean.RecordVideoReviewStatus
import com.galvavik.android.video.bean.RallaLiaPickModel
import com.galvavik.android.video.beauty.arch.dispatchLiveEvent
import com.galvavik.android.video.beauty.base.LiveBizRepoName
import com.galvavik.android.video.beauty.model.SwitchBeautyPanelEvent
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.context.RallaLiaContext
import com.galvavik.android.video.match.RecordVideoConfirmDialog
import com.galvavik.android.video.match.RallaLiaActivity
import event.result.RecordVideoApproveResultEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.live.service.widget.LiveVideoContainer
import live.core.LiveHub
import tips.popup.BeautyTipsPopup
import unnamed.Media.VideoRecordAction
import beauty.LiveBeautyCache
import app.sticker.BeautyAction
import app.sticker.MakeupViewModel

class RallaLiaFemaleFragment : BaseMainFragment<GalvavikLayoutRallaLiaFemaleBinding>() {
    companion object {
        private const val KEY_SOURCE = "source"

        /**
         * Keeps the source in the arguments Bundle so it is still there when the fragment is
         * recreated; onViewBindingCreated reads it back with a default of 0.
         */
        fun newInstance(source: Int): RallaLiaFemaleFragment {
            return RallaLiaFemaleFragment().also {
                val args = Bundle()
                args.putInt(KEY_SOURCE, source)
                it.arguments = args
            }
        }
    }

    /**
     * Scoped to the host activity through ViewModelProvider(requireActivity()), so other fragments
     * of the same activity get the same instance.
     */
    private lateinit var beautyRepo: MakeupViewModel
    /**
     * True from the first countdown digit until the 10-second capture loop ends, so it is already
     * set during the 3-second countdown, before startRecord is called.
     */
    private var recording = false
    /**
     * Holds 0 while the beauty level is non-zero, and the time the current run of zero readings
     * began otherwise.
     */
    private var faceDetectedSince = 0L
    /**
     * Set once the 20-second action has run, so that action fires once per run of zero readings
     * and the 5-minute exit can follow; cleared when a non-zero reading resumes the call.
     */
    private var noFaceWarned = false
    private var countdownJob: Job? = null
    private var faceCheckJob: Job? = null
    private var activity: RallaLiaActivity? = null
    private var contextManager: RallaLiaContext? = null
    private var source: Int = 0
    /**
     * Keeps repeated poll ticks from stacking several record confirm dialogs.
     */
    private var confirmShown = false


    /**
     * The steps run in order so that contextManager and activity are set before
     * getRecordVideoHistory launches its query, which passes activity on.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikLayoutRallaLiaFemaleBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        beautyRepo = ViewModelProvider(requireActivity()).get(MakeupViewModel::class.java)
        source = arguments?.getInt(KEY_SOURCE, 0) ?: 0
        contextManager = GalvavikApplication.getInstance()
            .getModuleContext(ContextType.VIDEO_MATCH) as RallaLiaContext?
        contextManager?.startPreview(viewBinding.liveBigSmallView)
        // Null when the host is not a RallaLiaActivity, so every activity call below is skipped.
        activity = getActivity() as? RallaLiaActivity
        // Hides the price row when the config has no amount or an amount of 0.
        showConfirmChangeCallPrice()
        startCameraFaceCheck()
        getRecordVideoHistory()
        initBeauty()
        showAvatarGuideTips()
    }

    override fun initListeners() {
        super.initListeners()
        // The button is hidden at once so that it cannot start a second countdown while this one
        // runs.
        binding?.tvStartRecord?.setOnClickFunction {
            binding?.tvStartRecord?.setVisibility(View.INVISIBLE)
            lifecycleScope.launch {
                showRecordWillStartCountDown()
                // Restarts polling; startCameraFaceCheck cancels any loop already running, so only
                // one loop polls at a time.
                startCameraFaceCheck()
            }
        }
        binding?.recordVideoView?.setOnClickFunction {
            binding?.recordVideoView?.let { recordVideoView ->
                val currentActivity = requireActivity()
                recordVideoView.showConfirmDialog(currentActivity, object : RecordVideoConfirmDialog.Callback {
                    override fun onReRecord(dialog: RecordVideoConfirmDialog) {
                        // Re-recording first stops matching and resets the context state, then
                        // starts a new countdown through restartRecordFlow.
                        contextManager?.stopMatching(1)
                        contextManager?.resetState()
                        activity?.hideMiniIcon()
                        activity?.hideWaitingTips()
                        restartRecordFlow()
                        dialog.dismissDialog()
                    }

                    override fun onConfirm(dialog: RecordVideoConfirmDialog) {
                        dialog.dismissDialog()
                    }
                })
            }
        }
        binding?.ivBeauty?.setOnClickFunction {
            SwitchBeautyPanelEvent().post()
        }
    }

    private fun initBeauty() {
        // When the stored switch is set, the beauty icon is hidden and beauty is forced off, with
        // no data load.
        if (GalvavikBizMkv.getMatchingVideoBeautySwitchHide()) {
            binding?.ivBeauty?.setVisibility(View.INVISIBLE)
            LiveBeautyCache.setBeautyOn(false)
            return
        } else {
            beautyRepo.loadData()
            binding?.ivBeauty?.setVisibility(View.VISIBLE)
            // The icon is selected when beauty is off, so the selected state marks the disabled
            // case.
            binding?.ivBeauty?.setSelected(!LiveBeautyCache.isBeautyOn())
            // Reapplies a cached avatar, if one exists, to the beauty pipeline.
            LiveBeautyCache.getAvatar()?.let { avatar ->
                dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.SelectAvatarItem(avatar))
            }
        }
    }

    private fun showConfirmChangeCallPrice() {
        val amount = GalvavikBizMkv.getRallaLiaConfig()?.paymentConfig?.amount
        // A missing amount or an amount of exactly 0 hides the price row. For example, an amount
        // of 30 shows "30/" followed by the unit string.
        if (amount == null || amount == 0) {
            binding?.clCallPrice?.setVisibility(View.GONE)
            return
        }
        binding?.clCallPrice?.setVisibility(View.VISIBLE)
        binding?.tvPayOut?.let {
            val digitMin = ResourceUtils.getString(AppStrings.priceUnit)
            it.setText("$amount/${digitMin}")
        }
    }

    private fun showRecordWillStartCountDown() {
        binding?.tvCountDown?.setVisibility(View.VISIBLE)
        binding?.tvCountDownTips?.setVisibility(View.VISIBLE)
        binding?.tvCountDownTips?.setText(ResourceUtils.getString(AppStrings.recordWillStartTips))

        // Timeline: digits 3, 2, 1 at one-second steps, a 500 ms pause, then capture while 10 down
        // to 1 is shown, which is about 13.5 s in total before the upload starts.
        countdownJob = lifecycleScope.launch {
            recording = true
            for (i in 0..2) {
                binding?.tvCountDown?.setText((3 - i).toString())
                delay(1000)
            }

            binding?.tvCountDown?.setVisibility(View.INVISIBLE)
            binding?.tvCountDownTips?.setVisibility(View.VISIBLE)
            delay(500)

            AppLog.infoWithTag("showRecordWillStartCountDown", "start record")
            val videoPath = getCaptureVideoPath()
            // The path stays in videoPath so that the same file is uploaded and handed to the
            // confirm dialog.
            contextManager?.startRecord(videoPath)

            binding?.tvCountDownTips2?.setVisibility(View.VISIBLE)
            for (i in 0..9) {
                binding?.tvCountDownTips?.setText(ResourceUtils.getString(AppStrings.recordingTips))
                binding?.tvCountDown?.setText((10 - i).toString())
                binding?.tvCountDownTips2?.setText("${10 - i}s")
                delay(1000)
            }

            recording = false
            binding?.tvCountDown?.setVisibility(View.GONE)
            binding?.tvCountDownTips?.setVisibility(View.GONE)
            binding?.tvCountDownTips2?.setVisibility(View.GONE)
            AppLog.infoWithTag("showRecordWillStartCountDown", "stop record")
            contextManager?.stopRecord()

            // The upload is awaited between the two loading calls, so the spinner covers the whole
            // request.
            showLoading(true)
            val result = contextManager?.uploadRecordVideo(activity, videoPath)
            showLoading(false)

            if (!TextUtils.isEmpty(result?.message)) {
                ToastUtil.showToast(result?.message)
            }

            AppLog.infoWithTag("showRecordWillStartCountDown", "result = $result")
            // Only REJECT brings the record button back; PASS and REVIEWING both show the
            // recorded-video view and mark the context as under review. Any other status, or a
            // null result, changes neither view.
            when (result?.auditStatus) {
                RecordVideoReviewStatus.REJECT.code -> {
                    binding?.recordVideoView?.setVisibility(View.GONE)
                    binding?.tvStartRecord?.setVisibility(View.VISIBLE)
                }
                RecordVideoReviewStatus.PASS.code,
                RecordVideoReviewStatus.REVIEWING.code -> {
                    binding?.recordVideoView?.setVisibility(View.VISIBLE)
                    binding?.tvStartRecord?.setVisibility(View.INVISIBLE)
                    contextManager?.setMatchingStatus(MatchingStatus.UNDER_REVIEW)
                    binding?.recordVideoView?.bindData(
                        QueryRecordVideoResp(status = result?.auditStatus, bitmap = result?.bitmap)
                    )
                }
                else -> {}
            }

            // This dialog is shown whatever the audit status was, including a null result.
            RecordVideoConfirmDialog(videoPath, object : RecordVideoConfirmDialog.Callback {
                override fun onReRecord(dialog: RecordVideoConfirmDialog) {
                    // This callback runs the same steps as the recorded-video view's re-record
                    // callback except hideWaitingTips.
                    contextManager?.stopMatching(1)
                    contextManager?.resetState()
                    activity?.hideMiniIcon()
                    restartRecordFlow()
                    dialog.dismissDialog()
                }

                // Confirming queries the server status again, so updateRecordVideoStatus decides
                // whether matching starts.
                override fun onConfirm(dialog: RecordVideoConfirmDialog) {
                    getRecordVideoHistory()
                    dialog.dismissDialog()
                }
            }).showInActivity(requireActivity(), getFragmentTag())
        }
    }

    private fun startCameraFaceCheck() {
        // Cancels the previous loop so that repeated calls never leave two loops updating the same
        // views.
        faceCheckJob?.cancel()
        // Waits 2 s, then polls every 500 ms; only cancellation ends the loop, and the delay sits
        // outside the try, so the CancellationException it throws is not caught by the Throwable
        // handler.
        faceCheckJob = lifecycleScope.launch {
            delay(2000)
            repeat(Int.MAX_VALUE) {
                try {
                    // A reading of 0 starts or continues a timed run; any other value, including a
                    // null service, resets it.
                    if (LiveHub.liveService?.getBeautyLevel() == 0) {
                        if (faceDetectedSince == 0L) faceDetectedSince = System.currentTimeMillis()
                        // For example, if the first zero reading comes at t and recording is true,
                        // the tick at t+2000 or later stops the countdown and recording and opens
                        // the confirm dialog. The loop then ends at its next delay.
                        if (recording && System.currentTimeMillis() - faceDetectedSince >= 2000) {
                            stopCountDownTips()
                            showRecordConfirmDialog()
                            faceCheckJob?.cancel()
                        }
                        // after 20s the call is stopped, after 5 minutes the match page is left
                        if (faceDetectedSince != 0L && System.currentTimeMillis() - faceDetectedSince >= 20000 && !noFaceWarned) {
                            contextManager?.stopMatching(1)
                            contextManager?.onCallEnd()
                            noFaceWarned = true
                        }
                        // Once noFaceWarned is set, the 5-minute check runs on every tick until
                        // the page closes.
                        if (faceDetectedSince != 0L && System.currentTimeMillis() - faceDetectedSince >= 300000 && noFaceWarned) {
                            ToastUtil.showToast(ResourceUtils.getString(AppStrings.noFaceTimeoutTips))
                            activity?.closeActivity()
                        }
                        binding?.tvNoFace1?.setVisibility(View.VISIBLE)
                        binding?.tvNoFace2?.setVisibility(View.VISIBLE)
                        binding?.tvStartRecord?.setEnabled(false)
                    } else {
                        // Leaving the zero-level state after the 20-second stop begins the call
                        // again and re-queries the user status with an empty callback.
                        if (noFaceWarned) {
                            contextManager?.beginCall()
                            contextManager?.queryUserStatus {}
                            noFaceWarned = false
                        }
                        faceDetectedSince = 0L
                        binding?.tvNoFace1?.setVisibility(View.GONE)
                        binding?.tvNoFace2?.setVisibility(View.GONE)
                        binding?.tvStartRecord?.setEnabled(true)
                    }
                } catch (e: Throwable) {
                    // Any exception thrown while reading or acting is handled like a non-zero
                    // reading, so the hint views are hidden and the record button is enabled
                    // again.
                    faceDetectedSince = 0L
                    binding?.tvNoFace1?.setVisibility(View.GONE)
                    binding?.tvNoFace2?.setVisibility(View.GONE)
                    binding?.tvStartRecord?.setEnabled(true)
                }
                delay(500)
            }
        }
        faceCheckJob?.start()
    }

    private fun showRecordConfirmDialog() {
        // The flag is set after show() and cleared in both listeners, so only one dialog is open
        // at a time.
        if (confirmShown) return
        val title = ResourceUtils.getString(AppStrings.recordConfirmTitle)
        val confirm = ResourceUtils.getString(AppStrings.recordConfirmContent)
        AppConfirmDialog.Builder()
            .setTitle(title)
            .setConfirmText(confirm)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                // Confirming ends polling for good and refreshes the record status; cancelling
                // starts a new recording and a new poll loop instead.
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                    stopFaceCheck()
                    getRecordVideoHistory()
                    confirmShown = false
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    restartRecordFlow()
                    dialog.dismissDialog()
                    confirmShown = false
                }
            })
            .build()
            .show(this, getFragmentTag())
        confirmShown = true
    }

    private fun showRechargeDialog() {
        // The cancel click opens RechargeActivity and reports the click with the same source; the
        // confirm click only closes the dialog.
        activity?.getMainViewContainer()?.showInsufficientBalanceDialog(object : AppConfirmDialog.AppConfirmDialogListener {
            override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                dialog.dismissDialog()
            }

            override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                RechargeActivity.start(this@RallaLiaFemaleFragment.activity, source)
                dialog.dismissDialog()
                AppEventReporter.reportInsufficientBalanceRechargeClick(source)
            }
        })
    }

    private fun showAvatarGuideTips() {
        // Runs only while the device flag is unset. The flag is written after the popup has been
        // shown for 5 s, so if the fragment is destroyed before then, lifecycleScope cancels the
        // coroutine and the guide shows again next time.
        if (DeviceMkv.isShowRallaLiaAvatarGuide()) return
        lifecycleScope.launch {
            delay(500)
            val tipsPopup = BeautyTipsPopup(activity)
            binding?.ivBeauty?.let { tipsPopup.showAtAnchor(it) }
            delay(5000)
            tipsPopup.dismiss()
            DeviceMkv.setShowRallaLiaAvatarGuide(true)
        }
    }

    private fun getRecordVideoHistory() {
        lifecycleScope.launch {
            // Does nothing visible when contextManager is null, because the status is then null
            // and matches no branch.
            val resp = contextManager?.queryRecordVideo(activity)
            updateRecordVideoStatus(resp)
        }
    }

    /**
     * REJECT and NONE offer a new recording; PASS shows the clip and starts matching; REVIEWING
     * shows the clip and marks the context as under review. Any other status, or null, leaves the
     * views as they are.
     */
    private fun updateRecordVideoStatus(data: QueryRecordVideoResp?) {
        ToastUtil.showToast(data?.message)
        when (data?.status) {
            RecordVideoReviewStatus.REJECT.code,
            RecordVideoReviewStatus.NONE.code -> {
                binding?.recordVideoView?.setVisibility(View.GONE)
                binding?.tvStartRecord?.setVisibility(View.VISIBLE)
            }
            RecordVideoReviewStatus.PASS.code -> {
                binding?.recordVideoView?.setVisibility(View.VISIBLE)
                binding?.tvStartRecord?.setVisibility(View.INVISIBLE)
                binding?.recordVideoView?.bindData(data)
                activity?.showMiniIconVisible()
                startMatching()
            }
            RecordVideoReviewStatus.REVIEWING.code -> {
                binding?.recordVideoView?.setVisibility(View.VISIBLE)
                binding?.tvStartRecord?.setVisibility(View.INVISIBLE)
                binding?.recordVideoView?.bindData(data)
                contextManager?.setMatchingStatus(MatchingStatus.UNDER_REVIEW)
                activity?.showMiniIconShown()
            }
        }
    }

    /**
     * Cancels the running countdown before starting a new one, so two countdown coroutines never
     * write to the same views or start two recordings.
     */
    fun restartRecordFlow() {
        countdownJob?.cancel()
        binding?.recordVideoView?.setVisibility(View.GONE)
        showRecordWillStartCountDown()
        startCameraFaceCheck()
    }

    fun getLiveVideoContainer(): LiveVideoContainer? = binding?.liveBigSmallView

    /**
     * Resets the view state the poll loop owns, so nothing stays disabled after polling stops.
     */
    fun stopFaceCheck() {
        faceCheckJob?.cancel()
        faceDetectedSince = 0L
        binding?.tvNoFace1?.setVisibility(View.GONE)
        binding?.tvNoFace2?.setVisibility(View.GONE)
        binding?.tvStartRecord?.setEnabled(true)
    }

    fun stopCountDownTips() {
        binding?.tvCountDownTips2?.setVisibility(View.GONE)
        binding?.tvCountDownTips?.setVisibility(View.GONE)
        countdownJob?.cancel()
        // stopRecord is only called while the recording flag is set, so a second call is skipped
        // once the flag has been cleared.
        if (recording) contextManager?.stopRecord()
        recording = false
    }

    /**
     * Cancels both coroutines and stops an active recording, so the capture does not outlive the
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopFaceCheck()
        countdownJob?.cancel()
        if (recording) contextManager?.stopRecord()
        recording = false
    }

    fun isRecording(): Boolean = recording

    private fun startMatching(target: RallaLiaPickModel? = null) {
        // The callback moves onto the main thread through lifecycleScope before it touches views.
        // On failure the status is left unchanged; on success the status is set to MATCHING before
        // the call begins.
        contextManager?.queryUserStatus { result ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (result.isFailure) {
                    // An insufficient-balance code opens the recharge dialog; any other failure
                    // only shows the server's message.
                    if (ErrorCodeChecker.isInsufficientBalance(result.errorCode)) {
                        showRechargeDialog()
                    } else {
                        ToastUtil.showToast(result.errorMsg)
                    }
                    return@launch
                }
                contextManager?.setMatchingStatus(MatchingStatus.MATCHING)
                contextManager?.beginCall()
                activity?.showWaiting(target)
            }
        }
    }

    @Subscribe
    fun onRecordVideoApproveResultEvent(event: RecordVideoApproveResultEvent) {
        // An event without a result is ignored. Otherwise, after the toast, the status query runs
        // again, and a PASS status there starts matching.
        val rankResult = event.result ?: return
        if (rankResult.action == VideoRecordAction.VideoRecordActionPass) {
            contextManager?.setMatchingStatus(MatchingStatus.PREPARE)
            ToastUtil.showToastRes(AppStrings.recordVideoApproved)
        } else if (rankResult.action == VideoRecordAction.VideoRecordActionFail) {
            ToastUtil.showToast(rankResult.reason)
        }
        getRecordVideoHistory()
    }
}
