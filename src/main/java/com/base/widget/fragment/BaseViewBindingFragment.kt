package com.base.widget.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is the binding named by its type argument (built by AsyncVBFragment).
 * Once the view exists, [onViewBindingCreated] and then [initListeners] run.
 */
abstract class BaseViewBindingFragment<VB : ViewBinding> : AsyncVBFragment<VB>() {

    final override fun initView(viewBinding: VB, savedInstanceState: Bundle?, layoutInflater: LayoutInflater) {
        onViewBindingCreated(viewBinding, savedInstanceState, layoutInflater)
        initListeners()
    }

    protected open fun onViewBindingCreated(viewBinding: VB, savedInstanceState: Bundle?, inflater: LayoutInflater) {}

    protected open fun initListeners() {}
}
