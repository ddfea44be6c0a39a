package libx.apm.prirerex.ui

import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R

/** Route rows are named by this prefix and their 1-based position, e.g. Line1, Line2. */
internal object RouteNames {
    fun prefix(): String? = ResourceUtils.getString(R.string.prire_rex_route_prefix)
}
