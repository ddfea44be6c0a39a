// Stand-in for Google Play Billing (com.android.billingclient.api, not served by the registries here).
// There is no store here, so nothing can be bought and nothing has been: the connection is set
// up, purchase and history queries answer OK with empty lists, a billing flow can't be launched,
// and acknowledging or consuming answers that the item is not owned. A product query answers only
// with the products a test's own call to setProductCatalog put in the catalog, and nothing else.
// Answers arrive on the main looper, as the library delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the library, no store is reached: state lives in two flags, startConnection succeeds
 * unless endConnection ran first, and neither the purchases-updated listener nor
 * onBillingServiceDisconnected is ever called.
 */
public final class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final List<ProductDetails> catalog = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;
    private boolean ended;

    private BillingClient(Builder b) {
        context = b.context;
        purchasesUpdatedListener = b.listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Sets the products the catalog holds. Only a test calls this; by default it is empty. */
    public static void setProductCatalog(List<ProductDetails> products) {
        synchronized (catalog) {
            catalog.clear();
            if (products != null) catalog.addAll(products);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        BillingResult result = ended
                ? result(BillingResponseCode.DEVELOPER_ERROR, "Client was already closed and can't be reused.")
                : result(BillingResponseCode.OK, "");
        ready = !ended;
        main.post(() -> listener.onBillingSetupFinished(result));
    }

    public void endConnection() {
        ready = false;
        ended = true;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult r = readyResult();
        main.post(() -> listener.onQueryPurchasesResponse(r, Collections.emptyList()));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        BillingResult r = readyResult();
        main.post(() -> listener.onPurchaseHistoryResponse(r, r.getResponseCode() == BillingResponseCode.OK ? Collections.emptyList() : null));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult r = readyResult();
        List<ProductDetails> found = new ArrayList<>();
        if (r.getResponseCode() == BillingResponseCode.OK) {
            synchronized (catalog) {
                // The library asks the store; here each requested id and type pair is matched
                // against the static catalog.
                for (QueryProductDetailsParams.Product wanted : params.getProductList()) {
                    for (ProductDetails p : catalog) {
                        if (p.getProductId().equals(wanted.getProductId()) && p.getProductType().equals(wanted.getProductType())) {
                            found.add(p);
                        }
                    }
                }
            }
        }
        main.post(() -> listener.onProductDetailsResponse(r, found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Where the library opens the purchase screen, a ready client always gets
        // BILLING_UNAVAILABLE.
        if (!ready) return readyResult();
        return result(BillingResponseCode.BILLING_UNAVAILABLE, "No store is available to buy from.");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // The library checks the token with the store; here every token gets ITEM_NOT_OWNED.
        BillingResult r = ready ? result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token.") : readyResult();
        main.post(() -> listener.onAcknowledgePurchaseResponse(r));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult r = ready ? result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token.") : readyResult();
        main.post(() -> listener.onConsumeResponse(r, params.getPurchaseToken()));
    }

    /** The store account's settings (its country) can't be known without the store. */
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        // The config passed on is always null, where the library gives one with the account's
        // country.
        BillingResult r = ready ? result(BillingResponseCode.BILLING_UNAVAILABLE, "No store account.") : readyResult();
        main.post(() -> listener.onBillingConfigResponse(r, null));
    }

    private BillingResult readyResult() {
        return ready ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready.");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        /**
         * The params are ignored, where the library keeps them.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchases) throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            return new BillingClient(this);
        }
    }
}
