/*
 * Carries an official system message's text, key text and deep link, passing null user details to
 * the base.
 */
package com.galvavik.android.room.msg.repository.model

data class LantaRenOfficialSysMsg(
    override var seq: Long = 0L,
    val plain_text: String = "",
    val key_text: String = "",
    val deep_link: String = ""
) : LantaRenMsgEntity(seq, null, null)
