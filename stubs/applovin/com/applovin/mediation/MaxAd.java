// Stand-in for the AppLovin MAX mediation SDK (com.applovin.mediation, not served here): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
