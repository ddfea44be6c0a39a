/*
 * Stores the join effect model in the join-effect user map keyed by seq, then, for type 1, gives
 * each handler the button text followed by the effect.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.joineffect.widget.model.JoinRoomEffectUserModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserTextWithBtn
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

/** 投递进场效果与用户文本（DeliverUserTextWithJoinEffect） */
internal fun BaseRoomContextImpl.deliverUserTextWithJoinEffect(
    ptNty: ModuleSyncMessage,
    type: Int?,
    model: JoinRoomEffectUserModel,
    btn: LantaRenMsgUserTextWithBtn,
) {
    // An existing seq keeps its model, and a failed put is only logged.
    if (!this.getJoinEffectUsers().containsKey(ptNty.seq)) {
        try {
            this.getJoinEffectUsers()[ptNty.seq] = model
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }
    if (type != 1) return
    for (handler in this.roomActionHandlers) {
        handler.onMsgReceived(btn)
        handler.onJoinEffect(model)
    }
}
