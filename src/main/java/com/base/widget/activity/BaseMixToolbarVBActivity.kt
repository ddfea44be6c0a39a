package com.base.widget.activity

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A screen whose content is the binding named by its type argument (built by AsyncVBActivity,
 * with the toolbar "tb" bound when the layout has one). Once the content is set,
 * [onViewBindingCreated] and then [initListeners] run.
 */
abstract class BaseMixToolbarVBActivity<VB : ViewBinding> : AsyncVBActivity<VB>() {

    /** The content's binding, null until it is set (a field, for the Java screens). */
    @JvmField
    protected var binding: VB? = null

    fun getViewBinding(): VB? = binding

    fun requireBinding(): VB = checkNotNull(binding) { "${javaClass.name}: content not created yet" }

    final override fun renderContent(viewBinding: VB, savedInstanceState: Bundle?) {
        binding = viewBinding
        if (!showToolbar()) toolbar?.visibility = View.GONE
        onViewBindingCreated(viewBinding, savedInstanceState)
        initListeners()
    }

    /** A screen without the toolbar returns false; the toolbar is then hidden. */
    protected open fun showToolbar(): Boolean = true

    protected open fun onViewBindingCreated(viewBinding: VB, savedInstanceState: Bundle?) {}

    protected open fun initListeners() {}
}
