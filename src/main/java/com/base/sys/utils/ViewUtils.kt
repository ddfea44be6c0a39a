package com.base.sys.utils

import android.view.View

object ViewUtils {

    /** True for a view that is there and VISIBLE. */
    @JvmStatic
    fun isVisible(view: View?): Boolean = view != null && view.visibility == View.VISIBLE
}
