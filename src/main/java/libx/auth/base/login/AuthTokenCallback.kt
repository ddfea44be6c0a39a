package libx.auth.base.login

/**
 * Why a sign-in ended without a token.
 */
enum class AuthFailedType {
    /** The user backed out. */
    CANCEL,

    /** The sign-in service failed or could not be reached. */
    FAILED,
}

/**
 * The token that a sign-in service gives for the signed-in account.
 */
data class LibxAuthToken(val token: String)

/**
 * Told how a sign-in ended.
 */
interface AuthTokenCallback {
    fun onAuthFailed(errorInfo: String?, authFailedType: AuthFailedType)

    fun onAuthTokenSuccess(libxAuthToken: LibxAuthToken)
}
