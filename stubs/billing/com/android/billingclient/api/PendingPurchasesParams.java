// Stand-in for Google Play Billing (com.android.billingclient.api, not served by the registries here).
// Which kinds of pending purchases the app accepts.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    private final boolean oneTimeProducts;
    private final boolean prepaidPlans;

    private PendingPurchasesParams(Builder b) {
        oneTimeProducts = b.oneTimeProducts;
        prepaidPlans = b.prepaidPlans;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isOneTimeProductsEnabled() {
        return oneTimeProducts;
    }

    public boolean isPrepaidPlansEnabled() {
        return prepaidPlans;
    }

    public static final class Builder {
        private boolean oneTimeProducts;
        private boolean prepaidPlans;

        public Builder enableOneTimeProducts() {
            oneTimeProducts = true;
            return this;
        }

        public Builder enablePrepaidPlans() {
            prepaidPlans = true;
            return this;
        }

        public PendingPurchasesParams build() {
            if (!oneTimeProducts) throw new IllegalArgumentException("Pending purchases for one-time products must be supported");
            return new PendingPurchasesParams(this);
        }
    }
}
