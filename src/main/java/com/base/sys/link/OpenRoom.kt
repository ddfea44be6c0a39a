/*
 * Enters the room named by a link's roomId after a 500 ms pause, passing fromPage as the entry
 * source and fromUid as the sharing user.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.room.base.RoomManager
import kotlinx.coroutines.delay
import libx.android.common.CommonLog

internal suspend fun openRoom(uri: Uri, activity: FragmentActivity) {
    try {
        val roomId = uri.getQueryParameter("roomId")
        val fromUid = uri.getQueryParameter("fromUid")
        delay(500)
        val fromPage = uri.getQueryParameter("fromPage")?.toInt()
        RoomManager.enterRoom(
            roomId,
            activity,
            source = fromPage,
            shareUid = fromUid
        ) { suc, msg ->
            if (!suc) {
                // The entry result comes back through this callback, and only a failure shows its
                // message to the user.
                ToastUtil.showToast(msg)
            }
        }
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
}
