// Stand-in for Google Play Billing (com.android.billingclient.api, not served by the registries here).
// The answer to getBillingConfigAsync.
package com.android.billingclient.api;

public interface BillingConfigResponseListener {
    void onBillingConfigResponse(BillingResult billingResult, BillingConfig billingConfig);
}
