/*
 * Declares a single-method callback that receives an old value and a new value of possibly
 * different types.
 */
package app.event.callback

fun interface BiValueCallback<T, B> {

    fun accept(old: T, andNew: B)
}
