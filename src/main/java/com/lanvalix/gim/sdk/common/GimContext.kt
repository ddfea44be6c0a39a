/*
 * Holds the application context weakly once init runs and posts runnables to the main thread;
 * reading applicationContext before init throws, since the reference is lateinit.
 */
package com.lanvalix.gim.sdk.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

object GimContext {

    private lateinit var mContext: WeakReference<Context>

    private val mMainHandler = Handler(Looper.getMainLooper())

    fun init(context: Context) {
        mContext = WeakReference(context.applicationContext)
    }

    val applicationContext: Context?
        get() = mContext.get()

    fun runOnMainThread(runnable: Runnable) {
        mMainHandler.post(runnable)
    }

}
