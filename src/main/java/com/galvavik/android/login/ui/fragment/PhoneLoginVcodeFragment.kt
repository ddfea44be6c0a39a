/*
 * Runs the screen where the user types the 4-digit SMS code for a phone login, register, bind or
 * change-number step. A hidden EditText holds the typed code, and a watcher copies each character
 * into the row of code boxes. When the fourth box fills, the code is submitted. submitCode and
 * sendVerifyCode both read viewModel.currentStep to pick the view-model request to make.
 * Collectors on the view model's result events show errors, restart the 60-second resend timer, or
 * move on to entering a new number. That timer is a ResendTimer that writes the remaining seconds
 * into the resend label, and it must be cancelled before a new one starts or the view is
 * destroyed.
 */
package com.galvavik.android.login.ui.fragment

import com.base.arch.mvi.observeIEvent
import com.base.arch.mvi.observeUIState
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.base.widget.view.setOnClickListeners
import com.galvavik.android.NumberStringIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentPhoneVcodeBinding
import com.galvavik.android.login.model.LoginStepData
import com.galvavik.android.login.model.LoginType
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.viewmodel.PhoneLoginViewModel
import com.galvavik.android.sys.AppEventReporter
import app.settings.AppCommonSp
import app.ui.ClickHelper
import app.ui.KeyboardUtils2
import app.ui.TextViewUtils
import textwatcher.SimpleTextWatcher
import click.ViewActionListener
import libx.android.design.core.featuring.LibxTextView
import libx.arch.mvi.MviRepoUtils
import kotlinx.coroutines.launch

class PhoneLoginVcodeFragment : BaseViewBindingFragment<GalvavikFragmentPhoneVcodeBinding>(),
    ViewActionListener {
    /**
     * Obtained with the hosting activity rather than this fragment, and lazily, so it can only be
     * first touched once the fragment is attached; stepData, currentStep and phoneLoginStep are
     * all read from this model.
     */
    private val viewModel: PhoneLoginViewModel by lazy {
        MviRepoUtils.obtainViewModel(requireActivity(), PhoneLoginViewModel::class.java)
    }

    /**
     * The one active resend timer, or null when none is running; startCountDown,
     * ResendTimer.onFinish and onDestroyView each clear it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back into view (show after hide) starts a fresh attempt: cleared boxes and a new
        // countdown.
        if (!hidden) {
            resetInput()
        }
    }

    /**
     * Puts "+prefix phone" into the sent-to message, clears the code and boxes, and restarts the
     * resend countdown.
     */
    private fun resetInput() {
        TextViewUtils.setText(
            binding?.idVerificationCodeSentTv,
            ResourceUtils.formatString(
                NumberStringIds.verificationCodeSent,
                "+${viewModel.stepData.value?.prefix} ${viewModel.stepData.value?.phone}"
            )
        )
        binding?.idVerificationCodeEt?.setText("")
        binding?.tvCode1?.text = ""
        binding?.tvCode2?.text = ""
        binding?.tvCode3?.text = ""
        binding?.tvCode4?.text = ""
        // In steps 3 and 6 the resend request sends no phone number, and this control, which leads
        // back to the phone-number step, is hidden.
        binding?.idPhoneNumEdit?.visibility =
            if (viewModel.currentStep == 3 || viewModel.currentStep == 6) View.INVISIBLE else View.VISIBLE
        startCountDown()
    }

    private fun setupCodeBoxes(binding: GalvavikFragmentPhoneVcodeBinding) {
        // Next stays disabled until updateCodeBoxes sees as many characters as there are boxes.
        binding.idNextStepMsiv.isEnabled = false
        // Screen width minus side margins and gaps, shared by the four code boxes
        val horizontalPadding = ResourceUtils.dpToPx(33f) * 2
        val itemSpacing = ResourceUtils.dpToPx(16f) * 3
        val availableWidth = ResourceUtils.getScreenWidth() - horizontalPadding - itemSpacing
        // layoutParams.width is an Int, so this is integer division; e.g. a 1080px screen at 3x
        // density gives 1080 - 198 - 144 = 738, so each box is 184px wide.
        val itemWidth = availableWidth / 4
        val codeCount = binding.idVerificationCodesLl.childCount
        for (i in 0 until codeCount) {
            binding.idVerificationCodesLl[i].layoutParams?.width = itemWidth
        }
        binding.idVerificationCodeEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Every edit of the hidden field redraws the boxes from the full current text.
                updateCodeBoxes(binding, s.toString())
            }
        })
    }

    private fun updateCodeBoxes(
        binding: GalvavikFragmentPhoneVcodeBinding,
        inputNum: String,
    ) {
        // For example, input "12" with four boxes fills box 0 with "1" and box 1 with "2", blanks
        // the rest, and keeps Next disabled because 2 < 4.
        val currentLength = if (TextUtils.isEmpty(inputNum)) 0 else inputNum.length
        val codeCount = binding.idVerificationCodesLl.childCount
        ClickHelper.setEnabledState(binding.idNextStepMsiv, currentLength >= codeCount)
        for (i in 0 until codeCount) {
            // Assumes every child of the box row is a LibxTextView; any other child type fails
            // this cast.
            val textView = binding.idVerificationCodesLl.getChildAt(i) as LibxTextView
            TextViewUtils.setText(textView, if (currentLength > i) inputNum[i].toString() else "")
        }
    }

    private fun startCountDown() {
        // Cancelling first keeps a single timer writing to the resend label.
        countDownTimer?.cancel()
        countDownTimer = null
        // Status 1 makes the resend button unclickable and grey until ResendTimer.onFinish sets
        // status 0.
        setResendStatus(1)
        //倒计时
        countDownTimer = ResendTimer(60000L, this)
        countDownTimer?.start()
    }

    override fun onViewClick(view: View, id: Int) {
        if (id == ResourceIds.resend) {
            sendVerifyCode()
        } else if (id == ResourceIds.submit) {
            submitCode()
        } else if (id == ResourceIds.back) {
            // Back returns to the phone-number step through the shared view model.
            setStepValue(PhoneLoginStep.STEP_PHONE_NUM)
        }
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentPhoneVcodeBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {
        // Top padding is the status bar height plus 84dp, so content starts below the bar.
        val statusBarHeight = ScreenUtils.getStatusBarHeight(activity) + ResourceUtils.dp(84f)
        viewBinding.root.setPadding(0, statusBarHeight, 0, 0)
        resetInput()
        viewBinding.idPhoneNumEdit.setGradientColors(
            ResourceUtils.getColor(StringIds.gradientStart),
            ResourceUtils.getColor(StringIds.gradientEnd), false
        )
        setupCodeBoxes(viewBinding)
        lifecycleScope.launch {
            viewBinding.idVerificationCodeEt.requestFocus()
        }
        viewBinding.idNextStepMsiv.visibility = View.INVISIBLE
    }

    override fun initListeners() {
        super.initListeners()
        setOnClickListeners(
            this,
            binding?.idPhoneVerificationResend,
            binding?.idNextStepMsiv,
            binding?.idPhoneNumEdit
        )
        binding?.idVerificationCodeEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Next is enabled only for exactly four characters, not all whitespace.
                binding?.idNextStepMsiv?.isEnabled =
                    !p0?.trim().isNullOrEmpty() && p0?.length == 4
            }
        })
        // 监听键盘输入
        binding?.idVerificationCodeEt?.setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Pressing delete clears the error look; returning false lets the EditText still
                // handle the delete.
                setErrorState(true)
            }
            false
        }
        binding?.root?.setOnClickFunction {
            KeyboardUtils2.hideKeyboard(activity, binding?.idVerificationCodeEt)
        }

        binding?.tvCode4?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The fourth box gets text when updateCodeBoxes copies the fourth digit, so
                // finishing the code submits it without pressing Next.
                val code4 = binding?.tvCode4?.text?.trim()
                if (!TextUtils.isEmpty(code4.toString())) {
                    submitCode()
                }
            }
        })

        binding?.tvCode1?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code1 = binding?.tvCode1?.text?.trim()
                // Typing a first digit again after a failed attempt clears the error tips and
                // colours.
                if (!TextUtils.isEmpty(code1.toString())) {
                    setErrorState(true)
                }
            }
        })

        observeUIState(viewModel.sharedLoadingState) { }
        observeIEvent(viewModel.bindState) { result ->
            if (!result.isSuccess) {
                showErrorDialog(result.errorMsg)
            }
        }
        observeIEvent(viewModel.checkState) { result ->
            if (!result.isSuccess) {
                showErrorDialog(result.errorMsg)
            }
        }
        observeIEvent(viewModel.verifyCodeState) { result ->
            if (!result.isSuccess) {
                // A rejected code switches the boxes to the error colour and shows the tip, on top
                // of the dialog.
                setErrorState(false)
                showErrorDialog(result.errorMsg)
            }
        }
        observeIEvent(viewModel.verifySmsState) { result ->
            if (result.isSuccess) {
                // The old number is verified, continue with entering the new one
                if (viewModel.currentStep == 6) {
                    unbindPhone()
                }
            } else {
                setErrorState(false)
                showErrorDialog(result.errorMsg)
            }
        }
        observeIEvent(viewModel.phoneCodeState) { result ->
            if (result.isSuccess) {
                // A successful resend request restarts the 60-second lock on the resend button.
                startCountDown()
            } else {
                showErrorDialog(result.errorMsg)
            }
        }
        observeIEvent(viewModel.phoneSmsState) { result ->
            if (result.isSuccess) {
                startCountDown()
            } else {
                showErrorDialog(result.errorMsg)
            }
        }
    }

    private fun submitCode() {
        val pre = viewModel.stepData.value?.prefix.toString()
        val phone = viewModel.stepData.value?.phone.toString()
        // The event is reported before the empty check, so it is also sent when no code was
        // entered.
        AppEventReporter.reportRegisterPhoneVerify(pre, phone)
        KeyboardUtils2.hideKeyboard(activity, binding?.idVerificationCodeEt)
        val verifyCode = binding?.idVerificationCodeEt?.text.toString()
        if (TextUtils.isEmpty(verifyCode)) {
            return
        }
        // The entered code is stored on the shared step data before any request is made.
        viewModel.stepData.value?.verifyCode = verifyCode

        // Step 5 binds the new number; step 4 uses the phone-code check only when the last login
        // type was phone and otherwise the SMS check; step 6 verifies the old number by SMS; any
        // other step uses verifyPhoneCode.
        if (viewModel.currentStep == 5) {
            viewModel.changeBindPhone(pre, phone, verifyCode)
        } else if (viewModel.currentStep == 4) {
            if (AppCommonSp.lastLogin == AppCommonSp.getLoginTypeName(LoginType.PHONE)) {
                viewModel.verifyPhoneCode(pre, phone, verifyCode)
            } else {
                viewModel.verifyPhoneSmsCode(pre, phone, verifyCode)
            }
        } else if (viewModel.currentStep == 6) {
            viewModel.verifyPhoneSmsCode(pre, phone, verifyCode)
        } else {
            viewModel.verifyPhoneCode(pre, phone, verifyCode)
        }
    }

    /**
     * Run after the old number passes the SMS check in step 6: clears the code and stored phone,
     * moves to step 5, and returns to number entry, so the next submit calls changeBindPhone.
     */
    private fun unbindPhone() {
        lifecycleScope.launch {
            binding?.idVerificationCodeEt?.setText("")
            binding?.tvCode1?.text = ""
            binding?.tvCode2?.text = ""
            binding?.tvCode3?.text = ""
            binding?.tvCode4?.text = ""
            viewModel.stepData.value?.phone = ""
            viewModel.currentStep = 5
            setStepValue(PhoneLoginStep.STEP_PHONE_NUM)
        }
    }

    /**
     * true means normal entry (tip hidden, normal code colour); false means error (tip shown,
     * error colour on all four boxes).
     */
    private fun setErrorState(hasWriteText: Boolean) {
        binding?.tvErrorTips?.visibility = if (hasWriteText) View.INVISIBLE else View.VISIBLE
        val textColor =
            if (hasWriteText) ResourceUtils.getColor(StringIds.codeText) else ResourceUtils.getColor(
                StringIds.errorText
            )
        binding?.tvCode1?.setTextColor(textColor)
        binding?.tvCode2?.setTextColor(textColor)
        binding?.tvCode3?.setTextColor(textColor)
        binding?.tvCode4?.setTextColor(textColor)
    }

    //重新发送验证码
    private fun sendVerifyCode() {
        // Steps 3 and 6 send empty phone and prefix, and other steps send the stored ones.
        val phone = if (viewModel.currentStep == 3 || viewModel.currentStep == 6) {
            ""
        } else {
            viewModel.stepData.value?.phone.toString()
        }
        val prefix = if (viewModel.currentStep == 3 || viewModel.currentStep == 6) {
            ""
        } else {
            viewModel.stepData.value?.prefix.toString()
        }
        // Example: step 4 sends type "bind" with the stored number through requestPhoneSmsCode;
        // step 1 falls to "register" and requestPhoneCode.
        val setType = when (viewModel.currentStep) {
            2 -> "forget_password"
            3 -> "change_password"
            4 -> "bind"
            6 -> "change"
            else -> "register"
        }
        if (viewModel.currentStep == 3 || viewModel.currentStep == 4 || viewModel.currentStep == 6) {
            viewModel.requestPhoneSmsCode(prefix, phone, setType)
        } else {
            viewModel.requestPhoneCode(prefix, phone, setType)
        }
    }

    private fun setResendStatus(num: Int) {
        // The timer can call this after the view is gone, so it does nothing without a binding.
        if (binding != null) {
            if (num == 0) {
                // Status 0 restores the resend text, clickability and gradient; any value other
                // than 0 or 1 changes nothing.
                binding?.idPhoneVerificationResend?.text =
                    ResourceUtils.getString(NumberStringIds.resendText)
                binding?.idPhoneVerificationResend?.isClickable = true
                binding?.idPhoneVerificationResend?.setGradientColors(
                    ResourceUtils.getColor(StringIds.gradientStart),
                    ResourceUtils.getColor(StringIds.gradientEnd), false
                )
            } else if (num == 1) {
                binding?.idPhoneVerificationResend?.isClickable = false
                binding?.idPhoneVerificationResend?.setGradientColors(
                    ResourceUtils.getColor(StringIds.disabledText),
                    ResourceUtils.getColor(StringIds.disabledText), false
                )
            }
        }
    }

    private fun setStepValue(step: PhoneLoginStep) {
        // Changing this value in the shared model is how this screen asks for a different step.
        viewModel.phoneLoginStep.value = step
    }

    private fun showErrorDialog(message: String?) {
        // Null or empty messages show no dialog, and the dialog is skipped once the fragment has
        // no context.
        if (!TextUtils.isEmpty(message)) {
            message?.let {
                lifecycleScope.launch {
                    val context = context ?: return@launch
                    AlertDialog.Builder(context)
                        .setMessage(it)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks once the view is destroyed; setResendStatus would ignore them anyway without
        // a binding.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // Counts down until the code can be requested again
    private class ResendTimer(
        millisInFuture: Long,
        private val fragment: PhoneLoginVcodeFragment,
    ) : CountDownTimer(millisInFuture, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, e.g. 42,700 ms left shows "42s".
            fragment.binding?.idPhoneVerificationResend?.text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            // Re-enables resend and drops the fragment's reference, reaching its private members
            // from this nested class.
            fragment.setResendStatus(0)
            fragment.countDownTimer = null
        }
    }

    /** The steps that the result collectors and the resend timer hand back to their fragment. */
    companion object {
        /**
         * Each of these forwards to a private member of the given fragment, so code holding a
         * fragment reference can reach its binding, view model and private steps.
         */
        fun getBindingOf(fragment: PhoneLoginVcodeFragment) = fragment.binding

        fun getViewModelOf(fragment: PhoneLoginVcodeFragment) = fragment.viewModel

        fun triggerCountDown(fragment: PhoneLoginVcodeFragment) = fragment.startCountDown()

        fun triggerErrorState(fragment: PhoneLoginVcodeFragment, hasWriteText: Boolean) = fragment.setErrorState(hasWriteText)

        fun triggerErrorDialog(fragment: PhoneLoginVcodeFragment, message: String?) = fragment.showErrorDialog(message)

        fun triggerUnbind(fragment: PhoneLoginVcodeFragment) = fragment.unbindPhone()

        fun triggerSetStep(fragment: PhoneLoginVcodeFragment, step: PhoneLoginStep) = fragment.setStepValue(step)

        fun triggerResendStatus(fragment: PhoneLoginVcodeFragment, num: Int) = fragment.setResendStatus(num)

        fun setCountDownTimer(fragment: PhoneLoginVcodeFragment, timer: CountDownTimer?) {
            // Replaces the reference without cancelling any timer already stored there.
            fragment.countDownTimer = timer
        }
    }
}
