package app.event.callback

/**
 * Declares a callback that takes old, current and all values, each with its own type.
 */
fun interface TriValueCallback<O, N, A> {

    fun accept(old: O, current: N, all: A)
}
