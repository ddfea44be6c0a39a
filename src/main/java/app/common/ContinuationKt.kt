package app.common

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Skips the resume once the continuation has completed or been cancelled, since resuming it again
 * would throw.
 */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    if (isActive) {
        resume(value)
    }
}

/**
 * The same, with the continuation passed as the first argument.
 */
@JvmName("resumeSafelyOf")
fun <T> resumeSafely(cont: CancellableContinuation<T>, value: T) {
    cont.resumeSafely(value)
}
