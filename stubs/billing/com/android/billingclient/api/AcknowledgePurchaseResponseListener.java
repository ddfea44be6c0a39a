// Stand-in for Google Play Billing (com.android.billingclient.api, not served by the registries here).
// The answer to acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
