package com.galvavik.android.sys

import org.greenrobot.eventbus.EventBus as EventDispatcher
import libx.android.common.CommonLog
import libx.android.common.isMainThread
import reactive.EventStream
import scheduler.MainSchedulers

object BusUtils {
    private var eventBus: EventDispatcher? = null

    /**
     * Delivery always happens on the main thread. From other threads it is scheduled, so the call
     * returns before the event is delivered. A null event is ignored.
     */
    @JvmStatic
    fun post(event: Any?) {
        if (event == null) return

        if (isMainThread()) {
            try {
                // Failures from handlers are logged and not rethrown. Before createEventBus the
                // call does nothing.
                eventBus?.post(event)
            } catch (throwable: Throwable) {
                CommonLog.e("safeThrowable", throwable)
            }
        } else {
            // hand the call over to the main thread
            EventStream.of(0)
                .observeOn(MainSchedulers.mainThread())
                .subscribe {
                    try {
                        eventBus?.post(event)
                    } catch (throwable: Throwable) {
                        CommonLog.e("safeThrowable", throwable)
                    }
                }
        }
    }

    /**
     * Off the main thread, registration takes effect later, so events posted meanwhile can be
     * missed.
     */
    @JvmStatic
    fun register(registerObject: Any?) {
        if (registerObject == null) return

        if (isMainThread()) {
            try {
                eventBus?.register(registerObject)
            } catch (throwable: Throwable) {
                CommonLog.e("safeThrowable", throwable)
            }
        } else {
            EventStream.of(0)
                .observeOn(MainSchedulers.mainThread())
                .subscribe {
                    try {
                        eventBus?.register(registerObject)
                    } catch (throwable: Throwable) {
                        CommonLog.e("safeThrowable", throwable)
                    }
                }
        }
    }

    @JvmStatic
    fun unregister(registerObject: Any?) {
        if (registerObject == null) return

        if (isMainThread()) {
            try {
                eventBus?.unregister(registerObject)
            } catch (throwable: Throwable) {
                CommonLog.e("safeThrowable", throwable)
            }
        } else {
            EventStream.of(0)
                .observeOn(MainSchedulers.mainThread())
                .subscribe {
                    try {
                        eventBus?.unregister(registerObject)
                    } catch (throwable: Throwable) {
                        CommonLog.e("safeThrowable", throwable)
                    }
                }
        }
    }

    /**
     * Each call replaces the dispatcher, and objects registered on the previous one are not on the
     * new one.
     */
    fun createEventBus(): EventDispatcher? {
        eventBus = EventDispatcher()
        return eventBus
    }
}
