package billing.result

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CompletableDeferred

/**
 * Queries the purchase history and suspends until the result arrives.
 *
 * @return [PurchaseHistoryResult]
 */
suspend fun BillingClient.queryPurchaseHistory(params: ResponseHead): PurchaseHistoryResult? {
    val deferred = CompletableDeferred<PurchaseHistoryResult?>()
    i(params) { billingResult, skuDetailsList ->
        deferred.complete(PurchaseHistoryResult(billingResult = billingResult, purchaseHistoryRecordList = skuDetailsList))
    }
    // Resumes once the callback completes deferred. Later completions are ignored, and this path
    // never yields null.
    return deferred.await()
}
