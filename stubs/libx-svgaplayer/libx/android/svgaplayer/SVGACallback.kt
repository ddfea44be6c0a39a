// Stand-in for the SVGA animation player (libx.android.svgaplayer): parses no vector frames and
// draws nothing; it times the animation and reports its events. See README.
package libx.android.svgaplayer

interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
