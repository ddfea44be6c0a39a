// Stand-in for the JustPay payment SDK's setup (libx.android.billing): holds the settings the app
// gives it. See README.
package libx.android.billing

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import libx.android.billing.base.log.Logger

class JustPayOptions private constructor(builder: Builder) {

    val appContext: Context? = builder.appContext
    val apiHost: String = builder.apiHost
    val uid: String = builder.uid
    val logger: Logger? = builder.logger
    val coroutineScope: CoroutineScope? = builder.coroutineScope

    class Builder internal constructor() {
        internal var appContext: Context? = null
        internal var apiHost = ""
        internal var uid = ""
        internal var deviceID = ""
        internal var pdid = ""
        internal var appID = ""
        internal var pcred = ""
        internal var logger: Logger? = null
        internal var lang = ""
        internal var checkPurchaseDelayMillis = 0L
        internal var checkPurchasePeriodMillis = 0L
        internal var latitude = 0.0
        internal var longitude = 0.0
        internal var coroutineScope: CoroutineScope? = null
        internal var region = ""
        internal var useCustomTabsBrowser = false

        fun appContext(value: Context) = apply { appContext = value }
        fun apiHost(value: String) = apply { apiHost = value }
        fun uid(value: String) = apply { uid = value }
        fun deviceID(value: String) = apply { deviceID = value }
        fun pdid(value: String) = apply { pdid = value }
        fun appID(value: String) = apply { appID = value }
        fun pcred(value: String) = apply { pcred = value }
        fun logger(value: Logger) = apply { logger = value }
        fun lang(value: String) = apply { lang = value }
        fun checkPurchaseDelayMillis(value: Long) = apply { checkPurchaseDelayMillis = value }
        fun checkPurchasePeriodMillis(value: Long) = apply { checkPurchasePeriodMillis = value }
        fun latitude(value: Double) = apply { latitude = value }
        fun longitude(value: Double) = apply { longitude = value }
        fun coroutineScope(value: CoroutineScope) = apply { coroutineScope = value }
        fun region(value: String) = apply { region = value }
        fun useCustomTabsBrowser(value: Boolean) = apply { useCustomTabsBrowser = value }

        fun build(): JustPayOptions = JustPayOptions(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
