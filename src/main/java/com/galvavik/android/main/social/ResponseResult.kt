package com.galvavik.android.main.social

import com.galvavik.android.sys.net.ResponseDTO

/** What a failed reply says: its error code and message. */
internal class ResponseError(val code: Int, val msg: String?)

/** Runs [block] on a successful reply; returns the reply for an onError after it. */
internal inline fun <T> ResponseDTO<T>.onSuccess(block: ResponseDTO<T>.() -> Unit): ResponseDTO<T> {
    if (isSuccess) block()
    return this
}

/** Runs [block] with the error of a failed reply. */
internal inline fun <T> ResponseDTO<T>.onError(block: ResponseError.() -> Unit): ResponseDTO<T> {
    if (!isSuccess) ResponseError(errorCode, errorMsg).block()
    return this
}
