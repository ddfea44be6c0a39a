package direction

import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils

/**
 * Whether the app's screens run right to left, as the app's configuration (its language) sets
 * them.
 */
object LayoutDirectionHelper {
    fun isRtl(): Boolean = FragmentUtils.isRtl(ResourceUtils.getContext())

    fun isLtr(): Boolean = !isRtl()

    val isRTL: Boolean get() = isRtl()
}
