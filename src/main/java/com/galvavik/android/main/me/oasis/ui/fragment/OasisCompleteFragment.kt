/*
 * Shows the end screen of the oasis flow on the verify layout. On creation it reports a show
 * event, hides the options row and shows the completion tip. The toolbar back button and the
 * confirm button both close the host activity.
 */
package com.galvavik.android.main.me.oasis.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikFragmentOasisVerifyBinding
import com.galvavik.android.AppStrings
import com.galvavik.android.sys.AppEventReporter

class OasisCompleteFragment : BaseViewBindingFragment<GalvavikFragmentOasisVerifyBinding>() {

    override fun initListeners() {
        super.initListeners()
        getViewBinding()?.idFixedToolbar?.setNavigationOnClickListener {
            activity?.finish()
        }
        // When the fragment is detached, activity is null and finish is skipped.
        getViewBinding()?.tvConfim?.setOnClickFunction { activity?.finish() }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikFragmentOasisVerifyBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        AppEventReporter.reportOasisProjectShow(4)
        // The verify layout's options row does not apply on this screen, so it is removed from
        // layout.
        viewBinding.llOptions.visibility = View.GONE
        viewBinding.tvContent.text = ResourceUtils.resString(AppStrings.oasisCompleteTip)
    }
}
