// Stand-in for Google Play Billing (com.android.billingclient.api, not served by the registries here).
// The store account's billing settings.
package com.android.billingclient.api;

public final class BillingConfig {
    private final String countryCode;

    public BillingConfig(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
