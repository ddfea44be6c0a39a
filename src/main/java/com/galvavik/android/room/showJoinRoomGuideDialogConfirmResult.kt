package com.galvavik.android.room

import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.room.bean.JoinRoomResponse
import com.galvavik.android.room.ui.dialog.RoomMemberJoinSuccessDialog
import com.galvavik.android.room.ui.dialog.LantaRenMemberTaskDialog
import com.galvavik.android.sys.net.ResponseDTO

/**
 * Handles the result of a join-room request confirmed from the guide dialog.
 */
internal fun showJoinRoomGuideDialogConfirmResult(
    result: ResponseDTO<JoinRoomResponse>,
    activity: BaseLantaRenActivity
) {
    if (result.isFailure) {
        ToastUtil.showToast(result.errorMsg)
    } else {
        val data = result.data
        // Only status 1 counts as joined; a null body or any other status shows the joining-group
        // message.
        if (data != null && data.status == 1) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.join_group_success))
            // On success, the member task screen opens and the join success dialog is shown.
            ActivityUtils.startActivity(activity, LantaRenMemberTaskDialog::class.java)
            RoomMemberJoinSuccessDialog.Companion.start(activity)
        } else {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.voice_chat_room_joining_group))
        }
    }
}
