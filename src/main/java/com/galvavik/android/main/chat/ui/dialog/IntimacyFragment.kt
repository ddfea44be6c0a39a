/*
 * Shows an intimacy update card: the image at the model's fid, its desc as tip text, and an
 * elastic scale-in plus an effect animation, both started on view creation. A shine runs over the
 * image once it has loaded. The model and the close callback come through the constructor, not the
 * arguments. The no-arg constructor leaves both null, so no desc is set and close taps do nothing.
 * onStart sizes the root to the screen width less 32 dp per side and centers it.
 */
package com.galvavik.android.main.chat.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.facebook.imagepipeline.image.ImageInfo
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogIntimacyBinding
import com.galvavik.android.main.social.model.IntimacyUpdateModel
import ui.carousel.ElasticInterpolator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.image.fresco.listener.FrescoImageLoaderListener

class IntimacyFragment(
    private val intimacy: IntimacyUpdateModel?,
    var clickClose: Runnable? = null
) : BaseViewBindingFragment<GalvavikDialogIntimacyBinding>() {

    constructor() : this(null)

    /**
     * 特效
     */
    private fun playEffectAnimation() {
        binding?.ivEffect?.visibility = View.VISIBLE
        val animation: Animation =
            AnimationUtils.loadAnimation(context, R.anim.galvavik_intimacy_effect)
        binding?.ivEffect?.setAnimation(animation)
        binding?.ivEffect?.startAnimation(animation)
    }

    /**
     * 进入动画
     */
    private fun playIntimacyAnimation() {
        // Scales the image uniformly from 0 to full size over 1000 ms using
        // ElasticInterpolator(0.5f).
        val scaleX = ObjectAnimator.ofFloat(binding?.ivIntimacy, "scaleX", 0.00f, 1.00f)
        val scaleY = ObjectAnimator.ofFloat(binding?.ivIntimacy, "scaleY", 0.00f, 1.00f)
        val animationSet = AnimatorSet()
        animationSet.playTogether(scaleX, scaleY)
        animationSet.setDuration(1000);
        animationSet.interpolator = ElasticInterpolator(0.5f)
        animationSet.start();
    }

    override fun onStart() {
        super.onStart()
        val params = binding?.rootView?.layoutParams
        val layoutParams = params as? FrameLayout.LayoutParams
        // Example: a 1080 px screen at density 3 gives 1080 - 96 * 2 = 888 px. This applies only
        // when the root's params are FrameLayout params.
        layoutParams?.width = ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(32f) * 2
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity =  Gravity.CENTER
        binding?.rootView?.setLayoutParams(layoutParams);
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikDialogIntimacyBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {

        PictureLoader.loadImageInto(
            intimacy?.fid,
            viewBinding.ivIntimacy,
            listener = object : FrescoImageLoaderListener() {
                override fun onImageLoadComplete(
                    imageUrl: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    super.onImageLoadComplete(imageUrl, imageInfo, animatable)
                    // The shine waits for the image load plus 32 ms and runs in the fragment's
                    // lifecycleScope, so it is cancelled along with that scope.
                    lifecycleScope.launch {
                        delay(32)
                        viewBinding.lightView.startShine(2500L, 2)
                    }
                }
            })
        intimacy?.desc?.let {
            viewBinding.tvIntimacyTips.text = it
        }
        // The confirm button and any tap on the root both run the same close callback.
        viewBinding.tvConfirm.setOnClickFunction {
            clickClose?.run()
        }

        viewBinding.root.setOnClickFunction {
            clickClose?.run()
        }

        playIntimacyAnimation()
        playEffectAnimation()
    }

}
