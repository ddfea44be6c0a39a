/*
 * Serializable message payload whose constructor fields default to zero or empty strings; played
 * is a body property, so equals ignores it.
 */
package com.galvavik.android.main.chat.model

import java.io.Serializable

data class ChatCPMsgBean(
    val action:Int = 0,
    val letterID:Long = 0,
    val cpID:Long = 0,
    val content:String = "",
    val highlight:String = "",
    val ringImg:String = "",
    val msgTriggerUid:Long = 0,
    val effect:String = "",
    val ringName:String ="",
    val ringStaticImg:String = "",
    val ringLevel: String = "",
):Serializable{
    var played:Boolean = false
}
