/*
 * A screen for entering a phone number within a multi-step phone login flow, sharing its
 * PhoneLoginViewModel and its mutable stepData with the host activity. The view model's
 * currentStep selects the request the Next button sends. Step 5 checks whether the number can be
 * bound, step 4 asks for a bind SMS code, and any other step checks registration. Several state
 * flows are collected to either advance phoneLoginStep or show an error dialog. A keyboard
 * listener slides the Next button up by the keyboard height and back down, with keyboardShifted
 * and shiftAnimator linking the two animations.
 */
package com.galvavik.android.login.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AttrIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentPhoneVerifyBinding
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.model.PhoneVerifyResponse
import com.galvavik.android.login.viewmodel.PhoneLoginViewModel
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.SettingCountryActivity
import com.galvavik.android.sys.AppEventReporter
import app.ui.KeyboardUtils2
import app.ui.TextViewUtils
import phoneprefix.PhonePrefixResolver
import event.ActivityEventHelper
import libx.arch.mvi.MviRepoUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PhoneLoginVerifyFragment : BaseViewBindingFragment<GalvavikFragmentPhoneVerifyBinding>() {
    /**
     * The view model is created against the host activity, not the fragment, and lazily, so
     * requireActivity runs on first use and throws if the fragment is not attached then.
     */
    private val viewModel by lazy {
        val activity = requireActivity()
        MviRepoUtils.createViewModel(activity, PhoneLoginViewModel::class.java)
    }


    /**
     * True only between raiseView and resetView; resetView returns early while it is false, so a
     * hide event without a prior show animates nothing.
     */
    private var keyboardShifted = false
    /**
     * The last raise animation is kept so resetView can cancel it before animating back.
     */
    private var shiftAnimator: AnimatorSet? = null
    /**
     * This is nullable so onDestroy can unregister it and drop the reference.
     */
    private var keyboardListener: ActivityEventHelper.EventListener? = object : ActivityEventHelper.EventListener {
        override fun onKeyboardShow() {
            raiseView(binding?.idNextStepMsiv)
        }

        override fun onKeyboardHide() {
            resetView(binding?.idNextStepMsiv)
        }
    }
    override fun onViewBindingCreated(viewBinding: GalvavikFragmentPhoneVerifyBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        // The top padding is the status bar height plus 84dp. For example, a 48px status bar at
        // density 2 gives 48 + 168 = 216px.
        val topPadding = ScreenUtils.getStatusBarHeight(activity) + ResourceUtils.dpToPx(84f)
        viewBinding.root.setPadding(0, topPadding, 0, 0)
        initViews()
        AppEventReporter.reportRegisterPhoneNumber()

        // The keyboard is requested after 200 ms in the fragment's lifecycleScope, so the request
        // is cancelled if the fragment is destroyed before then.
        lifecycleScope.launch {
            delay(200)
            KeyboardUtils2.showKeyboard(viewBinding.idPhonePhoneNumEt)
        }
    }

    private fun initViews() {
        // step 5: entering a new phone number
        if (viewModel.currentStep == 5) {
            binding?.tvTips?.text = ResourceUtils.resourceString(ResourceIds3.newPhoneTips)
            binding?.idPhonePhoneNumEt?.setText("")
        } else {
            binding?.tvTips?.text = ResourceUtils.resourceString(ResourceIds3.phoneLoginTips)
        }
        // Outside step 5, any number kept in the step data is restored into the field, so going
        // back to this screen keeps what was typed.
        if (viewModel.currentStep != 5) binding?.idPhonePhoneNumEt?.setText(viewModel.stepData.value?.phone)
        // The default country code replaces any prefix in stepData every time the views are
        // initialised.
        showAreaCode(PhonePrefixResolver.defaultPhoneCode)
        // The button starts enabled only if the trimmed field is non-empty, and the text watcher
        // keeps it in step with later edits.
        binding?.idNextStepMsiv?.isEnabled = !binding?.idPhonePhoneNumEt?.text?.trim().isNullOrEmpty()
        // This puts the cursor after any restored text, or at 0 when the field has no text.
        binding?.idPhonePhoneNumEt?.setSelection(binding?.idPhonePhoneNumEt?.text?.length ?: 0)
    }

    /**
     * This updates both the "+code" label and the prefix stored in stepData. If stepData holds no
     * value, only the label changes.
     */
    fun showAreaCode(selectCode: String?) {
        TextViewUtils.setText(binding?.idPhoneAreaCodeTv, "+${selectCode}")
        viewModel.stepData.value?.prefix = selectCode.toString()
    }

    override fun initListeners() {
        super.initListeners()
        binding?.idPhonePhoneNumEt?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit stores the trimmed text, so stepData.phone follows the field without
                // surrounding spaces.
                viewModel.stepData.value?.phone = s?.trim().toString()
                binding?.idNextStepMsiv?.isEnabled = !s?.trim().isNullOrEmpty()
            }
        })
        // The listener is registered on the activity's event helper and is cleared again in
        // onDestroy.
        ActivityEventHelper.from(activity).setKeyboardListener(keyboardListener)
        binding?.idNextStepMsiv?.let { setOnClickFunction(it, ::onNextStepClick) }
        binding?.idPhoneAreaCodeLl?.let { setOnClickFunction(it, :: onAreaCodeClick) }
        binding?.root?.let {
            setOnClickFunction(it, ::onRootClick)
        }

        // Loading is collected after the view is posted, only while the view lifecycle is at least
        // STARTED. distinctUntilChanged calls showLoading only when the flag flips, not on every
        // emission.
        val loadingFlow = viewModel.sharedLoadingState
        rootView()?.let { view ->
            viewLifecycleOwner.let { owner ->
                view.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                loadingFlow.map {
                                    it.showLoading
                                }.distinctUntilChanged().collect {
                                    showLoading(it)
                                }
                            }
                        }
                    }
                }
            }
        }

        // 监听检查状态
        lifecycleScope.launch {
            // checkState failures show the error message; any other result shows the code-sent
            // toast and moves to the verify-code step.
            viewModel.checkState.collect { response ->
                if (response.isFailure) {
                    showError(response.errorMsg)
                } else {
                    ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.codeSentTip))
                    goToStep(PhoneLoginStep.STEP_PHONE_VERIFY_CODE)
                }
            }
        }

        lifecycleScope.launch {
            viewModel.phoneVerifyState.collect { response ->
                if (response.data != null && !response.isFailure) {
                    // On success the data is cast to PhoneVerifyResponse. A registered number goes
                    // to password entry; otherwise a "register" code is requested with the stored
                    // prefix and phone.
                    val phoneVerifyResponse = response.data as PhoneVerifyResponse
                    if (phoneVerifyResponse.registered) {
                        goToStep(PhoneLoginStep.STEP_INPUT_PASSWORD)
                    } else {
                        viewModel.requestPhoneCode(viewModel.stepData.value?.prefix.orEmpty(), viewModel.stepData.value?.phone.orEmpty(), "register")
                    }
                } else {
                    showError(response.errorMsg)
                }
            }
        }

        lifecycleScope.launch {
            // A successful changePasswordState result goes to the verify-code step, without the
            // toast that checkState and bindState show.
            viewModel.changePasswordState.collect { response ->
                if (response.data != null && !response.isFailure) {
                    goToStep(PhoneLoginStep.STEP_PHONE_VERIFY_CODE)
                } else {
                    showError(response.errorMsg)
                }
            }
        }

        lifecycleScope.launch {
            // bindState is handled like checkState, except that success also requires non-null
            // data.
            viewModel.bindState.collect { response ->
                if (response.data != null && !response.isFailure) {
                    ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.codeSentTip))
                    goToStep(PhoneLoginStep.STEP_PHONE_VERIFY_CODE)
                } else {
                    showError(response.errorMsg)
                }
            }
        }
    }

    // 提交手机号 下一步
    private fun submitPhoneNumber() {
        // Unlike the text watcher, this reads the raw field text without trimming, so a number
        // with spaces around it is sent as typed.
        val phone = binding?.idPhonePhoneNumEt?.text.toString()
        val prefix = viewModel.stepData.value?.prefix.orEmpty()

        // Nothing is sent when either the number or the prefix is empty, and the keyboard stays
        // open.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(prefix)) {
            return
        }

        KeyboardUtils2.hideKeyboard(activity, binding?.idPhonePhoneNumEt)
        // Step 5 checks binding, step 4 requests a "bind" SMS code, and every other step checks
        // registration.
        when (viewModel.currentStep) {
            5 -> {
                viewModel.checkCanBindPhone(prefix, phone)
            }
            4 -> {
                viewModel.requestPhoneSmsCode(prefix, phone, "bind")
            }
            else -> {
                viewModel.checkRegistered(prefix, phone)
            }
        }

    }

    private fun onNextStepClick(view: View) {
        submitPhoneNumber()
    }

    private fun onAreaCodeClick(view: View) {
        val activity = activity
        KeyboardUtils2.hideKeyboard(activity, binding?.idPhonePhoneNumEt)
        // The country picker opens with request code 454 and a "source" extra of 1.
        ActivityUtils.startActivityForResultWithIntent(
            getActivity(),
            SettingCountryActivity::class.java,
            454
        ) { putSourceExtra(it) }
        // Only the enter animation is overridden; the outgoing screen gets no animation (0).
        activity?.overridePendingTransition(AttrIds.enterAnim, 0)
    }

    private fun putSourceExtra(intent: Intent) {
        intent.putExtra("source", 1)
    }

    private fun onRootClick(view: View) {
        KeyboardUtils2.hideKeyboard(activity, binding?.idPhonePhoneNumEt)
    }

    private fun showError(errorMsg: String?) {
        // Null or empty messages are dropped, so failures without text show no dialog.
        if (TextUtils.isEmpty(errorMsg) || errorMsg == null) {
            return
        }
        val dialog = AppConfirmDialog.Builder()
            .setContent(errorMsg)
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.dialogConfirm))
            .setShowCancel(false)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setListener(ConfirmDialogListener())
            .build()

        // The keyboard is hidden first and the dialog is shown 200 ms later. The delayed launch is
        // cancelled if the fragment's lifecycle ends first.
        KeyboardUtils2.hideKeyboard(activity, binding?.idPhonePhoneNumEt)
        lifecycleScope.launch {
            delay(200)
            activity?.let {
                dialog.showInActivity(it, getFragmentTag())
            }
        }
    }

    private fun goToStep(step: PhoneLoginStep) {
        // The step is switched before the phone is saved. The phone is saved as the untrimmed
        // field text, and an empty string is stored when the binding is null.
        viewModel.phoneLoginStep.value = step
        viewModel.stepData.value?.phone = "${binding?.idPhonePhoneNumEt?.text}"
    }

    private fun resetView(targetView: View?) {
        if (!keyboardShifted || targetView == null) {
            return
        }

        // The raise animation is cancelled so it cannot keep running against the 200 ms slide back
        // to translationY 0.
        shiftAnimator?.cancel()
        val show = ObjectAnimator.ofFloat(targetView, "translationY", 0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(show)
        animatorSet.setDuration(200)
        animatorSet.start()

        keyboardShifted = false
    }

    private fun raiseView(targetView: View?) {
        if (targetView == null || activity == null) {
            return
        }

        val keyboardHeight = KeyboardUtils2.getKeyboardHeight(activity)
        val animatorSet = AnimatorSet()
        // The button moves from 0 to minus the keyboard height over 300 ms; for an 800px keyboard
        // it ends at -800px.
        val hide = ObjectAnimator.ofFloat(targetView, "translationY", 0f, -keyboardHeight.toFloat())
        animatorSet.playTogether(hide)
        animatorSet.setDuration(300)
        animatorSet.start()
        shiftAnimator = animatorSet

        keyboardShifted = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the activity's keyboard listener stops keyboard events from calling raiseView
        // or resetView after the fragment is destroyed.
        ActivityEventHelper.from(activity).setKeyboardListener(null)
        keyboardListener = null
    }

    /**
     * Both confirm and cancel just dismiss the dialog; cancel is hidden anyway by
     * setShowCancel(false).
     */
    private class ConfirmDialogListener : AppConfirmDialog.Listener {

        override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
            dialog.dismissDialog()
        }

        override fun onCancelClick(dialog: BaseCenterDialogFragment) {
            dialog.dismissDialog()
        }
    }
}
