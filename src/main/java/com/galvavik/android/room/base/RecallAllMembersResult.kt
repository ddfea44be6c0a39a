/*
 * Shows one toast for a recall-all-members result: the response's error message on failure,
 * otherwise a localized success string looked up by resource id.
 */
package com.galvavik.android.room.base

import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.sys.net.ResponseDTO

internal suspend fun showRecallAllMembersResult(responseDTO: ResponseDTO<Any?>) {
    if (responseDTO.isFailure) {
        ToastUtil.showToast(responseDTO.errorMsg)
    } else {
        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.recallAllMembersSuccess))
    }
}
