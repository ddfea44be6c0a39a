// Stand-in for the AppLovin MAX mediation SDK (com.applovin.mediation, not served here): a reward.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
