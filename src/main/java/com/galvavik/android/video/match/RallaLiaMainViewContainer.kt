/*
 * Drives the on-screen layout of a one-to-one video match for RallaLiaActivity: it wires the
 * toolbar buttons, listens to RallaLiaContext events, and moves avatars, blurred risk covers,
 * speaking animations and payment prompts between the full-screen cover and the small play panel.
 * Most visual decisions branch on rallaLiaContext.isCallActive(), which picks whether the big
 * cover or flPlayPanel gets the local or the remote user's state. The listener is registered at
 * construction and stays registered until release() is called. bindVideoLayout() and
 * restoreLayout() re-derive the layout from the context's mic, camera and match flags. The mic and
 * camera buttons rebind their own click handlers after each successful switch.
 */
package com.galvavik.android.video.match

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.EasyBlur
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityRallaLiaBinding
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.payvideo.RallaLiaLoadingActivity
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.video.beauty.model.SwitchBeautyPanelEvent
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.context.RallaLiaContext
import com.galvavik.android.video.context.RallaLiaListenerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import span.CenteredImageSpan
import unnamed.Media.VideoCameraSettingStatus
import unnamed.RoomActionNotify
import unnamed.VideoCallStatus

/**
 * Construction has side effects: it sets click handlers, registers a listener, fills the price row
 * and starts an asset load. A second instance on the same binding would overwrite those handlers
 * and register a second listener.
 */
class RallaLiaMainViewContainer(
    private val activity: RallaLiaActivity,
    private val rallaLiaContext: RallaLiaContext,
    private val viewBinding: GalvavikActivityRallaLiaBinding
) {
    /**
     * Main-looper handler; here it is only used by release(), which drops anything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Receives match events from RallaLiaContext. Hang-up, record failure, match end and pushed
     * notifications all end in activity.endMatchAndShowResult(), the last two after a toast.
     */
    private val mainListener = object : RallaLiaListenerAdapter() {
        override fun onMatchEnd(notify: RoomActionNotify) {
            ToastUtil.showToastRes(ResourceIds3.video_match_ended)
            activity.endMatchAndShowResult()
        }

        // Applies risk covers from notify.riskInfosMap, keyed by uid: the local user's entry under
        // GalvavikConfigSp.uid and the peer's under callState.user.uid. A side with no entry is
        // left untouched and its flag stays false.
        override fun onMatchStart(notify: RoomActionNotify) {
            var selfCover = false
            notify.riskInfosMap[GalvavikConfigSp.uid]?.let {
                if (it.isVagueImage) {
                    selfCover = true

                    // During an active call the local cover goes onto the full-size ivRiskCover as
                    // a blurred copy of vmi_risk_cover; otherwise the play panel draws it. The
                    // remote block below uses the opposite mapping.
                    if (rallaLiaContext.isCallActive()) {
                        val selfCoverBitmap = BitmapFactory.decodeResource(activity.resources, AppResIds.vmi_risk_cover)
                        // Decodes and blurs on the calling thread each time, with radius 20, scale
                        // 2 and the fast policy.
                        val blurImage = EasyBlur.with(activity.applicationContext)
                            .bitmap(selfCoverBitmap)
                            .radius(20)
                            .scale(2)
                            .policy(EasyBlur.BlurPolicy.FAST_BLUR)
                            .blur()

                        viewBinding.ivRiskCover.setImageBitmap(blurImage)
                        viewBinding.ivRiskCover.visibility = View.VISIBLE
                    } else {
                        viewBinding.flPlayPanel.updateRiskCover(true)
                    }
                } else if (rallaLiaContext.isCallActive()) {
                    viewBinding.ivRiskCover.visibility = View.GONE
                } else {
                    viewBinding.flPlayPanel.updateRiskCover(false)
                }
            }
            var remoteCover = false
            notify.riskInfosMap[rallaLiaContext.callState?.user?.uid]?.let {
                if (it.isVagueImage) {
                    remoteCover = true

                    if (rallaLiaContext.isCallActive()) {
                        viewBinding.flPlayPanel.updateRiskCover(true)
                    } else {
                        val selfCoverBitmap = BitmapFactory.decodeResource(activity.resources, AppResIds.vmi_risk_cover)
                        val blurImage = EasyBlur.with(activity.applicationContext)
                            .bitmap(selfCoverBitmap)
                            .radius(20)
                            .scale(2)
                            .policy(EasyBlur.BlurPolicy.FAST_BLUR)
                            .blur()

                        viewBinding.ivRiskCover.setImageBitmap(blurImage)
                        viewBinding.ivRiskCover.visibility = View.VISIBLE
                    }
                } else if (rallaLiaContext.isCallActive()) {
                    viewBinding.flPlayPanel.updateRiskCover(false)
                } else {
                    viewBinding.ivRiskCover.visibility = View.GONE
                }
            }

            // When both sides are flagged the banner shows the self-covered text, e.g.
            // selfCover=true and remoteCover=true gives risk_self_covered. It is hidden only when
            // neither flag was set.
            if (selfCover || remoteCover) {
                viewBinding.clRisk.visibility = View.VISIBLE
                viewBinding.tvRisk.text = if (selfCover) ResourceUtils.getString(ResourceIds3.risk_self_covered) else ResourceUtils.getString(ResourceIds3.risk_remote_covered)
            } else {
                viewBinding.clRisk.visibility = View.GONE
            }
        }

        override fun onCallHangUp() {
            activity.endMatchAndShowResult()
        }

        override fun onNotifyPushed(notify: RoomActionNotify) {
            ToastUtil.showToastRes(ResourceIds3.video_match_notify_end)
            activity.endMatchAndShowResult()
        }

        override fun onRecordFailed(notify: RoomActionNotify) {
            activity.endMatchAndShowResult()
        }

        // Only camera changes made by the other user are handled, and statuses other than open or
        // closed are ignored. Camera open removes the peer placeholder; camera closed shows a
        // toast and then the peer avatar, on whichever surface isCallActive picks.
        override fun onRewardReceived(notify: VideoCallStatus) {
            if (!GalvavikConfigSp.isCurrentUser(notify.operatorUID)) {
                when (notify.videoCameraSettingStatus) {
                    VideoCameraSettingStatus.CameraOpen -> {
                        if (rallaLiaContext.isCallActive()) {
                            clearPlayPanel()
                        } else {
                            hideBigCover()
                        }
                    }

                    VideoCameraSettingStatus.CameraClosed -> {
                        ToastUtil.showToastRes(ResourceIds3.remote_camera_closed)
                        if (rallaLiaContext.isCallActive()) {
                            showPlayPanelAvatar()
                        } else {
                            showBigCover()
                        }
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * Runs once, on construction: binds the fixed buttons, registers mainListener, fills the price
     * row and loads the mic animation.
     */
    init {
        viewBinding.ivHangUp.setOnClickFunction {
            // Hanging up during VIDEOING ends normally. In any other status the pending call is
            // cancelled by callId; male users then get RallaLiaLoadingActivity with source 1112
            // instead of the result screen.
            if (rallaLiaContext.matchingStatus == MatchingStatus.VIDEOING) {
                rallaLiaContext.hangUp()
                activity.endMatchAndShowResult()
            } else {
                rallaLiaContext.cancelCall(rallaLiaContext.callId)
                if (GalvavikConfigSp.isMale()) {
                    activity.closeActivity()
                    ActivityUtils.startActivityWithIntent(activity, RallaLiaLoadingActivity::class.java) {
                        it.putExtra("source", 1112)
                    }
                } else {
                    activity.endMatchAndShowResult()
                }
            }
        }
        viewBinding.ivReport.setOnClickFunction {
            // The report target falls back to 0L when no peer is known. After ReportActivity
            // starts, the match screen moves to the floating window.
            ActivityUtils.startActivityWithIntent(activity, ReportActivity::class.java) {
                it.putExtra("TAG_REPORT_ID", rallaLiaContext.callState?.user?.uid ?: 0L)
                it.putExtra("TAG_REPORT_CONTENT", ReportContent.VIDEO_MATCH)
                it.putExtra("TAG_VIDEO_MATCH", true)
            }
            activity.exitToFloatingWindow()
        }
        // bindVideoLayout() replaces this handler with one that sends different tool-click
        // arguments.
        viewBinding.ivMini.setOnClickFunction {
            activity.exitToFloatingWindow()
            AppEventReporter.reportMatchVideoToolsClick(3, 2, 1)
        }
        viewBinding.ivBeauty.setOnClickFunction {
            SwitchBeautyPanelEvent().post()
            // Reports 2 if ivBeauty is selected at the moment of the click, else 1. The read comes
            // after the event is posted.
            AppEventReporter.reportMatchVideoToolsClick(3, 1, if (viewBinding.ivBeauty.isSelected) 2 else 1)
        }
        viewBinding.ivBack.setOnClickFunction {
            activity.handleBack()
        }
        viewBinding.tvRecharge.setOnClickFunction {
            RechargeActivity.start(activity, 1112)
        }
        rallaLiaContext.addEventListener(mainListener)

        updatePaymentInfo()

        // The PAG asset is read on the IO dispatcher and assigned on Main, because views may only
        // be touched on the UI thread. The job lives in the activity's lifecycleScope, so it is
        // cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val pagFile = PAGFile.Load(viewBinding.waterAnim.context.assets, "galvavik_mic_anim.pag")
            withContext(Dispatchers.Main) {
                viewBinding.waterAnim.composition = pagFile
                viewBinding.waterAnim.setRepeatCount(-1)
            }
        }
    }

    /**
     * Acts only while the big cover is visible; otherwise the call is dropped, so showing the
     * cover later does not replay an earlier speaking state.
     */
    private fun updateWaterAnim(speaking: Boolean) {
        if (viewBinding.clBigCover.visibility != View.VISIBLE) return

        viewBinding.waterAnim.visibility = if (speaking) View.VISIBLE else View.GONE
        if (speaking) {
            viewBinding.waterAnim.play()
        } else {
            viewBinding.waterAnim.pause()
        }
    }

    /**
     * During an active call the panel shows the peer's avatar with roomId; otherwise it shows the
     * local user's avatar with matchId.
     */
    fun showPlayPanelAvatar() {
        if (rallaLiaContext.isCallActive()) {
            viewBinding.flPlayPanel.showCover(rallaLiaContext.callState?.user?.avatar, rallaLiaContext.roomId)
        } else {
            viewBinding.flPlayPanel.showCover(GalvavikConfigSp.userInfo?.avatar, rallaLiaContext.matchId)
        }
    }

    fun clearPlayPanel() {
        viewBinding.flPlayPanel.hideCover()
    }

    /**
     * Switches from the waiting view to the in-call controls and fills the header from endContent.
     * If the current user is the sender (fromUserInfo), the header shows toUserInfo; otherwise it
     * shows fromUserInfo.
     */
    fun showConnectedLayout() {
        viewBinding.clWaiting.visibility = View.GONE
        viewBinding.llVideoBottomBtn.visibility = View.VISIBLE
        viewBinding.llVideoBottomBtn.visibility = View.VISIBLE
        viewBinding.ivMic.visibility = View.VISIBLE
        viewBinding.ivCamera.visibility = View.VISIBLE
        viewBinding.ivHangUp.visibility = View.VISIBLE
        viewBinding.llTopBtn.visibility = View.VISIBLE
        viewBinding.ivBack.visibility = View.GONE
        viewBinding.ivMini.visibility = View.VISIBLE
        viewBinding.ivReport.visibility = View.VISIBLE
        viewBinding.llTopLeftPanel.visibility = View.VISIBLE
        viewBinding.tvDuration.visibility = View.VISIBLE

        if (GalvavikConfigSp.isCurrentUser(rallaLiaContext.endContent?.fromUserInfo?.user?.uid)) {
            viewBinding.ivHead.loadAvatar(rallaLiaContext.endContent?.toUserInfo?.user?.avatar)
            viewBinding.tvName.text = rallaLiaContext.endContent?.toUserInfo?.user?.name
            // Tapping the avatar or name opens the profile and then moves the match screen to the
            // floating window; the same steps repeat in the else branch with the sender's uid.
            DensityUtils.setOnClickFunctions(viewBinding.ivHead, viewBinding.tvName) {
                val intent = Intent(activity, UserProfileActivity::class.java)
                intent.putExtra("uid", rallaLiaContext.endContent?.toUserInfo?.user?.uid)
                intent.putExtra("TAG_PROFILE_SOURCE", 1112)
                intent.putExtra("TAG_VIDEO_MATCH", true)
                activity.startActivity(intent)
                activity.exitToFloatingWindow()
            }

        } else {
            viewBinding.ivHead.loadAvatar(rallaLiaContext.endContent?.fromUserInfo?.user?.avatar)
            viewBinding.tvName.text = rallaLiaContext.endContent?.fromUserInfo?.user?.name
            DensityUtils.setOnClickFunctions(viewBinding.ivHead, viewBinding.tvName) {
                val intent = Intent(activity, UserProfileActivity::class.java)
                intent.putExtra("uid", rallaLiaContext.endContent?.fromUserInfo?.user?.uid)
                intent.putExtra("TAG_PROFILE_SOURCE", 1112)
                intent.putExtra("TAG_VIDEO_MATCH", true)
                activity.startActivity(intent)
                activity.exitToFloatingWindow()
            }
        }

        val amount = GalvavikBizMkv.getRallaLiaConfig()?.paymentConfig?.amount
        // A missing config (null amount) or an amount of exactly 0 hides the tips.
        viewBinding.llVideoCallPayTips.visibility = if (amount == null || amount == 0) View.GONE else View.VISIBLE
    }

    /**
     * Must be called when the container is dropped. Otherwise the context keeps its reference to
     * mainListener and keeps delivering events into this activity and binding.
     */
    fun release() {
        rallaLiaContext.removeEventListener(mainListener)
        handler.removeCallbacksAndMessages(null)
    }
    /**
     * Shows the recharge prompt; the caller's listener decides what confirm and cancel do. The
     * card display is also reported with source 1112.
     */
    fun showInsufficientBalanceDialog(onClickListener: AppConfirmDialog.Listener) {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.getString(ResourceIds3.insufficient_balance_title))
            .setConfirmText(ResourceUtils.getString(ResourceIds3.recharge))
            .setCancelText(ResourceUtils.getString(ResourceIds3.cancel))
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.dialog_confirm_text))
            .setConfirmBgSrc(AppResIds.bg_recharge_confirm)
            .setCancelBgSrc(AppResIds.bg_dialog_cancel)
            .setListener(onClickListener)
            .build()
            .showInActivity(activity, activity.classTag)
        AppEventReporter.reportInsufficientBalanceCardShow(1112)
    }
    /**
     * Builds the title from payment_confirm_content: %BB% is replaced by the configured amount,
     * then the %AA% token is overlaid with a star image. E.g. "Pay %BB% %AA%" with amount 30
     * becomes "Pay 30 %AA%".
     */
    fun showPaymentConfirmDialog(onClickListener: AppConfirmDialog.Listener) {
        val paymentAmount = GalvavikBizMkv.getRallaLiaConfig()?.paymentConfig?.amount
        val content = ResourceUtils.getString(ResourceIds3.payment_confirm_content)!!
            .replace("%BB%", "$paymentAmount")

        val builder = SpannableStringBuilder(content)
        // The index is taken after the %BB% replacement, so it points into the final text that the
        // builder holds.
        val startIndex = content.indexOf("%AA%")

        val targetSize = ResourceUtils.dp(20f)
        val starDrawable = ResourceUtils.getDrawable(AppResIds.ic_price_star)
        // An ImageSpan draws its drawable within the drawable's bounds, so the star is given a
        // 20dp square here.
        starDrawable.setBounds(0, 0, targetSize, targetSize)
        val imageSpan = CenteredImageSpan(starDrawable, DynamicDrawableSpan.ALIGN_BASELINE)
        // The span covers exactly the four characters of %AA%, so the image is drawn in place of
        // the token text.
        builder.setSpan(imageSpan, startIndex, startIndex + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Touching outside the dialog does not close it, so the user has to pick confirm or
        // cancel.
        AppConfirmDialog.Builder()
            .setTitle(builder)
            .setConfirmText(ResourceUtils.getString(ResourceIds3.payment_confirm))
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.dialog_confirm_text))
            .setCancelText(ResourceUtils.getString(ResourceIds3.certification_need_later))
            .setConfirmBgSrc(AppResIds.bg_payment_confirm)
            .setCancelBgSrc(AppResIds.bg_dialog_cancel)
            .setListener(onClickListener)
            .build()
            .apply { setCanceledOnTouchOutside(false) }
            .showInActivity(activity, activity.classTag)
    }

    /**
     * Re-derives the controls from context state in this order: peer header, mic button, camera
     * button, then placeholders by isSelfMatched. It also rebinds flPlayPanel to toggle the layout
     * and ivMini with its own report arguments.
     */
    fun bindVideoLayout() {
        bindRemoteInfo()

        // When isMicOn() is true, showMicOff() runs; it sets the miconface icon and a click that
        // closes the mic. Each show* helper also sends a tool-click report, so binding itself
        // reports.
        if (rallaLiaContext.isMicOn()) {
            showMicOff()
        } else {
            showMicOn()
        }

        if (rallaLiaContext.isCameraOn()) {
            showCameraOff()
        } else {
            showCameraOn()
        }

        // isSelfMatched clears the placeholders. Otherwise the peer's avatar is shown: on the
        // panel during an active call, or on the big cover when the call is not active.
        if (rallaLiaContext.isSelfMatched()) {
            if (rallaLiaContext.isCallActive()) {
                clearPlayPanel()
            } else {
                hideBigCover()
            }
        } else if (rallaLiaContext.isCallActive()) {
            showPlayPanelAvatar()
        } else {
            showBigCover()
        }

        viewBinding.flPlayPanel.setOnClickFunction {
            activity.toggleVideoLayout()
        }
        viewBinding.ivMini.setOnClickFunction {
            activity.exitToFloatingWindow()
            AppEventReporter.reportMatchVideoToolsClick(2, 2, 1)
        }
    }

    /**
     * During an active call the big cover follows the camera flag and the panel follows
     * isSelfMatched; otherwise the two flags swap surfaces. E.g. active call, camera off and self
     * matched: the big cover shows the user's own avatar and the panel is cleared.
     */
    fun restoreLayout() {
        if (rallaLiaContext.isCallActive()) {
            if (rallaLiaContext.isCameraOn()) {
                hideBigCover()
            } else {
                showBigCover()
            }

            if (rallaLiaContext.isSelfMatched()) {
                clearPlayPanel()
            } else {
                showPlayPanelAvatar()
            }
        } else {
            if (rallaLiaContext.isSelfMatched()) {
                hideBigCover()
            } else {
                showBigCover()
            }

            if (rallaLiaContext.isCameraOn()) {
                clearPlayPanel()
            } else {
                showPlayPanelAvatar()
            }
        }
    }

    /**
     * Local speaking goes to the panel during an active call and to the water animation otherwise;
     * setRemoteSpeaking uses the reverse mapping.
     */
    fun setLocalSpeaking(speaking: Boolean) {
        if (rallaLiaContext.isCallActive()) {
            viewBinding.flPlayPanel.setSpeaking(speaking)
        } else {
            updateWaterAnim(speaking)
        }
    }

    fun setRemoteSpeaking(speaking: Boolean) {
        if (rallaLiaContext.isCallActive()) {
            updateWaterAnim(speaking)
        } else {
            viewBinding.flPlayPanel.setSpeaking(speaking)
        }
    }

    /**
     * A hide request always clears the bar. A message with isSelf false never replaces a bar
     * already shown, while a message with isSelf true overwrites it. E.g. a local message followed
     * by a remote one keeps the local text.
     */
    fun showNetworkStatus(msg: String, show: Boolean, isSelf: Boolean) {
        if (!show) {
            viewBinding.clNet.visibility = View.GONE
            return
        }
        if (!isSelf && viewBinding.clNet.visibility == View.VISIBLE) {
            return
        }

        viewBinding.clNet.visibility = View.VISIBLE
        viewBinding.tvNet.text = msg
    }

    fun hideBigCover() {
        viewBinding.clBigCover.visibility = View.GONE
    }

    /**
     * During an active call the big cover shows the local user's avatar; otherwise it shows the
     * peer's.
     */
    fun showBigCover() {
        viewBinding.clBigCover.visibility = View.VISIBLE
        if (rallaLiaContext.isCallActive()) {
            viewBinding.ivCoverHead.loadAvatar(GalvavikConfigSp.userInfo?.avatar)
        } else {
            viewBinding.ivCoverHead.loadAvatar(rallaLiaContext.callState?.user?.avatar)
        }
    }

    /**
     * Puts the button into the state where a click closes the camera. The click changes the icon
     * and turns audio off only when closeCamera() returns true.
     */
    private fun showCameraOff() {
        if (rallaLiaContext.isCallActive()) {
            hideBigCover()
        } else {
            clearPlayPanel()
        }
        viewBinding.ivCamera.setImageResource(AppResIds.vmi_vm_cameraoff)
        viewBinding.ivCamera.setOnClickFunction {
            if (rallaLiaContext.closeCamera()) {
                showCameraOn()
                rallaLiaContext.setAudioEnabled(false)
            }
        }
        AppEventReporter.reportMatchVideoToolsClick(3, 4, 1)
    }

    /**
     * Mirror of showCameraOff: the button opens the camera, and audio is turned back on only after
     * openCamera() returns true.
     */
    private fun showCameraOn() {
        if (rallaLiaContext.isCallActive()) {
            showBigCover()
        } else {
            showPlayPanelAvatar()
        }
        viewBinding.ivCamera.setImageResource(AppResIds.vmi_vm_cameraon)
        viewBinding.ivCamera.setOnClickFunction {
            if (rallaLiaContext.openCamera()) {
                showCameraOff()
                rallaLiaContext.setAudioEnabled(true)
            }
        }
        AppEventReporter.reportMatchVideoToolsClick(3, 4, 2)
    }

    /**
     * Each toggle rebinds the click to call the opposite action; if closeMic() returns false, the
     * icon and handler stay as they are.
     */
    private fun showMicOff() {
        viewBinding.ivMic.setImageResource(AppResIds.vmi_vm_miconface)
        viewBinding.ivMic.setOnClickFunction {
            if (rallaLiaContext.closeMic()) {
                showMicOn()
            }
        }
        AppEventReporter.reportMatchVideoToolsClick(3, 3, 1)
    }

    private fun showMicOn() {
        viewBinding.ivMic.setImageResource(AppResIds.vmi_vm_miconline)
        viewBinding.ivMic.setOnClickFunction {
            if (rallaLiaContext.openMic()) {
                showMicOff()
            }
        }
        AppEventReporter.reportMatchVideoToolsClick(3, 3, 2)
    }

    /**
     * Does nothing if callState or its user is null, so the header keeps its earlier content. The
     * click closure captures this user object, so a later change to callState does not retarget it
     * until it is rebound.
     */
    private fun bindRemoteInfo() {
        rallaLiaContext.callState?.user?.let {
            with(viewBinding) {
                ivHead.loadAvatar(it.avatar)
                DensityUtils.setOnClickFunctions(ivHead, tvName) { _ ->
                    val intent = Intent(activity, UserProfileActivity::class.java)
                    intent.putExtra("uid", it.uid)
                    intent.putExtra("TAG_PROFILE_SOURCE", 1112)
                    intent.putExtra("TAG_VIDEO_MATCH", true)
                    activity.startActivity(intent)
                    activity.exitToFloatingWindow()
                }
                tvName.text = it.name
            }
        }
    }

    /**
     * payType 1 picks the alternate icon, label and gradient; any other value, or a missing
     * config, uses the star icon and default set. The price text is amount, a slash, then the unit
     * string, e.g. 30 and unit U gives "30/U".
     */
    private fun updatePaymentInfo() {
        val info = GalvavikBizMkv.getRallaLiaConfig()
        val paymentConfig = info?.paymentConfig

        val res = if (paymentConfig?.payType == 1) AppResIds.ic_price_type_one else AppResIds.ic_price_star

        val priceInfo = "${paymentConfig?.amount}/${ResourceUtils.getString(ResourceIds3.price_unit)}"
        viewBinding.ivImageType.setImageDrawable(ResourceUtils.getDrawable(res))
        viewBinding.tvPrice.text = priceInfo

        if (paymentConfig?.payType == 1) {
            viewBinding.tvPriceStar.text = ResourceUtils.getString(ResourceIds3.price_label_type_one)
            viewBinding.tvPrice.setGradientColors(ResourceUtils.getColor(StringIds.price_type_one_start), ResourceUtils.getColor(
                StringIds.price_type_one_end), true)
        } else {
            viewBinding.tvPriceStar.text = ResourceUtils.getString(ResourceIds3.price_label_default)
            viewBinding.tvPrice.setGradientColors(ResourceUtils.getColor(StringIds.price_default_start), ResourceUtils.getColor(
                StringIds.price_default_end), true)
        }
    }

}
