package com.base.okhttp.utils

/**
 * Result of a local (database or cache) read. A read that finds nothing is still a success, with
 * null data.
 */
sealed class DataResult<out T> {

    class Success<out T>(val data: T?) : DataResult<T>()

    fun getOrNull(): T? = (this as? Success<T>)?.data
}
