package listener

/**
 * Told when a confirmed room action (such as unlocking the room) has succeeded.
 */
interface ConfirmCallback {
    fun onSuccess()
}
