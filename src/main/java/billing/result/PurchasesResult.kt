package billing.result

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Representation of the result of a purchases request.
 *
 * @property billingResult response detail
 * @property purchasesList List of purchases.
 */
data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)
