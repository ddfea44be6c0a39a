package session

/**
 * Flags that last while the app runs: each thing shows at most once per run.
 */
object SessionFlags {

    @Volatile
    private var birthdayDialogShown = false

    fun isBirthdayDialogShown(): Boolean = birthdayDialogShown

    fun markBirthdayDialogShown() {
        birthdayDialogShown = true
    }
}
