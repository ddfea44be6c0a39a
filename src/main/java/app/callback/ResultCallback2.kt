package app.callback

/**
 * The outcome of an operation: whether it worked ([result]) and what it gives back, if anything.
 */
fun interface ResultCallback2<R, D> {
    fun onResult(result: R, data: D?)
}
