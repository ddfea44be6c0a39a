package com.base.sys.utils

/**
 * Base of the app's bus events. The optional sender tells listeners who asked for the event.
 */
open class BaseEvent(private val eventSender: Any? = null) {

    fun isSentBy(sender: Any?): Boolean = eventSender != null && eventSender == sender
}
