package display

import com.base.sys.utils.ResourceUtils

/**
 * The display's height in px, from the app's resources.
 */
fun getScreenHeight(): Int = ResourceUtils.getScreenHeight()
