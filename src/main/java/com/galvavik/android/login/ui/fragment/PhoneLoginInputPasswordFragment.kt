/*
 * Drives the password step of phone-number login: the user types a password, submits it, and is
 * routed by the result. The phone number and area prefix are copied from the activity-scoped
 * PhoneLoginViewModel when the view is created, then reused for event reporting, the
 * forgot-password code request and the login call. initListeners wires the password field, the
 * keyboard listener and three view-model flows; login results go to an error branch or to
 * handleLoginResponse, which stores tokens and opens either the nickname step or MainActivity. The
 * next-step button is moved up with the keyboard and back, and keyboardShifted decides whether a
 * move back is needed.
 */
package com.galvavik.android.login.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.sys.utils.applyFont
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.base.widget.view.setOnClickListeners
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikFragmentPhoneInputPasswordBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.AccountVerifyErrorEvent
import com.galvavik.android.login.model.LoginType
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.response.LoginResponse
import com.galvavik.android.login.viewmodel.PhoneLoginViewModel
import com.galvavik.android.main.MainActivity
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.BluedPrintHelper
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import app.config2.ConfigRepository
import app.settings.AppCommonSp
import app.ui.KeyboardUtils2
import font.FontRes
import libx.arch.mvi.getActivityViewModel
import click.ViewActionListener
import event.ActivityEventHelper

/**
 * 手机号登录输入密码
 */
class PhoneLoginInputPasswordFragment :
    BaseViewBindingFragment<GalvavikFragmentPhoneInputPasswordBinding>(), ViewActionListener {

    /**
     * Filled once in onViewBindingCreated from the view model's step data; they stay empty if that
     * step data or its fields are null.
     */
    private var phoneNumber = ""
    private var areaPrefix = ""
    /**
     * Kept so onDestroy can remove it from the activity-level ActivityEventHelper.
     */
    private var keyboardListener: ActivityEventHelper.EventListener? = null
    /**
     * True only between a keyboard-show shift and the next restore, so a hide event without an
     * earlier show does not animate.
     */
    private var keyboardShifted = false
    /**
     * The last shift animation, kept so restoreTranslation can cancel it if it is still running.
     */
    private var shiftAnimator: AnimatorSet? = null

    /**
     * Created on first use, which needs the fragment attached to its activity; the view model is
     * scoped to the activity, so it is shared with the other login steps.
     */
    private val viewModelLazy by lazy { createViewModel() }
    private fun createViewModel(): PhoneLoginViewModel {
        return requireActivity().getActivityViewModel(PhoneLoginViewModel::class.java)
    }
    private fun getViewModel(): PhoneLoginViewModel = viewModelLazy

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentPhoneInputPasswordBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {
        // Top padding is the status bar plus 84 dp. Example: a 72 px bar at density 3 gives 72 +
        // 252 = 324 px.
        val contentTop = ScreenUtils.getStatusBarHeight(activity) +
            ResourceUtils.dpToPx(84F)
        val stepData = getViewModel().stepData.value
        phoneNumber = stepData?.phone.orEmpty()
        areaPrefix = stepData?.prefix.orEmpty()
        viewBinding.root.setPadding(0, contentTop, 0, 0)
        // Stays disabled until the text watcher sees non-blank text.
        viewBinding.idNextStepMsiv.isEnabled = false
        viewBinding.idPasswordEt.applyFont(FontRes.inputFont)
        setOnClickListeners(
            this,
            viewBinding.idNextStepMsiv,
            viewBinding.tvForgetPassword
        )
        //延迟弹出软键盘
        lifecycleScope.launch {
            // The keyboard is shown 200 ms after view creation; the coroutine belongs to the
            // fragment's lifecycleScope and is dropped if the fragment is destroyed first.
            delay(200)
            KeyboardUtils2.showKeyboard(viewBinding.idPasswordEt)
        }
        AppEventReporter.reportRegisterPhonePassword(
            1,
            areaPrefix,
            phoneNumber
        )
    }

    override fun initListeners() {
        super.initListeners()
        getBinding()?.idPasswordEt?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Enable and eye-icon visibility follow the trimmed text: "  " disables the
                    // button and hides the eye, while " a" enables both. The text submitted later
                    // is the raw, untrimmed field content.
                    getBinding()?.idNextStepMsiv?.isEnabled = !s?.trim().isNullOrEmpty()
                    getBinding()?.ivPwdEye?.visibility = if (s?.trim()
                            .isNullOrEmpty()
                    ) View.INVISIBLE else View.VISIBLE
                }
            })
        //显示明文和密文切换
        getBinding()?.ivPwdEye?.setOnClickFunction { onEyeClick(it) }

        // onPasswordKey always returns false, so the EditText still handles every key, including
        // delete.
        getBinding()?.idPasswordEt?.setSoftKeyListener { v, keyCode, event -> return@setSoftKeyListener onPasswordKey(v, keyCode, event) }
        //点击空白处隐藏输入法
        getBinding()?.root?.setOnClickFunction { hideKeyboardOnTap(it) }
        keyboardListener = object : ActivityEventHelper.EventListener {
            override fun onKeyboardShow() {
                shiftForKeyboard(getBinding()?.idNextStepMsiv)
            }

            override fun onKeyboardHide() {
                restoreTranslation(
                    getBinding()?.idNextStepMsiv
                )
            }
        }
        // The keyboard callbacks reach this fragment through the activity's helper until onDestroy
        // sets the listener to null.
        ActivityEventHelper.get(getActivity())
            .setListener(keyboardListener)
        // Loading collection is posted to the root view and tied to the view lifecycle owner read
        // at that moment; if either is null, no loading state is collected.
        val loadingState = getViewModel().sharedLoadingState
        val hostView = rootView()
        if (hostView != null) {
            val owner = viewLifecycleOwnerLiveData.value
            if (owner != null) {
                hostView.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            // Collection restarts each time the view reaches STARTED and stops
                            // below it; distinctUntilChanged calls showLoading only when the flag
                            // flips.
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                loadingState.map { it.showLoading }
                                    .distinctUntilChanged()
                                    .collect { showLoading(it) }
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Collected in the fragment's lifecycleScope rather than the view's, so it keeps
            // running until the fragment itself is destroyed.
            getViewModel().checkState.collect {
                if (it.isFailure) {
                    ToastUtil.showToast(it.errorMsg)
                } else {
                    // On success the flow moves to the phone verification-code step and
                    // currentStep is set to 2.
                    getViewModel().currentStep = 2
                    getViewModel().phoneLoginStep.value =
                        PhoneLoginStep.STEP_PHONE_VERIFY_CODE
                }
            }
        }
        lifecycleScope.launch {
            getViewModel().loginResultState
                .collect {
                    if (it.isFailure) {
                        // Failures take one of three branches by error code: the two listed codes
                        // post AccountVerifyErrorEvent and close the activity, 6001 opens the
                        // recovery dialog, and any other code shows the message both inline and as
                        // a toast.
                        if (it.errorCode == 1051311 || it.errorCode == 1051312) {
                            AccountVerifyErrorEvent(it.errorCode, it.errorMsg).post()
                            getActivity()?.finish()
                        } else if (it.errorCode == 6001) {
                            showConfirmDialog()
                        } else {
                            getBinding()?.tvErrorTips?.visibility =
                                View.VISIBLE
                            getBinding()?.tvErrorTips?.text = it.errorMsg
                            ToastUtil.showToast(it.errorMsg)
                        }
                    } else {
                        // The network API config fetch starts before the login response is
                        // handled.
                        ConfigRepository.fetchNetApiConfig()
                        handleLoginResponse(it.data)
                    }
                }
        }
    }

    /**
     * 点击忘记密码
     */
    private fun forgetPassword() {
        AppEventReporter.reportPasswordUpdateClick(1)
        KeyboardUtils2.hideKeyboard(
            getActivity(),
            getBinding()?.idPasswordEt
        )
        // Hides the keyboard first, then requests a code for the same prefix and number with the
        // purpose string "forget_password".
        getViewModel().requestPhoneCode(areaPrefix, phoneNumber, "forget_password")
    }

    /**
     * 确认弹窗
     */
    private fun showConfirmDialog() {
        // The confirm button only dismisses the dialog; the cancel button reports the recovery
        // event, dismisses, and retries the login with recover set to true.
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.accountRecoveryTitle))
            .setContent(ResourceUtils.resourceString(ResourceIds3.accountRecoveryContent))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.accountRecoveryConfirm))
            .setConfirmTextColor(
                ResourceUtils.resourceColor(
                    StringIds.confirmTextColor
                )
            )
            .setCancelText(ResourceUtils.resourceString(ResourceIds3.commonCancel))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
                    fragment.dismissDialog()
                }

                override fun onCancelClick(fragment: BaseCenterDialogFragment) {
                    AppEventReporter.reportAccountRecovery()
                    fragment.dismissDialog()
                    submitPassword(true)
                }
            })
            .build()
            .also { dialog ->
                getActivity()?.let { activity -> dialog.showDialog(activity, getPageTag()) }
            }
        // Reported after the builder runs, even when getActivity() is null and the dialog is never
        // shown.
        AppEventReporter.reportAccountRecoveryPop()
    }

    /**
     * 输入密码完成，提交
     */
    private fun submitPassword(recover: Boolean) {
        // recover is false from the next-step button and true from the recovery dialog's cancel
        // action.
        KeyboardUtils2.hideKeyboard(
            getActivity(),
            getBinding()?.idPasswordEt
        )
        // A null text becomes the string "null" through toString().
        getViewModel().loginByPhone(
            areaPrefix,
            phoneNumber,
            getBinding()?.idPasswordEt?.text.toString(),
            recover
        )
    }

    /**
     * click event
     */
    override fun onViewClick(v: View, id: Int) {
        // Views are told apart by comparing the clicked id with ResourceIds constants; any other
        // id does nothing.
        if (id == ResourceIds.id_next_step_msiv) {
            submitPassword(false)
        } else if (id == ResourceIds.tv_forget_password) {
            forgetPassword()
        }
    }

    private fun onEyeClick(v: View) {
        togglePasswordVisibility()
    }

    /**
     * 切换明文和密文
     */
    private fun togglePasswordVisibility() {
        // The status is toggled first and then read back, so the new state decides the input type:
        // on shows plain text, off masks it.
        getBinding()?.ivPwdEye?.toggleStatus()
        if (getBinding()?.ivPwdEye?.isStatusOn() == true) {
            getBinding()?.idPasswordEt?.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            getBinding()?.idPasswordEt?.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // The input font is applied again after each inputType change, as it was when the view was
        // created.
        getBinding()?.idPasswordEt?.applyFont(FontRes.inputFont)
        // Puts the cursor at the end of the text; a null text gives position 0.
        getBinding()?.idPasswordEt?.setSelection(
            getBinding()?.idPasswordEt?.text?.length ?: 0
        )
    }

    private fun onPasswordKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Pressing delete hides the inline error shown by the login-failure branch.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // 按删除键时隐藏错误提示
            getBinding()?.tvErrorTips?.visibility = View.INVISIBLE
        }
        return false
    }

    private fun hideKeyboardOnTap(v: View?) {
        KeyboardUtils2.hideKeyboard(
            getActivity(),
            getBinding()?.idPasswordEt
        )
    }

    private fun handleLoginResponse(data: LoginResponse?) {
        // User info is refreshed first, and config setup runs only in its completion callback.
        GalvavikApplication.instance.refreshUserInfo {
            launchAppConfigInit(data)
        }
    }

    private fun launchAppConfigInit(data: LoginResponse?) {
        lifecycleScope.launch {
            // 记录上次登录类型
            AppCommonSp.setLastLogin(
                LoginType.PHONE
            )
            // Tokens are saved even when the response or its token is null, in which case null
            // values are passed.
            GalvavikConfigSp.let { config ->
                // 保存常规信息
                config.saveTokens(
                    data?.token?.accessToken,
                    data?.token?.refreshToken
                )
                data?.user?.let { config.saveUserInfo(it) }
                BluedPrintHelper.reportAction(1)
                UserApiService.setLanguage(AppCommonSp.getCurrentSupportLanguage())
                // A new user and an empty user both go to the nickname step; only new users leave
                // early. For example, new=false with isEmptyUser=true still sets the new-user flag
                // and shows the nickname step.
                if (data?.user?.new == true) {
                    config.setNewUser(true)
                    getViewModel().phoneLoginStep.value = PhoneLoginStep.STEP_SET_NICKNAME
                    return@launch
                }
                if (data?.user?.isEmptyUser == true) {
                    config.setNewUser(true)
                    getViewModel().phoneLoginStep.value =
                        PhoneLoginStep.STEP_SET_NICKNAME
                } else {
                    // Any other user opens MainActivity and closes the login activity.
                    ActivityUtils.startActivity(
                        getActivity(),
                        MainActivity::class.java
                    )
                    getActivity()?.finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the keyboard listener so the activity helper no longer calls into this
        // destroyed fragment.
        ActivityEventHelper.get(getActivity())
            .setListener(null)
        keyboardListener = null
    }

    //输入框位移处理
    private fun shiftForKeyboard(targetView: View?) {
        // Does nothing without a target view or an attached activity, and then keyboardShifted
        // stays unchanged.
        if (targetView == null || getActivity() == null) {
            return
        }
        // The shift always starts at 0, whatever the view's current offset. With an 800 px
        // keyboard, translationY runs from 0 to -800 over 300 ms.
        val keyboardHeight = KeyboardUtils2.getKeyboardHeight(
            getActivity()
        ).toFloat()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                targetView,
                "translationY",
                0f,
                -keyboardHeight
            )
        )
        animatorSet.duration = 300
        animatorSet.start()
        shiftAnimator = animatorSet
        keyboardShifted = true
    }

    private fun restoreTranslation(targetView: View?) {
        // Skips when no shift has happened; otherwise it cancels any running shift before
        // animating back.
        if (!keyboardShifted || targetView == null) {
            return
        }
        shiftAnimator?.cancel()
        val animatorSet = AnimatorSet()
        // With a single value, ObjectAnimator starts from the current translationY, so a
        // half-finished shift at -400 returns from -400 to 0 over 200 ms.
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                targetView,
                "translationY",
                0f
            )
        )
        animatorSet.duration = 200
        animatorSet.start()
        keyboardShifted = false
    }
}
