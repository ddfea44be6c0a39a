/*
 * Holds the fields of one greeting message. Every field has a default, so any field missing from
 * parsed data keeps its default. Being Serializable, it can be stored in bundles.
 */
package com.galvavik.android.main.chat.model

import java.io.Serializable

/**
 * 打招呼的消息
 */

data class ChatPokeBean(
    var statusId: Int = 0,
    val content: String = "",
    var fromUID: Long = 0L,
    var toUID: Long = 0L,
    var animPlay: Boolean = false,
    var name: String = "",
    var beginColor: String = "",
    var endColor: String = "",
    var img: String = "",
    var sendTime: Int = 0
) : Serializable {

    /**
     * Lists every constructor field in order and quotes the string values.
     */
    override fun toString(): String {
        return "ChatPokeBean(statusId=$statusId, content='$content', fromUID=$fromUID, toUID=$toUID, animPlay=$animPlay, name='$name', beginColor='$beginColor', endColor='$endColor', img='$img', sendTime=$sendTime)"
    }
}
