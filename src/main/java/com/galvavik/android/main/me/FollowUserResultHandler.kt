/*
 * Applies a follow or unfollow response on the profile page. Loading is cleared first, and a
 * failure just toasts errorMsg and stops. Otherwise the returned relationType replaces relation,
 * chooses the toast, updates the follow button and posts a FollowEvent carrying the caller's
 * follow flag, not the server's relation.
 */
package com.galvavik.android.main.me

import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.login.model.UpdateRelationModel
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.net.ResponseDTO
import event.FollowEvent

/**
 * 处理关注/取消关注接口的返回:更新关系、提示结果、上报并发送关注事件。
 */
internal fun ProfileFragment.handleFollowUserResult(result: ResponseDTO<UpdateRelationModel?>, targetId: Long, follow: Boolean) {
    (activity as? BaseActivity)?.setLoading(false)
    if (result.isFailure) {
        ToastUtil.showToast(result.errorMsg)
        return
    }
    val data = result.data
    // A null data or relationType is mapped as type 0.
    relation = UserRelation.fromRelationType(data?.relationType ?: 0)
    if (relation == UserRelation.RELATION_FOLLOW || relation == UserRelation.RELATION_FRIEND) {
        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.followSuccess))
        // Only follow and friend results are reported; unfollow results are not.
        AppEventReporter.reportRelationFollow(targetId, 1008, data?.relationType)
    } else {
        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.unfollowSuccess))
    }

    relation?.also { updateFollowButton(it) }
    DensityUtils.postEvent(FollowEvent(targetId, follow))
}
