package libx.android.billing.base.model.api

/**
 * The platform's answer to the delivery of a paid order.
 */
class DeliverResponse
