/*
 * Handles a room sign-list response by first clearing the loading state. It then returns quietly
 * unless the request succeeded, popOrder contains signIn and popMap has a signIn entry. That entry
 * becomes a dialog, enqueued under the tag RoomSignDialog.
 */
package com.base.sys.link

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.base.widget.activity.BaseActivity
import com.galvavik.android.room.bean.RoomSignInList
import com.galvavik.android.room.bean.RoomSignList
import com.galvavik.android.room.ui.dialog.RoomSignDialog
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.DialogQueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay

/**
房间签到弹窗：请求结果含 signIn 时，延迟 500ms 后加入弹窗队列
 */
internal suspend fun showRoomSignDialog(activity: FragmentActivity, dto: ResponseDTO<RoomSignList>) {
    (activity as BaseActivity).setLoading(false)
    Log.d("requestRoomSignList", "${dto.data}")
    if (!dto.isSuccess) return
    val data = dto.data ?: return
    val popOrder = data.popOrder ?: return
    if (!popOrder.contains("signIn")) return

    val list: RoomSignInList = data.popMap?.get("signIn") ?: return
    delay(500)
    try {
        // The fragment manager is wrapped in a WeakReference, which by itself does not keep it
        // from being collected. Failures here are only printed.
        DialogQueue.enqueue(
            RoomSignDialog(null, list),
            WeakReference(activity.supportFragmentManager),
            "RoomSignDialog"
        )
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
