/*
 * Handles each verification-code response for PhoneLoginVcodeFragment. On failure it puts the
 * fragment into its error state, empties the code input and the four code digit views, and shows
 * the server message in the error tips view. On success it reads the view model's current step and
 * either starts unbinding or moves to the set-password step.
 */
package com.galvavik.android.login.ui.fragment

import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.FlowCollector

class VerifyResultCollector<T>(
    private val fragment: PhoneLoginVcodeFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a ResponseDTO makes this cast throw ClassCastException.
        val responseDTO = value as ResponseDTO<*>
        if (responseDTO.isFailure) {
            // Clear the entered code and show the error message
            PhoneLoginVcodeFragment.Companion.triggerErrorState(fragment, false)
            // Each view below gets its own binding lookup. A null binding or view skips only that
            // view, so the other views are still cleared.
            val binding = PhoneLoginVcodeFragment.Companion.getBindingOf(fragment)
            if (binding != null) {
                val te = binding.idVerificationCodeEt
                if (te != null) {
                    te.setText("")
                }
            }

            val binding1 = PhoneLoginVcodeFragment.Companion.getBindingOf(fragment)
            if (binding1 != null) {
                val ts = binding1.tvCode1
                if (ts != null) {
                    ts.setText("")
                }
            }

            val binding2 = PhoneLoginVcodeFragment.Companion.getBindingOf(fragment)
            if (binding2 != null) {
                val ts = binding2.tvCode2
                if (ts != null) {
                    ts.setText("")
                }
            }

            val binding3 = PhoneLoginVcodeFragment.Companion.getBindingOf(fragment)
            if (binding3 != null) {
                val ts = binding3.tvCode3
                if (ts != null) {
                    ts.setText("")
                }
            }

            val binding4 = PhoneLoginVcodeFragment.Companion.getBindingOf(fragment)
            if (binding4 != null) {
                val ts = binding4.tvCode4
                if (ts != null) {
                    ts.setText("")
                }
            }

            val binding5 = PhoneLoginVcodeFragment.Companion.getBindingOf(fragment)
            if (binding5 != null) {
                val ts = binding5.tvErrorTips
                if (ts != null) {
                    ts.setText(responseDTO.errorMsg)
                }
            }
        } else {
            val viewModel = PhoneLoginVcodeFragment.Companion.getViewModelOf(fragment)
            // Source type 6 takes its own path; otherwise continue to the password step
            if (viewModel.currentStep == 6) {
                PhoneLoginVcodeFragment.Companion.triggerUnbind(fragment)
            } else {
                PhoneLoginVcodeFragment.Companion.triggerSetStep(
                    fragment,
                    PhoneLoginStep.STEP_SET_PASSWORD
                )
            }
        }
    }
}
