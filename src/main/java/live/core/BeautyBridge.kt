/*
 * Declares what a beauty provider implements: beauty, filter, make-up and style settings, plus
 * sticker and timing values. Only isBeautyEnabled, getBeautyValue, getBeautyScale, filterName,
 * filterPath, getMakeUpPath and stylePath have no default, so an implementer must supply those
 * seven. Every other member falls back to off, null or a neutral 1.0 or fixed delay.
 */
package live.core

import kotlin.Pair

interface BeautyBridge {
    //<editor-fold desc="BEAUTY">
    val isBeautyEnabled: Boolean
    val isBeautyReady: Boolean get() = false
    fun getBeautyValue(beautyType: Int): Int?
    fun getBeautyScale(beautyType: Int): Float?
    fun getBeautyIntensity(beautyType: Int): Float? = 1.0f
    val isSmoothEnabled: Boolean get() = false
    //</editor-fold>

    //<editor-fold desc="FILTER">
    val isFilterEnabled: Boolean get() = false
    val filterName: String
    val filterPath: String?
    val filterResId: Int? get() = null
    /**
     * Returns 1.0 for any path unless overridden, ignoring its argument by default.
     */
    fun getFilterIntensity(filterPath: String): Float {
        return 1.0f
    }
    //</editor-fold>

    //<editor-fold desc="MAKE_UP">
    val isMakeUpEnabled: Boolean get() = false
    val selectedMakeUpType: Int? get() = null
    val makeUpTypeCount: Int? get() = null
    val makeUpItems: List<Pair<Int, String>>? get() = null
    fun getMakeUpPath(makeUpType: Int): String?

    fun getMakeUpValue(makeUpType: Int): Int? = null
    fun getMakeUpAlpha(makeUpPath: String?): Float = 1.0f
    //</editor-fold>

    //<editor-fold desc="STYLE">
    val isStyleEnabled: Boolean get() = false
    val stylePath: String?
    val styleResId: Int? get() = null

    fun getStyleAlpha(stylePath: String): Float {
        return 1.0f
    }
    //</editor-fold>

    fun getStyleIntensity(stylePath: String): Float {
        return 1.0f
    }

    val handStickers: List<Pair<Int, String?>>? get() = null

    /**
     * Defaults to 3000 ms, i.e. three seconds.
     */
    val fadeDurationMs: Long get() = 3000

    val delayMs: Long get() = 1000

}
