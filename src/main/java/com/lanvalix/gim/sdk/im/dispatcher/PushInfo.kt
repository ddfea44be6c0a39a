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

    fun hasPushId(): Boolean = pushId.isNotEmpty()

    /** True when it came over the app's own connection rather than by push. */
    fun isReceived(): Boolean = isTcp()
}
