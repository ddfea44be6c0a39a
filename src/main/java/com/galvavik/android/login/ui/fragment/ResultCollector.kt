/*
 * Handles each response for PhoneLoginVcodeFragment: a failure toasts the error message and a
 * success starts the fragment's countdown. The value is cast to ResponseDTO, so any other type
 * throws.
 */
package com.galvavik.android.login.ui.fragment

import com.base.widget.toast.ToastUtil
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector<T>(
    private val fragment: PhoneLoginVcodeFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val responseDTO = value as ResponseDTO<*>
        if (responseDTO.isFailure) {
            ToastUtil.showToast(responseDTO.errorMsg)
        } else {
            PhoneLoginVcodeFragment.Companion.triggerCountDown(fragment)
        }
    }
}
