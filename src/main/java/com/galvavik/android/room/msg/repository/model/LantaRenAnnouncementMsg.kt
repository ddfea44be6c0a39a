/*
 * Announcement message with plain text and a colour string, both empty by default.
 */
package com.galvavik.android.room.msg.repository.model

data class LantaRenAnnouncementMsg(
    override var seq:Long=0L,
    val plainText:String="",
    val textColor:String="",
): LantaRenMsgEntity(seq, null, null)
