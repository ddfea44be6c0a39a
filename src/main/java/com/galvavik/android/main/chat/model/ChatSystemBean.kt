package com.galvavik.android.main.chat.model

import java.io.Serializable

/**
 * A system tip in a one-to-one chat, as its JSON body holds it: the text (or the name of a string
 * resource), an optional link or picture fid, its type (which decides how the tip shows and what
 * tapping it does) and the other user's uid.
 */
data class ChatSystemBean(
    var msg: String? = null,
    var link: String? = null,
    var fid: String? = null,
    var type: Int = 0,
    var toUID: String? = null
) : Serializable
