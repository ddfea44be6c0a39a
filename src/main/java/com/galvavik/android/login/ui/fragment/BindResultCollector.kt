/*
 * Reacts to each phone-binding response for PhoneLoginVcodeFragment. A failure shows the
 * fragment's error dialog with the server message. A success reads prefix and phone from the view
 * model's step data, posts BindPhoneSuccessEvent, stores both values in GalvavikConfigSp, shows a
 * success tip and finishes the host activity.
 */
package com.galvavik.android.login.ui.fragment

import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.event.BindPhoneSuccessEvent
import com.galvavik.android.login.model.LoginStepData
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.FlowCollector

class BindResultCollector<T>(private val fragment: PhoneLoginVcodeFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val responseDTO = value as ResponseDTO<*>
        if (responseDTO.isFailure) {
            PhoneLoginVcodeFragment.Companion.triggerErrorDialog(
                fragment,
                responseDTO.errorMsg
            )
        } else {
            val phone = ("" + (PhoneLoginVcodeFragment.Companion.getViewModelOf(fragment).stepData.value as LoginStepData?)?.prefix)
            val phone2 =
                ("" + (PhoneLoginVcodeFragment.Companion.getViewModelOf(fragment).stepData.value as LoginStepData?)?.phone)
            BindPhoneSuccessEvent(phone, phone2).post()
            // Remember the bound phone number
            val config = GalvavikConfigSp
            config.setLoginPhonePrefix(phone)
            config.setLoginPhoneNum(phone2)
            ToastUtil.showToastRes(ResourceIds3.bindPhoneSuccessTip)
            // The activity is null when the fragment is not attached, and in that case nothing is
            // finished.
            val activity = fragment.getActivity()
            if (activity != null) {
                activity.finish()
            }
        }
    }
}
