package com.base.widget.view

import android.content.Context
import android.graphics.Bitmap

/**
 * Blurs a bitmap: it is shrunk by [scale], blurred with the chosen policy and [radius], then
 * scaled back to its original size. The source bitmap is left untouched.
 */
class EasyBlur private constructor() {

    enum class BlurPolicy {
        /** Box blur done on the CPU on the shrunk copy. */
        FAST_BLUR
    }

    private lateinit var bitmap: Bitmap
    private var radius = 0
    private var scale = 1
    private var policy = BlurPolicy.FAST_BLUR

    fun bitmap(bitmap: Bitmap): EasyBlur = apply { this.bitmap = bitmap }

    fun radius(radius: Int): EasyBlur = apply { this.radius = radius }

    fun scale(scale: Int): EasyBlur = apply { this.scale = scale }

    fun policy(policy: BlurPolicy): EasyBlur = apply { this.policy = policy }

    /**
     * A radius below 1 gives a plain (scaled) copy.
     */
    fun blur(): Bitmap {
        val source = bitmap
        val factor = scale.coerceAtLeast(1)
        val width = (source.width / factor).coerceAtLeast(1)
        val height = (source.height / factor).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, width, height, true)
            .copy(Bitmap.Config.ARGB_8888, true)
        val blurred = when (policy) {
            BlurPolicy.FAST_BLUR -> boxBlur(small, radius)
        }
        return if (factor == 1) blurred
        else Bitmap.createScaledBitmap(blurred, source.width, source.height, true)
    }

    companion object {
        @JvmStatic
        fun with(@Suppress("UNUSED_PARAMETER") context: Context): EasyBlur = EasyBlur()

        /**
         * Two passes (rows, then columns) of a moving box average whose width is 2 * radius + 1;
         * pixels beyond an edge repeat the edge pixel.
         */
        private fun boxBlur(bitmap: Bitmap, radius: Int): Bitmap {
            if (radius < 1) return bitmap
            val w = bitmap.width
            val h = bitmap.height
            val pixels = IntArray(w * h)
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            val out = IntArray(w * h)
            boxPass(pixels, out, w, h, radius, 1, w)
            boxPass(out, pixels, h, w, radius, w, 1)
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
            return bitmap
        }

        /** Blurs [lines] lines of [len] pixels; [step] walks a line, [lineStep] moves to the next. */
        private fun boxPass(src: IntArray, dst: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
            val div = 2 * r + 1
            for (line in 0 until lines) {
                val base = line * lineStep
                var a = 0; var red = 0; var g = 0; var b = 0
                for (i in -r..r) {
                    val p = src[base + i.coerceIn(0, len - 1) * step]
                    a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
                }
                for (i in 0 until len) {
                    dst[base + i * step] = ((a / div) shl 24) or ((red / div) shl 16) or ((g / div) shl 8) or (b / div)
                    val outP = src[base + (i - r).coerceIn(0, len - 1) * step]
                    val inP = src[base + (i + r + 1).coerceIn(0, len - 1) * step]
                    a += (inP ushr 24) - (outP ushr 24)
                    red += ((inP shr 16) and 0xff) - ((outP shr 16) and 0xff)
                    g += ((inP shr 8) and 0xff) - ((outP shr 8) and 0xff)
                    b += (inP and 0xff) - (outP and 0xff)
                }
            }
        }
    }
}
