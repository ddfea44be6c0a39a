/*
 * Handles each bind-phone response that reaches this collector. A failure only shows the error
 * message as a toast. A success reads the prefix and phone from the fragment's view model step
 * data, then posts a BindPhoneSuccessEvent, saves the prefix, shows a toast, waits, forces logout
 * and opens LoginsActivity, in that order.
 */
package com.galvavik.android.login.ui.fragment

import com.base.sys.utils.ActivityUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.event.BindPhoneSuccessEvent
import com.galvavik.android.login.LoginsActivity
import com.galvavik.android.login.model.LoginStepData
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.session.SessionManager

internal class BindPhoneResultCollector<T>(
    private val fragment: PhoneLoginVcodeFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value is cast to ResponseDTO<Unit?>, so the upstream flow must emit only that type.
        onBindPhoneResult(value as ResponseDTO<Unit?>)
    }

    private suspend fun onBindPhoneResult(it: ResponseDTO<Unit?>) {
        if (it.isFailure) {
            ToastUtil.showToast(it.errorMsg)
        } else {
            // If the step data or the prefix is null, toString() gives the text "null", and that
            // text is then posted and saved.
            val phonePrefix = PhoneLoginVcodeFragment.getViewModelOf(fragment).stepData.value?.prefix.toString()
            val phone = PhoneLoginVcodeFragment.getViewModelOf(fragment).stepData.value?.phone.toString()
            BindPhoneSuccessEvent(phonePrefix, phone).post()
            GalvavikConfigSp.loginPhonePrefix = phonePrefix
            ToastUtil.showToastRes(ResourceIds3.bindPhoneSuccessToast)
            // The toast is shown before this 500 ms pause, and the logout happens after it.
            delay(500)
            SessionManager.forceLogout()
            ActivityUtils.startActivity(fragment.getActivity(), LoginsActivity::class.java)
        }
    }
}
