/*
 * Handles a PK begin event. It resets the room, then builds a begin message from the initiating
 * user's uid and name and stores it once per sequence number. It then passes the init data to all
 * listeners and action handlers. For type 1 it also delivers the message to the action handlers.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkBegin
import libx.android.common.CommonLog
import pk.PkListener
import unnamed.InitMessage
import unnamed.ModuleSyncMessage
import unnamed.UserBrief

internal fun dispatchPkBegin(impl: BaseRoomContextImpl, initChange: InitMessage, ptNty: ModuleSyncMessage, type: Int?) {
    // The reset runs before the message is built or any listener is told.
    impl.onRoomReset()
    val userBrief = UserBrief.newBuilder()
        .setUid(initChange.opUser.userProfile.uid)
        .setNickname(initChange.opUser.userProfile.name)
        .build()
    val lantaRenMsgPkBegin = LantaRenMsgPkBegin(ptNty.seq, initChange.content, userBrief)
    // Remember the message once per sequence number
    if (!impl.msgHistory.containsKey(ptNty.seq)) {
        try {
            impl.msgHistory[ptNty.seq] = lantaRenMsgPkBegin
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    // Listeners come before action handlers in the combined list, so onPkInfo reaches them in that
    // order. An object present in both lists is called twice.
    val mutableList = mutableListOf<PkListener>()
    mutableList.addAll(impl.listeners)
    mutableList.addAll(impl.roomActionHandlers)
    mutableList.forEach {
        it.onPkInfo(initChange)
    }
    if (type == 1) {
        impl.roomActionHandlers.forEach {
            it.onMsgReceived(lantaRenMsgPkBegin)
        }
    }
}
