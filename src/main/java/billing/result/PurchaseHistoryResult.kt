package billing.result

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord

/**
 * Representation of the result of a query for purchase history.
 *
 * @property billingResult response detail
 * @property purchaseHistoryRecordList purchase history records list
 */
data class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)
