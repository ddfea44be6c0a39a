// Stand-in for the SVGA animation player (libx.android.svgaplayer): parses no vector frames and
// draws nothing; it times the animation and reports its events. See README.
package libx.android.svgaplayer

import libx.android.common.md5

object SVGACache {
    /**
     * The cache key of a resource: the MD5 of its name.
     */
    fun buildCacheKey(str: String): String = md5(str)
}
