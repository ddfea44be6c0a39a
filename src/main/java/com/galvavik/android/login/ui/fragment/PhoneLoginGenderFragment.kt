/*
 * Lets the user pick a gender during phone sign-up and passes it on to the next step. Clicks on
 * the boy row, the girl row and the next button all reach onViewClick, which records 1 or 2,
 * enables next and swaps the check icons and label gradients. Next reports the choice, copies it
 * into the view model's step data and moves phoneLoginStep to the avatar step.
 */
package com.galvavik.android.login.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.base.sys.utils.ScreenUtils
import com.base.sys.utils.color
import com.base.sys.utils.dpToPx
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickListeners
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentGenderBinding
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.viewmodel.PhoneLoginViewModel
import com.galvavik.android.sys.AppEventReporter
import click.ViewActionListener
import libx.arch.mvi.MviRepoUtils

class PhoneLoginGenderFragment : BaseViewBindingFragment<GalvavikFragmentGenderBinding>(), ViewActionListener {
  private val viewModel by lazy { createViewModel() }
  /**
   * 1 is the boy row and 2 is the girl row; the default of 1 decides which row restoreSelection
   * clicks.
   */
  private var gender: Int = 1

  override fun onViewBindingCreated(viewBinding: GalvavikFragmentGenderBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
    val statusBarHeight = ScreenUtils.statusBarHeight(activity) + dpToPx(84f).toFloat()
    viewBinding.root.setPadding(0, statusBarHeight.toInt(), 0, 0)
    restoreSelection(viewBinding)
  }

  /**
   * id tells which of the three registered views was clicked.
   */
  override fun onViewClick(v: View, id: Int) {
    if (id == R.id.id_next_step_msiv) {
      submitGender()
    } else if (id == R.id.ll_boy) {
      gender = 1
      binding?.idNextStepMsiv?.isEnabled = true
      // The checked icon shows and the plain icon is hidden.
      binding?.ivGenderBoyCheck?.visibility = View.VISIBLE
      binding?.ivGenderBoy?.visibility = android.view.View.INVISIBLE
      binding?.ivGenderGirlCheck?.visibility = android.view.View.INVISIBLE
      binding?.ivGenderGirl?.visibility = View.VISIBLE
      // The selected label gets a two-colour gradient, while the other gets the unselected colour
      // at both ends, which makes it flat.
      binding?.tvBoy?.setGradientColors(color(R.color.gender_boy_start), color(R.color.gender_boy_end), true)
      binding?.tvGirl?.setGradientColors(color(R.color.gender_text_unselected), color(R.color.gender_text_unselected), true)
    } else if (id == R.id.ll_girl) {
      gender = 2
      binding?.idNextStepMsiv?.isEnabled = true
      binding?.ivGenderBoyCheck?.visibility = android.view.View.INVISIBLE
      binding?.ivGenderBoy?.visibility = View.VISIBLE
      binding?.ivGenderGirlCheck?.visibility = View.VISIBLE
      binding?.ivGenderGirl?.visibility = android.view.View.INVISIBLE
      binding?.tvGirl?.setGradientColors(color(R.color.gender_girl_start), color(R.color.gender_girl_end), true)
      binding?.tvBoy?.setGradientColors(color(R.color.gender_text_unselected), color(R.color.gender_text_unselected), true)
    }
  }

  private fun restoreSelection(viewBinding: GalvavikFragmentGenderBinding) {
    viewBinding.idNextStepMsiv.isEnabled = false
    // The plain icons are disabled, so only the rows react to taps.
    viewBinding.ivGenderGirl.isEnabled = false
    viewBinding.ivGenderBoy.isEnabled = false
    if (gender == 1) {
      viewBinding.llBoy.performClick()
    } else if (gender == 2) {
      viewBinding.llGirl.performClick()
    }
    // Listeners are attached only after the programmatic click above.
    setOnClickListeners(this, viewBinding.idNextStepMsiv, viewBinding.llBoy, viewBinding.llGirl)
  }

  private fun submitGender() {
    // Any value other than 1 is reported as "F".
    AppEventReporter.reportRegisterGender(if (gender == 1) "M" else "F")
    viewModel.phoneLoginStep.value = PhoneLoginStep.STEP_SET_AVATAR
    // saveProfile in the avatar step reads gender from this step data.
    viewModel.stepData.value?.apply { gender = this@PhoneLoginGenderFragment.gender }
  }

  private fun createViewModel(): PhoneLoginViewModel {
    return MviRepoUtils.obtainViewModel(requireActivity(), PhoneLoginViewModel::class.java)
  }
}
