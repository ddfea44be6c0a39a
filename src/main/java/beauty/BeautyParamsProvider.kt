/*
 * Serves beauty, makeup, filter and style settings to the live BeautyBridge by reading them from
 * LiveBeautyCache. Getters with a non-null Float result fall back to the bridge's default
 * implementation when the cache returns null. The nullable getters pass the cache's null straight
 * through.
 */
package beauty

import live.core.BeautyBridge

class BeautyParamsProvider : BeautyBridge {
    override fun getBeautyScale(beautyType: Int): Float? {
        return LiveBeautyCache.getBeautyStrength(beautyType)
    }

    override fun getMakeUpAlpha(makeUpPath: String?): Float {
        return LiveBeautyCache.getPartialStrength(makeUpPath) ?: super.getMakeUpAlpha(makeUpPath)
    }

    override fun getMakeUpPath(makeUpType: Int): String {
        return LiveBeautyCache.getPartialMakeupPath(makeUpType)
    }

    override fun getFilterIntensity(filterPath: String): Float {
        return LiveBeautyCache.getFilterStrength(filterPath) ?: super.getFilterIntensity(filterPath)
    }

    override fun getBeautyValue(beautyType: Int): Int? {
        return LiveBeautyCache.getMode(beautyType)
    }

    /**
     * Reports the cache's resource directory rather than a filter path.
     */
    override val filterName: String
        get() = LiveBeautyCache.getResourceDir()


    override val filterPath: String
        get() = LiveBeautyCache.getFilterPath()

    override val stylePath: String
        get() = LiveBeautyCache.getStylePath()

    override fun getStyleIntensity(stylePath: String): Float {
        return LiveBeautyCache.getStyleFilterStrength(stylePath) ?: super.getStyleIntensity(stylePath)
    }

    /**
     * Follows the cache's beauty on/off switch, while isBeautyEnabled below reports true in every
     * case.
     */
    override val isFilterEnabled: Boolean
        get() = LiveBeautyCache.isBeautyOn()

    override val isBeautyEnabled: Boolean
        get() = true

    override fun getStyleAlpha(stylePath: String): Float {
        return LiveBeautyCache.getStyleMakeupStrength(stylePath) ?: super.getStyleAlpha(stylePath)
    }

}
