// Stand-in for the SVGA animation player (libx.android.svgaplayer): parses no vector frames and
// draws nothing; it times the animation and reports its events. See README.
package libx.android.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The drawable of an animation with its placeholders filled; transparent here.
 */
class SVGADrawable(val videoItem: SVGAVideoEntity, val dynamicItem: SVGADynamicEntity) : Drawable() {

    var currentFrame = 0
        internal set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
