/*
 * Stores a join-member welcome message in the room history under its sequence number. It hands the
 * message to the room action handlers only when type is 1.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgJoinMemberWelcome
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

internal fun dispatchJoinMemberWelcome(
    impl: BaseRoomContextImpl,
    ptNty: ModuleSyncMessage,
    type: Int?,
    lantaRenMsgJoinMemberWelcome: LantaRenMsgJoinMemberWelcome
) {
    // Remember the message once per sequence number
    if (!impl.msgHistory.containsKey(ptNty.seq)) {
        try {
            impl.msgHistory[ptNty.seq] = lantaRenMsgJoinMemberWelcome
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    // Any other type, null included, stores the message without notifying handlers. A repeated seq
    // still notifies, but the history keeps the first message stored.
    if (type == 1) {
        impl.roomActionHandlers.forEach {
            it.onMsgReceived(lantaRenMsgJoinMemberWelcome)
        }
    }
}
