package libx.android.billing.base.model.sdk

/**
 * An error of the billing SDK itself; code 0 is no error.
 */
data class JustSDKError(val code: Int, val desc: String) {

    val success: Boolean
        get() = code == 0

    companion object {
        @JvmField
        val ok = JustSDKError(0, "")

        @JvmField
        val connectionFailure = JustSDKError(1, "cannot connect to the billing service")
    }
}
