package libx.stat.blued.print.model

/**
 * The moments at which the device print is taken; [code] is the number the app reports them by.
 */
enum class BluedPrintAction(val code: Int) {
    INIT(0),
    REGISTER(1),
    LOGIN(2);

    companion object {
        /** An unknown code counts as [INIT]. */
        fun valueOf(code: Int): BluedPrintAction = values().firstOrNull { it.code == code } ?: INIT
    }
}

/**
 * Keys of the device details sent with a print.
 */
object BluedDeviceInfoConstant {
    const val USERID = "uid"
}

/**
 * Settings of the device print: logging, the user, and the details sent with every report.
 */
data class BluedPrintExtraConfig(
    val isDebug: Boolean,
    val isLogEnable: Boolean,
    val userId: String?,
    val channel: String?,
    val version: String?,
    val language: String?,
    val country: String?,
    val token: String?,
    val extraInfo: Map<String, Any?>?,
    val extraHeaders: Map<String, String>?,
)
