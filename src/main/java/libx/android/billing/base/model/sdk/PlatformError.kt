package libx.android.billing.base.model.sdk

/**
 * An error the payment platform's api answered with; code 0 is no error.
 */
data class PlatformError(val code: Int, val desc: String, val detail: String) {

    val success: Boolean
        get() = code == 0
}
