// Stand-in for Google Play Billing (com.android.billingclient.api, not served by the registries here).
// Hears of purchases made through a billing flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
