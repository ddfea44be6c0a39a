package com.lanvalix.gim.sdk.im.dispatcher

/**
 * Built without arguments, this reports isTcp() true; OTHER fails both checks.
 */
class PushInfo(
    val source: Source = Source.TCP,
    val pushId: String = ""
) {
    fun isFcm(): Boolean {
        return source == Source.FCM
    }

    fun isTcp(): Boolean {
        return source == Source.TCP
    }
}
