package app.math

/**
 * Turns a pixel value computed in floats into whole pixels, rounding to the nearest one
 * (0.5 rounds up): 311.99 gives 312.
 */
object DensityUtil {

    @JvmStatic
    fun round(value: Float): Int = Math.round(value)

    @JvmStatic
    fun toInt(value: Float): Int = round(value)

    @JvmStatic
    fun toPx(value: Float): Int = round(value)

    @JvmStatic
    fun dpToPx(value: Float): Int = round(value)

    @JvmStatic
    fun convertFloat(value: Float): Int = round(value)
}
