package com.galvavik.android.main.chat.model

import java.io.Serializable

/**
 * A system line to a stranger in chat: its text and the uid it is sent as.
 */
data class SysStrangerWireBean(
    var msg: String? = null,
    var sender: Long = 0
) : Serializable
