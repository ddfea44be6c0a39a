/*
 * Message model holding plain text, key text and a deep link, each defaulting to an empty string.
 */
package com.galvavik.android.room.msg.repository.model

data class LantaRenActivityTextWithDeeplink(
    override var seq:Long=0,
    val plainText:String="",
    val keyText:String="",
    val deepLink:String=""
) : LantaRenMsgEntity(seq, null, null)
