package display

import android.graphics.Color
import com.facebook.drawee.drawable.ScalingUtils

/**
 * How an image view shows a fetched image: the colour behind it while it loads (none for a
 * transparent image, light grey for an opaque one), its scale type, and which caches keep it.
 */
class DisplayOptions private constructor(val placeholderColor: Int) {

    var scaleType: ScalingUtils.ScaleType? = null
        private set
    var memoryCache = true
        private set
    var diskCache = true
        private set

    fun showImageScaleType(scaleType: ScalingUtils.ScaleType?): DisplayOptions = apply {
        this.scaleType = scaleType
    }

    fun setBitmapCacheMode(memoryCache: Boolean, diskCache: Boolean): DisplayOptions = apply {
        this.memoryCache = memoryCache
        this.diskCache = diskCache
    }

    companion object {
        @JvmStatic
        fun transparent() = DisplayOptions(Color.TRANSPARENT)

        @JvmStatic
        fun opaque() = DisplayOptions(0xFFEEEEEE.toInt())
    }
}
