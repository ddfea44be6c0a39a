/*
 * Delivers a user profile response to an optional lambda, first updating cached avatar audit, VIP
 * and charm values when userId matches the stored uid.
 */
package com.galvavik.android.login.api

import com.galvavik.android.login.model.UserInfoProfileResponse
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class UserProfileCallback(val callback: ((ResponseDTO<UserInfoProfileResponse>) -> Unit)?, val userId: Long?) :
    JsonApiCallback<UserInfoProfileResponse>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {

        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<UserInfoProfileResponse>) {
        // Only the current user's own profile updates the cached values
        if (userId != null && userId == GalvavikConfigSp.uid) {
            // A missing profile or audit stores an empty string instead of null; vip and charm are
            // saved as given, possibly null.
            val audit = data.data?.avatarAudit ?: ""
            GalvavikConfigSp.avatarAudit = audit
            GalvavikConfigSp.saveVipInfo(data.data?.vip)
            GalvavikConfigSp.saveCharmLevel(data.data?.charm)
        }
        callback?.invoke(data)
    }
}
