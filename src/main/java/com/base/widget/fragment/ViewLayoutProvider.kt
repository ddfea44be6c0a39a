package com.base.widget.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

/**
 * A fragment that inflates its view from a layout id instead of a view binding.
 */
interface ViewLayoutProvider {

    /** 0 or -1 for a fragment without a view. */
    @LayoutRes
    fun getLayoutId(): Int

    /** Called with the view inflated from [getLayoutId], before it is returned as the fragment's view. */
    fun onViewInflated(view: View, inflater: LayoutInflater, savedInstanceState: Bundle?) {}
}
