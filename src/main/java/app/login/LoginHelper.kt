/*
 * Starts a Facebook or Google sign-in for an activity and routes the result. On success, the token
 * goes to the caller's optional four-argument callback, along with the caller's tag, the login
 * type and the recover flag. On failure, the error is logged and shown as a toast. login hands off
 * to startAuth, which picks the provider service and wraps the tag, callback and recover flag in a
 * per-provider callback object that keeps them until the provider answers.
 */
package app.login

import androidx.fragment.app.FragmentActivity
import app.function.FourArgFunction
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.login.model.LoginType
import com.galvavik.android.sys.AppLog
import libx.auth.base.login.AuthFailedType
import libx.auth.base.login.AuthTokenCallback
import libx.auth.base.login.LibxAuthToken
import libx.auth.facebook.FacebookAuthService
import libx.auth.google.GoogleAuthService

object LoginHelper : ActivityUtils() {


    private fun startAuth(
        activity: FragmentActivity,
        tag: String,
        loginType: LoginType,
        recover: Boolean,
        callBack: FourArgFunction<String, LoginType, String, Boolean, Unit>?
    ) {
        // Only Facebook and Google start a flow; any other LoginType returns without calling the
        // callback or showing any message.
        if (loginType == LoginType.Facebook) {
            // Requests the email, public_profile and user_friends permissions.
            FacebookAuthService.authFacebook(
                activity,
                listOf("email", "public_profile", "user_friends"),
                FacebookTokenCallback(tag, callBack, recover)
            )
        } else if (loginType == LoginType.Google) {
            GoogleAuthService.authGoogle(
                "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com",
                activity,
                GoogleTokenCallback(tag, callBack, recover)
            )
        }
    }

    fun login(
        activity: FragmentActivity,
        tag: String,
        loginType: LoginType,
        recover: Boolean,
        callBack: FourArgFunction<String, LoginType, String, Boolean, Unit>?
    ) {
        startAuth(activity, tag, loginType, recover, callBack)
    }

    fun onAuthFailed(
        fromTag: String,
        loginType: LoginType,
        errorInfo: String?,
        authFailedType: AuthFailedType,
    ) {
        AppLog.info("onAuthFailed LoginType:$loginType,authFailedType:$authFailedType,errorInfo:$errorInfo")
        // Cancellation shows a fixed message; every other failure type appends the type and error
        // info to the generic failure text, giving e.g. "... - <type> - null" when errorInfo is
        // null.
        if (AuthFailedType.CANCEL == authFailedType) {
            ToastUtil.showToastRes(ResourceIds3.authCanceled)
        } else {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.authFailed) + " - $authFailedType - $errorInfo")
        }
    }

    /**
     * Carries the caller's tag, callback and recover flag until Google responds; recover is passed
     * back unchanged.
     */
    class GoogleTokenCallback(
        private val tag: String,
        private val callBack: FourArgFunction<String, LoginType, String, Boolean, Unit>?,
        private val recover: Boolean
    ) : AuthTokenCallback {
        override fun onAuthFailed(errorInfo: String?, authFailedType: AuthFailedType) {
            LoginHelper.onAuthFailed(tag, LoginType.Google, errorInfo, authFailedType)
        }

        override fun onAuthTokenSuccess(libxAuthToken: LibxAuthToken) {
            // With a null callBack the token is not delivered anywhere.
            callBack?.invoke(tag, LoginType.Google, libxAuthToken.token, recover)
        }
    }

    /**
     * Same role as the Google callback, but logs a line before forwarding the token.
     */
    class FacebookTokenCallback(
        private val tag: String,
        private val callBack: FourArgFunction<String, LoginType, String, Boolean, Unit>?,
        private val recover: Boolean
    ) : AuthTokenCallback {
        override fun onAuthFailed(errorInfo: String?, authFailedType: AuthFailedType) {
            LoginHelper.onAuthFailed(tag, LoginType.Facebook, errorInfo, authFailedType)
        }

        override fun onAuthTokenSuccess(libxAuthToken: LibxAuthToken) {
            AppLog.info("facebook get token")
            callBack?.invoke(tag, LoginType.Facebook, libxAuthToken.token, recover)
        }
    }
}
