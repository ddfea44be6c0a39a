/*
 * Queues a RoomSignDialog on the activity half a second after a successful room-sign response, but
 * only when its pop order lists "signIn".
 */
package com.galvavik.android.main

import android.util.Log
import com.galvavik.android.room.bean.RoomSignList
import com.galvavik.android.room.ui.dialog.RoomSignDialog
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.DialogQueue
import java.lang.ref.WeakReference

internal fun MainActivity.handleRoomSignList(dto: ResponseDTO<RoomSignList>, activity: MainActivity) {
    Log.d("requestRoomSignList", dto.data.toString())
    if (dto.isSuccess) {
        dto.data?.let {
            // A null popOrder counts as not listing "signIn"; the dialog data then comes from
            // popMap under that same key, and a missing entry shows nothing.
            if (it.popOrder?.contains("signIn") == true) {
                val signInList = dto.data.popMap?.get("signIn")
                signInList?.let {
                    // The dialog is built and queued only after the 500 ms delay, and runCatching
                    // means any failure there is printed, not thrown.
                    postDelayedTask(activity, {
                        runCatching {
                            // The fragment manager is passed only through a WeakReference.
                            DialogQueue.enqueue(
                                RoomSignDialog(null, it),
                                WeakReference(activity.supportFragmentManager),
                                activity.dialogTag()
                            )
                        }.onFailure { it.printStackTrace() }
                    }, 500)
                }
            }
        }
    }
}
