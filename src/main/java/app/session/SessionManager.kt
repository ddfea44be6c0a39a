/*
 * Clears the local session when the user signs out. Both entry points post an app-paused event,
 * wipe the config and business stores and host overrides, call the application's logout and reset
 * hooks, and drop the diagnosis reporter. forceLogout also clears the secure and business API
 * clients first, then finishes every open activity except the two login screens. Each body is
 * wrapped in one try block, so a throw at any step skips the steps after it and is only logged.
 */
package app.session

import app.settings.AppCommonSp
import com.base.okhttp.api.biz.BizService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.login.LoginsActivity
import com.galvavik.android.login.PhoneLoginActivity
import com.galvavik.android.main.social.event.AppPausedEvent
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.CommonLog
import libx.apm.prirerex.core.DiagnosisRegistry

object SessionManager {

    fun logout() {
        try {
            AppPausedEvent().post()
            GalvavikConfigSp.instance.clear()
            GalvavikBizMkv.clear()
            GalvavikApplication.application.logout()
            GalvavikApplication.application.setGimLoggedIn()
            GalvavikApplication.application.applicationSetReconnectCount()

            AppCommonSp.clearHostOverrides()

            DiagnosisRegistry.setReporter(null)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }


    /**
     * Unlike logout, clears the API clients before any other step and closes open screens
     * afterwards.
     */
    fun forceLogout() {
        try {
            SecureApiClient.clear()
            BizService.clear()
            AppPausedEvent().post()
            GalvavikConfigSp.instance.clear()
            DiagnosisRegistry.setReporter(null)

            AppCommonSp.clearHostOverrides()
            GalvavikBizMkv.clear()


            GalvavikApplication.application.logout()
            GalvavikApplication.application.run {
                setGimLoggedIn()
                applicationSetReconnectCount()
            }

            // Finish every open activity except the login screens
            GalvavikApplication.application.activityRefs.forEach {
                if (it.get() !is PhoneLoginActivity && it.get() !is LoginsActivity) {
                    it.get()?.finish()
                }
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
}
