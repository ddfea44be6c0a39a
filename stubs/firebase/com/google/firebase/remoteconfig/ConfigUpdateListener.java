// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served here): hears of
// pushed updates.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
