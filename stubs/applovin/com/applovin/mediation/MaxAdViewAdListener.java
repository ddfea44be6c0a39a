// Stand-in for the AppLovin MAX mediation SDK (com.applovin.mediation, not served here): the events
// of a banner view.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
