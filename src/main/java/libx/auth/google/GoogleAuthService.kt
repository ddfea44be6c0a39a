// Stand-in for the Google sign-in service (a sign-in service is not rebuilt here): no Google
// account service can be reached, so every sign-in ends as failed.
package libx.auth.google

import androidx.fragment.app.FragmentActivity
import libx.auth.base.login.AuthFailedType
import libx.auth.base.login.AuthTokenCallback

object GoogleAuthService {

    fun authGoogle(serverClientId: String, activity: FragmentActivity, callback: AuthTokenCallback) {
        callback.onAuthFailed("Google sign-in is not available", AuthFailedType.FAILED)
    }
}
