/*
 * Delayed red packet rain message. The seq, text and nick must always be given. The time, bonus
 * and envelope counters start at zero and stay mutable.
 */
package com.galvavik.android.room.msg.repository.model

import app.model.KeyTextNick

data class LantaRenMsgDelayRedPacketRainSend(
    override var seq:Long,
    val plainText:String,
    val keyTextNick: KeyTextNick,
    var leftTime:Long=0,
    var bonusId:Long=0,
    var envelopeCount:Int=0,
): LantaRenMsgEntity(seq, null, null)
