/*
 * Holds an integer span as a start location and a length.
 */
package libx.android.svgaplayer.utils

class SVGARange(
    val location: Int,
    val length: Int
)
