/*
 * Turns the callback-based purchase history query into a suspending call: the billing callback
 * completes a deferred value that the caller awaits.
 */
package billing.result

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchaseHistoryParams
import kotlinx.coroutines.CompletableDeferred

/**
 * Queries the purchase history and suspends until the result arrives.
 *
 * @return [PurchaseHistoryResult]
 */
suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult? {
    val deferred = CompletableDeferred<PurchaseHistoryResult?>()
    queryPurchaseHistoryAsync(params) { billingResult, skuDetailsList ->
        deferred.complete(PurchaseHistoryResult(billingResult = billingResult, purchaseHistoryRecordList = skuDetailsList))
    }
    // Suspends until the billing callback fires; if it never fires, the coroutine waits until it
    // is cancelled.
    return deferred.await()
}
