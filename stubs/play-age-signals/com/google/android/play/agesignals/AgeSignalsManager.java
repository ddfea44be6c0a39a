/*
 * Stand-in for the Google Play Age Signals API (com.google.android.play:age-signals), which only
 * Google's own Maven repository serves. The age signals come from the Play Store app, which this
 * host does not have.
 */
package com.google.android.play.agesignals;

import com.google.android.gms.tasks.Task;

/** Asks the Play Store for the user's age signals. */
public interface AgeSignalsManager {
    Task<AgeSignalsResult> checkAgeSignals(AgeSignalsRequest request);
}
