package billing.result

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

/**
 * Representation of the result of a query for product details.
 *
 * [billingResult] response detail
 * [productDetailsList] product details list
 */
data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)
