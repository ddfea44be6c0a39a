package com.galvavik.android.sys

import Z6.b_2
import libx.android.common.CommonLog
import libx.android.common.isMainThread
import va.a_2

/**
 * Every call is a no-op until createBus has set the bus. A null event or object is ignored. Errors
 * thrown by the bus are logged and never reach the caller.
 */
object EventBusProxy {
    private var bus: b_2? = null

    @JvmStatic
    fun post(event: Any?){
        if(null != event){
            if(isMainThread()){
                try {
                    this.bus?.i(event)
                } catch (t: Throwable) {
                    CommonLog.e("safeThrowable", t)
                }
            }else{
                // Off the main thread, the post runs inside a lambda handed to this chain instead
                // of directly in the caller's frame.
                ta.b_2.b(0).e(a_2.a()).n { postEvent(event, it) }
            }
        }
    }

    private fun postEvent(event: Any?, it: Any?) {
        try {
            this.bus?.i(event)
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }

    @JvmStatic
    fun register(obj: Any?){
        if(null != obj){
            if(isMainThread()){
                try {
                    // register and unregister follow the same split as post. On the main thread
                    // they run inline, and otherwise through the same chain.
                    this.bus?.j(obj!!)
                } catch (t: Throwable) {
                    CommonLog.e("safeThrowable", t)
                }
            }else{
                ta.b_2.b(0).e(a_2.a()).n {
                    try {
                        this.bus?.j(obj!!)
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
                    this.bus?.l(obj!!)
                } catch (t: Throwable) {
                    CommonLog.e("safeThrowable", t)
                }
            }else{
                ta.b_2.b(0).e(a_2.a()).n {
                    try {
                        this.bus?.l(obj!!)
                    } catch (t: Throwable) {
                        CommonLog.e("safeThrowable", t)
                    }
                }
            }
        }
    }

    /**
     * Each call replaces the held bus with a new instance. Later post, register and unregister
     * calls go to the newest one.
     */
    fun createBus(): b_2 {
        val bus1 = b_2()
        this.bus = bus1
        return bus1
    }
}
