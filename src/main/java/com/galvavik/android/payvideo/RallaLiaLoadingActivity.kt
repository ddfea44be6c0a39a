package com.galvavik.android.payvideo

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.common.resumeSafely
import app.config2.ResponseCallback
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.releasePag
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.ColorIds
import com.galvavik.android.DrawableIds
import com.galvavik.android.StringIds
import com.galvavik.android.ViewIds
import com.galvavik.android.databinding.GalvavikActivityRallaLiaLoadingBinding
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.video.VideoApi
import com.galvavik.android.video.bean.RallaLiaPickModel
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.match.RallaLiaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import libx.android.design.statusbar.SystemBarCompat
import org.libpag.PAGFile

class RallaLiaLoadingActivity : BaseMixToolbarVBActivity<GalvavikActivityRallaLiaLoadingBinding>() {
    private var source: Int = 0
    private var loadingDelayed: Boolean = false

    override fun onViewBindingCreated(viewBinding: GalvavikActivityRallaLiaLoadingBinding, savedInstanceState: Bundle?) {
        source = intent.getIntExtra("source", 0)
        // The request starts before the animation loads, so both run at the same time.
        requestRallaLiaData()
        val userInfo = GalvavikConfigSp.getUserInfo()
        PictureLoader.loadImage(userInfo?.avatar, ImageSourceType.MID_IMAGE,
            viewBinding.ivPicture, ScalingUtils.ScaleType.CENTER_CROP, 20)
        playAnim()
    }

    private val logTag: String = "RallaLiaLoadingActivity"

    private fun playAnim() {
        getBinding().pagView.layoutParams.apply {
            // Multiply before dividing so integer math keeps precision: a 1080 px wide screen
            // gives a height of 1080 * 120 / 90 = 1440 px.
            this.height = ResourceUtils.screenWidth() * 120 / 90
            this.width = ResourceUtils.screenWidth()
        }

        // Load the animation off the main thread, then attach and play it on the main thread
        lifecycleScope.launch(Dispatchers.Default) {
            val pagFile = PAGFile.Load(assets, "galvavik_pag_video_matching_for_girl.pag")
            withContext(Dispatchers.Main) {
                getBinding().pagView.apply {
                    setComposition(pagFile)
                    // A repeat count of 0 makes PAG loop the animation until the view is released.
                    setRepeatCount(0)
                    setScaleMode(3)
                    play()
                }
            }
        }
    }

    private fun requestRallaLiaData() {
        // Taken before the request, so the logged duration covers the network call plus any
        // minimum-display delay.
        val time = System.currentTimeMillis()
        lifecycleScope.launch {
            val data = requestRallaLiaNextData()
            if (null == data) {
                // On failure the animation keeps running for 5 s before the user is asked whether
                // to retry.
                delay(5000)
                showExitConfirmDialog()
                return@launch
            }
            // Keep the loading animation on screen for a minimum time on the first successful match
            if (!loadingDelayed) {
                loadingDelayed = true
                delay(2000)
            }
            AppLog.infoWithTag(logTag, "dur = ${System.currentTimeMillis() - time}")
            RallaLiaActivity.start(this@RallaLiaLoadingActivity, MatchingStatus.PREPARE, data, source)
            // Finishing removes this screen from the back stack, so going back from the match
            // screen skips it.
            finish()
        }
    }

    // Resumes with null when the request fails
    private suspend fun requestRallaLiaNextData(): RallaLiaPickModel? = withContext(Dispatchers.Default) {
        suspendCancellableCoroutine { continuation ->
            VideoApi.requestNextRallaLia(callback = object : ResponseCallback<RallaLiaPickModel> {
                override fun onResponse(it: ResponseDTO<RallaLiaPickModel>) {
                    if (it.isFailure) {
                        ToastUtil.showToast(it.errorMsg)
                        // The error toast has already been shown, so the caller only needs null to
                        // start its retry path.
                        continuation.resumeSafely(null)
                        return
                    }
                    continuation.resumeSafely(it.data)
                }
            })
        }
    }

    private fun showExitConfirmDialog() {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(StringIds.retryDialogTitle))
            .setConfirmText(ResourceUtils.resourceString(StringIds.retryDialogConfirm))
            .setCancelText(ResourceUtils.resourceString(StringIds.retryDialogCancel))
            .setConfirmTextColor(ResourceUtils.getColor(ColorIds.retryDialogConfirmText))
            .setConfirmBgSrc(DrawableIds.retryDialogConfirmBg)
            .setCancelBgSrc(DrawableIds.retryDialogCancelBg)
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissSafely()
                    // Confirm leaves the screen without retrying.
                    finish()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    // Cancel starts a new request, which runs the same delay-and-dialog path again
                    // if it fails.
                    requestRallaLiaData()
                    dialog.dismissSafely()
                }
            })
            .build()
            .show(this, classTag)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the PAG resources held by the view once the activity is destroyed.
        getBinding().pagView.releasePag()
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return BaseActivity.createBarConfig(ViewIds.statusBarFitView, SystemBarCompat.FitsMode.MARGIN)
    }
}
