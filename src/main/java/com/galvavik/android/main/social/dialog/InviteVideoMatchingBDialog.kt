/*
 * Shows a full-screen incoming video-match invitation that plays a looping ring and a vibration,
 * shows the inviter's avatar, name and labels, and shows a coin reward line. setData must run
 * before show(), because show() reads the invitation to decide on sound and vibration, and
 * bindContent later fills the views from the same stored data. Accept and close buttons, an upward
 * swipe, a matching-result event and a popDuration timer each dismiss the dialog. Accept, close,
 * swipe and timeout also send their own API call and report event. Sound, vibration and the PAG
 * animation are released on dismissal.
 */
package com.galvavik.android.main.social.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.SoundPool
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import click.ClickDispatcher
import click.ItemClickDefaults
import click.ViewActionListener
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.releasePag
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.StringResourceIds
import com.galvavik.android.databinding.GalvavikDialogInviteMatchingBBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.widget.UserMineLabelView
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.video.VideoApi
import com.galvavik.android.video.bean.VideoNotifyRsp
import com.galvavik.android.views.XSimpleDrawView
import org.greenrobot.eventbus.Subscribe
import font.FontRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.android.design.statusbar.SystemBarCompat
import org.libpag.PAGFile
import app.social.proto.ProtoModelParser
import app.design.util2.getScreenHeight
import span.CenteredImageSpan
import app.ui.ClickHelper
import unnamed.PopInteraction
import kotlin.math.abs

/**
 * 邀请视频匹配弹窗B
 */
class InviteVideoMatchingBDialog : BaseFeaturedDialogFragment(), ViewActionListener {

    private var binding: GalvavikDialogInviteMatchingBBinding? = null
    /**
     * Set only by setData; every view binding, sound and vibration decision reads it.
     */
    private var matchInfo: PopInteraction? = null
    private var userInfo: UserInfo? = null

    private var soundPool: SoundPool? = null
    private var soundId = -1
    private var vibrator: Vibrator? = null

    /**
     * Passed unchanged as the first argument of every report call here.
     */
    private var sourceType: Int = 5

    /**
     * Picks the payer's amount and pay-coin icon when the current user is the payer, otherwise the
     * income amount and icon. For example, amount 30 turns "%BB%" into "30", and the four
     * characters of "%AA%" are then drawn as a 20dp coin. "%BB%" is replaced before "%AA%" is
     * searched, so the span index matches the final text. A missing amount becomes 0, which hides
     * the line.
     */
    private fun updateContent() {
        val payInfo = matchInfo?.payInfo
        val (amount, icon) = if (GalvavikConfigSp.isCurrentUser(payInfo?.payUid)) {
            (payInfo?.pay?.amount ?: 0L) to ResourceUtils.getDrawable(AppResourceIds.icPayCoin)
        } else {
            (payInfo?.income?.amount ?: 0L) to ResourceUtils.getDrawable(AppResourceIds.icIncomeCoin)
        }
        val builder = ResourceUtils.getString(ResourceIds3.matchRewardHint)!!.replace("%BB%", amount.toString())
        val span = SpannableStringBuilder(builder)
        val iconStart = builder.indexOf("%AA%")
        val size = ResourceUtils.dpToPx(20f)
        icon.setBounds(0, 0, size, size)
        span.setSpan(
            CenteredImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE),
            iconStart,
            iconStart + 4,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding?.tvMatchingContent?.text = span
        binding?.tvMatchingContent?.isVisible = amount != 0L
    }

    /**
     * Touch positions for the swipe-up gesture, reset on every ACTION_DOWN.
     */
    private var downX = 0F
    private var downY = 0F
    private var moveX = 0F
    private var moveY = 0F

    /**
     * Stops the ringing and vibration, then nulls both references so the same cleanup in onDismiss
     * does nothing the second time.
     */
    override fun dismiss() {
        super.dismiss()
        soundPool?.stop(soundId)
        soundPool?.release()
        soundPool = null

        vibrator?.cancel()
        vibrator = null
    }

    /**
     * Shared by the timeout and the swipe-up gesture; both report cancel reason 2, while the close
     * button reports 1.
     */
    private fun cancelMatching() {
        VideoApi.changeVideoStatus2(
            matchInfo?.fromUser?.uid,
            matchInfo?.roomId,
            1,
            2,
            5
        ) {
            ignoreCancelResponse(it)
        }
        AppEventReporter.reportMatchInPushCancel(sourceType, 2, matchInfo?.fromUser?.uid)
        dismissDialog()
    }

    /**
     * Loads the ring asynchronously; the listener starts playback only once loading finishes. Loop
     * count -1 repeats the sound until stop() in dismiss or onDismiss.
     */
    private fun initSound() {
        try {
            soundPool = SoundPool(5, AudioManager.STREAM_MUSIC, 0)
            soundId = soundPool!!.load(
                GalvavikApplication.getInstance().topActivity,
                StringResourceIds.inviteRing,
                1
            )
            soundPool?.setOnLoadCompleteListener { _, _, _ ->
                if (context != null) {
                    soundPool?.play(soundId, 2F, 2F, 0, -1, 1F)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun startVibration() {
        vibrator = GalvavikApplication.getInstance().topActivity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        // A count of 0 plays a 300 ms off/on pattern repeated from index 0 until cancel(). A count
        // of N builds 2N entries played once, so 2 gives [300,300,300,300], which is two 300 ms
        // pulses after 300 ms pauses.
        if (matchInfo?.popShakeCount == 0) {
            vibrator?.vibrate(longArrayOf(300, 300, 300, 300), 0)
        } else {
            val longArray = mutableListOf<Long>()
            for (it in 0 until (matchInfo?.popShakeCount ?: 0)) {
                longArray.add(300)
                longArray.add(300)
            }
            vibrator?.vibrate(longArray.toLongArray(), -1)
        }
    }

    override fun getLayoutResId(): Int = ResourceIds2.galvavikDialogInviteMatchingB

    /**
     * Views are filled only when setData supplied an invitation. Click handling, the swipe
     * listener and updateContent are set up in either case.
     */
    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogInviteMatchingBBinding.bind(contentView)
        dialog?.setCanceledOnTouchOutside(false)
        val matchInfo = matchInfo
        if (matchInfo != null) {
            binding?.rootView?.setBackgroundResource(AppResourceIds.bgInviteMatching)
            binding?.tvTextTitle?.text = ResourceUtils.getString(ResourceIds3.matchInviteTitle)
            binding?.idContent?.text = matchInfo.fromUser?.name

            binding?.iconMatch?.setImageResource(AppResourceIds.icMatchVideo)

            binding?.tvButtonGo?.setTextColor(ResourceUtils.getColor(StringIds.inviteButtonText))
            val newbieIcon = matchInfo.fromUser?.newbieIcon
            if (!TextUtils.isEmpty(newbieIcon)) {
                binding?.newbieIcon?.visibility = View.VISIBLE
                PictureLoader.showImage(newbieIcon, binding?.newbieIcon)
            } else {
                binding?.newbieIcon?.visibility = View.GONE
            }

            // The PAG file is read on the IO dispatcher and handed to the view on the main thread.
            // releasePag clears any earlier composition first, and repeat count -1 loops it.
            lifecycleScope.launch(Dispatchers.IO) {
                val inviteVideo =
                    PAGFile.Load(activity?.assets, "galvavik_invite_dialog_wave.pag")
                withContext(Dispatchers.Main) {
                    binding?.idAvatarShadow?.releasePag()
                    binding?.idAvatarShadow?.setComposition(inviteVideo)
                    binding?.idAvatarShadow?.setRepeatCount(-1)
                    binding?.idAvatarShadow?.play()
                }
            }

            binding?.idAvatar?.loadAvatar(matchInfo.fromUser?.avatar)
            binding?.idAvatar?.setRingImage(AppResourceIds.avatarRing, ResourceUtils.dpToPx(1f))

            // Auto-cancels after popDuration seconds, for example 10 gives 10000 ms. The job
            // belongs to the fragment's lifecycleScope, so it ends with the fragment if the dialog
            // is dismissed earlier.
            lifecycleScope.launch {
                delay(matchInfo.popDuration * 1000L)
                cancelMatching()
            }

            AppEventReporter.reportMatchDispatchShow(GalvavikConfigSp.uid.toString(), "video")

            if (!userInfo?.commonLabels.isNullOrEmpty()) {
                binding?.labelLayout?.isVisible = true
                // Room for labels is the screen width minus 32dp and 44dp.
                val screenWith =
                    ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(32f) - ResourceUtils.dpToPx(44f)
                val commonLabels = userInfo?.commonLabels ?: mutableListOf()
                var lines = 1
                var width = 0
                // Adds at most four labels while they fit on one row. With 300 px of room and
                // widths 120, 120 and 90, the running total reaches 330, lines becomes 2 and the
                // loop stops, so the third label is not added. A single label wider than the row
                // leaves the row empty.
                for (i in 0 until minOf(commonLabels.size, 4)) {
                    val labelView = activity?.let { UserMineLabelView(it) }
                    val label = labelView?.findViewById<LibxTextView>(ResourceIds.labelText)
                    val labelIcon = labelView?.findViewById<XSimpleDrawView>(ResourceIds.labelIcon)
                    val labelContainer = labelView?.findViewById<LinearLayout>(ResourceIds.labelContainer)

                    label?.typeface = activity?.let {
                        try {
                            ResourcesCompat.getFont(it, FontRes.labelFont)
                        } catch (e: Throwable) {
                            // A font that fails to load is logged and the label falls back to a
                            // null typeface.
                            CommonLog.e("safeThrowable", e)
                            null
                        }
                    }

                    val labelLp = labelIcon?.layoutParams as LinearLayout.LayoutParams
                    val labelContainerLp = labelContainer?.layoutParams as FrameLayout.LayoutParams
                    labelLp.width = ResourceUtils.dpToPx(14f)
                    labelLp.height = ResourceUtils.dpToPx(14f)

                    labelContainerLp.height = ResourceUtils.dpToPx(26f)
                    labelContainer.layoutParams = labelContainerLp
                    labelIcon.layoutParams = labelLp

                    labelView.bindData(commonLabels[i])
                    labelContainer.setBackgroundResource(AppResourceIds.bgMineLabel)
                    // Measured before adding so measuredWidth can count toward the row width.
                    ClickHelper.measureView(labelView)

                    // 标签只显示一行
                    width += labelView.measuredWidth
                    if (width >= screenWith) {
                        lines += 1
                        width = 0
                    }
                    if (lines > 1) {
                        break
                    }
                    labelView.apply {
                        binding?.labelLayout?.addView(this)
                    }
                }
            } else {
                binding?.labelLayout?.visibility = View.GONE
            }

            binding?.idItemGender?.bind(userInfo?.gender, userInfo?.getAge())
        }
        ClickHelper.setClickListeners(this, binding?.ivClose, binding?.tvButtonGo)
        // 上滑取消匹配
        binding?.root?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    moveX = 0F
                    moveY = 0F
                }
                MotionEvent.ACTION_MOVE -> {
                    moveX = event.x
                    moveY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    if (moveY != 0F && moveY - downY < 0 && abs(moveY - downY) > 150) {
                        cancelMatching()
                    }
                }
            }
            true
        }
        updateContent()
        AppEventReporter.reportMatchInPushCardShow(sourceType, matchInfo?.fromUser?.uid)
    }

    /**
     * Closes the invitation when a VideoRecommendEvent is delivered.
     */
    @Subscribe
    fun matchingResult(event: VideoRecommendEvent) {
        dismissDialog()
    }

    override fun onClick(v: View?) {
        ClickDispatcher.dispatchClick(this, v)
    }

    /**
     * Clicks arrive here by view id through ClickDispatcher.
     */
    override fun onViewClick(v: View?, id: Int) {
        when (v?.id) {
            ResourceIds.tv_button_go -> {
                val matchInfo = matchInfo ?: return
                AppEventReporter.reportMatchInPushAccept(sourceType, matchInfo.fromUser?.uid)
                // The dialog is dismissed right away without waiting for the accept response;
                // onInviteResponse handles the result later.
                VideoApi.acceptRallaLia(
                    matchInfo.fromUser?.uid,
                    matchInfo.roomId,
                    1,
                    2
                ) {
                    onInviteResponse(it)
                }
                dismissDialog()
            }
            ResourceIds.iv_close -> {
                VideoApi.changeVideoStatus2(
                    matchInfo?.fromUser?.uid,
                    matchInfo?.roomId,
                    1,
                    2
                ) {
                    ignoreVideoResponse(it)
                }
                AppEventReporter.reportMatchInPushCancel(sourceType, 1, matchInfo?.fromUser?.uid)
                dismissDialog()
            }
        }
    }

    private fun ignoreCancelResponse(@Suppress("UNUSED_PARAMETER") responseDTO: ResponseDTO<VideoNotifyRsp>) {}

    private fun ignoreVideoResponse(@Suppress("UNUSED_PARAMETER") responseDTO: ResponseDTO<VideoNotifyRsp>) {}

    /**
     * On failure, the server's error message is shown on the main thread and dismissDialog is
     * called again. A successful response does nothing here.
     */
    private fun onInviteResponse(dto: ResponseDTO<VideoNotifyRsp>) {
        GlobalScope.launch(Dispatchers.Main) {
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                dismissDialog()
                return@launch
            }
        }
    }

    /**
     * Also converts the inviter into a UserInfo, whose labels, gender and age bindContent shows.
     */
    fun setData(matchInfo: PopInteraction?) {
        this.matchInfo = matchInfo
        userInfo = ProtoModelParser.toUserInfo(matchInfo?.fromUser)
    }

    /**
     * Makes the window transparent, undimmed, screen-sized and top-aligned, so the layout's own
     * background forms the card. The fitsSystemView view gets a status-bar margin.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val windowParams = it.attributes
            windowParams.width = ResourceUtils.getScreenWidth()
            windowParams.height = getScreenHeight(activity)
            windowParams.dimAmount = 0F
            windowParams.gravity = Gravity.TOP
            it.attributes = windowParams
        }

        SystemBarCompat.setFitsSystemWindows(
            dialog, true, true, false,
            fitsStatusBarConfig = SystemBarCompat.FitsConfig(
                ResourceIds.fitsSystemView,
                SystemBarCompat.FitsMode.MARGIN
            )
        )
    }

    /**
     * Sound and vibration start before the dialog is attached, and each needs its flag on the
     * stored invitation.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (matchInfo?.isPopSound == true) {
            initSound()
        }
        if (matchInfo?.isPopShake == true) {
            startVibration()
        }
        super.show(manager, tag)
    }

    override fun onLongClick(view: View?, id: Int): Boolean {
        return ItemClickDefaults.defaultLongClick(this, view, id)
    }

    /**
     * Repeats the media cleanup for dismissals that do not go through dismiss(), and also frees
     * the PAG composition.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        soundPool?.stop(soundId)
        soundPool?.release()
        soundPool = null

        vibrator?.cancel()
        vibrator = null
        binding?.idAvatarShadow?.releasePag()
    }

}
