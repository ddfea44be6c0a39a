// Stand-in for the SVGA animation player (libx.android.svgaplayer): parses no vector frames and
// draws nothing; it times the animation and reports its events. See README.
package libx.android.svgaplayer

/**
 * A decoded animation: its frame count and frame rate.
 */
class SVGAVideoEntity(val frames: Int, val fps: Int) {

    /**
     * Length of one loop in milliseconds.
     */
    val durationMillis: Long
        get() = if (fps <= 0) 0L else frames * 1000L / fps
}
