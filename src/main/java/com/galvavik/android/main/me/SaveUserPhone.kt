/*
 * Stores the login phone prefix and number from a phone response, or shows the error message as a
 * toast on failure.
 */
package com.galvavik.android.main.me

import android.text.TextUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.login.model.UserPhoneModel
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO

internal fun saveUserPhone(dto: ResponseDTO<UserPhoneModel?>) {
    if (dto.isFailure) {
        ToastUtil.showToast(dto.errorMsg)
    } else {
        // Both fields must be non-empty to be saved. If either is null or empty, both stored
        // values are set to empty strings, so a partial pair is never kept.
        if (!TextUtils.isEmpty(dto.data?.phone) && !TextUtils.isEmpty(dto.data?.prefix)) {
            GalvavikConfigSp.setLoginPhonePrefix(dto.data?.prefix)
            GalvavikConfigSp.setLoginPhoneNum(dto.data?.phone)
        } else {
            GalvavikConfigSp.setLoginPhonePrefix("")
            GalvavikConfigSp.setLoginPhoneNum("")
        }
    }
}
