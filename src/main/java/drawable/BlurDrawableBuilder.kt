package drawable

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Makes a stretchable background from a downloaded bitmap, as a .9.png does: only the band between
 * the start and end ratios of each axis (0.49 to 0.51 is the middle column and row) grows when the
 * view is larger than the bitmap; the corners keep their size. Without a bitmap there is nothing
 * to draw and build gives null.
 */
class BlurDrawableBuilder(private val resources: Resources) {

    constructor(context: Context) : this(context.resources)

    private var bitmap: Bitmap? = null
    private var startX = 0f
    private var endX = 1f
    private var startY = 0f
    private var endY = 1f

    fun setRangeX(start: Float, end: Float): BlurDrawableBuilder = apply {
        startX = start
        endX = end
    }

    fun setRangeY(start: Float, end: Float): BlurDrawableBuilder = apply {
        startY = start
        endY = end
    }

    fun setBitmap(bitmap: Bitmap?): BlurDrawableBuilder = apply { this.bitmap = bitmap }

    fun build(): Drawable? {
        val source = bitmap ?: return null
        val left = (source.width * startX).toInt()
        val right = maxOf(left + 1, (source.width * endX).toInt()).coerceAtMost(source.width)
        val top = (source.height * startY).toInt()
        val bottom = maxOf(top + 1, (source.height * endY).toInt()).coerceAtMost(source.height)
        if (left >= right || top >= bottom) {
            return BitmapDrawable(resources, source)
        }
        val chunk = ninePatchChunk(left, right, top, bottom)
        return NinePatchDrawable(resources, source, chunk, Rect(), null)
    }

    /**
     * The serialized nine-patch chunk: one stretch band per axis, no padding, nine regions of no
     * fixed colour.
     */
    private fun ninePatchChunk(left: Int, right: Int, top: Int, bottom: Int): ByteArray {
        val noColor = 1
        val buffer = ByteBuffer.allocate(32 + 4 * 4 + 9 * 4).order(ByteOrder.nativeOrder())
        buffer.put(1.toByte()).put(2.toByte()).put(2.toByte()).put(9.toByte())
        buffer.putInt(0).putInt(0)
        buffer.putInt(0).putInt(0).putInt(0).putInt(0)
        buffer.putInt(0)
        buffer.putInt(left).putInt(right)
        buffer.putInt(top).putInt(bottom)
        repeat(9) { buffer.putInt(noColor) }
        return buffer.array()
    }
}
