package com.galvavik.android.api

import com.galvavik.android.sys.net.ResponseDTO

/**
 * Gets the whole response of a request: data on success, else the error code and message with
 * null data.
 */
fun interface ResponseCallback<T> {
    fun onResult(data: ResponseDTO<T>)
}
