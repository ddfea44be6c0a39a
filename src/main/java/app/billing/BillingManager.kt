/*
 * Configures the JustPay billing library for one activity and serves as both its logger and its
 * listener. startPayment shuts down any earlier setup, then builds options from the activity, the
 * stored user config and the caller's credentials. It then registers this object as the listener
 * and notifies PayApiService. release shuts the library down again. Library log lines, delivery
 * results and purchase errors are forwarded to AppLog.
 */
package app.billing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.settings.AppCommonSp
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.billing.JustPay
import libx.android.billing.JustPayOptions
import libx.android.billing.base.abstraction.IQueryPurchaseWrapper
import libx.android.billing.base.log.Logger
import libx.android.billing.base.model.api.DeliverResponse
import libx.android.billing.base.utils.JustResult
import libx.android.common.deviceAndroidId
import java.util.concurrent.TimeUnit

object BillingManager : Logger, JustPay.Listener {

    fun startPayment(activity: FragmentActivity, apiHost: String, pdid: String, appID: String, pcred: String): Boolean {
        val justPay = JustPay
        // Shutting down first lets a repeated call replace the earlier options, listener and
        // coroutine scope rather than keeping the old setup.
        if (justPay.initialized) {
            justPay.shutdown()
        }
        // Five minutes, 300000 ms, serves as both the first purchase-check delay and the repeat
        // period.
        val check = TimeUnit.MINUTES.toMillis(5)
        // The language falls back to "en" and the region to an empty string when none is stored.
        // The scope is the activity's lifecycle scope, so library coroutines are cancelled when
        // the activity is destroyed.
        justPay.setup(
            JustPayOptions.newBuilder()
                .appContext(activity.applicationContext)
                .apiHost(apiHost)
                .uid(GalvavikConfigSp.uid.toString())
                .deviceID(deviceAndroidId())
                .pdid(pdid).appID(appID).pcred(pcred)
                .logger(BillingManager)
                .lang(AppCommonSp.getCurrentSupportLanguage()?.language ?: "en")
                .checkPurchaseDelayMillis(check)
                .checkPurchasePeriodMillis(check)
                .latitude(0.0)
                .longitude(0.0)
                .coroutineScope(activity.lifecycleScope)
                .region(GalvavikConfigSp.userInfo?.country ?: "")
                .useCustomTabsBrowser(true)
                .build()
        )
        justPay.setListener(this)
        PayApiService.onBillingSetup()
        // Returns true whenever setup returns without throwing.
        return true
    }

    fun release() {
        JustPay.shutdown()
    }

    override fun log(level: Int, tag: String, msg: String) {
        // The level is ignored; every message is logged at info as "tag, msg".
        AppLog.info(tag + ", " + msg)
    }

    override fun onDeliveryResult(result: JustResult<DeliverResponse>) {
        AppLog.info("onDeliveryResult:$result")
    }

    override fun onPurchasesError(result: JustResult<Any>) {
        AppLog.info("onPurchasesError:" + result.errorMsg)
    }

    override fun onPurchasesUpdate(purchases: List<IQueryPurchaseWrapper>) {
    }
}
