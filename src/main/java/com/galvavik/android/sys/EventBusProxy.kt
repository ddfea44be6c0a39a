/*
 * Wraps one EventBus so that posting, registering and unregistering run on the main thread; a call
 * made from another thread is re-posted to the main looper. Each bus call is wrapped in a catch
 * that logs the Throwable instead of throwing it. The bus field stays null until createBus runs,
 * and until then every call does nothing. Null events and null objects are ignored.
 */
package com.galvavik.android.sys

import android.os.Handler
import android.os.Looper
import bag.ui.RefreshBalanceEvent
import libx.android.common.CommonLog
import libx.android.common.isMainThread
import org.greenrobot.eventbus.EventBus

object EventBusProxy {
    private var bus: EventBus? = null

    @JvmStatic
    fun post(event: Any?){
        if(null != event){
            if(isMainThread()){
                try {
                    this.bus?.post(event)
                } catch (t: Throwable) {
                    CommonLog.e("safeThrowable", t)
                }
            }else{
                // This builds a new main-looper Handler for each call, and the event is delivered
                // later, after this method has returned.
                Handler(Looper.getMainLooper()).post { postEvent(event, null) }
            }
        }
    }

    private fun postEvent(event: Any?, it: Any?) {
        try {
            this.bus?.post(event)
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }

    @JvmStatic
    fun register(obj: Any?){
        if(null != obj){
            if(isMainThread()){
                try {
                    this.bus?.register(obj!!)
                } catch (t: Throwable) {
                    CommonLog.e("safeThrowable", t)
                }
            }else{
                // A registration made from a background thread takes effect only when the main
                // looper runs this task, so an event posted before then can miss this object.
                Handler(Looper.getMainLooper()).post {
                    try {
                        this.bus?.register(obj!!)
                    } catch (t: Throwable) {
                        CommonLog.e("safeThrowable", t)
                    }
                }
            }
        }

    }

    @JvmStatic
    fun unregister(obj: Any?){
        if(null != obj){
            if(isMainThread()){
                try {
                    this.bus?.unregister(obj!!)
                } catch (t: Throwable) {
                    CommonLog.e("safeThrowable", t)
                }
            }else{
                Handler(Looper.getMainLooper()).post {
                    try {
                        this.bus?.unregister(obj!!)
                    } catch (t: Throwable) {
                        CommonLog.e("safeThrowable", t)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun unregisterEventBus(obj: Any?) = unregister(obj)

    /** Tells the screens that show the gold balance to refresh it. */
    @JvmStatic
    fun sendUpdateGoldEvent() = post(RefreshBalanceEvent())

    /**
     * This replaces any earlier bus, so objects registered on the old bus no longer receive posted
     * events.
     */
    fun createBus(): EventBus {
        val bus1 = EventBus()
        this.bus = bus1
        return bus1
    }
}
