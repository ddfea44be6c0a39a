/*
 * Wraps a Google Play Billing client so that each billing call becomes a suspend function
 * returning a result object. Every public operation first calls connect(). Under a mutex,
 * connect() keeps a client that is already ready or discards it, then builds a new client and
 * waits for its setup callback. Each asynchronous client callback is bridged through
 * suspendCancellableCoroutine. The listener is held only by a SoftReference, which a NoLeak
 * wrapper receives and which is cleared on cancellation. Purchase updates reach
 * purchaseUpdatedFlow from two sources: the client's purchases listener, tagged true, and
 * processPurchases, tagged false. close() drops the context and ends the connection.
 */
package libx.android.billing.google

import android.app.Activity
import android.content.Context
import billing.result.ConsumeResult
import billing.result.ProductDetailsResult
import billing.result.PurchasesResult
import billing.result.queryPurchaseHistory
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import libx.android.billing.base.log.ConsoleLogger
import libx.android.billing.base.log.Logger
import libx.android.billing.base.log.d
import libx.android.billing.base.log.e
import libx.android.billing.base.log.i
import libx.android.billing.base.log.w
import libx.android.billing.base.model.sdk.JustSDKError
import libx.android.billing.base.utils.JustResult
import libx.android.billing.google.listener.NoLeakAcknowledgePurchaseResponseListener
import libx.android.billing.google.listener.NoLeakBillingClientStateListener
import libx.android.billing.google.listener.NoLeakBillingConfigResponseListener
import libx.android.billing.google.listener.NoLeakConsumeResponseListener
import libx.android.billing.google.listener.NoLeakProductDetailsResponseListener
import libx.android.billing.google.listener.NoLeakPurchasesResponseListener

/**
 * Google Play Billing 的封装类。
 *
 * `contextRef` 用 WeakReference 包裹，`listenerRef` 用 SoftReference 包裹，用来把 Google 控制的生命周期和外部 Listener 的生命周期进行拆分。
 *
 * 注意观察代码里每个外部 listener 代码块都有一个对应的 suspendCancellableCoroutine 方法，用以增加对协程版本的支持。
 */
internal class GPBilling(context: Context, logger: Logger = ConsoleLogger(), useDispatcher: CoroutineDispatcher? = null) {

    /**
     * TAG labels every log line. The ERR_MSG strings appear in log text, and
     * ERR_MSG_CLIENT_NOT_READY is also used as the debug message of the result purchase() builds
     * when no client exists.
     */
    companion object {
        private const val TAG = "GPBilling"
        private const val ERR_MSG_NO_RESULT = "no result from billing client"
        private const val ERR_MSG_CANNOT_CONNECT = "cannot connect to Google Play service"
        private const val ERR_MSG_INVALID_PRODUCT_LIST = "invalid product list"
        private const val ERR_MSG_CLIENT_NOT_READY = "billing client not ready"

        // 购买更新事件流的额外缓冲容量。
        const val CHANNEL_CAPACITY = 1024
    }

    /** 日志模块，传递给构造函数 */
    private var logger = logger

    /** 保存给构造函数的 Context 的弱引用，避免内存泄漏 */
    private val contextRef = WeakReference(context)

    /** 当前使用的 BillingClient 对象，值发生变化时 setter 方法（setBillingClient）会输出日志信息 */
    private var billingClient: BillingClient? = null
        set(value) {
            // Logs only when the reference really changes, so assigning the same client again, or
            // null over null, writes nothing.
            if (field != value) {
                d(logger, TAG, "billingClient, set $value")
            }
            // The field is assigned unconditionally. The equality check above only controls
            // logging.
            field = value
        }

    /** 用于同步访问 [billingClient] 的协程互斥锁 */
    private val mutex = Mutex()

    /** 用于在协程里面执行不同的操作，构造函数没有传递时，默认使用 Dispatchers.IO */
    private val dispatcher = useDispatcher ?: Dispatchers.IO

    /**
     * 购买更新事件流。
     */
    private val _purchaseUpdatedFlow = MutableSharedFlow<Pair<PurchasesResult, Boolean>>(
        replay = 0,
        extraBufferCapacity = CHANNEL_CAPACITY,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * 向外提供的购买更新事件流。
     */
    val purchaseUpdatedFlow: SharedFlow<Pair<PurchasesResult, Boolean>> = _purchaseUpdatedFlow

    /**
     * 获取 [billingClient] 是否存在且已经连接且可以使用。
     */
    val ready: Boolean
        get() = billingClient?.isReady ?: false

    /**
     * 关闭并释放资源。
     */
    fun close() {
        // Clears the weak context first. After this, connect() cannot build a new client, because
        // contextRef.get() returns null.
        i(logger, TAG, "close")
        contextRef.clear()
        dispatcher.cancel()
        // endConnection() runs before the field is nulled, because once the reference is dropped
        // this class has no other handle to the client to release its connection.
        billingClient?.endConnection()
        billingClient = null

        i(logger, TAG, "closed")
    }

    /**
     * 确保 billingClient 已经连接，并且可以使用。
     */
    suspend fun connect(): BillingResult {
        // Only the readiness check and the teardown of a stale client run under the mutex.
        // Building and starting a new client happens after the lock is released.
        i(logger, TAG, "connect, withLock start")

        // The lock block yields a Boolean, so the decision is made inside the lock and acted on
        // outside it.
        val isReady = mutex.withLock {
            if (billingClient?.isReady == true) {
                i(logger, TAG, "connect, billingClient is ready")
                true
            } else {
                // 强制断开连接
                billingClient?.endConnection()
                // Nulling here makes sure the code below always builds a fresh client rather than
                // restarting the old one.
                billingClient = null
                false
            }
        }

        i(logger, TAG, "connect, withLock end")

        if (isReady) {
            // Returns a BillingResult built with 0, so callers' responseCode != 0 checks pass without
            // building a new client.
            return BillingResult.newBuilder().setResponseCode(0).build()
        }

        // Client creation and the connection handshake run on the configured dispatcher, which is
        // Dispatchers.IO unless one was passed in.
        return withContext(dispatcher) {
            // If the context has already been collected or cleared, the let is skipped and
            // billingClient becomes null.
            billingClient = contextRef.get()?.let {
                // The listener set here receives every purchase update from the client for its
                // whole lifetime. A null purchase list is replaced by an empty list before
                // wrapping.
                BillingClient.newBuilder(it)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans().build())
                    .setListener { r, p ->
                        with(PurchasesResult(r, p ?: emptyList())) {
                            i(logger, TAG, "onPurchasesUpdated, ${stringify(this)}")

                            // The flow has replay 0, so updates emitted while nobody collects are
                            // not kept. With 1024 extra slots and DROP_OLDEST, tryEmit never
                            // suspends or fails; on overflow the oldest buffered update is
                            // discarded.
                            _purchaseUpdatedFlow.tryEmit(this to true)
                        }
                    }
                    .build()
            }

            // Suspends until the setup callback or the exception handler below resumes with a
            // BillingResult.
            suspendCancellableCoroutine<BillingResult> cont@{ continuation ->
                i(logger, TAG, "connect, 即将开始连接")

                // Only this SoftReference points at the listener. The NoLeak wrapper passed to
                // startConnection is given the reference, not the listener object.
                val listenerRef = SoftReference<BillingClientStateListener>(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        // Any nonzero responseCode counts as a failed setup. The new client is passed to
                        // endConnection() and dropped, so the next connect() builds a fresh one instead of
                        // reusing it.
                        if (result.responseCode != 0) {
                            billingClient?.endConnection()
                            billingClient = null
                            w(logger, TAG, "cannot connect to Google Play service, ${stringify(result)}")
                        } else {
                            w(logger, TAG, "至 Google Play 服务的连接已建立, ${stringify(result)}")
                        }

                        // The isActive check prevents a second resume when the coroutine was
                        // already cancelled or resumed, which CancellableContinuation would reject
                        // with an exception.
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }

                    // Disconnection only nulls the field and does not touch the continuation. The
                    // next connect() therefore finds no ready client and builds a new one.
                    override fun onBillingServiceDisconnected() {
                        w(logger, TAG, "至 Google Play 服务的连接已断开")
                        billingClient = null
                    }
                })

                // When the waiting coroutine is cancelled, the soft reference is cleared so the
                // wrapper no longer reaches this listener.
                continuation.invokeOnCancellation {
                    i(logger, TAG, "connect, invokeOnCancellation")
                    listenerRef.clear()
                }

                i(logger, TAG, "connect, billingClient=$billingClient")

                // startConnection can throw synchronously instead of calling back. The catch turns
                // any Throwable into a resumed BillingResult with code 2, so callers see a nonzero
                // code instead of an exception.
                try {
                    billingClient?.startConnection(NoLeakBillingClientStateListener(listenerRef))
                } catch (e: Throwable) {
                    // The two branches differ only in log text and in the debug message prefix,
                    // "SecurityException:" or "Exception:".
                    when (e) {
                        is SecurityException -> {
                            e(logger, TAG, "connect, 安全异常: ${e.message}", e)
                            continuation.resume(BillingResult.newBuilder().setResponseCode(2).setDebugMessage("SecurityException: ${e.message}").build())
                        }

                        else -> {
                            e(logger, TAG, "connect, 连接时出现异常: ${e.message}", e)
                            continuation.resume(BillingResult.newBuilder().setResponseCode(2).setDebugMessage("Exception: ${e.message}").build())
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据传入的商品类型，获取 Google Play 服务内部缓存的已购商品信息，并在日志中输出购买历史记录。
     *
     * @param skuType 商品类型
     * @return [PurchasesResult]
     */
    private suspend fun getPurchased(skuType: String): PurchasesResult {
        // Flow: connect, log the purchase history for this type, then return the purchases
        // reported by queryPurchasesAsync.
        d(logger, TAG, "getPurchased, 开始")

        // 当前系统是否可用
        connect().takeIf { it.responseCode != 0 }?.let {
            // A failed connect ends the call here with the connect result and an empty purchase
            // list. Neither query is sent.
            return PurchasesResult(it, emptyList())
        }

        // The history query only writes log lines. A null response, a nonzero responseCode or an empty
        // history all fall through, and the returned result comes only from queryPurchasesAsync
        // below.
        billingClient?.let {
            // queryPurchaseHistory is the suspending extension imported from billing.result. It is
            // awaited before the purchases query starts, so the two requests never overlap.
            val response = it.queryPurchaseHistory(
                QueryPurchaseHistoryParams.newBuilder().setProductType(skuType).build()
            )

            if (response == null) {
                return@let
            }

            if (response.billingResult.responseCode != 0) {
                e(logger, TAG, "getPurchased, queryPurchaseHistory failed: ${response.billingResult}")
                return@let
            }

            val history = response.purchaseHistoryRecordList

            if (history.isNullOrEmpty()) {
                w(logger, TAG, "getPurchased, no purchase history found for $skuType")
                return@let
            }

            i(logger, TAG, "getPurchased, queryPurchaseHistory found ${history.size} records for $skuType")
            // Each record's originalJson is logged at info level, one line per record.
            history.forEach { record ->
                i(logger, TAG, "getPurchased, queryPurchaseHistory, json: ${record.originalJson}")
            }
        }

        // This is the only source of the returned value. The billing result and the purchase list
        // from the callback are wrapped unchanged.
        val result = suspendCancellableCoroutine<PurchasesResult> { continuation ->
            val listenerRef = SoftReference<PurchasesResponseListener>(object : PurchasesResponseListener {
                override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
                    i(logger, TAG, "getPurchased, result:${stringify(billingResult)}, purchases: ${stringify(purchases)}")

                    if (continuation.isActive) {
                        continuation.resume(PurchasesResult(billingResult, purchases))
                    } else {
                        w(logger, TAG, "onQueryPurchasesResponse, continuation is not active")
                    }
                }
            })

            continuation.invokeOnCancellation {
                listenerRef.clear()
            }

            // The request goes out only when billingClient is non-null at this moment.
            billingClient?.queryPurchasesAsync(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType(skuType)
                    .build(),
                NoLeakPurchasesResponseListener(listenerRef)
            )
        }

        return result
    }

    /**
     * 请求当前应用的订阅类商品的购买记录。
     *
     * @return [PurchasesResult]
     */
    suspend fun getPurchasesSubscription(): PurchasesResult {
        // "subs" is the product type string that Play Billing uses for subscriptions.
        return getPurchased("subs")
    }

    /**
     * 请求当前应用程序的应用内商品购买记录。
     *
     * @return [PurchasesResult]
     */
    suspend fun getPurchasesInApp(): PurchasesResult {
        // "inapp" is the product type string that Play Billing uses for one-time in-app products.
        return getPurchased("inapp")
    }

    /**
     * 查询 Google 内置的 内购 商品信息。
     *
     * 从 google 查询回来的 商品列表，可使用 [ProductDetails] 来访问对应的商品信息。
     *
     * @param skuIds 要查询的商品 id 列表。
     * @return 包含了查询结果的 [ProductDetailsResult]。
     */
    suspend fun queryInAppPurchases(skuIds: Array<String>): ProductDetailsResult {
        // The array is copied into a list in the same order and passed to query() with the in-app
        // product type.
        return query("inapp", skuIds.toList())
    }

    /**
     * 查询 Google 内置的 订阅 商品信息。
     *
     * 从 google 查询回来的 商品列表，可使用 [ProductDetails] 来访问对应的商品信息。
     *
     * @param skuIds 要查询的商品 id 列表。
     * @return 包含了查询结果的 [ProductDetailsResult]。
     */
    suspend fun querySubscriptions(skuIds: Array<String>): ProductDetailsResult {
        // Same as queryInAppPurchases, but with the subscription product type.
        return query("subs", skuIds.toList())
    }

    /**
     * 查询 Google 内置的 商品信息。
     *
     * 从 google 查询回来的 商品列表，可使用 [ProductDetails] 来访问对应的商品信息。 常量 [skuType] 可选择 商品种类。
     *
     * @param skuType 要查询的商品种类。
     * @param skuList 要查询的商品 id 列表。
     * @return 包含了查询结果的 [ProductDetailsResult]。
     */
    private suspend fun query(skuType: String, skuList: List<String>): ProductDetailsResult {
        // Flow: drop blank ids, connect, build one Product per id, build the params, then await
        // the product details callback.
        d(logger, TAG, "query, 开始, $skuList")

        // 过滤无效的商品 ID
        val validSkuList = skuList.filter { it.isNotBlank() }
        // Blank ids are filtered out before connecting. For example, ["a", " ", ""] becomes ["a"].
        // If every id is blank, the call returns code 5 with a null list and never connects.
        if (validSkuList.isEmpty()) {
            e(logger, TAG, "query, 无效的商品列表, ${stringify(skuList)}")
            return ProductDetailsResult(BillingResult.newBuilder().setResponseCode(5).build(), null)
        }

        // Everything after validation runs on the configured dispatcher.
        return withContext(dispatcher) {
            // 当前系统是否可用
            connect().takeIf { it.responseCode != 0 }?.let {
                e(logger, TAG, "query, $ERR_MSG_CANNOT_CONNECT")
                // A connect failure returns an empty list, while the validation and params
                // failures return a null list, so callers must handle both.
                return@withContext ProductDetailsResult(it, emptyList())
            }

            val productList = validSkuList.map {
                QueryProductDetailsParams.Product.newBuilder().setProductType(skuType).setProductId(it).build()
            }

            if (productList.isEmpty()) {
                e(logger, TAG, "query, $ERR_MSG_INVALID_PRODUCT_LIST")
                return@withContext ProductDetailsResult(BillingResult.newBuilder().setResponseCode(5).build(), null)
            }

            val params: QueryProductDetailsParams
            // Any Throwable from building the params is logged and turned into a code 5 result
            // with a null list instead of propagating.
            try {
                params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            } catch (e: Throwable) {
                e(logger, TAG, "query, cannot create QueryProductDetailsParams, e:$e")
                return@withContext ProductDetailsResult(BillingResult.newBuilder().setResponseCode(5).build(), null)
            }

            // Suspends until the product details callback resumes it. The billing result and the
            // list are passed through unchanged.
            suspendCancellableCoroutine<ProductDetailsResult> { continuation ->
                val listenerRef = SoftReference<ProductDetailsResponseListener>(object : ProductDetailsResponseListener {
                    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
                        i(logger, TAG, "query, ${stringify(billingResult)}, list:${stringify(productDetailsList)}")

                        // Resumes only while still active, so a late callback after cancellation
                        // is ignored.
                        if (continuation.isActive) {
                            continuation.resume(ProductDetailsResult(billingResult, productDetailsList))
                        }
                    }
                })

                continuation.invokeOnCancellation {
                    i(logger, TAG, "query, invokeOnCancellation")
                    listenerRef.clear()
                }

                billingClient?.queryProductDetailsAsync(params, NoLeakProductDetailsResponseListener(listenerRef))
            }
        }
    }

    /**
     * 确认用户的已购商品。
     *
     * 已经确认过的商品不会再次发起确认，直接返回连接结果。
     *
     * @return 发起验证动作的结果
     */
    suspend fun acknowledgePurchase(purchased: Purchase): BillingResult {
        // Flow: connect, skip purchases that are already acknowledged, otherwise send an
        // acknowledge request with the purchase token and return its result.
        return withContext(dispatcher) {
            d(logger, TAG, "acknowledgePurchase, 开始")

            val connectResult = connect()
            // The failed connect result is returned unchanged as the acknowledge outcome.
            connectResult.takeIf { it.responseCode != 0 }?.let {
                e(logger, TAG, "acknowledgePurchase, $ERR_MSG_CANNOT_CONNECT")
                return@withContext it
            }

            // When isAcknowledged is true no request is sent, and the successful connect result is returned
            // as the acknowledge outcome.
            purchased.takeIf { it.isAcknowledged }?.let {
                w(logger, TAG, "acknowledgePurchase, 此笔订阅已被确认, $purchased")
                return@withContext connectResult
            }

            // Only the purchase token identifies the purchase to acknowledge.
            val params = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchased.purchaseToken)
                .build()

            // The returned BillingResult is the one the acknowledge callback delivers.
            suspendCancellableCoroutine<BillingResult> cont@{ continuation ->
                d(logger, TAG, "acknowledgePurchase, 准备发起请求")

                val listenerRef = SoftReference<AcknowledgePurchaseResponseListener>(object : AcknowledgePurchaseResponseListener {
                    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                        i(logger, TAG, "acknowledgePurchase, ${stringify(billingResult)}")

                        if (continuation.isActive) {
                            continuation.resume(billingResult)
                        } else {
                            w(logger, TAG, "acknowledgePurchase, continuation is not active")
                        }
                    }
                })

                continuation.invokeOnCancellation {
                    listenerRef.clear()
                }

                // The request is sent only when billingClient is non-null at this moment.
                billingClient?.acknowledgePurchase(params, NoLeakAcknowledgePurchaseResponseListener(listenerRef))
            }
        }
    }

    /**
     * 消耗用户已购买的商品。
     *
     * @return 发起消耗动作的结果
     */
    suspend fun consumePurchase(purchased: Purchase): ConsumeResult {
        // Flow: connect, then consume by purchase token and return the callback's result together
        // with the token it reports.
        d(logger, TAG, "consumePurchase, 开始")

        return withContext(dispatcher) {
            // 当前系统是否可用
            connect().takeIf { it.responseCode != 0 }?.let {
                e(logger, TAG, "consumePurchase, $ERR_MSG_CANNOT_CONNECT")
                // On connect failure, the ConsumeResult carries the connect result and an empty
                // token.
                return@withContext ConsumeResult(it, "")
            }

            val params = ConsumeParams
                .newBuilder()
                .setPurchaseToken(purchased.purchaseToken)
                .build()

            // Listener setup and the consume request run only inside billingClient?.let, so no
            // request is sent when the field is null.
            suspendCancellableCoroutine<ConsumeResult> cont@{ continuation ->
                billingClient?.let {
                    d(logger, TAG, "consumePurchase, 准备发起请求")

                    val listenerRef = SoftReference<ConsumeResponseListener>(object : ConsumeResponseListener {
                        override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
                            i(logger, TAG, "consumePurchase, 请求结果: ${stringify(billingResult)}, token:$purchaseToken")

                            if (continuation.isActive) {
                                continuation.resume(ConsumeResult(billingResult, purchaseToken))
                            } else {
                                w(logger, TAG, "onConsumeResponse, continuation is not active")
                            }
                        }
                    })

                    continuation.invokeOnCancellation {
                        listenerRef.clear()
                    }

                    it.consumeAsync(params, NoLeakConsumeResponseListener(listenerRef))
                }
            }
        }
    }

    /**
     * 检查指定类型的已购商品，并把结果发送到购买更新事件流。
     *
     * @param skuType 商品类型 inapp/subs。
     * @return PurchasesResult
     */
    suspend fun processPurchases(skuType: String): JustResult<PurchasesResult> {
        // Queries the purchases of the given type and pushes them into the same flow the client
        // listener feeds.
        d(logger, TAG, "processPurchases, skuType:$skuType")

        val result = getPurchased(skuType)
        // The false tag separates this on-demand query from live updates, which are tagged true.
        // The result is emitted even when the query failed.
        _purchaseUpdatedFlow.tryEmit(result to false)

        // The JustResult always carries data, even when the query failed. Callers must check responseCode
        // inside the PurchasesResult.
        return JustResult<PurchasesResult>().also {
            it.data = result
        }
    }

    /**
     * 发起支付流程。
     */
    suspend fun purchase(
        activity: Activity,
        product: ProductDetails,
        accountId: String? = null,
        profileId: String? = null,
        oldSkuToken: String? = null,
        replaceMode: Int = 6,
        offerToken: String = ""
    ): BillingResult {
        // Unlike the other operations, this does not switch to the dispatcher. After connect(),
        // the flow parameters are built and the billing flow is launched in the caller's context.
        i(logger, TAG, "purchase, 开始发起支付流程, product:$product, account:$accountId, profile:$profileId, oldSkuToken:$oldSkuToken, replaceMode:$replaceMode")

        // 当前系统是否可用
        connect().takeIf { it.responseCode != 0 }?.let {
            e(logger, TAG, "purchase, 支付流程发起失败, $ERR_MSG_CANNOT_CONNECT")
            // A failed connect result is returned as is, and no flow is launched.
            return it
        }

        // Exactly one ProductDetailsParams is placed in the list, so each call buys a single
        // product.
        val builder = BillingFlowParams.newBuilder()
        val p = BillingFlowParams.ProductDetailsParams.newBuilder()
        // The offer token is applied only when the product's productType is "subs" and the token is not
        // blank. The default "" means no offer.
        offerToken
            .takeIf { product.productType == "subs" && it.isNotBlank() }
            ?.apply { p.setOfferToken(offerToken) }

        builder.setProductDetailsParamsList(
            listOf(p.setProductDetails(product).build())
        )

        accountId
            ?.takeIf { it.isNotBlank() }
            ?.apply { builder.setObfuscatedAccountId(this) }

        profileId
            ?.takeIf { it.isNotBlank() }
            ?.apply { builder.setObfuscatedProfileId(this) }

        // Update params are attached only when an old token is given. replaceMode 0 becomes 6, and
        // every other value passes through, for example 3 stays 3.
        if (!oldSkuToken.isNullOrBlank()) {
            // 本次订阅商品是作为升级或降级商品才需要的参数，未指定替换模式时使用 6
            val mode = when (replaceMode) {
                0 -> 6
                else -> replaceMode
            }

            i(logger, TAG, "purchase, 开始订阅升级降级流程, replaceMode:$mode")

            builder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldSkuToken)
                    .setSubscriptionReplacementMode(mode)
                    .build()
            )
        }

        // build() runs outside any try block, so an exception from it propagates to the caller.
        val flowParams = builder.build()

        // The result reports only whether the billing flow was launched. The purchase outcome
        // arrives later through the client listener as a true-tagged item in purchaseUpdatedFlow.
        return (billingClient?.launchBillingFlow(activity, flowParams))
            ?.apply {
                i(logger, TAG, "purchase, 支付流程发起完毕, ${stringify(this)}")
            }
            ?: run {
                e(logger, TAG, "purchase, 支付流程发起失败, $ERR_MSG_NO_RESULT")
                // When billingClient is null, the method returns a code 5 result whose debug
                // message says the client is not ready.
                BillingResult.newBuilder().setResponseCode(5).setDebugMessage(ERR_MSG_CLIENT_NOT_READY).build()
            }
    }

    /**
     * 查询 Google Play 的账单配置。
     */
    suspend fun queryBillingConfig(): JustResult<BillingConfig> {
        // Flow: connect, then request the billing config and wrap the callback into a JustResult.
        return withContext(dispatcher) {
            d(logger, TAG, "queryBillingConfig, 开始")

            // 当前系统是否可用
            connect().takeIf { it.responseCode != 0 }?.let {
                e(logger, TAG, "queryBillingConfig, $ERR_MSG_CANNOT_CONNECT")

                // Connection failure is reported through sdkError only. Neither data nor
                // thirdPartyResult is set on this path.
                return@withContext JustResult<BillingConfig>().also { r ->
                    r.sdkError = JustSDKError.connectionFailure
                }
            }

            suspendCancellableCoroutine<JustResult<BillingConfig>>() cont@{ continuation ->
                d(logger, TAG, "queryBillingConfig, 准备发起请求")

                val listenerRef = SoftReference<BillingConfigResponseListener>(object : BillingConfigResponseListener {
                    override fun onBillingConfigResponse(billingResult: BillingResult, billingConfig: BillingConfig?) {
                        // Only the country code of the config is logged.
                        i(logger, TAG, "queryBillingConfig, result: $billingResult, config: ${billingConfig?.countryCode}")

                        // A fresh JustResult is built on every callback. On the success path, data
                        // may still be null if the callback gave no config.
                        val result = JustResult<BillingConfig>()

                        if (continuation.isActive) {
                            // A nonzero responseCode is wrapped as a third-party result. Otherwise the
                            // config is set as data and may be null.
                            if (billingResult.responseCode != 0) {
                                result.thirdPartyResult = GoogleBillingResult.from(billingResult)
                            } else {
                                result.data = billingConfig
                            }

                            // Resumes with the wrapped result. On an inactive continuation, the
                            // wrapped result is discarded after the warning.
                            continuation.resume(result)
                        } else {
                            w(logger, TAG, "queryBillingConfig, continuation is not active")
                        }
                    }
                })

                continuation.invokeOnCancellation {
                    listenerRef.clear()
                }

                // The request uses default GetBillingConfigParams and is sent only when
                // billingClient is non-null.
                billingClient?.getBillingConfigAsync(
                    GetBillingConfigParams.newBuilder().build(),
                    NoLeakBillingConfigResponseListener(listenerRef)
                )
            }
        }
    }
}
