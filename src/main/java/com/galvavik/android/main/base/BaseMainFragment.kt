package com.galvavik.android.main.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.base.widget.fragment.BaseViewBindingFragment

/**
 * A page of the main screen (and of the pagers inside it). The binding is inflated at once and its
 * root is the fragment's view: MainFragmentContainer keeps a tab only when that view carries the
 * tab's root id (homeRoot, lantaRenRoot, feedRoot, chatRoot, meRoot), which a wrapper would hide.
 * Once the view is laid out, onViewBindingCreated and then initListeners run (as in
 * [BaseViewBindingFragment], which also gives the binding's accessors).
 */
abstract class BaseMainFragment<VB : ViewBinding> : BaseViewBindingFragment<VB>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = createViewBinding(inflater, container, savedInstanceState)
        onViewBindingCreated(viewBinding)
        viewBinding.root.post {
            if (view != null) {
                initView(viewBinding, savedInstanceState, inflater)
            }
        }
        return viewBinding.root
    }
}
