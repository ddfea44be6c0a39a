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
 * Only a status of 1 counts as a successful join. Null data or any other status shows the failure
 * toast, and no dialog or activity is opened.
 */
private fun BaseLantaRenActivity.handleJoinRoomResult(result: ResponseDTO<JoinRoomResponse>) {
    val data = result.data
    if (data?.status == 1) {
        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.joinRoomSuccess))
        ActivityUtils.startActivity(this, LantaRenMemberTaskDialog::class.java)
        RoomMemberJoinSuccessDialog.start(this)
    } else {
        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.joinRoomFailed))
    }
}
