// Stand-in for the AppLovin MAX mediation SDK (com.applovin.mediation.ads, not served here): a
// banner view with no ad network behind it. It stays empty; loading never answers.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** No ad can be fetched here, so no listener call follows. */
    public void loadAd() {
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
