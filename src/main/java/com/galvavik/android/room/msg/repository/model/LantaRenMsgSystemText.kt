/*
 * System message of plain text only; user and role reach the base as null.
 */
package com.galvavik.android.room.msg.repository.model

data class LantaRenMsgSystemText(override var seq: Long, val plainText:String) : LantaRenMsgEntity(seq, null, null)
