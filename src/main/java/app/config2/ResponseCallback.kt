/*
 * Receives a ResponseDTO; it can be passed as a lambda.
 */
package app.config2

import com.galvavik.android.sys.net.ResponseDTO

fun interface ResponseCallback<T> {
    fun onResponse(data: ResponseDTO<T>)
}
