package listener

/**
 * Told when a confirmed room action (such as setting the room password) has succeeded. Listeners
 * take it as [onSuccess] or as [onConfirm]; a success reaches onConfirm unless onSuccess is taken.
 */
interface OnConfirmListener {
    fun onSuccess() {
        onConfirm()
    }

    fun onConfirm() {
    }
}
