/*
 * Draws text with a narrow diagonal light band that sweeps across it in a loop. onSizeChanged
 * builds a gradient from the text color and 0xffffec99, sets it as the shader of the view's own
 * paint, then creates the Matrix. onDraw waits for that Matrix, moves the gradient by offset and
 * queues the next redraw. The sweep runs the other way when the Arabic language setting is on.
 */
package com.galvavik.android.rank.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import app.settings.AppCommonSp
import com.base.sys.utils.ResourceUtils
import libx.android.design.core.featuring.LibxTextView

open class FirstRankLightingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LibxTextView(context, attrs, defStyleAttr) {

    private var textPaint: Paint? = null
    private var viewWidth = 0
    private var matrix: Matrix? = null
    private var gradient: LinearGradient? = null
    private var offset: Int = 0
    private val animating: Boolean = true
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animating) {
            if (matrix != null) {
                if(AppCommonSp.isArabicLanguage()){
                    // Right to left: with viewWidth 200 the offset drops by 8 each frame until it
                    // falls below -800, then restarts at 200.
                    offset -= 8
                    if (offset < -4 * viewWidth) {
                        offset = viewWidth
                    }
                }else{
                    // Left to right: with viewWidth 200 it runs from 0 to 600 and resets at 608.
                    // Offsets past the width leave the text plain for a while.
                    offset += 8
                    if (offset > 3 * viewWidth) {
                        offset = 0
                    }
                }

                matrix?.setTranslate(offset.toFloat(), 0f)
                gradient?.setLocalMatrix(matrix)
                // Each draw queues the next one about 25 ms later, which keeps the sweep going.
                postInvalidateDelayed(25)
            }

        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Setup runs only once. A zero measured width leaves viewWidth at 0, so a later size
        // change tries again.
        if (viewWidth == 0) {
            viewWidth = measuredWidth
            if (viewWidth > 0) {
                textPaint = paint
                gradient = if(AppCommonSp.isArabicLanguage()){
                    offset=viewWidth+ ResourceUtils.dpToPx(16f)
                    // CLAMP keeps the text color at both ends past the 16dp band, so only that
                    // strip is lit.
                    LinearGradient(
                        viewWidth.toFloat(),
                        0f,
                        viewWidth + ResourceUtils.dpToPxFloat(16f),
                        -ResourceUtils.dpToPxFloat(8f),
                        intArrayOf(
                            currentTextColor,
                            0xffffec99.toInt(),
                            0xffffec99.toInt(),
                            0xffffec99.toInt(),
                            currentTextColor,
                        ),
                        floatArrayOf(0f, 0.2f, 0.5f, 0.8f, 1.0f),
                        Shader.TileMode.CLAMP
                    )
                }else{
                    LinearGradient(
                        -ResourceUtils.dpToPxFloat(16f),
                        -ResourceUtils.dpToPxFloat(8f),
                        0f,
                        0f,
                        intArrayOf(
                            currentTextColor,
                            0xffffec99.toInt(),
                            0xffffec99.toInt(),
                            0xffffec99.toInt(),
                            currentTextColor,
                        ),
                        floatArrayOf(0f, 0.2f, 0.5f, 0.8f, 1.0f),
                        Shader.TileMode.CLAMP
                    )
                }

                textPaint?.setShader(gradient)
                // Created last because onDraw treats a non-null matrix as the sign that the
                // gradient is ready.
                matrix = Matrix()
            }
        }
    }
}
