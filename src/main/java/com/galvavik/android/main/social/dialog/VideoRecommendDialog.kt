/*
 * Shows a centered recharge prompt that cannot be dismissed by back press or outside tap, with a
 * pulsing button and a looping PAG animation filled with avatars. bindContent binds the layout,
 * reports a show event and fills the text from the voice-calling config, then starts both
 * animations. The button pulse restarts itself from its end listener until onDestroy raises the
 * stop flag and cancels it. The recharge button opens RechargeActivity, and the close button
 * cancels voice matching before dismissing. A PurchaseResult delivered to onWalletRefreshEvent
 * also dismisses the dialog.
 */
package com.galvavik.android.main.social.dialog

import org.greenrobot.eventbus.Subscribe
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikLayoutVideoRecommandBinding
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.event.CloseMatchingActivityEvent
import com.galvavik.android.main.social.event.ZegoCallBackEvent
import com.galvavik.android.main.social.event.ZegoGlobalEvent
import com.galvavik.android.main.social.widget.MatchingFloatingView
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.utils.RandomUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog
import libx.android.image.fresco.controller.FetchFrescoImageCallback
import org.libpag.PAGFile
import org.libpag.PAGImage
import java.util.concurrent.atomic.AtomicBoolean

class VideoRecommendDialog : BaseCenterDialogFragment() {

    private lateinit var viewBinding: GalvavikLayoutVideoRecommandBinding
    /**
     * Read by the end listener to decide whether to restart the pulse; once set it stays true, so
     * the loop cannot resume.
     */
    private val animationStopped = AtomicBoolean(false)
    private val animatorSet = AnimatorSet()

    override fun getLayoutResId(): Int = R.layout.galvavik_layout_video_recommand

    override fun onDestroy() {
        super.onDestroy()
        // The flag is set before cancel because AnimatorSet.cancel() also fires onAnimationEnd,
        // and the listener would otherwise start the set again.
        animationStopped.set(true)
        animatorSet.cancel()
        animatorSet.removeListener(animationListener)
    }

     private fun initAnim() {
        // The keyframes run 1 → 1.1 → 0.94 → 1.02 → 1, a bounce that ends at normal size, so each
        // restart begins without a jump.
        val scaleUpAnim_W = ObjectAnimator.ofFloat(viewBinding.tvButton, "scaleX", 1f, 1.1f, 0.94f, 1.02f, 1f)
        val scaleUpAnim_H = ObjectAnimator.ofFloat(viewBinding.tvButton, "scaleY", 1f, 1.1f, 0.94f, 1.02f, 1f)

        animatorSet.apply {
            duration = 800L
            // The start delay applies on every start, including restarts from the listener, so
            // pulses are 800 ms apart and the first begins about 1000 ms after initAnim (200 +
            // 800).
            startDelay = 800L
            playTogether(scaleUpAnim_W, scaleUpAnim_H)
        }

        lifecycleScope.launch {
            delay(200)
            animatorSet.start()
        }

        // The listener is attached right away, while the first start waits 200 ms in the
        // coroutine, so the first end is already observed.
        animatorSet.addListener(animationListener)
    }

    /**
     * As a property it is created with the dialog, before initAnim runs, even though it is
     * declared below it.
     */
    private val animationListener = object : Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            if (!animationStopped.get()) {
                animatorSet.start()
            }
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    override fun initListeners() {
        super.initListeners()
        viewBinding.tvButton.setOnClickFunction(::onRechargeClick)
        viewBinding.ivClose.setOnClickFunction(::onCloseClick)
    }

    private fun onRechargeClick(v: View) {
        AppEventReporter.reportEvent("trade_voice_insufficient_balance_recharge_click")
        RechargeActivity.launch(GalvavikApplication.getInstance().getTopActivity(), 1002)
    }

    private fun onCloseClick(v: View) {
        // Closes the matching screen, asks the server to stop voice matching as a user-initiated
        // cancel, broadcasts the cancel event, and only then dismisses.
        CloseMatchingActivityEvent().post()
        SocialApiService.stopMatching("voice", SocialApiService.MatchCancelType.Initiative.code)
        ZegoCallBackEvent(
            ZegoGlobalEvent.EVENT_MATCHING_CANCEL,
            fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
            matchType = "voice"
        ).post()
        dismissDialog()
    }

    /**
     * 1.从本地配置获取美女头像列表
     * 2.加载PAG动图并开始播放
     * 3.随机选取头像放入PAG动图
     */
    private fun playGirlsAnim() {
        val bizConf = GalvavikBizMkv.getVoiceCallingConf()
        val avatars: ArrayList<String> = bizConf?.scrollGirlAvatars ?: arrayListOf()
        if (avatars.isEmpty()) return

        // Doubling the list guarantees at least four entries, for example 1 → 2 → 4 or 3 → 6, at
        // the cost of repeated avatars.
        if (avatars.size < 4) {
            while (avatars.size < 4) {
                avatars.addAll(avatars)
            }
        }

        (context as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            val pagFile = PAGFile.Load(activity?.assets, "galvavik_ic_video_guide_bg.pag")
            withContext(Dispatchers.Main) {
                viewBinding.pagImg.setComposition(pagFile)
                viewBinding.pagImg.repeatCount = -1
                delay(500)
                viewBinding.pagImg.play()
                val picLength = avatars.size
                // After the doubling above, picLength is at least 4, so range is 4 and all four
                // image slots are requested.
                val range = Math.min(4, picLength)
                // A shuffled permutation of indices picks distinct list positions, but because of
                // the doubling the same avatar can still fill several slots (one avatar fills all
                // four).
                val randomList = IntArray(picLength) { it }
                RandomUtils.shuffle(randomList)
                for (index in 0 until range) {
                    try {
                        val randomIndex = randomList[index]
                        PictureLoader.fetchImage(
                            avatars[randomIndex],
                            ImageSourceType.MID_IMAGE,
                            object : FetchFrescoImageCallback() {
                                override fun onImageResult(
                                    uri: String?,
                                    bitmap: Bitmap?,
                                    width: Int,
                                    height: Int
                                ) {
                                    val replaceBitmap = scaleBitmap(
                                        bitmap,
                                        ResourceUtils.dp(172f),
                                        ResourceUtils.dp(226f)
                                    )
                                    // index is the loop slot 0–3 and selects which image in the
                                    // composition is replaced, whenever the asynchronous fetch
                                    // completes.
                                    pagFile.replaceImage(
                                        index,
                                        PAGImage.FromBitmap(replaceBitmap)
                                    )
                                }
                            }
                        )
                    } catch (e: Throwable) {
                        CommonLog.e("safeThrowable", e)
                        // Any exception while requesting an image stops the remaining slots from
                        // being requested.
                        break
                    }
                }
            }
        }
    }

    /**
     * 将原始位图按宽高分别拉伸到目标大小
     * */
    private fun scaleBitmap(bm: Bitmap?, targetWidth: Int, targetHeight: Int): Bitmap? {
        if (bm == null) return null
        val width: Int = bm.width
        val height: Int = bm.height
        // Width and height are scaled independently, so aspect ratio is not kept; for example,
        // 86×113 to 172×226 gives 2.0 on both axes, while 100×100 gives 1.72 and 2.26.
        val widthProportion = 1f * targetWidth / width
        val heightProportion = 1f * targetHeight / height
        val matrix = Matrix()
        matrix.postScale(widthProportion, heightProportion, 0f, 0f)
        // RGB_565 carries no alpha, so transparent areas of the source come out opaque.
        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565)
        Canvas(bitmap).drawBitmap(bm, matrix, Paint())
        return bitmap
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        viewBinding = GalvavikLayoutVideoRecommandBinding.bind(view)
        AppEventReporter.reportEvent("trade_voice_insufficient_balance_show")

        val bizConf = GalvavikBizMkv.getVoiceCallingConf()
        val tokenInt: Int? = bizConf?.payment?.amount
        // The amount comes from the stored voice-calling config and may be null when the config or
        // payment is absent.
        viewBinding.tvContent.text = ResourceUtils.getString(R.string.you_can_try_out_video_call, tokenInt)
        // Cancel is disabled, so only the close button or a purchase result dismisses the dialog.
        dialog?.setCancelable(false)
        initAnim()
        playGirlsAnim()
    }

    @Subscribe
    fun onWalletRefreshEvent(result: PayApiService.PurchaseResult) {
        // Any delivered PurchaseResult closes the prompt, whatever the result contains.
        dismissDialog()
    }

}
