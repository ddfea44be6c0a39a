/*
 * Collects the user's nickname as one step of the phone login flow. The field is prefilled from
 * stored user info, and the next-step button is enabled only while the trimmed text has at least
 * minLength characters. A keyboard listener slides the button up by the keyboard height when the
 * keyboard shows and back to zero when it hides, with keyboardShown and shiftAnimator shared
 * between the two animations. Submitting reports and stores the nickname, moves the shared view
 * model to STEP_SET_BIRTHDAY, and copies the nickname into its step data.
 */
package com.galvavik.android.login.ui.fragment

import event.ActivityEventHelper
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.KeyboardUtils2
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.base.widget.view.setOnClickListeners
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentNicknameBinding
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.viewmodel.PhoneLoginViewModel
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import click.ViewActionListener
import libx.arch.mvi.MviRepoUtils

class PhoneLoginNickNameFragment : BaseViewBindingFragment<GalvavikFragmentNicknameBinding>(), ViewActionListener {

    /**
     * Obtained against the activity, so this fragment shares its login state with the other steps
     * of the same flow.
     */
    private val viewModel by lazy {
        MviRepoUtils.obtainViewModel(requireActivity(), PhoneLoginViewModel::class.java)
    }

    /**
     * With a value of 1, the length check matches isNotEmpty; raising it tightens both the initial
     * check and the watcher.
     */
    private val minLength: Int = 1
    private var keyboardListener: ActivityEventHelper.EventListener? = null

    /**
     * Set by shiftForKeyboard and cleared by restoreTranslation, so the button only animates back
     * after it was actually lifted.
     */
    private var keyboardShown = false
    /**
     * Kept so a hide can cancel a lift that is still running before animating back to zero.
     */
    private var shiftAnimator: AnimatorSet? = null


    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentNicknameBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // Status bar height plus 84dp of top spacing.
        viewBinding.root.setPadding(
            0,
            ScreenUtils.getStatusBarHeight(activity) + ResourceUtils.dpToPx(84f),
            0,
            0
        )

        initListener(viewBinding)
        AppEventReporter.reportRegisterNicknamePop()
    }

    private fun initListener(viewBinding: GalvavikFragmentNicknameBinding) {
        setOnClickListeners(this, viewBinding.idNextStepMsiv)
        viewBinding.idNicknameEt.setText(GalvavikConfigSp.instance.userInfo?.name)
        // Puts the cursor after the prefilled name, or at 0 when no name is stored.
        viewBinding.idNicknameEt.setSelection(viewBinding.idNicknameEt.text?.length ?: 0)
        viewBinding.idNicknameEt.addTextChangedListener(NicknameTextWatcher(viewBinding, this))

        // The watcher does not fire for the prefill it was added after, so the button state is
        // computed once here.
        val nickname = viewBinding.idNicknameEt.text.toString()
        viewBinding.idNextStepMsiv.isEnabled = nickname.isNotEmpty() && nickname.length >= minLength

        // The keyboard is shown half a second after creation, on the lifecycle scope, so the call
        // is dropped if the lifecycle ends first.
        lifecycleScope.launch {
            delay(500)
            KeyboardUtils2.showKeyboard(viewBinding.idNicknameEt)
        }

        viewBinding.root.setOnClickFunction {
            KeyboardUtils2.hideKeyboard(activity, viewBinding.idNicknameEt)
        }

        // Lifts the next-step button above the soft keyboard while it is shown.
        keyboardListener = object : ActivityEventHelper.EventListener {
            override fun onKeyboardShow() {
                shiftForKeyboard(viewBinding.idNextStepMsiv)
            }

            override fun onKeyboardHide() {
                restoreTranslation(viewBinding.idNextStepMsiv)
            }
        }
        // Registered with the activity-level helper, so it is removed again in onDestroyView.
        ActivityEventHelper.get(activity).setKeyboardListener(keyboardListener)
    }

    /**
     * Takes the fragment only to read its private minLength.
     */
    private class NicknameTextWatcher(
        private val binding: GalvavikFragmentNicknameBinding,
        private val fragment: PhoneLoginNickNameFragment
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Reads the field itself after trimming, so "  a " becomes "a", which has length 1 and
            // enables the button.
            val nickname = binding.idNicknameEt.text?.trim().toString()
            binding.idNextStepMsiv.isEnabled =
                nickname.isNotEmpty() && nickname.length >= fragment.minLength
        }
    }

    private fun restoreTranslation(targetView: View?) {
        // A hide without a prior lift does nothing.
        if (keyboardShown && targetView != null) {
            keyboardShown = false
            shiftAnimator?.cancel()
            AnimatorSet().apply {
                playTogether(ObjectAnimator.ofFloat(targetView, "translationY", 0f))
                duration = 200
                start()
            }
        }
    }

    private fun shiftForKeyboard(targetView: View?) {
        val activity = this@PhoneLoginNickNameFragment.activity
        if (targetView != null && activity != null) {
            keyboardShown = true
            val height = KeyboardUtils2.getKeyboardHeight(activity)

            shiftAnimator = AnimatorSet().apply {
                // Always starts from 0, so the button rises the full keyboard height, for example
                // 0 to -800f for an 800px keyboard.
                playTogether(ObjectAnimator.ofFloat(targetView, "translationY", 0f, -height.toFloat()))
                duration = 300
                start()
            }
        }
    }

    override fun onViewClick(view: View, actionId: Int) {
        if (actionId == R.id.id_next_step_msiv) {
            submitNickname()
        }
    }

    private fun submitNickname() {
        // The keyboard is hidden before validation, so it closes even when the nickname is empty.
        KeyboardUtils2.hideKeyboard(this@PhoneLoginNickNameFragment.activity, getViewBinding()?.idNicknameEt)
        val nickname = getViewBinding()?.idNicknameEt?.text?.trim().toString()
        // An empty trimmed nickname leaves the step, the stored info and the step data unchanged.
        if (!TextUtils.isEmpty(nickname)) {
            AppEventReporter.reportRegisterNickname(nickname)
            GalvavikConfigSp.instance.updateUserInfo(nickname)
            // The step is advanced before the nickname is written into stepData.
            viewModel.phoneLoginStep.value = PhoneLoginStep.STEP_SET_BIRTHDAY

            val stepData = viewModel.stepData.value
            stepData?.nickname = nickname
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener so the helper no longer calls into animations on this destroyed
        // view.
        ActivityEventHelper.get(activity).setKeyboardListener(null)
        keyboardListener = null
    }
}
