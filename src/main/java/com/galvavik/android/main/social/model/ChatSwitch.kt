package com.galvavik.android.main.social.model

import java.io.Serializable

/**
 * One chat function of a conversation (text, voice, video, gift, pictures, voice messages, GIFs,
 * voice calls): whether it is open, the tip shown when it is not, and the level it needs.
 */
data class ChatSwitch(
    var enable: Boolean = false,
    var msg: String? = null,
    var level: Int = 0
) : Serializable {

    /** A switch as the server's media config gives it: open or not, and the level it needs. */
    constructor(enable: Boolean, level: Int) : this(enable, null, level)
}
