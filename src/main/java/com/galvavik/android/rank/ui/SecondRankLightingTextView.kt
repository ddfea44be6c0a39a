/*
 * Gives text a white diagonal highlight that slides across it again and again. On the first
 * positive size, onSizeChanged puts a LinearGradient on the view's paint, with the text color at
 * both ends and white in the middle, and only then allocates the Matrix. Every onDraw after that
 * shifts the gradient sideways through that Matrix and asks for another frame 25 ms later. The
 * movement direction and starting point flip under the Arabic language setting.
 */
package com.galvavik.android.rank.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import app.settings.AppCommonSp
import com.base.sys.utils.ResourceUtils
import libx.android.design.core.featuring.LibxTextView

class SecondRankLightingTextView(context: Context, attributeSet: AttributeSet?) :
    LibxTextView(context, attributeSet) {
    private var textPaint: Paint? = null
    private var viewWidth = 0
    private var matrix: Matrix? = null
    private var gradient: LinearGradient? = null
    /**
     * Translation in pixels applied to the gradient. It starts at 0, or at viewWidth plus 16dp in
     * Arabic.
     */
    private var offset: Int = 0
    private val animating: Boolean = true
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animating) {
            if (matrix != null) {

                if(AppCommonSp.isArabicLanguage()){
                    // Moves 8 px per frame. With viewWidth 300 it wraps back to 300 once it goes
                    // below -1200.
                    offset -= 8
                    if (offset < -4 * viewWidth) {
                        offset = viewWidth
                    }
                }else{
                    // With viewWidth 300 it wraps to 0 after passing 900, so the band spends most
                    // of the cycle outside the text.
                    offset += 8
                    if (offset > 3 * viewWidth) {
                        offset = 0
                    }
                }

                matrix?.setTranslate(offset.toFloat(), 0f)
                gradient?.setLocalMatrix(matrix)
                // Drawing schedules its own next frame; nothing else drives the animation.
                postInvalidateDelayed(25)
            }

        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Guard that keeps the gradient from being rebuilt on later resizes. A zero width is
        // retried on the next call.
        if (viewWidth == 0) {
            viewWidth = measuredWidth
            if (viewWidth > 0) {
                textPaint = paint

                gradient = if(AppCommonSp.isArabicLanguage()){
                    // Start point for the right-to-left pass, before the first decrement.
                    offset=viewWidth+ ResourceUtils.dpToPx(16f)
                    LinearGradient(
                        viewWidth.toFloat(),
                        0f,
                        viewWidth + ResourceUtils.dpToPxFloat(16f),
                        -ResourceUtils.dpToPxFloat(8f),
                        intArrayOf(
                            currentTextColor,
                            Color.WHITE,
                            Color.WHITE,
                            Color.WHITE,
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
                            Color.WHITE,
                            Color.WHITE,
                            Color.WHITE,
                            currentTextColor,
                        ),
                        floatArrayOf(0f, 0.2f, 0.5f, 0.8f, 1.0f),
                        Shader.TileMode.CLAMP
                    )
                }
                // The gradient uses the text color read at this moment; later color changes do not
                // reach it.
                textPaint?.setShader(gradient)
                matrix = Matrix()
            }
        }
    }
}
