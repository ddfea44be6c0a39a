/*
 * Applies a rocket status response. A failure shows the error message. Null data, an empty icon or
 * a leftSecond of zero or less is ignored silently. Otherwise the status is updated, and the panel
 * opens when autoPopDetailPage is set.
 */
package com.galvavik.android.room

import android.text.TextUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.room.rocket.models.RocketStatusModel
import com.galvavik.android.sys.net.ResponseDTO

internal fun BaseLantaRenActivity.handleRocketStatus(result: ResponseDTO<RocketStatusModel>) {
    if (result.isFailure) {
        ToastUtil.showToast(result.errorMsg)
        return
    }
    val data = result.data
    if (data == null || TextUtils.isEmpty(data.rocketIcon) || data.leftSecond <= 0) {
        return
    }
    updateRocketStatus(data)
    if (data.autoPopDetailPage) {
        showRocketPanel()
    }
}
