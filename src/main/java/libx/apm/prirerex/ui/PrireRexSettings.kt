package libx.apm.prirerex.ui

/**
 * When enabled, the route list opens after every diagnosis, not only after a failed one.
 */
object PrireRexSettings {
    @Volatile
    private var enabled = false

    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
