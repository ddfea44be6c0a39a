package billing.result

import com.android.billingclient.api.BillingResult

/**
 * Representation of result of consuming a single purchase.
 *
 * [billingResult] response detail
 * [purchaseToken] consumed purchase token
 */
data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)
