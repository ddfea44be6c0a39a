/*
 * Wraps the small video window. It exposes its LiveVideoContainer for the stream and layers an
 * avatar cover, an optional blurred risk image and a looping PAG speaking animation on top. The
 * cover drives the speaking state: setSpeaking returns early unless showCover has made the cover
 * visible.
 */
package com.galvavik.android.video.match

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.base.widget.view.EasyBlur
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikVideoSmallViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvanix.FeatureDefaults
import libx.android.design.core.featuring.LibxFrameLayout
import libx.live.service.widget.LiveVideoContainer
import org.libpag.PAGFile

/**
 * 小视频容器
 */
class VideoSmallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : LibxFrameLayout(context, attrs, style) {

    /**
     * The binding is inflated and attached to this view during construction, so every child exists
     * before any method runs.
     */
    private val binding = GalvavikVideoSmallViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun getDefaultFeaturing(): Int = FeatureDefaults.getDefaultFeature(this)

    /**
     * 显示封面
     */
    fun showCover(avatar: String?, cover: String?) {
        binding.clSmallCover.visibility = VISIBLE
        binding.ivSmallCoverHead.loadAvatar(avatar)
    }

    /**
     * 隐藏封面
     */
    fun hideCover() {
        binding.clSmallCover.visibility = GONE
    }

    fun updateRiskCover(risky: Boolean) {
        if (risky) {
            // Each call with risky true decodes and blurs the bundled drawable again on the
            // calling thread.
            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bg_risk_cover)
            val newBitmap: Bitmap =
                EasyBlur.with(context.applicationContext)
                    .bitmap(bitmap)
                    .radius(20)
                    .scale(2)
                    .policy(EasyBlur.BlurPolicy.FAST_BLUR)
                    .blur()
            binding.ivRiskCover.setImageBitmap(newBitmap)
            binding.ivRiskCover.visibility = View.VISIBLE
        } else {
            // This only hides the image, so the last blurred bitmap stays set on the view.
            binding.ivRiskCover.visibility = View.GONE
        }
    }

    /**
     * 显示小视频发言状态
     */
    fun setSpeaking(speaking: Boolean) {
        if (binding.clSmallCover.visibility != View.VISIBLE) {
            return
        }
        // The PAG file is loaded on IO each time and applied on Main with repeat count -1, which
        // loops it indefinitely. Without a lifecycle owner no load happens, but the visibility,
        // play and pause calls below still run. They can also run before the async composition is
        // set.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
            val composition = PAGFile.Load(context?.assets, "galvavik_webp_matching_anim.pag")
            withContext(Dispatchers.Main) {
                binding.smallWaterAnim.setComposition(composition)
                binding.smallWaterAnim.setRepeatCount(-1)
            }
        }
        binding.smallWaterAnim.visibility = if (speaking) View.VISIBLE else View.GONE
        if (speaking) {
            binding.smallWaterAnim.play()
        } else {
            binding.smallWaterAnim.pause()
        }
    }

    /**
     * Callers render the small video stream into this container.
     */
    fun getLiveSmallView(): LiveVideoContainer = binding.liveSmallView

    /**
     * 显示头像信息
     */
    fun setAvatar(avatar: String?) {
        binding.ivSmallCoverHead.loadAvatar(avatar)
    }
}
