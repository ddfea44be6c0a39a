package com.base.okhttp.utils

import android.util.Log

/**
 * Log of the network layer, under the tag "HttpLog".
 */
object HttpLog {
    private const val TAG = "HttpLog"

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg ?: "")
    }

    @JvmStatic
    fun e(t: Throwable?) {
        Log.e(TAG, t?.message ?: "", t)
    }

    @JvmStatic
    fun e(msg: String?, t: Throwable? = null) {
        Log.e(TAG, msg ?: "", t)
    }
}
