package com.galvavik.android.setting.fragment

import androidx.viewbinding.ViewBinding
import com.base.widget.fragment.BaseViewBindingFragment

/**
 * One step of the complete-your-profile screen (UserPerfectInfoActivity), which hands the
 * toolbar's next and back to the current step.
 */
abstract class BasePerfectUserInfoFragment<VB : ViewBinding> : BaseViewBindingFragment<VB>() {

    /** Next was tapped: the step saves what it holds and calls [onNext] once it may be left. */
    abstract fun onNextClick(onNext: () -> Unit)

    /** Back was tapped on this step. */
    abstract fun onBackClick()
}
