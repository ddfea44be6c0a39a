/*
 * Holds a text, one required KeyTextNick, leftTime, bonusId, envelopeCount and delay fields, and,
 * like the result type, passes seq and two nulls to LantaRenMsgEntity.
 */
package com.galvavik.android.room.msg.repository.model

import app.model.KeyTextNick

data class LantaRenMsgRedPacketRainSend(
    override var seq: Long,
    val plainText: String,
    val keyTextNick: KeyTextNick,
    var leftTime: Long = 0,
    var bonusId: Long = 0,
    var envelopeCount: Int = 0,
    val isDelay: Boolean = false,
    val delayTime: Int = 0,
) :
    LantaRenMsgEntity(seq, null, null)
