/*
 * Three integer codes, each zero when not supplied.
 */
package com.galvavik.android.main.chat.model

import java.io.Serializable

data class ChatSystemExtData(
    val contentType: Int = 0,
    val source: Int = 0,
    val systemMsgType: Int = 0
) : Serializable
