/*
 * Holds a text, an optional KeyTextNick list, a bonus id and two strings, and passes only seq to
 * LantaRenMsgEntity, with null for its other two arguments.
 */
package com.galvavik.android.room.msg.repository.model

import app.model.KeyTextNick

data class LantaRenMsgRedPacketRainResult(
    override var seq: Long,
    var plainText: String = "",
    var keyTextNickList: List<KeyTextNick>? = null,
    var bonusId: Long = 0, var deeplink: String = "", var lowSidebar: String = ""
) :
    LantaRenMsgEntity(
        seq, null, null
    ) {
}
