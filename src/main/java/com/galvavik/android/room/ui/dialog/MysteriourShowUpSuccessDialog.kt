/*
 * A full-screen activity with a dialog theme plays a timed success sequence and then closes
 * itself. The Launcher packs title, tips and avatar into intent extras, and playAnim reads them
 * back as each stage of the sequence arrives. onCreate inflates the binding and starts playAnim,
 * which staggers fades and scale bounces with coroutine delays. Meanwhile playAvatarEffect loads
 * the PAG asset off the main thread and hands it to headView. Open and close transitions are both
 * set to none, and onDestroy releases the PAG view.
 */
package com.galvavik.android.room.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.view.releasePag
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringResourceIds
import com.galvavik.android.StyleResourceIds
import com.galvavik.android.databinding.GalvavikDialogMysteriousShowUpSuccessBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.design.statusbar.SystemBarCompat
import org.libpag.PAGFile

class MysteriourShowUpSuccessDialog : BaseActivity() {
    private var binding: GalvavikDialogMysteriousShowUpSuccessBinding? = null
    companion object Launcher {
        /**
         * The extra keys "title", "tips" and "avatar" must match the keys that playAnim reads.
         */
        fun start(context: FragmentActivity?, title: String, tips: String, avatar: String) {
            val intent = Intent(context, MysteriourShowUpSuccessDialog::class.java)
            intent.putExtra("title", title)
            intent.putExtra("tips", tips)
            intent.putExtra("avatar", avatar)
            context?.startActivity(intent)
            context?.overridePendingTransition(0, 0)
        }
    }

    /**
     * The stages start at about 200, 950, 1700 and 1860 ms, and finish runs near 2860 ms.
     * Animators start without blocking, so only delay() sets the pacing. lifecycleScope cancels
     * the sequence if the activity is destroyed first.
     */
    private fun playAnim(binding: GalvavikDialogMysteriousShowUpSuccessBinding?) {
        lifecycleScope.launch {

            // 播放PAG特效
            delay(200)
            // 播放框体
            playAvatarEffect()
            // playAvatarEffect returns at once and loads the file concurrently. The play() below
            // may therefore run before a composition is set, so the loader calls play() again once
            // the file is ready.
            fadeIn(binding?.headView)
            fadeIn(binding?.background)
            binding?.headView?.play()
            delay(750)
            // 头像
            binding?.avatarView?.loadAvatar(intent.getStringExtra("avatar"))
            fadeIn(binding?.avatarView)
            delay(750)
            binding?.tvSuccess?.text = ResourceUtils.formatString(StringResourceIds.showUpSuccessTitle, intent.getStringExtra("title"))
            binding?.tvSuccesstips?.text = ResourceUtils.formatString(StringResourceIds.showUpSuccessTips, intent.getStringExtra("tips"))
            fadeIn(binding?.tvSuccess, 160)
            scaleBounce(binding?.tvSuccess)
            scaleBounce(binding?.successStarAnim)
            fadeIn(binding?.successStarAnim, 330)
            delay(160)
            fadeIn(binding?.tvSuccesstips, 170)
            delay(1000)
            // 关闭成功动画
            finish()
        }
    }

    fun playAvatarEffect() {
        // 显示PAG头像特效
        lifecycleScope.launch(Dispatchers.IO) {
            // The asset is read on the IO dispatcher, and withContext then returns to Main because
            // the view calls must run there.
            val pagFile = PAGFile.Load(assets, "galvavik_pag_mysterious.pag")
            withContext(Dispatchers.Main) {
                binding?.headView?.setComposition(pagFile)
                // A repeat count of 1 with progress reset to 0 plays the effect once, from the
                // start.
                binding?.headView?.setRepeatCount(1)
                binding?.headView?.progress = 0.0 // 从头开始播放
                binding?.headView?.flush()
                binding?.headView?.play()
            }
        }
    }

    fun fadeIn(view: View?, duration: Long = 250) {
        // The alpha always animates from 0 to 1, whatever the view's current alpha is.
        val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            interpolator = DecelerateInterpolator()
        }
        AnimatorSet().apply {
            // The set's duration overrides the duration of its child animator.
            this.duration = duration
            playTogether(alphaAnim)
        }.start()
    }

    fun scaleBounce(view: View?, duration: Long = 250) {
        // Over 250 ms the scale goes 0.6 to 1.1 to 1, which gives a small overshoot before
        // settling.
        val viewScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1.1f, 1f)
        val viewScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1.1f, 1f)
        AnimatorSet().apply {
            this.duration = duration
            playTogether(viewScaleX, viewScaleY)
        }.start()
    }

    override fun finish() {
        // Overriding finish means the self-close in playAnim also skips the exit animation.
        super.finish()
        overridePendingTransition(0,0)
    }

    override fun isBackEnabled(): Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the dialog theme is in place when the
        // window is created.
        setTheme(StyleResourceIds.dialogTheme)
        super.onCreate(savedInstanceState)
        binding = GalvavikDialogMysteriousShowUpSuccessBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        window?.setBackgroundDrawableResource(AppResourceIds.dialogWindowBackground)
        playAnim(binding)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.headView?.let {
            it.releasePag()
        }
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            val window = this
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            val layoutParams = this.attributes

            // Each time the activity starts, the window is stretched to the full screen size, and
            // 0.7 dims whatever lies behind it.
            layoutParams.width = ResourceUtils.screenWidth()
            layoutParams.height = ResourceUtils.screenHeight()
            layoutParams.dimAmount = 0.7f
            window.attributes = layoutParams
        }
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return BaseActivity.createBarConfig(ResourceIds.systemBarColor, SystemBarCompat.FitsMode.PADDING)
    }
}
