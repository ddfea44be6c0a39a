/*
 * Animates a glinting band across the text by moving a gradient shader one step per frame.
 * onSizeChanged creates the gradient once, with the text color at the edges and white (Arabic) or
 * 0xffd9c5b3 (otherwise) in the middle. It then creates the Matrix that onDraw checks before
 * animating. onDraw shifts the shader by offset through that Matrix and reschedules itself every
 * 25 ms.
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

class ThirdRankLightingTextView(context: Context, attributeSet: AttributeSet?) :
    LibxTextView(context, attributeSet) {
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
                    // Reverse direction. For viewWidth 100 the offset steps down by 8 until it is
                    // below -400, then jumps to 100.
                    offset -= 8
                    if (offset < -4 * viewWidth) {
                        offset = viewWidth
                    }
                }else{
                    // For viewWidth 100 the offset climbs 0, 8 up to 304, which is over 300, so it
                    // resets to 0.
                    offset += 8
                    if (offset > 3 * viewWidth) {
                        offset = 0
                    }
                }

                matrix?.setTranslate(offset.toFloat(), 0f)
                // The shader reads this matrix at draw time, so the next frame shows the band at
                // the new offset.
                gradient?.setLocalMatrix(matrix)
                postInvalidateDelayed(25)
            }

        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // measuredWidth is read only while viewWidth is still 0. Once set, the gradient stays the
        // same size for the life of the view.
        if (viewWidth == 0) {
            viewWidth = measuredWidth
            if (viewWidth > 0) {
                textPaint = paint

                gradient = if(AppCommonSp.isArabicLanguage()){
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
                    // Unlike the Arabic branch, the middle color here is 0xffd9c5b3 and the last
                    // lit stop is at 0.9 instead of 0.8.
                    LinearGradient(
                        -ResourceUtils.dpToPxFloat(16f),
                        -ResourceUtils.dpToPxFloat(8f),
                        0f,
                        0f,
                        intArrayOf(
                            currentTextColor,
                            0xffd9c5b3.toInt(),
                            0xffd9c5b3.toInt(),
                            0xffd9c5b3.toInt(),
                            currentTextColor,
                        ),
                        floatArrayOf(0f, 0.2f, 0.5f, 0.9f, 1.0f),
                        Shader.TileMode.CLAMP
                    )
                }
                textPaint?.setShader(gradient)
                // onDraw skips the animation until this is non-null, so it must follow setShader.
                matrix = Matrix()
            }
        }
    }
}
