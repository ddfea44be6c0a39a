/*
 * On a successful response, publishes the current user's UserInfo into the shared
 * userInfoLiveDataMap, creating the LiveData if absent, then forwards the response to callback in
 * every case. Runs inside viewModelScope, so the value is set on the main dispatcher.
 */
package com.galvavik.android.main.context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.launch
import app.config2.ResponseCallback

private fun ProfileContextImpl.handleProfileInfo(
    dto: ResponseDTO<UserInfo>,
    callback: ResponseCallback<UserInfo>
) {
    viewModelScope.launch {
        if (dto.isSuccess) {
            if (!userInfoLiveDataMap.containsKey(currentUid)) {
                userInfoLiveDataMap[currentUid] = MutableLiveData()
            }
            userInfoLiveDataMap[currentUid]?.value = dto.data
        }
        callback.onResponse(dto)
    }
}
