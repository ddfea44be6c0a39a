/*
 * Serializable payload for animation chat messages.
 */
package com.galvavik.android.main.chat.model

import java.io.Serializable

data class ChatAnimBean(
    val type: Int = 0,
    val fid: String = "",
    val effect: String = "",
    val betResult:Int = -1
):Serializable{
    /**
     * These sit outside the constructor, so equals, hashCode and copy ignore playback state.
     */
    var played:Boolean = false
    var startPlayAnimTime:Long = 0

}
