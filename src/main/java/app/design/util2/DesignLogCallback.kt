/*
 * Single-method interface that receives a log message and an optional throwable.
 */
package app.design.util2

fun interface DesignLogCallback {
    fun log(info: String, throwable: Throwable?)
}
