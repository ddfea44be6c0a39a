// Stand-in for the AppLovin MAX mediation SDK (com.applovin.mediation, not served here): a failure.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
