// Stand-in for the AppLovin MAX mediation SDK (com.applovin.mediation, not served here): the events
// of a rewarded ad.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
