/*
 * Follows the same flow as the PK end dispatch. Here onPkResult gets true, and listeners are
 * called before action handlers through one combined list.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkEnd
import libx.android.common.CommonLog
import pk.PkListener
import unnamed.ModuleSyncMessage
import unnamed.PkResult

internal fun dispatchPkFinish(impl: BaseRoomContextImpl, ptNty: ModuleSyncMessage, msg: PkResult, type: Int?, end: LantaRenMsgPkEnd) {
    // Remember the message once per sequence number
    if (!impl.msgHistory.containsKey(ptNty.seq)) {
        try {
            impl.msgHistory[ptNty.seq] = end
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    // End info is applied before any receiver is notified.
    impl.dispatchEndInfo(msg)
    val mutable = mutableListOf<PkListener>()
    mutable.addAll(impl.listeners)
    mutable.addAll(impl.roomActionHandlers)
    // The flag is true here and false in dispatchPkEnd, so receivers can tell the two paths apart
    // for the same PkResult.
    mutable.forEach {
        it.onPkResult(msg, true)
    }
    if (type == 1) {
        impl.roomActionHandlers.forEach {
            it.onMsgReceived(end)
        }
    }
}
