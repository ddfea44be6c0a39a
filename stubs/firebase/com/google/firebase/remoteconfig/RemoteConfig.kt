// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served by the
// registries here): the Kotlin entry point.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
