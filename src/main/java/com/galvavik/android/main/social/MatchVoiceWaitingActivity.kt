/*
 * Shows the voice-match waiting screen: the current user's avatar, the matched profile's name, up
 * to two rows of labels and a photo banner, all built from a serialized model read from the "data"
 * extra. That model is read both at creation and on each new intent. bindData fills the views and
 * restarts a coroutine. The coroutine waits the model's duration in seconds and then opens a
 * timeout dialog that either quits or starts matching again. Toolbar navigation and exit() both
 * open a cancel dialog instead of closing directly, and any VoiceCallForClientModel event
 * delivered to matchingVoiceResult closes the screen.
 */
package com.galvavik.android.main.social

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikActivityMatchVoiceWaitBinding
import com.galvavik.android.login.widget.UserMineLabelView
import com.galvavik.android.main.social.adapter.VoiceMatchPicAdapter
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.event.ZegoCallBackEvent
import com.galvavik.android.main.social.event.ZegoGlobalEvent
import com.galvavik.android.main.social.model.VoiceCallForClientModel
import com.galvavik.android.main.social.model.VoiceMatchToUserInfoContentModel
import com.galvavik.android.main.social.widget.BannerPageTransformer
import com.galvavik.android.main.social.widget.MatchingFloatingView
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogBuilder
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogListener
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.design.statusbar.SystemBarCompat
import viewext.measure

class MatchVoiceWaitingActivity : BaseMixToolbarVBActivity<GalvavikActivityMatchVoiceWaitBinding>() {

    /**
     * Last model received. The countdown reads its duration from here, so it must be assigned
     * before bindData runs, as both callers do.
     */
    private var matchInfo: VoiceMatchToUserInfoContentModel? = null

    /**
     * Non-empty photo URLs from the model. The same list instance goes to the adapter and is read
     * by the page callback to build the "n/total" counter.
     */
    private val photoUrls = arrayListOf<String>()

    private var adapter: VoiceMatchPicAdapter? = null

    /**
     * Pending timeout countdown. It is cancelled before each relaunch and in onDestroy, so an
     * older countdown cannot also open the timeout dialog.
     */
    private var countdownJob: Job? = null

    override fun initListeners() {
        super.initListeners()
        binding.banner.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position is reduced modulo the photo count, with 1 used for an empty list so
                // the modulo never divides by zero. For example, 3 photos at position 4 gives
                // index 1 and shows "2/3".
                var size = photoUrls.size
                if (photoUrls.isEmpty()) {
                    size = 1
                }
                val index = position % size
                binding.tvBannerIndex.text = "${index + 1}/$size"
            }
        })

        binding.idFixedToolbar.setNavigationOnClickListener {
            showCancelDialog()
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityMatchVoiceWaitBinding, savedInstanceState: Bundle?) {
        val userInfo = GalvavikConfigSp.instance.getUserInfo()
        PictureLoader.loadImage(
            userInfo?.avatar,
            ImageSourceType.MID_IMAGE,
            viewIn = viewBinding.ivPicture,
            scale = ScalingUtils.ScaleType.CENTER_CROP,
            roundingRadius = 50
        )
        // as? yields null when the extra is missing or of another type. bindData then shows no
        // name, hides the labels and starts a zero-length countdown.
        val model =
            intent.getSerializableExtra("data") as? VoiceMatchToUserInfoContentModel
        matchInfo = model
        bindData(model)
    }

    private fun showCancelDialog() {
        val confirm = ResourceUtils.resourceString(R.string.voice_match_cancel_confirm)
        val cancel = ResourceUtils.resourceString(R.string.voice_match_cancel_dismiss)

        val dialog = AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.resourceString(R.string.voice_match_cancel_title))
            .setConfirmText(confirm)
            .setCancelText(cancel)
            .setConfirmBgSrc(R.drawable.dialog_confirm_bg)
            .setCancelBgSrc(R.drawable.dialog_cancel_bg)
            .setConfirmTextColor(ResourceUtils.color(R.color.dialog_confirm_text))
            .setListener(object : AppConfirmDialogListener {
                // The cancel-side button ends matching. It tells the server to stop with the
                // initiative cancel code, posts a matching-cancel event and closes the screen. The
                // confirm-side button only closes the dialog and keeps waiting.
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    SocialApiService.stopMatching(
                        "voice",
                        SocialApiService.MatchCancelType.Initiative.code
                    )
                    ZegoCallBackEvent(
                        event = ZegoGlobalEvent.EVENT_MATCHING_CANCEL,
                        fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
                        matchType = "voice",
                    ).post()
                    dialog.dismissSafely()
                    finish()
                }

                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissSafely()
                }
            })
            .build()
        dialog.show(this, classTag)
    }

    private fun showTimeoutDialog() {
        val confirm = ResourceUtils.resourceString(R.string.voice_match_timeout_confirm)
        val cancel = ResourceUtils.resourceString(R.string.voice_match_timeout_retry)
        val dialog = AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.resourceString(R.string.voice_match_timeout_title))
            .setConfirmText(confirm)
            .setCancelText(cancel)
            .setConfirmBgSrc(R.drawable.dialog_confirm_bg)
            .setCancelBgSrc(R.drawable.dialog_cancel_bg)
            .setConfirmTextColor(ResourceUtils.color(R.color.dialog_confirm_text))
            .setListener(object : AppConfirmDialogListener {
                // On timeout, the cancel-side button posts the matching-cancel event and leaves.
                // The confirm-side button opens MatchingActivity with type "voice" and closes this
                // screen.
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    ZegoCallBackEvent(
                        event = ZegoGlobalEvent.EVENT_MATCHING_CANCEL,
                        fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
                        matchType = "voice",
                    ).post()
                    dialog.dismissSafely()
                    this@MatchVoiceWaitingActivity.finish()
                }

                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissSafely()
                    ActivityUtils.startActivityWithIntent(
                        this@MatchVoiceWaitingActivity,
                        MatchingActivity::class.java
                    ) { intent ->
                        intent.putExtra("type", "voice")
                    }
                    finish()
                }
            })
            .build()
        dialog.show(this, classTag)
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return BaseActivity.createBarConfig(
            R.id.system_bar_fits_view,
            SystemBarCompat.FitsMode.MARGIN
        )
    }

    private fun bindData(preInfo: VoiceMatchToUserInfoContentModel?) {
        val labelsList = preInfo?.labelsList

        binding?.tvName?.text = preInfo?.name
        binding?.labelLayout?.removeAllViews()
        if (labelsList.isNullOrEmpty()) {
            binding?.labelLayout?.visibility = View.GONE
        } else {
            // labels wrap into at most two rows
            val maxWidth = ResourceUtils.screenWidth() - ResourceUtils.dp(64f)
            var curRowWidth = 0
            var rowIndex = 1
            // Each label's measured width plus an 8dp gap is added to the running row width. When
            // the total reaches maxWidth, a new row starts, counted from this label alone. The
            // label that would open a third row stops the loop before it is added. With a 300px
            // limit and labels of 150px plus a 20px gap, the second label reaches 340, so it
            // starts row 2 at 170.
            for (index in labelsList.indices) {
                val view = UserMineLabelView(this)
                // Entries must be non-null, since !! throws on a null entry.
                val item = labelsList[index]!!
                view.bindData(item)
                view.measure()
                curRowWidth += (view.measuredWidth + ResourceUtils.dp(8f))
                if (curRowWidth >= maxWidth) {
                    curRowWidth = view.measuredWidth + ResourceUtils.dp(8f)
                    rowIndex++
                }
                if (rowIndex > 2) {
                    break
                }
                binding?.labelLayout?.addView(view)
            }
        }
        // The list is cleared first so that a rebind from onNewIntent replaces the photos instead
        // of appending to them. Blank URLs are filtered out.
        photoUrls.clear()
        val photoWalls = preInfo?.photoWalls
        photoUrls.addAll(photoWalls?.filter { !TextUtils.isEmpty(it) } ?: listOf())
        adapter = VoiceMatchPicAdapter(this@MatchVoiceWaitingActivity, photoUrls)
        binding.banner.offscreenPageLimit = 3
        binding.banner.setPageTransformer(BannerPageTransformer())
        binding.banner.adapter = adapter
        binding.tvBannerIndex.text = "1/${photoUrls.size}"

        // show the timeout dialog once the wait duration has elapsed
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            // Seconds are converted to milliseconds, so a duration of 30 waits 30000ms. A null
            // model or duration gives 0, and the timeout dialog then appears as soon as the
            // coroutine runs. The coroutine is launched in lifecycleScope, so it ends with the
            // activity.
            val timeoutMs = (matchInfo?.duration ?: 0) * 1000L
            delay(timeoutMs)
            showTimeoutDialog()
        }
        countdownJob?.start()
    }

    /**
     * Any VoiceCallForClientModel event delivered here closes the waiting screen. The event's
     * content is not read.
     */
    @org.greenrobot.eventbus.Subscribe
    fun matchingVoiceResult(event: VoiceCallForClientModel) {
        finish()
    }

    override fun isBackEnabled(): Boolean {
        return false
    }


    override fun onDestroy() {
        super.onDestroy()
        countdownJob?.cancel()
    }


    /**
     * Exiting goes through the cancel confirmation rather than closing directly.
     */
    override fun exit() {
        showCancelDialog()
    }

    /**
     * Re-reads the "data" extra and rebinds everything. The labels and photos are replaced and the
     * timeout countdown starts again from the new duration.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val model =
            intent?.getSerializableExtra("data") as? VoiceMatchToUserInfoContentModel
        matchInfo = model
        bindData(model)
    }
}
