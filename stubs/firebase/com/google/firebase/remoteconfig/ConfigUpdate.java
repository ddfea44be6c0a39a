// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served here): the keys
// a pushed update changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}
