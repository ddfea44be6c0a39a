/*
 * Wraps one EventBus instance so that post, register and unregister reach it on the main thread,
 * with any Throwable logged under "safeThrowable" rather than thrown. createEventBus must run
 * first. Until it does, eventBus is null and the three calls do nothing. A null argument returns
 * at once. Off the main thread, each call is handed to RxJava's Android main-thread scheduler.
 */
package com.galvavik.android.sys

import org.greenrobot.eventbus.EventBus
import libx.android.common.CommonLog
import libx.android.common.isMainThread
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

object BusUtils {
    /**
     * Set only by createEventBus. It is read in every call through a safe call, so a missing bus
     * is silently skipped.
     */
    private var eventBus: EventBus? = null

    @JvmStatic
    fun post(event: Any?) {
        if (event == null) return

        if (isMainThread()) {
            try {
                eventBus?.post(event)
            } catch (throwable: Throwable) {
                CommonLog.e("safeThrowable", throwable)
            }
        } else {
            // hand the call over to the main thread
            Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    try {
                        eventBus?.post(event)
                    } catch (throwable: Throwable) {
                        CommonLog.e("safeThrowable", throwable)
                    }
                }
        }
    }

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
            // A register scheduled this way is not active yet when register returns, so events
            // posted right after it may miss the object.
            Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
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
            Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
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
     * Each call replaces the stored bus. Objects registered on the previous instance then stop
     * receiving anything posted through BusUtils.
     */
    fun createEventBus(): EventBus? {
        eventBus = EventBus()
        return eventBus
    }
}
