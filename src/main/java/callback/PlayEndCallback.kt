package callback

/**
 * Told when an effect animation has finished playing.
 */
interface PlayEndCallback {
    fun onEnd()
}
