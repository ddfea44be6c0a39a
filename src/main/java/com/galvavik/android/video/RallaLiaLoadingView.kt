/*
 * Inflates its layout binding into itself and, on request, plays a PAG animation loaded from the
 * app assets.
 */
package com.galvavik.android.video

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galvavik.android.databinding.GalvavikViewRallaLiaLoadingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile

class RallaLiaLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding = GalvavikViewRallaLiaLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    private val animatorSet = AnimatorSet()

    /**
     * The asset is loaded on the IO dispatcher and the view calls run on the main thread. Each
     * call starts a new coroutine, so a later call replaces the composition once its own load
     * finishes.
     */
    fun showLoading(res: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val pagFile = PAGFile.Load(context.assets, res)
            withContext(Dispatchers.Main) {
                binding.pagView.setComposition(pagFile)
                binding.pagView.setRepeatCount(0)
                binding.pagView.setScaleMode(3)
                binding.pagView.play()
            }
        }
    }
}
