/*
 * Renders the last step of the phone login flow. It shows the avatar from the
 * PhoneLoginViewModel's stepData and a greeting with the stored user name, then runs the entrance
 * animations and a looping PAG animation. Tapping the next-step button shows loading and requests
 * user info. Its callback then opens MainActivity and finishes the hosting activity. onDestroyView
 * releases the PAG view's resources.
 */
package com.galvavik.android.login.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.releasePag
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentLoginCompleteBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.viewmodel.PhoneLoginViewModel
import com.galvavik.android.main.MainActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.BluedPrintHelper
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import ui.carousel.ElasticInterpolator

/**
 * 手机登录-完成页面
 */
class PhoneLoginCompleteFragment: BaseViewBindingFragment<GalvavikFragmentLoginCompleteBinding>() {

    private var pulseSet: AnimatorSet? = null
    private var fadeSet: AnimatorSet? = null
    /**
     * The view model is created lazily against requireActivity() rather than the fragment, so it
     * is looked up at activity scope. requireActivity throws if this is first read while the
     * fragment is detached.
     */
    private val viewModel: PhoneLoginViewModel by lazy { createViewModel(this) }

    private fun createViewModel(fragment: PhoneLoginCompleteFragment): PhoneLoginViewModel {
        return libx.arch.mvi.MviRepoUtils.createViewModel(
            fragment.requireActivity(),
            PhoneLoginViewModel::class.java,
        )
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentLoginCompleteBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // This must run before the delayed animations. It sets the title and button alpha to 0,
        // and the fade-ins later raise them to 1.
        initListener(viewBinding)

        // 从ViewModel获取用户信息
        val stepData = viewModel.stepData.value
        PictureLoader.loadImage(stepData?.avatar, viewBinding.idAvatar)
        viewBinding.idSummaryTitle.text = ResourceUtils.formatString(R.string.galvavik_all_hi, GalvavikConfigSp.getUserInfo()?.name)

        // 延迟后播放头像、标题和按钮动画
        lifecycleScope.launch {
            // Timeline: at about 200 ms the avatar pulse starts and both fades are started. Each
            // fade has an 800 ms startDelay, so the title and button appear from about 1000 ms to
            // 2000 ms. At about 400 ms the PAG view is played.
            delay(200)
            playPulseAnimation(viewBinding.idAvatar)
            playFadeInAnimation(
                viewBinding.idSummaryTitle
            )
            playFadeInAnimation(
                viewBinding.idNextStepMsiv
            )
            delay(200)
            viewBinding.mPagAnimationView.play()
        }
        AppEventReporter.reportRegisterProfileOver()

        // The view is sized from the screen height. For example, a 2400 px screen gives a height
        // of 2400 and a width of 2400 / 1.5 = 1600.
        val layoutParams = viewBinding.mPagAnimationView.layoutParams
        layoutParams.height = ResourceUtils.getScreenHeight()
        layoutParams.width = (ResourceUtils.getScreenHeight() / 1.5).toInt()
        // The PAG asset is read on the IO dispatcher. The composition is then assigned and played
        // back on the main thread, because views must be touched there.
        lifecycleScope.launch(Dispatchers.IO) {
            val file = PAGFile.Load(activity?.assets, "galvavik_webp_pinch_avatar_complete.pag")
            withContext(Dispatchers.Main) {
                viewBinding.mPagAnimationView.composition = file
                // A negative repeat count makes the PAG animation loop without end.
                viewBinding.mPagAnimationView.setRepeatCount(-1)
                viewBinding.mPagAnimationView.play()
            }
        }
        BluedPrintHelper.reportAction(2)
    }

    private fun initListener(viewBinding: GalvavikFragmentLoginCompleteBinding) {

        viewBinding.idNextStepMsiv.isEnabled = true
        viewBinding.idSummaryTitle.alpha = 0f
        viewBinding.idNextStepMsiv.alpha = 0f

        viewBinding.idNextStepMsiv.setOnClickFunction(::onNextStepClick)
    }

    /**
     * The loading indicator stays up until onLoginSuccess runs, since that callback is what turns
     * it off.
     */
    private fun onNextStepClick(view: View) {

        this.showLoading(true)

        UserApiService.getUserInfo(::onLoginSuccess)

    }

    private fun onLoginSuccess(responseDTO: ResponseDTO<*>) {

        // lifecycleScope runs this on the main thread, and the work is cancelled if the fragment's
        // lifecycle is destroyed. Finishing the activity after starting MainActivity removes the
        // login screens from the back stack.
        lifecycleScope.launch {
            // 关闭加载
            showLoading(false)

            // 跳转到主页面
            ActivityUtils.startActivityWithIntent(
                activity, MainActivity::class.java
            ) {
                it.putExtra("source", "main_source_login")
            }
            activity?.finish()
        }

    }

    private fun playPulseAnimation(view: View) {

        // Each axis scales from 1.0 up to 1.6 and back to 1.0 within the 2000 ms set duration.
        // Both axes play together, so the avatar keeps its aspect ratio.
        val oscX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.6f, 1.0f)
        val oscY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.6f, 1.0f)
        val  pulseSet = AnimatorSet().apply {
            duration = 2000
            interpolator = ElasticInterpolator(0.4f)
            playTogether(oscX, oscY)
        }
        pulseSet.start()
    }

    private fun playFadeInAnimation(view: View) {

        val animator = ObjectAnimator
            .ofFloat(view, "alpha", 0f, 1f)
            .apply {
                duration = 1000
                startDelay = 800
            }
        animator.start()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the PAG view when the view hierarchy is torn down. getBinding() can be null
        // here, so the calls are null-safe.
        getBinding()?.mPagAnimationView?.releasePag()
    }

    override fun onDetach() {
        super.onDetach()

        // The ?. calls skip animator sets whose fields are null.
        pulseSet?.cancel()
        fadeSet?.cancel()
    }
}
