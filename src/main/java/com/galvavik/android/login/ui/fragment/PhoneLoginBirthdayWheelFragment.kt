/*
 * Reads and writes the sign-up state held by the activity's PhoneLoginViewModel. On creation it
 * restores a birthday already kept in stepData. The next button stores the wheel's date there and
 * then moves phoneLoginStep on, which drives the switch to the next sign-up step.
 */
package com.galvavik.android.login.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import com.base.sys.utils.ScreenUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikFragmentBirthdayWheelBinding
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.viewmodel.PhoneLoginViewModel
import com.galvavik.android.sys.AppEventReporter
import java.util.Calendar
import libx.arch.mvi.MviRepoUtils

/**
 * Sign-up step after the nickname: the birthday, picked on the date wheels. The latest year that can
 * be picked is the one of an 18-year-old; the next step is the labels.
 */
class PhoneLoginBirthdayWheelFragment : BaseViewBindingFragment<GalvavikFragmentBirthdayWheelBinding>() {

    /**
     * Obtained from the activity, so every sign-up step shares this one instance and its stepData.
     */
    private val viewModel by lazy { MviRepoUtils.obtainViewModel(requireActivity(), PhoneLoginViewModel::class.java) }

    override fun onViewBindingCreated(viewBinding: GalvavikFragmentBirthdayWheelBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        // Same top padding as the other steps: status bar plus 84dp.
        val top = ScreenUtils.statusBarHeight(activity) + ResourceUtils.dpToPx(84f).toFloat()
        viewBinding.root.setPadding(0, top.toInt(), 0, 0)

        // With the current calendar year Y, the newest year that can be picked is Y - 18; it is
        // worked out once, when the view is built.
        val maxYear = Calendar.getInstance().get(Calendar.YEAR) - MIN_AGE
        viewBinding.datePickerView.setMaxYear(maxYear)
        val saved = viewModel.stepData.value?.birthday
        // Null or empty means nothing was picked before, so the wheel starts in maxYear; otherwise
        // the kept string is handed to the wheel unchanged.
        if (saved.isNullOrEmpty()) {
            viewBinding.datePickerView.setSelectedDate(maxYear, 1, 1)
        } else {
            viewBinding.datePickerView.setSelectedDate(saved)
        }
        viewBinding.tvDatePicker.text = viewBinding.datePickerView.selectedDate
        // Goes through the nullable binding, so when binding is null the label update is skipped.
        viewBinding.datePickerView.setOnDateSelectedListener { date -> binding?.tvDatePicker?.text = date }
        viewBinding.idNextStepMsiv.setOnClickFunction { submitBirthday() }
    }

    private fun submitBirthday() {
        // With no binding or no selected date, nothing is reported or stored.
        val birthday = binding?.datePickerView?.selectedDate ?: return
        AppEventReporter.reportRegisterBirthday()
        // If stepData holds no value, the birthday is not kept, but the step still advances.
        viewModel.stepData.value?.birthday = birthday
        viewModel.phoneLoginStep.value = PhoneLoginStep.STEP_SET_LABEL
    }

    private companion object {
        const val MIN_AGE = 18
    }
}
