package ixdevik.micosocket.sdk.log

import android.util.Log

/**
 * The socket layer's log, under one tag.
 */
object IxdevikLog {
    private const val TAG = "Ixdevik"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
