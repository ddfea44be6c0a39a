/*
 * Plays a one-shot, language-specific countdown animation for the red-packet rain in a PAG view
 * inflated into this layout. The caller starts it once the view is attached. The asset loads off
 * the main thread and is handed to the view on the main thread. The PAG view is released again
 * when this view leaves the window.
 */
package com.galvavik.android.room.redpacket.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.settings.AppCommonSp
import com.base.widget.view.releasePag
import com.galvavik.android.databinding.GalvavikRedPacketRainWaitViewBinding
import com.galvavik.android.setting.model.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile

/**
 * 功能描述：红包雨的倒计时
 */
class RedPacketRainCountDownView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attributeSet, style) {
    private var binding: GalvavikRedPacketRainWaitViewBinding? =
        GalvavikRedPacketRainWaitViewBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("LongLogTag")
    fun startRedPacketRainCountDown() {
        // With no lifecycle owner in the view tree, such as before attachment, the call does
        // nothing. The job lives as long as that owner's lifecycle scope.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
            delay(500)
            val mPAGFile =  PAGFile.Load(
                context?.assets, when (AppCommonSp.getCurrentSupportLanguage()) {
                    Language.TURKISH -> "galvavik_red_packet_countdown_tu.pag"
                    Language.ARABIC -> "galvavik_red_packet_countdown_ar.pag"
                    else -> "galvavik_red_packet_countdown_english.pag"
                }
            )
            // The composition and playback calls are switched back to the main thread.
            withContext(Dispatchers.Main) {
                binding?.pagAnimationView?.setComposition(mPAGFile)
                // A repeat count of 1 plays the countdown once instead of looping it.
                binding?.pagAnimationView?.setRepeatCount(1)
                binding?.pagAnimationView?.play()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.pagAnimationView?.releasePag()
    }

}
