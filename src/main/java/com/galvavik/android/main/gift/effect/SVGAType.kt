/*
 * Template types for an effect, each with an integer code.
 */
package com.galvavik.android.main.gift.effect

enum class SVGAType(val code: Int) {
    SVGA_RING(1),//戒指
    SVGA_LUCKYTIME(16),//运气时刻
}
