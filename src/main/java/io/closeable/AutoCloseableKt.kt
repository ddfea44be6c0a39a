package io.closeable

/**
 * Closes this resource; a failure while closing is added to [cause] as suppressed.
 */
fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    // With no earlier failure, an exception from close propagates unchanged.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The original failure stays primary.
            cause.addSuppressed(closeException)
        }
}
