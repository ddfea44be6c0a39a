// Stand-in for the Facebook sign-in service (a sign-in service is not rebuilt here): no Facebook
// app or server can be reached, so every sign-in ends as failed.
package libx.auth.facebook

import androidx.fragment.app.FragmentActivity
import libx.auth.base.login.AuthFailedType
import libx.auth.base.login.AuthTokenCallback

object FacebookAuthService {

    fun authFacebook(activity: FragmentActivity, permissions: List<String>, callback: AuthTokenCallback) {
        callback.onAuthFailed("Facebook sign-in is not available", AuthFailedType.FAILED)
    }
}
