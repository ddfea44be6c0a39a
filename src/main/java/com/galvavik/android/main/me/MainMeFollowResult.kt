/*
 * Extension on MainMeFragment that finishes a follow request. It hides the activity's loading
 * indicator, then on failure shows the error and stops. On success it stores the returned relation
 * and shows one of two messages, depending on whether that relation is follow or friend. It then
 * refreshes the follow button and posts a FollowRelationEvent with the requested follow state.
 */
package com.galvavik.android.main.me

import com.galvavik.android.sys.EventBusProxy
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.login.model.UpdateRelationModel
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.net.ResponseDTO
import event.FollowRelationEvent

internal fun MainMeFragment.onFollowResult(
    response: ResponseDTO<UpdateRelationModel>,
    localTargetUid: Long,
    finalIsFollow: Boolean
) {
    (activity as? BaseActivity)?.showLoading(false)
    if (response.isFailure) {
        ToastUtil.showToast(response.errorMsg)
        return
    }
    // A missing relationType is mapped as 0.
    relation = UserRelation.fromType(response.data?.relationType ?: 0)
    when {
        relation == UserRelation.RELATION_FRIEND || relation == UserRelation.RELATION_FOLLOW -> {
            ToastUtil.show(ResourceUtils.getString(2131887038))
            // Only follow or friend results are reported, always with sourceModule 1008.
            AppEventReporter.reportRelationFollow(
                toUid = localTargetUid,
                sourceModule = 1008,
                relationStatus = response.data?.relationType
            )
        }

        else -> {
            ToastUtil.showToast(ResourceUtils.getString(2131887585))
        }
    }
    relation?.let { callUpdateFollowButton(it) }
    // Posts finalIsFollow as passed in, not the relation the server returned.
    EventBusProxy.post(FollowRelationEvent(localTargetUid, finalIsFollow))
}
