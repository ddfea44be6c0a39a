package com.base.sys.utils

import com.galvavik.android.sys.EventBusProxy

/**
 * Base of the app's bus events. The optional sender tells listeners who asked for the event.
 */
open class BaseEvent(private val eventSender: Any? = null) {

    fun isSentBy(sender: Any?): Boolean = eventSender != null && eventSender == sender

    /** Posts this event on the app's event bus. */
    fun post() = EventBusProxy.post(this)
}
