// Stand-in for Google Play Billing (com.android.billingclient.api, not served by the registries here).
// Hears whether the connection to the store was set up.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
