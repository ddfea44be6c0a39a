package libx.android.billing.base.abstraction

/**
 * A purchase found in a store's records, as the billing listener is told of it.
 */
interface IQueryPurchaseWrapper
