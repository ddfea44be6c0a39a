// Stand-in for Google Play Billing (com.android.billingclient.api, not served by the registries here).
// The answer to consumeAsync.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
