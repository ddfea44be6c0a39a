/*
 * Handles a ring accept-or-refuse notice in three steps. It stores the notice once in the room
 * message history, keyed by sync sequence. If the ring was accepted, it posts a show-love event
 * built from the CpLetter fields. It then notifies the room action handlers, which receive the
 * same message object as the history.
 */
package com.galvavik.android.room.base

import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.rank.model.CpRings
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRingAcceptOrRefuse
import com.galvavik.android.sys.EventBusProxy
import couple.ShowLoveModelWrapper
import libx.android.common.CommonLog
import unnamed.CpLetter
import unnamed.ModuleSyncMessage

internal fun BaseRoomContextImpl.recordRingAcceptOrRefuse(
    ptNty: ModuleSyncMessage,
    msg: CpLetter,
    refuse: LantaRenMsgRingAcceptOrRefuse
) {

    // A sequence already in the history keeps its first message, and a failed write is only
    // logged, so the handler notifications below still run.
    if (!msgHistory.containsKey(ptNty.seq)) {
        try {
            msgHistory[ptNty.seq] = refuse
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    // Only acceptances build a CoupleShowLoveModel, from the letter's ring id, image, flash and cp
    // id and both users' uid, name and avatar.
    if (msg.isAccept) {
        CpRings(
            id = msg.ringId.toLong(),
            img = msg.ringImg,
            frontFlash = msg.frontFlash
        ).let { rings ->
            CoupleUser(
                user = BaseUserInfo(
                    uid = msg.sender.userProfile.uid,
                    name = msg.sender.userProfile.name,
                    avatar = msg.sender.userProfile.avatar
                )
            ).let { sendCpUser ->
                CoupleUser(
                    user = BaseUserInfo(
                        uid = msg.accept.userProfile.uid,
                        name = msg.accept.userProfile.name,
                        avatar = msg.accept.userProfile.avatar
                    )
                ).let { accept ->
                    CoupleShowLoveModel(
                        cpID = msg.cpId,
                        ring = rings,
                        sender = sendCpUser,
                        receiver = accept
                    ).let { model ->
                        EventBusProxy.post(ShowLoveModelWrapper(model))
                    }
                }
            }
        }
    }

    // Each handler gets the message first, then the reply with the accept flag, sender uid and
    // acceptor uid.
    for (h in roomActionHandlers) {
        h.onMsgReceived(refuse)
        h.onInviteReply(msg.isAccept, msg.sender.userProfile.uid, msg.accept.userProfile.uid)
    }
}
