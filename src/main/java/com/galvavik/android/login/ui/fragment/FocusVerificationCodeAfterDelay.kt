/*
 * Waits 200 ms in the calling coroutine, then asks KeyboardUtils2 to show the soft keyboard for
 * the verification-code input field.
 */
package com.galvavik.android.login.ui.fragment

import app.ui.KeyboardUtils2
import com.galvavik.android.databinding.GalvavikFragmentPhoneVcodeBinding
import kotlinx.coroutines.delay

internal suspend fun focusVerificationCodeAfterDelay(viewBinding: GalvavikFragmentPhoneVcodeBinding) {
    delay(200)
    KeyboardUtils2.showSoftInput(viewBinding.idVerificationCodeEt)
}
