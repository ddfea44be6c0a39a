package colorutil

import com.base.sys.utils.ResourceUtils

/**
 * The colour of a colour resource id in the app's context; 0 when it cannot be resolved.
 */
fun getColor(resId: Int): Int = ResourceUtils.getColor(resId)
