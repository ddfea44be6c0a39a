/*
 * Counts down the resend wait for PhoneLoginVcodeFragment in one-second ticks and writes the
 * remaining seconds into the resend view while the binding and view exist. On finish it clears the
 * fragment's stored timer and then sets the resend status to 0.
 */
package com.galvavik.android.login.ui.fragment

import android.os.CountDownTimer
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds3
import kotlin.math.ceil

class ResendTimer(
    millisInFuture: Long,
    private val fragment: PhoneLoginVcodeFragment
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        PhoneLoginVcodeFragment.Companion.setCountDownTimer(fragment, null)
        PhoneLoginVcodeFragment.Companion.triggerResendStatus(fragment, 0)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Remaining whole seconds, rounded up
        val second = ceil(millisUntilFinished.toDouble() / 1000).toInt()
        val binding = PhoneLoginVcodeFragment.Companion.getBindingOf(fragment)
        if (binding != null) {
            val ts = binding.idPhoneVerificationResend
            if (ts != null) {
                ts.setText(ResourceUtils.getString(ResourceIds3.resendCountdown, second))
            }
        }
    }
}
