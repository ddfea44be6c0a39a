/*
 * Shows an incoming video call as a non-cancelable dialog that rings and vibrates from the moment
 * showInActivity runs until it is dismissed. The caller hands over a PopInteraction through
 * setCallInfo before showing, and bindContent fills the background, avatar, name and price line
 * from it and starts a 60-second timeout. Hanging up and timing out both report a cancel and send
 * status 5 for the room. Answering first asks for audio and phone-state permissions and then calls
 * the accept API, while tapping the body opens VideoCallActivity in matching mode. Both dismiss
 * and onDismiss stop the ringtone, release the SoundPool and cancel vibration.
 */
package com.galvavik.android.main.social.dialog

import org.greenrobot.eventbus.Subscribe
import span.CenteredImageSpan
import font.FontRes
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Vibrator
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.StringResourceIds
import com.galvavik.android.databinding.GalvavikDialogPhoneCallingBinding
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import com.galvavik.android.video.VideoApi
import com.galvavik.android.video.bean.VideoNotifyRsp
import com.galvavik.android.video.call.VideoCallActivity
import com.galvavik.android.video.context.MatchingStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PopInteraction

/**
 * 视频通话弹窗
 */
class VideoCallDialog : BaseFeaturedDialogFragment() {

    /**
     * Set in bindContent and null before it, so every view access goes through safe calls.
     */
    private var binding: GalvavikDialogPhoneCallingBinding? = null
    private var soundPool: SoundPool? = null
    /**
     * Stays -1 until initSoundPool loads the ringtone, and is -1 again if load returns nothing.
     */
    private var soundId = -1 //铃声的soundId
    private var vibrator: Vibrator? = null
    /**
     * Read once by bindContent, so it has to be set before the dialog's view is bound.
     */
    private var callInfo: PopInteraction? = null
    /**
     * The 60-second auto-hang-up timer, cancelled in onDestroy.
     */
    private var countdownJob: Job? = null

    override fun getLayoutResId() = ResourceIds2.dialogPhoneCalling

    /**
     * Null data, or data without fromUser, is ignored, so any earlier callInfo stays in place.
     */
    fun setCallInfo(data: PopInteraction?) {
        val myCallInfo = data
        if (myCallInfo?.fromUser == null) {
            return
        }
        callInfo = myCallInfo
    }

    /**
     * EventBus handler that closes the dialog for any VideoRecommendEvent, whatever it carries.
     */
    @Subscribe
    fun matchingResult(event: VideoRecommendEvent) {
        dismissDialog()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogPhoneCallingBinding.bind(view)
        binding?.ivAnswer?.setImageResource(AppResourceIds.answerIcon)
        // Back presses and outside taps can't close the dialog, so the user has to use the
        // buttons, tap the body or wait for the timeout.
        isCancelable = false

        // The whole root is clickable, so a tap anywhere outside the two buttons goes to
        // onMatchClick.
        binding?.root?.setOnClickFunction {
            onMatchClick(it)
        }
        binding?.ivAnswer?.setOnClickFunction {
            onAnswerClick(it)
        }
        binding?.ivHangUp?.setOnClickFunction {
            onHangUpClick(it)
        }
        callInfo?.run {
            PictureLoader.loadImage(
                fromUser?.avatar,
                ImageSourceType.MID_IMAGE,
                binding?.ivBackground,
                ScalingUtils.ScaleType.CENTER_CROP,
                55
            )
            PictureLoader.loadAvatar(fromUser?.avatar, binding?.idAvatar)
            binding?.tvMatchingName?.text = fromUser?.name
            // This writes tvMatchingContent, but updateCostText writes the same view later in
            // bindContent, so its text is replaced.
            updateStatusText()
        }
        // Reported even when callInfo is null, in which case both ids are null.
        AppEventReporter.reportVideoCallNotiCardShow(callInfo?.fromUser?.uid, callInfo?.roomId)
        // 60秒未接听则自动挂断
        countdownJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(60000)
            AppEventReporter.reportVideoCallNotiCardCancel(callInfo?.fromUser?.uid, callInfo?.roomId)
            // A missing uid is sent as 0, and the dialog closes without waiting for the reply.
            VideoApi.changeVideoStatus2(
                callInfo?.fromUser?.uid ?: 0,
                callInfo?.roomId,
                callInfo?.type,
                status = 5,
            ) {
                ignoreResponse(it)
            }
            dismissDialog()
        }
        countdownJob?.start()
        // Runs last, so the cost line (or the default text) is what the view ends up showing.
        updateCostText()
    }

    /**
     * Callback sink for status changes whose reply the dialog does not use.
     */
    private fun ignoreResponse(ignored: ResponseDTO<*>) {
    }

    /**
     * Reports the cancel, sends status 5 and closes at once; the server reply is discarded.
     */
    private fun onHangUpClick(view: View) {
        AppEventReporter.reportVideoCallNotiCardCancel(callInfo?.fromUser?.uid, callInfo?.roomId)
        VideoApi.changeVideoStatus2(
            callInfo?.fromUser?.uid ?: 0,
            callInfo?.roomId,
            callInfo?.type,
            status = 5,
        ) {
            ignoreResponse(it)
        }
        dismissDialog()
    }

    /**
     * The call is accepted only if the permission request reports success. A denial does nothing
     * and leaves the dialog ringing.
     */
    private fun onAnswerClick(view: View) {
        PermissionService.requestFromActivity(
            activity,
            PermissionService.getAudioPhoneStatePermissions(),
            object : PermissionService.PermissionCallback() {
                override fun onPermissionResult(
                    weakActivity: FragmentActivity?,
                    isGrantedSuccess: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>,
                ) {
                    if (isGrantedSuccess) {
                        answerCall()
                    }
                }
            },
        )
    }

    private fun onMatchClick(view: View) {
        activity?.let {
            VideoCallActivity.launcher.start(
                it,
                MatchingStatus.MATCHING,
                callInfo?.fromUser?.toByteArray(),
                callInfo?.roomId,
                callInfo?.payInfo?.let { payInfo ->
                    if (payInfo.incomeUid == GalvavikConfigSp.uid) {
                        payInfo.income?.amount?.toInt() ?: -1
                    } else if (payInfo.payUid == GalvavikConfigSp.uid) {
                        payInfo.pay?.amount?.toInt() ?: -1
                    } else {
                        -1
                    }
                } ?: run { -1 },
                callInfo?.payInfo?.let { payInfo ->
                    if (payInfo.incomeUid == GalvavikConfigSp.uid) {
                        payInfo.income?.coinType ?: -1
                    } else if (payInfo.payUid == GalvavikConfigSp.uid) {
                        payInfo.pay?.coinType ?: -1
                    } else {
                        -1
                    }
                } ?: run { -1 },
                callInfo?.payInfo?.payTimeUnit ?: "",
                callInfo?.payInfo?.let { payInfo ->
                    payInfo.incomeUid != GalvavikConfigSp.uid && payInfo.payUid == GalvavikConfigSp.uid
                } ?: false,
                false,
                )
        }
        dismissDialog()
    }

    /**
     * Ringing and vibration start before the base class shows the dialog, and they run until
     * dismiss or onDismiss stops them.
     */
    override fun showInActivity(activity: FragmentActivity?, tag: String?): Boolean {
        initSoundPool()
        startVibration()
        return super.showInActivity(activity, tag)
    }

    /**
     * Nulling the fields after release makes a later call to onDismiss skip the SoundPool and
     * vibrator work.
     */
    override fun dismiss() {
        super.dismiss()
        // 停止播放铃声
        soundPool?.stop(soundId)
        soundPool?.release()
        soundPool = null
        vibrator?.cancel()
        vibrator = null
    }

    /**
     * Same cleanup as dismiss, because either one may run first when the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 停止播放铃声
        soundPool?.stop(soundId)
        soundPool?.release()
        soundPool = null
        vibrator?.cancel()
        vibrator = null
    }

    /**
     * 初始化播放铃声SoundPool
     */
    private fun initSoundPool() {
        try {
            // Up to 5 concurrent streams on the music stream, with quality 0.
            soundPool = SoundPool(5, AudioManager.STREAM_MUSIC, 0)
            soundId = soundPool?.load(
                GalvavikApplication.instance.topActivity,
                StringResourceIds.callRingtone,
                1,
            ) ?: -1
            // Loading is asynchronous, so playback starts only here. The context check keeps a
            // ringtone from starting after the fragment has detached. A loop value of -1 repeats
            // the sound until stop.
            soundPool?.setOnLoadCompleteListener { _, _, _ ->
                if (context != null) {
                    soundPool?.play(soundId, 2f, 2f, 0, -1, 1f)
                }
            }
        } catch (e: Throwable) {
            // Any failure while creating or loading leaves the dialog showing without a ringtone.
            e.printStackTrace()
        }
    }

    /**
     * 开始震动
     */
    private fun startVibration() {
        vibrator =
            GalvavikApplication.instance.topActivity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The pattern waits 300 ms, vibrates 300, pauses 300 and vibrates 300. Repeat index 0
        // loops it until cancel().
        vibrator?.vibrate(longArrayOf(300, 300, 300, 300), 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timeout so it can't report a cancel or dismiss after the fragment is
        // destroyed.
        countdownJob?.cancel()
    }

    /**
     * A missing uid or type is sent as 0; the outcome is handled in onAnswerResponse.
     */
    private fun answerCall() {
        AppEventReporter.reportVideoCallNotiCardAccept(callInfo?.fromUser?.uid, callInfo?.roomId)
        VideoApi.acceptRallaLia(
            callInfo?.fromUser?.uid ?: 0,
            callInfo?.roomId,
            callInfo?.type ?: 0,
        ) {
            onAnswerResponse(it)
        }
    }

    /**
     * Handled on lifecycleScope so the UI work runs on the main thread and is dropped if the
     * fragment is gone. On any failure the dialog stays open and shows a recharge prompt, an
     * insufficient-coins dialog using the pay amount (or 0), or a toast. Only success closes it.
     */
    private fun onAnswerResponse(dto: ResponseDTO<VideoNotifyRsp>) {
        lifecycleScope.launch {
            if (dto.isFailure) {
                if (ErrorCodeChecker.isRechargeRequired(dto.errorCode)) {
                    showRechargeConfirm(1126)
                } else if (ErrorCodeChecker.isInsufficientCoins(dto.errorCode)) {
                    ErrorCodeChecker.showErrorDialog(
                        activity,
                        callInfo?.payInfo?.pay?.amount?.toInt() ?: 0,
                        1126
                    )
                } else {
                    ToastUtil.showToast(dto.errorMsg)
                }
                return@launch
            }
            dismissDialog()
        }
    }

    /**
     * 展示充值弹窗
     */
    private fun showRechargeConfirm(pageSourceType: Int) {
        // Builds a confirm dialog in which the cancel button, not the confirm button, opens
        // RechargeActivity.
        val dialog = AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.getString(ResourceIds3.rechargeDialogTitle))
            .setConfirmText(ResourceUtils.getString(ResourceIds3.rechargeConfirmText))
            .setCancelText(ResourceUtils.getString(ResourceIds3.cancelText))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))

            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                // Confirm only closes the prompt.
                override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
                    fragment.dismissDialog()
                }

                // Opens recharge with the given source type, closes the prompt and reports the
                // recharge click.
                override fun onCancelClick(fragment: BaseCenterDialogFragment) {
                    activity?.let { RechargeActivity.launcher.start(it, pageSourceType) }
                    fragment.dismissDialog()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(pageSourceType)
                }

            })
            .build()

        // The show event is reported even when there is no activity to show in.
        activity?.let { dialog.showInActivity(it, "SingleChatActivity") }
        AppEventReporter.reportInsufficientBalanceCardShow(pageSourceType)
    }

    /**
     * Picks the pay side when isCurrentUser reports payUid, and the income side otherwise. It puts
     * the amount into %BB% and an icon over %AA%. For example, with template "Cost %AA% %BB%" and
     * amount 20, the text is "Cost %AA% 20", the colour runs from "20" to the end, and the icon
     * covers the four characters of "%AA%".
     */
    private fun updateCostText() {
        val payInfo = callInfo?.payInfo
        val amount: Long
        val color = ResourceUtils.getColor(StringIds.highlightColor)
        val icon: Drawable
        val preText: String

        if (GalvavikConfigSp.isCurrentUser(payInfo?.payUid)) {
            amount = payInfo?.pay?.amount ?: 0
            icon = ResourceUtils.getDrawable(AppResourceIds.coinIcon)
            preText = ResourceUtils.getString(ResourceIds3.payCostTemplate)
        } else {
            amount = payInfo?.income?.amount ?: 0
            icon = ResourceUtils.getDrawable(AppResourceIds.secondaryCoinIcon)
            preText = ResourceUtils.getString(ResourceIds3.incomeCostTemplate)
        }
        // The colour span starts at the first place the amount's digits appear and runs to the end
        // of the text.
        val text = preText.replace("%BB%", "$amount")
        val startIndex = text.indexOf("$amount")
        val endIndex = text.length
        val span = SpannableStringBuilder(text)
        span.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        val coinStartIndex = text.indexOf("%AA%")
        val coinSize = ResourceUtils.dpToPx(16f)
        // The coin icon is drawn at 16dp square whatever its intrinsic size.
        icon.setBounds(0, 0, coinSize, coinSize)
        span.setSpan(
            CenteredImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE),
            coinStartIndex,
            coinStartIndex + 4,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // A zero amount, which includes a missing payInfo, shows the default text instead of the
        // styled line.
        if (amount != 0L) {
            binding?.tvMatchingContent?.text = span
        } else {
            binding?.tvMatchingContent?.text = ResourceUtils.getString(ResourceIds3.defaultMatchingContent)
        }
    }

    /**
     * Builds "label [icon] amount/unit" for whichever side of payInfo the current uid is on, and
     * falls back to the default text otherwise. For example, with income amount 30 and unit "min",
     * amountText is "30/min".
     */
    private fun updateStatusText() {
        val me = GalvavikConfigSp.uid
        val payInfo = callInfo?.payInfo
        if (payInfo != null && me == payInfo.incomeUid || payInfo != null && me == payInfo.payUid) {
            val color = ResourceUtils.getColor(StringIds.highlightColor)
            val amountText: String
            val content: String
            val icon: Drawable
            // If my uid matches both sides, the income side wins.
            if (payInfo != null && me == payInfo.incomeUid) {
                amountText = "${payInfo.income?.amount}/${payInfo.payTimeUnit}"
                content = ResourceUtils.getString(ResourceIds3.incomeRateLabel) + " [icon] " + amountText
                // A coinType of 0 selects the main coin icon; any other value, or null, selects
                // the secondary one.
                icon = ResourceUtils.getDrawable(
                    if (payInfo.income?.coinType == 0) AppResourceIds.coinIcon else AppResourceIds.secondaryCoinIcon
                )
            } else {
                amountText = "${payInfo?.pay?.amount}/${payInfo?.payTimeUnit}"
                content = ResourceUtils.getString(ResourceIds3.payRateLabel) + " [icon] " + amountText
                icon = ResourceUtils.getDrawable(
                    if (payInfo?.pay?.coinType == 0) AppResourceIds.coinIcon else AppResourceIds.secondaryCoinIcon
                )
            }

            val span = SpannableString(content)
            val iconStartIndex = content.indexOf("[icon]")
            // Unlike the cost line, this icon keeps its intrinsic size.
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            span.setSpan(
                CenteredImageSpan(
                    icon,
                    DynamicDrawableSpan.ALIGN_BASELINE,
                ),
                iconStartIndex,
                iconStartIndex + 6, // 图标占位长度为6
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            // The amount is found by its first occurrence in content, and both the colour and the
            // font cover its full length.
            val amountTypeStartIndex = content.indexOf(amountText)
            val amountTypeEndIndex = amountTypeStartIndex + amountText.length
            // 价格和单位单独设置颜色
            span.setSpan(
                ForegroundColorSpan(color),
                amountTypeStartIndex,
                amountTypeEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // 价格和单位单独设置字体
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The TypefaceSpan(Typeface) constructor needs API 28. If no font is returned, the
                // amount keeps only its colour.
                context?.resources?.getFont(FontRes.defaultFont)?.let { font ->
                    span.setSpan(
                        TypefaceSpan(font),
                        amountTypeStartIndex,
                        amountTypeEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
            binding?.tvMatchingContent?.text = span
        } else {
            // Used when payInfo is null or the current uid is on neither side.
            binding?.tvMatchingContent?.text = ResourceUtils.getString(ResourceIds3.defaultMatchingContent)
        }
    }
}
