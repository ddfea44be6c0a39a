package com.galvavik.android.video.beauty.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.SeekBar

/**
 * The strength bar of the beauty panel: a seek bar over a range that may start below zero (a
 * two-way value is shown centred, from -50 to 50). Reports each value the user drags to and the
 * value where the drag ends.
 */
class SeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnSeekBarChangeListener {
        fun onProgressChanged(progress: Int)

        fun onProgressRelease(progress: Int)
    }

    private val seekBar = SeekBar(context)
    private var minValue = 0
    private var listener: OnSeekBarChangeListener? = null

    /** True while the bar shows a two-way value (a centred range). */
    var mIsCenterState = false
        private set

    init {
        seekBar.max = 100
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) listener?.onProgressChanged(progress + minValue)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                listener?.onProgressRelease(bar.progress + minValue)
            }
        })
    }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        this.listener = listener
    }

    /**
     * A value below zero can only be a two-way one, so it puts the bar in the centred state.
     */
    fun setCenterState(progress: Int) {
        mIsCenterState = progress < 0
    }

    /** The bar runs from [min] to [max]. */
    fun setRange(max: Int, min: Int = 0) {
        minValue = min
        seekBar.max = max - min
    }

    fun setProgress(progress: Int) {
        seekBar.progress = progress - minValue
    }

    fun updateProgress(progress: Int) = setProgress(progress)

    fun setFilterProgress(progress: Int) = setProgress(progress)
}
