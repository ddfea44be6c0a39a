/*
 * Applies a follow or unfollow response in the chat screen: loading is always hidden, a failure
 * only toasts its message, and a success refreshes the follow button, toasts, reports a follow and
 * posts a FollowEvent.
 */
package com.galvavik.android.main.chat.ui

import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.login.model.UpdateRelationModel
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.net.ResponseDTO
import event.FollowEvent

internal fun SingleChatActivity.handleFollowResult(
    response: ResponseDTO<UpdateRelationModel?>,
    follow: Boolean,
    userId: Long,
) {
    showLoading(false)
    if (response.isFailure) {
        ToastUtil.showToast(response.errorMsg)
        return
    }
    // A null relationType, including null data, leaves the follow button unchanged; the toast and
    // event below still run.
    val relationType = response.data?.relationType
    if (relationType != null) {
        refreshFollowButton(-100, relationType)
    }
    if (follow) {
        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.followSuccess))
        AppEventReporter.reportRelationFollow(userId, 1049, response.data?.relationType)
    } else {
        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.unfollowSuccess))
    }
    DensityUtils.post(FollowEvent(userId, follow))
}
