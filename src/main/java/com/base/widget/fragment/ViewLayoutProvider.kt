package com.base.widget.fragment

import androidx.annotation.LayoutRes

/**
 * A fragment that inflates its view from a layout id instead of a view binding.
 */
interface ViewLayoutProvider {

    /** 0 or -1 for a fragment without a view. */
    @LayoutRes
    fun getLayoutId(): Int
}
