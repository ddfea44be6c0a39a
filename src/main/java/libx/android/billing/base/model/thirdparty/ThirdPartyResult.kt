package libx.android.billing.base.model.thirdparty

/**
 * The outcome reported by a third-party payment module (a store or wallet); error code 0 is
 * success.
 */
data class ThirdPartyResult(val module: String, val errorCode: Int, val errorMessage: String) {

    val success: Boolean
        get() = errorCode == 0

    companion object {
        @JvmField
        val ok = ThirdPartyResult("", 0, "")
    }
}
