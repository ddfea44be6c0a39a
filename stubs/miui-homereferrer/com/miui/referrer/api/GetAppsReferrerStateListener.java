package com.miui.referrer.api;

/**
 * Stand-in for the listener type of the Xiaomi GetApps install-referrer library, which no registry
 * serves here. AppsFlyer's SDK implements this interface in a class of its own, and the JVM must
 * load the interface to verify that class; Android does not. Only the interface is here: AppsFlyer
 * looks the client class up by name, finds none, and skips the GetApps referrer as it does on
 * devices without the library.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
