/*
 * Adds a Firebase.crashlytics accessor for the shared instance and a helper that runs custom-key
 * setters inside a CustomKeyScope.
 */
package app.crashlytics

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

inline fun FirebaseCrashlytics.configureCrashlytics(init: CustomKeyScope.() -> Unit) {
  CustomKeyScope(this).init()
}
