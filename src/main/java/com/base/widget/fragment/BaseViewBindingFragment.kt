package com.base.widget.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is the binding named by its type argument (built by AsyncVBFragment).
 * Once the view exists, [onViewBindingCreated] and then [initListeners] run.
 */
abstract class BaseViewBindingFragment<VB : ViewBinding> : AsyncVBFragment<VB>() {

    /** The view's binding, null before the view is created and after it is destroyed. */
    @get:JvmName("bindingOrNull")
    protected val binding: VB?
        get() = getViewBinding()

    fun getBinding(): VB? = getViewBinding()

    fun binding(): VB? = getViewBinding()

    fun currentBinding(): VB? = getViewBinding()

    /** The fragment's tag, as dialogs shown from it name it. */
    fun getPageTag(): String = getFragmentTag()

    fun pageTag(): String = getFragmentTag()

    fun fragmentTag(): String = getFragmentTag()

    final override fun initView(viewBinding: VB, savedInstanceState: Bundle?, layoutInflater: LayoutInflater) {
        onViewBindingCreated(viewBinding, savedInstanceState, layoutInflater)
        initListeners()
    }

    protected open fun onViewBindingCreated(viewBinding: VB, savedInstanceState: Bundle?, inflater: LayoutInflater) {}

    protected open fun initListeners() {}

    fun setLoading(isShow: Boolean) {
        showLoading(isShow)
    }
}
