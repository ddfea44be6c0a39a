package app.event.callback

/**
 * Declares a callback that takes three values of one type: old, current and added.
 */
fun interface SameTypeTriCallback<T> {

    fun accept(old: T, current: T, add: T)
}
