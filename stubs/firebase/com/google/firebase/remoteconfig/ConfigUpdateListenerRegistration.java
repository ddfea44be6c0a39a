// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served here): removes
// a listener again.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
