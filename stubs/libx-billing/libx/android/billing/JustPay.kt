// Stand-in for the JustPay payment SDK (libx.android.billing): no payment platform or store is
// reachable, so it offers no payment channel and no goods, and nothing is ever paid. See README.
package libx.android.billing

import android.app.Activity
import libx.android.billing.base.abstraction.IQueryPurchaseWrapper
import libx.android.billing.base.log.i
import libx.android.billing.base.model.api.ChannelsResponse
import libx.android.billing.base.model.api.DeliverResponse
import libx.android.billing.base.model.api.GoodsFilter
import libx.android.billing.base.model.api.GoodsResponse
import libx.android.billing.base.model.api.PurchaseParams
import libx.android.billing.base.model.sdk.JustSDKError
import libx.android.billing.base.utils.JustResult

object JustPay {

    private const val TAG = "JustPay"

    /**
     * Told of delivered orders, purchase errors and the purchases the stores report.
     */
    interface Listener {
        fun onDeliveryResult(result: JustResult<DeliverResponse>)
        fun onPurchasesError(result: JustResult<Any>)
        fun onPurchasesUpdate(purchases: List<IQueryPurchaseWrapper>)
    }

    private val notInitialized = JustSDKError(2, "JustPay is not set up")
    private val notPayable = JustSDKError(3, "No payment platform is reachable")

    private var options: JustPayOptions? = null
    private var listener: Listener? = null

    val initialized: Boolean
        get() = options != null

    fun setup(options: JustPayOptions) {
        this.options = options
        i(options.logger, TAG, "setup, uid:${options.uid}, apiHost:${options.apiHost}")
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun shutdown() {
        options?.let { i(it.logger, TAG, "shutdown") }
        options = null
        listener = null
    }

    /**
     * The payment channels open to the user: none here.
     */
    suspend fun channels(): JustResult<ChannelsResponse> = result(ChannelsResponse(emptyList()))

    /**
     * The goods of the channel and pay method that pass the filter: none here.
     */
    suspend fun goods(channelId: Long, methodId: String, filter: GoodsFilter): JustResult<GoodsResponse> =
        result(GoodsResponse(emptyList()))

    /**
     * Buys the goods of the params: no payment platform is reachable, so nothing is ever paid and
     * the answer is always an error.
     */
    suspend fun purchase(activity: Activity, params: PurchaseParams): JustResult<DeliverResponse> =
        JustResult<DeliverResponse>().also { it.sdkError = if (initialized) notPayable else notInitialized }

    private fun <T> result(data: T): JustResult<T> = JustResult<T>().also {
        if (initialized) it.data = data else it.sdkError = notInitialized
    }
}
