package dimens

import android.content.Context
import android.util.TypedValue
import com.base.sys.utils.ResourceUtils
import kotlin.math.roundToInt

/**
 * dp to whole pixels (rounded) for the forms the screens write: dpToPxInt(16), dpToPxInt(8f),
 * 16.dpToPxInt(), 2f.dpToPxInt() and 20f.dpToPxInt(context); pxToDpInt back to dp.
 * Without a context the app's resources give the density.
 */
fun dpToPxInt(dp: Float): Int = ResourceUtils.dpToPxInt(dp)

fun dpToPxInt(dp: Int): Int = dpToPxInt(dp.toFloat())

@JvmName("intDpToPxInt")
fun Int.dpToPxInt(): Int = dpToPxInt(toFloat())

fun Float.dpToPxInt(context: Context? = null): Int =
    if (context == null) dpToPxInt(this)
    else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics).roundToInt()

fun Int.pxToDpInt(context: Context? = null): Int {
    val density = (context?.resources ?: ResourceUtils.getResources()).displayMetrics.density
    return if (density == 0f) 0 else (this / density).roundToInt()
}
