package emojianim

/**
 * Told when a seat's big-emoji animation starts and ends.
 */
interface AnimCallback {
    fun onAnimStart()
    fun onAnimEnd()
}
