/*
 * Shows an incoming match invitation, for either text or voice, as a transparent full-screen
 * dialog pinned to the top of the screen. `setInviteModel` must be called before `show`, because
 * `show` reads the model to start the looping sound and the vibration before the view exists.
 * After that, `bindContent` fills the views, starts a timer that closes the dialog by itself, and
 * sets `scene`, which every analytics report uses. Declining or accepting goes through
 * `sendMatchInvite`; the `@Subscribe` handlers close the dialog and open the voice or chat screen.
 * Both `dismiss` and `onDismiss` release the sound and stop the vibration.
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
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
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
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.widget.UserMineLabelView
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.social.MatchingVoiceActivity
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.model.BeginTextChatContentModel
import com.galvavik.android.main.social.model.InvitePopWindowModel
import com.galvavik.android.main.social.model.VoiceCallForClientModel
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.XSimpleDrawView
import org.greenrobot.eventbus.Subscribe
import font.FontRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.android.design.statusbar.SystemBarCompat
import click.ViewActionListener
import org.libpag.PAGFile
import app.design.util2.getScreenHeight
import span.CenteredImageSpan
import viewext.measureView
import com.base.widget.view.setOnClickListeners
import kotlin.math.abs

/**
 * Implements `ViewActionListener` so that `setOnClickListeners` sends the close and go buttons to
 * `onViewClick`.
 */
class InviteMatchingBDialog : BaseFeaturedDialogFragment(), ViewActionListener {

    /**
     * Is null until `bindContent` runs, so every view access goes through safe calls.
     */
    private var binding: GalvavikDialogInviteMatchingBBinding? = null

    private var inviteModel: InvitePopWindowModel? = null

    /**
     * Holds 1 for text, 2 for voice or 3 when `inviteType` is 1. It is set at the end of
     * `bindContent` and read by the timer, swipe and click reports.
     */
    private var scene = 0

    private var soundPool: SoundPool? = null
    /**
     * Stays -1 until `SoundPool.load` returns an id; `stop` uses it on dismissal.
     */
    private var soundId = -1

    private var vibrator: Vibrator? = null

    /**
     * Records the finger position on `ACTION_DOWN`; only the Y values decide whether a swipe
     * closes the dialog.
     */
    private var downX = 0f

    private var downY = 0f

    private var moveX = 0f

    private var moveY = 0f

    /**
     * Builds the pay hint text: the amount goes in place of "%BB%" and the four-character "%AA%"
     * token is covered by a 20dp pay-type icon.
     */
    private fun bindPayInfo() {
        val amount = inviteModel?.payInfo?.amount
        val payTypeIconRes = if (inviteModel?.payInfo?.payType == 1) {
            AppResourceIds.payIconTypeOne
        } else {
            AppResourceIds.payIconDefault
        }
        val payTypeIcon = ResourceUtils.getDrawable(payTypeIconRes)

        // For example, an amount of 50 puts "50" where "%BB%" was; the text is built before the
        // icon span, so the span indices are taken from the text after this replacement.
        val tips = ResourceUtils.getString(ResourceIds3.invitePayTips)!!.replace("%BB%", amount.toString())
        val payTips = SpannableStringBuilder(tips)
        // "%AA%" is covered by the pay type icon
        val start = tips.indexOf("%AA%")
        val iconSize = ResourceUtils.dpToPx(20f)
        payTypeIcon.setBounds(0, 0, iconSize, iconSize)
        val span = CenteredImageSpan(payTypeIcon, DynamicDrawableSpan.ALIGN_BASELINE)
        // The range start to start+4 spans exactly the "%AA%" token, so the icon replaces those
        // four characters on screen.
        payTips.setSpan(span, start, start + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding?.tvMatchingContent?.text = payTips
        // The hint is hidden only when the amount is exactly zero.
        binding?.tvMatchingContent?.isVisible = amount != 0L
    }

    private fun initSoundPool() {
        runCatching {
            // Allows up to five streams on the music stream; the final argument, srcQuality, is 0.
            val pool = SoundPool(5, AudioManager.STREAM_MUSIC, 0)
            soundPool = pool
            soundId = pool.load(GalvavikApplication.getInstance().topActivity(), StringResourceIds.inviteSound, 1)
            // Loading is asynchronous, so playback starts in the completion listener; a loop value
            // of -1 repeats the sound until `stop` is called on dismissal.
            soundPool?.setOnLoadCompleteListener { _, _, _ ->
                if (context != null) {
                    soundPool?.play(soundId, 2.0f, 2.0f, 0, -1, 1.0f)
                }
            }
        }.getOrElse {
            it.printStackTrace()
        }
    }

    /**
     * Vibration patterns alternate wait and buzz durations in milliseconds.
     */
    private fun startVibration() {
        vibrator = GalvavikApplication.getInstance().topActivity()?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (inviteModel?.shakeCount == 0) {
            // A `shakeCount` of 0 means endless vibration: repeat index 0 loops the 300 ms wait
            // and buzz pattern until `cancel` is called on dismissal.
            vibrator?.vibrate(longArrayOf(300, 300, 300, 300), 0)
        } else {
            // A positive count plays once: for example, 3 builds six entries of 300, which gives
            // three 300 ms buzzes, each after a 300 ms pause.
            val waveAmp = mutableListOf<Long>()
            for (i in 0 until (inviteModel?.shakeCount ?: 0)) {
                waveAmp.add(300)
                waveAmp.add(300)
            }
            vibrator?.vibrate(waveAmp.toLongArray(), -1)
        }
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavikDialogInviteMatchingB
    }

    /**
     * Every `matchType` other than "text" gets the voice styling.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogInviteMatchingBBinding.bind(view)
        dialog?.setCanceledOnTouchOutside(false)
        inviteModel?.apply {
            if (this.matchType == "text") {
                binding?.rootView?.setBackgroundResource(AppResourceIds.inviteTextBackground)
                binding?.tvTextTitle?.text = ResourceUtils.getString(ResourceIds3.inviteTextTitle)
                binding?.idContent?.text = fromUser?.name
                binding?.iconMatch?.setImageResource(AppResourceIds.inviteTextIcon)
                binding?.tvButtonGo?.setTextColor(ResourceUtils.getColor(StringIds.inviteTextButton))
            } else {
                binding?.rootView?.setBackgroundResource(AppResourceIds.inviteVoiceBackground)
                binding?.tvTextTitle?.text = ResourceUtils.getString(ResourceIds3.inviteVoiceTitle)
                binding?.idContent?.text = fromUser?.name
                binding?.iconMatch?.setImageResource(AppResourceIds.inviteVoiceIcon)
                binding?.tvButtonGo?.setTextColor(ResourceUtils.getColor(StringIds.inviteVoiceButton))
            }
            // The newbie badge is shown only for a non-empty icon URL; otherwise it is hidden.
            fromUser?.newbieIcon?.takeIf { !TextUtils.isEmpty(it) }?.also {
                binding?.newbieIcon?.visibility = View.VISIBLE
                PictureLoader.loadImage(it, binding?.newbieIcon)
            } ?: kotlin.run {
                binding?.newbieIcon?.visibility = View.GONE
            }
            // The PAG file is read from assets off the main thread. The view is then updated on
            // Main, where any earlier composition is released before this one is set to loop
            // forever.
            lifecycleScope.launch(Dispatchers.IO) {
                val pagFile = PAGFile.Load(activity?.assets, "galvavik_invite_dialog_wave.pag")
                withContext(Dispatchers.Main) {
                    binding?.idAvatarShadow?.releasePag()
                    binding?.idAvatarShadow?.setComposition(pagFile)
                    binding?.idAvatarShadow?.setRepeatCount(-1)
                    binding?.idAvatarShadow?.play()
                }
            }

            binding?.idAvatar?.loadAvatar(fromUser?.avatar)
            binding?.idAvatar?.setRingImage(AppResourceIds.avatarRing, ResourceUtils.dpToPx(1f))

            // Closes the invite after `duration` seconds (15 gives 15000 ms) and reports it with
            // cancel reason 2, the same reason as a swipe. `lifecycleScope` cancels this timer if
            // the fragment is destroyed first.
            lifecycleScope.launch {
                delay(duration * 1000)
                AppEventReporter.reportMatchInPushCancel(scene, 2, inviteModel?.fromUser?.uid)
                dismissDialog()
            }

            AppEventReporter.reportMatchDispatchShow(GalvavikConfigSp.getUid().toString(), this.matchType)

            val commonLabels = this.fromUser?.commonLabels
            if (commonLabels.isNullOrEmpty()) {
                binding?.labelLayout?.visibility = View.GONE
            } else {
                binding?.labelLayout?.visibility = View.VISIBLE
                var length = 0
                // The space a row of labels may fill is the screen width minus 76dp of margins.
                val width = ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(32f) - ResourceUtils.dpToPx(44f)
                var lineCount = 1
                for (index in commonLabels.indices) {
                    // At most the first four labels (indices 0 to 3) are considered.
                    if (index <= 3) {
                        val labelView = activity?.let { UserMineLabelView(it) }
                        val tv = labelView?.findViewById<LibxTextView>(ResourceIds.labelText)
                        val labelIcon = labelView?.findViewById<XSimpleDrawView>(ResourceIds.labelIcon)
                        val labelBg = labelView?.findViewById<LinearLayout>(ResourceIds.labelBackground)
                        tv?.typeface = activity?.let {
                            try {
                                ResourcesCompat.getFont(it, FontRes.labelFont)
                            } catch (e: Throwable) {
                                CommonLog.e("safeThrowable", e)
                                null
                            }
                        }
                        val labelIconLayoutParams = labelIcon?.layoutParams as LinearLayout.LayoutParams
                        val labelBgLayoutParams = labelBg?.layoutParams as FrameLayout.LayoutParams
                        labelIconLayoutParams.width = ResourceUtils.dpToPx(14f)
                        labelIconLayoutParams.height = ResourceUtils.dpToPx(14f)
                        labelBgLayoutParams.height = ResourceUtils.dpToPx(26f)
                        labelBg!!.layoutParams = labelBgLayoutParams
                        labelIcon!!.layoutParams = labelIconLayoutParams
                        labelView!!.bindData(commonLabels[index])
                        labelBg.setBackgroundResource(AppResourceIds.labelBackground)
                        labelView.measureView()
                        // Measured widths add up. Once the total reaches the row width, the loop
                        // stops before adding that label, so only labels that fit on one row are
                        // shown. For example, with a 300px row and labels of 120, 110 and 90px,
                        // the third label brings the total to 320 and only two labels are added.
                        length += labelView.measuredWidth
                        if (length >= width) {
                            lineCount += 1
                            length = 0
                        }
                        if (lineCount > 1) {
                            break
                        }
                        binding?.labelLayout?.addView(labelView)
                    } else {
                        break
                    }
                }
            }

            binding?.idItemGender?.bind(this.fromUser?.gender, this.fromUser?.getAge())
        }
        setOnClickListeners(this, binding?.ivClose, binding?.tvButtonGo)
        // swiping up far enough dismisses the invite
        binding?.root?.setOnTouchListener { _, event ->
            when (event.action) {
                // Clearing `moveY` here makes a tap with no movement unable to close the dialog.
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    moveX = 0f
                    moveY = 0f
                }

                MotionEvent.ACTION_MOVE -> {
                    moveX = event.x
                    moveY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    // The dialog closes when the last move ended more than 150px above the down
                    // point; for example, down at y=600 and last move at y=400 gives -200 and
                    // closes it.
                    if (moveY != 0f && moveY - downY < 0 && abs(moveY - downY) > 150f) {
                        AppEventReporter.reportMatchInPushCancel(scene, 2, inviteModel?.fromUser?.uid)
                        dismissDialog()
                    }
                }
            }
            // The root view consumes every touch it receives.
            true
        }
        // `inviteType` 1 takes priority over `matchType` when `scene` is chosen.
        scene = if (inviteModel?.inviteType == 1) {
            3
        } else {
            if (inviteModel?.matchType == "voice") {
                2
            } else {
                1
            }
        }
        AppEventReporter.reportMatchInPushCardShow(scene, inviteModel?.fromUser?.uid)
        bindPayInfo()
    }

    /**
     * The handler switches on the view's id, not the id parameter.
     */
    override fun onViewClick(v: View?, id: Int) {
        when (v?.id) {
            ResourceIds.iv_close -> {
                // Declining closes the dialog first, then sends response 0 with an empty callback
                // and reports cancel reason 1.
                dismissDialog()
                inviteModel?.run {
                    SocialApiService.sendMatchInvite(
                        this.matchType,
                        this.matchId,
                        this.inviteType,
                        0
                    ) {
                    }
                    AppEventReporter.reportMatchInPushCancel(scene, 1, inviteModel?.fromUser?.uid)
                }
            }

            // Accepting sends response 1 but does not close the dialog. It closes through the
            // timer, a swipe or one of the `@Subscribe` handlers.
            ResourceIds.tv_button_go -> {
                inviteModel?.run {
                    SocialApiService.sendMatchInvite(
                        this.matchType,
                        this.matchId,
                        this.inviteType,
                        1
                    ) {
                        // `lifecycleScope` runs this on the main thread, so the toast is safe to
                        // show, and the work is dropped if the fragment has been destroyed.
                        lifecycleScope.launch {
                            if (it.isFailure) {
                                ToastUtil.showToast(it.errorMsg)
                                return@launch
                            }
                            // Acceptance is reported only after the request succeeds.
                            AppEventReporter.reportMatchInPushAccept(scene, inviteModel?.fromUser?.uid)
                        }
                    }
                }
            }
        }
    }

    fun setInviteModel(inviteModel: InvitePopWindowModel?) {
        this.inviteModel = inviteModel
    }

    /**
     * Receives the voice match result, closes the invite and opens the voice screen, with source 0
     * when the event has no extra.
     */
    @Subscribe
    fun matchingResult(event: VoiceCallForClientModel) {
        // the host is read first: the dismissal commits at once and detaches the dialog from it
        val activity = activity
        dismissDialog()
        MatchingVoiceActivity.start(activity, event, event.extra?.source ?: 0)
    }

    @Subscribe
    fun matchingTextResult(event: BeginTextChatContentModel) {
        // The host is read before dismissal for the same reason as in the voice handler; a
        // `BaseActivity` host also has its loading state cleared before the chat opens.
        val activity = activity
        dismissDialog()
        if (activity is BaseActivity) activity.setLoading(false)
        SingleChatActivity.start(activity, event.source, BaseUserInfo(event.otherUID))
    }

    /**
     * Sound and vibration start before `super.show`, so they need `inviteModel` to be set already
     * and begin before the view is built.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (inviteModel?.sound == true) {
            initSoundPool()
        }
        if (inviteModel?.shake == true) {
            startVibration()
        }
        super.show(manager, tag)
    }

    /**
     * Releasing the sound also nulls it, so the cleanup duplicated in `dismiss` does nothing the
     * second time. Only this path also releases the PAG animation.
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

    override fun dismiss() {
        super.dismiss()
        soundPool?.stop(soundId)
        soundPool?.release()
        soundPool = null
        vibrator?.cancel()
        vibrator = null
    }

    override fun onStart() {
        super.onStart()
        // Makes the window transparent, full screen, undimmed and anchored to the top, with the
        // keyboard hidden.
        dialog?.window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = attributes
            lp.width = ResourceUtils.getScreenWidth()
            lp.height = getScreenHeight(activity)
            lp.dimAmount = 0f
            lp.gravity = Gravity.TOP
            attributes = lp
        }
        // Adds margins to the view with id `topFitView` so that the top content clears the status
        // bar and the navigation bar.
        libx.android.design.statusbar.SystemBarCompat.setFitsSystemWindows(
            dialog,
            fitsStatusBar = true,
            fitsNavigationBar = true,
            fitsStatusBarConfig = SystemBarCompat.FitsConfig(ResourceIds.topFitView, SystemBarCompat.FitsMode.MARGIN),
        )
    }
}
