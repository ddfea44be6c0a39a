package app.event.callback

/**
 * Declares a single-method callback that delivers one result value.
 */
fun interface ValueCallback<T> {

    fun call(result: T)
}
