/*
 * Shows a single icon. Its first tap hides the icon and reports the icon's screen position to a
 * ClickPositionListener, and callers set the image through setIconResource.
 */
package com.galvavik.android.room.redpacket.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.base.widget.view.setOnClickOnce
import com.galvavik.android.databinding.GalvavikRedPacketViewBinding

class RedPacketView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attributeSet, style) {
    /**
     * Set once the position has been reported and never reset. Later taps, even after a new
     * listener is registered, report nothing.
     */
    private var iconPositionReported = false
    private var binding: GalvavikRedPacketViewBinding? =
        GalvavikRedPacketViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 首次点击时隐藏图标，并回调其在屏幕上的位置
     */
    fun setClickCallback(listener: ClickPositionListener) {
        binding?.redPacketViewIcon?.setOnClickOnce { icon ->
            if (!iconPositionReported) {
                binding?.redPacketViewIcon?.isVisible = false
                val location = IntArray(2)
                // This gives the icon's top-left corner on screen, not the touch point. For
                // example, a location of [120, 340] is reported as (120f, 340f).
                icon.getLocationOnScreen(location)
                val x = location[0].toFloat()
                val y = location[1].toFloat()
                listener.onClickAt(x, y)
                // The view is hidden before the callback runs, so a listener that animates from
                // this point sees the icon already gone.
                iconPositionReported = true
            }
        }
    }

    fun setIconResource(resId: Int) {
        binding?.redPacketViewIcon?.setImageResource(resId)
    }
}
