/*
 * Collects a new password after phone verification and sends it as a phone binding, a phone
 * registration or a password change, chosen by the shared view model's current step. Phone, prefix
 * and code come from the view model's step data when the view is built. The text watcher enables
 * the next button at six trimmed characters, while submitPassword applies the full format check
 * before calling the view model. Three collectors handle the three result flows, and a keyboard
 * listener slides the next button above the keyboard and back; onDestroy clears that listener.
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
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.sys.utils.TypefaceUtil
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentPhoneSetPasswordBinding
import com.galvavik.android.event.BindPhoneSuccessEvent
import com.galvavik.android.login.LoginsActivity
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.viewmodel.PhoneLoginViewModel
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import event.ActivityEventHelper
import font.FontRes
import app.ui.KeyboardUtils2
import libx.arch.mvi.MviRepoUtils
import app.session.SessionManager
import app.settings.AppCommonSp
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PhoneLoginSetPasswordFragment : BaseViewBindingFragment<GalvavikFragmentPhoneSetPasswordBinding>() {

    /**
     * Taken from the activity so it is the one instance the other phone-login steps use; created
     * lazily on first access, where requireActivity throws if the fragment is not attached.
     */
    private val viewModel by lazy {
        MviRepoUtils.obtainImmutableFromActivity(requireActivity(), PhoneLoginViewModel::class.java)
    }
    /**
     * These three are filled in onViewBindingCreated and later used by submitPassword and the
     * bind-phone success branch.
     */
    private var phone = ""
    private var prefix = ""
    private var verifyCode = ""
    
    private var keyboardListener: ActivityEventHelper.EventListener? = null
    /**
     * True only between shiftViewUp and restoreViewPosition; restore does nothing while it is
     * false, so a keyboard hide without a prior show starts no animation.
     */
    private var isViewShifted = false
    /**
     * Holds the running upward animation so restoreViewPosition can cancel it before animating
     * back, leaving one animator driving translationY.
     */
    private var shiftAnimator: AnimatorSet? = null

    override fun onViewBindingCreated(viewBinding: GalvavikFragmentPhoneSetPasswordBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        // 设置状态栏高度 + 84dp
        val statusBarHeight = ScreenUtils.getStatusBarHeight(activity)
        // Top padding is status bar plus 84dp in pixels, e.g. a 63px status bar and 252px for 84dp
        // at density 3 give 315px.
        val extraPadding = ResourceUtils.dpToPx(84F)
        val totalTopPadding = statusBarHeight + extraPadding
        viewBinding.root.setPadding(0, totalTopPadding, 0, 0)
        
        // 初始状态：禁用"下一步"按钮
        viewBinding.idNextStepMsiv.isEnabled = false
        
        // 设置密码输入框字体为Regular
        TypefaceUtil.setTypeface(viewBinding.idPasswordEt, FontRes.regular)

        // 延迟打开键盘
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so the delayed keyboard call is dropped if
            // the fragment is destroyed within the 200 ms.
            delay(200)
            KeyboardUtils2.showKeyboard(viewBinding.idPasswordEt)
        }

        // With null step data or a null field, Any?.toString() yields the text "null" rather than
        // an empty string.
        phone = viewModel.stepData.value?.phone.toString()
        prefix = viewModel.stepData.value?.prefix.toString()
        verifyCode = viewModel.stepData.value?.verifyCode.toString()
        AppEventReporter.reportRegisterPhonePassword(0, prefix, phone)
    }

    override fun initListeners() {
        super.initListeners()
        
        // 密码变更监听
        viewBinding()?.idPasswordEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 密码长度>=6 -> 启用下一步按钮，否则禁用
                val passwordLength = s?.trim()?.length ?: 0
                // Only a length gate: "  abc12 " trims to 5 and stays disabled, while " abcdef"
                // enables the button yet later fails the pattern because submitPassword checks the
                // untrimmed text.
                viewBinding()?.idNextStepMsiv?.isEnabled = passwordLength >= 6
                
                // 密码不为空显示眼睛图标，否则隐藏
                viewBinding()?.let { viewBinding ->
                    viewBinding.ivPwdEye.visibility = if (s?.trim()?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
                }
            }
        })

        // 密码输入框删除按钮监听
        viewBinding()?.idPasswordEt?.setSoftKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Only the delete key clears the error, so typing other characters leaves a shown
                // error and red text in place.
                clearError()
            }
            false
        }

        // 密码眼睛图标点击事件
        viewBinding()?.ivPwdEye?.setOnClickFunction {
            togglePasswordVisibility()
        }

        // "下一步"按钮点击事件
        viewBinding()?.idNextStepMsiv?.setOnClickFunction {
            submitPassword()
        }

        // Root布局点击事件 - 点击任何空白区域关闭键盘
        viewBinding()?.root?.setOnClickFunction {
            // Tapping any blank part of the root hides the keyboard.
            KeyboardUtils2.hideKeyboard(activity, viewBinding()?.idPasswordEt)
        }

        // 键盘事件监听
        keyboardListener = object : ActivityEventHelper.EventListener {
            override fun onKeyboardShown() {
                shiftViewUp(viewBinding()?.idNextStepMsiv)
            }

            override fun onKeyboardHidden() {
                restoreViewPosition(viewBinding()?.idNextStepMsiv)
            }
        }
        // onDestroy sets the helper's listener back to null.
        ActivityEventHelper.getInstance(activity).setListener(keyboardListener)
        
        // 加载状态观察：仅在STARTED期间收集showLoading的变化
        val showLoadingFlow = viewModel.sharedLoadingState
        // If there is no view lifecycle owner at this point, no loading collector is started.
        rootView()?.let { contentView ->
            viewLifecycleOwnerLiveData.value?.let { owner ->
                contentView.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // repeatOnLifecycle restarts collection on every STARTED and stops
                                // it below; distinctUntilChanged turns true, true, false into
                                // setLoading(true) then setLoading(false).
                                showLoadingFlow.map { it.showLoading }.distinctUntilChanged().collect { setLoading(it) }
                            }
                        }
                    }
                }
            }
        }

        // 绑定手机号结果观察
        lifecycleScope.launch {
            // Collected in the fragment's own lifecycleScope, not the view's, so it runs until the
            // fragment is destroyed; success posts the event, stores prefix and phone, shows a
            // toast and finishes the activity.
            viewModel.phoneCodeState.collect { resultDto ->
                if (resultDto.isFailure) {
                    showError(resultDto.errorMsg)
                } else {
                    BindPhoneSuccessEvent(prefix, phone).post()
                    GalvavikConfigSp.run {
                        setLoginPhonePrefix(prefix)
                        setLoginPhoneNum(phone)
                    }
                    ToastUtil.showToastRes(ResourceIds3.bindPhoneSuccess)
                    activity?.finish()
                }
            }
        }

        // 注册结果观察
        lifecycleScope.launch {
            viewModel.registerResultState.collect { resultDto ->
                if (resultDto.isFailure) {
                    // 注册失败
                    viewBinding()?.tvErrorTips?.visibility = View.VISIBLE
                    // Failure is shown inline under the field, not in the dialog used for
                    // bind-phone errors.
                    viewBinding()?.tvErrorTips?.text = resultDto.errorMsg
                } else {
                    resultDto.data?.user?.let { GalvavikConfigSp.saveUserInfo(it) }
                    // User and tokens are stored before the step moves to STEP_SET_NICKNAME, and
                    // the language is sent afterwards.
                    GalvavikConfigSp.saveTokens(resultDto.data?.token?.accessToken, resultDto.data?.token?.refreshToken)

                    viewModel.phoneLoginStep.value = PhoneLoginStep.STEP_SET_NICKNAME
                    UserApiService.setLanguage(AppCommonSp.currentSupportLanguage)
                }
            }
        }

        // 修改密码结果观察
        lifecycleScope.launch {
            viewModel.registerState.collect { resultDto ->
                if (resultDto.isFailure) {
                    viewBinding()?.tvErrorTips?.visibility = View.VISIBLE
                    viewBinding()?.tvErrorTips?.text = resultDto.errorMsg
                } else {
                    // On success the session is logged out before LoginsActivity is started.
                    SessionManager.logout()
                    ToastUtil.showToastRes(ResourceIds3.passwordChangeSuccess)
                    ActivityUtils.startActivity(activity, LoginsActivity::class.java)
                }
            }
        }
    }

    /**
     * 提交密码
     */
    private fun submitPassword() {
        // 关闭键盘
        KeyboardUtils2.hideKeyboard(activity, viewBinding()?.idPasswordEt)

        val password = viewBinding()?.idPasswordEt?.text.toString()

        // 密码格式校验：仅支持6-20位大小写英文字母和数字
        val passwordPattern = Pattern.compile("^[a-zA-Z\\d]{6,20}$")
        if (!passwordPattern.matcher(password).matches()) {
            viewBinding()?.tvErrorTips?.visibility = View.VISIBLE
            viewBinding()?.idPasswordEt?.setTextColor(ResourceUtils.getColor(StringIds.passwordErrorTextColor))
            viewBinding()?.tvErrorTips?.text = ResourceUtils.getString(ResourceIds3.passwordFormatError)
            return
        }

        // 提交绑定手机号
        if (viewModel.currentStep == 4) {
            viewModel.bindPhone(prefix, phone, verifyCode, password)
        } else if (viewModel.currentStep == 1) {
            // 提交注册
            viewModel.registerByPhone(prefix, phone, verifyCode, password)
        } else {
            viewModel.changePassword(prefix, phone, verifyCode, password)
        }
    }

    /**
     * 清除错误提示
     */
    private fun clearError() {
        // Undoes what a failed format check sets: hides the tip and restores the normal text
        // colour.
        viewBinding()?.tvErrorTips?.visibility = View.INVISIBLE
        viewBinding()?.idPasswordEt?.setTextColor(ResourceUtils.getColor(StringIds.passwordNormalTextColor))
    }

    private fun showError(errorMsg: String?) {
        // A null message becomes "null" through toString; the dialog has no cancel button, and
        // both callbacks only dismiss it.
        val dialog = AppConfirmDialog.AppConfirmDialogBuilder()
            .setContent(errorMsg.toString())
            .setConfirmText(ResourceUtils.getString(ResourceIds3.dialogConfirm))
            .setShowCancel(false)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.dialogConfirmTextColor))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(confirmDialog: BaseCenterDialogFragment) {
                    confirmDialog.dismissDialog()
                }

                override fun onCancelClick(confirmDialog: BaseCenterDialogFragment) {
                    confirmDialog.dismissDialog()
                }
            })
            .build()
        activity?.let {
            // Shown only while the fragment still has an activity; otherwise the built dialog is
            // dropped.
            dialog.showInActivity(it, getDialogTag())
        }
    }

    /**
     * 切换密码显示/隐藏
     */
    private fun togglePasswordVisibility() {
        viewBinding()?.let {
            it.ivPwdEye.toggleStatus()
            // The status is flipped first, so this check reads the new state.
            if (it.ivPwdEye.isStatusOn()) {
                // 明文显示密码
                it.idPasswordEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                // 隐藏密码
                it.idPasswordEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // 切换输入类型后重新设置字体
            TypefaceUtil.setTypeface(it.idPasswordEt, FontRes.regular)
            // 移动光标到文本末尾
            it.idPasswordEt.setSelection(it.idPasswordEt.text?.length ?: 0)
        }
    }

    /**
     * 恢复目标View到初始位置
     */
    private fun restoreViewPosition(targetView: View?) {
        // With a single value, ofFloat animates from the current translation to 0 over 200 ms, so
        // a half-finished upward move returns smoothly.
        if (isViewShifted && targetView != null) {
            shiftAnimator?.cancel()
            shiftAnimator = null
            val animatorSet = AnimatorSet()
            val moveAnimator = ObjectAnimator.ofFloat(targetView, "translationY", 0f)
            animatorSet.playTogether(moveAnimator)
            animatorSet.duration = 200
            animatorSet.start()
            isViewShifted = false
        }
    }

    /**
     * 将目标View向上移动，使其不被键盘遮挡
     * @param targetView 需要移动的目标View（通常是下一步按钮）
     */
    private fun shiftViewUp(targetView: View?) {
        val activity = activity ?: return
        // Without an activity or target view nothing is animated and isViewShifted stays as it
        // was.
        if (targetView == null) return

        val keyboardHeight = KeyboardUtils2.getKeyboardHeight(activity)

        // 直接向上移动，不需要额外的间距计算
        val translationY = -keyboardHeight.toFloat()

        val animatorSet = AnimatorSet()
        // Moves up by the full keyboard height, e.g. 800px gives -800f; the start value is fixed
        // at 0, so a second keyboard-shown event restarts the move from the resting position.
        val moveAnimator = ObjectAnimator.ofFloat(targetView, "translationY", 0f, translationY)
        animatorSet.playTogether(moveAnimator)
        animatorSet.duration = 300
        animatorSet.start()
        shiftAnimator = animatorSet

        isViewShifted = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the helper's listener and drops the reference.
        ActivityEventHelper.getInstance(activity).setListener(null)
        keyboardListener = null
    }
}
