/*
 * Stand-in for the Google Play Age Signals API (com.google.android.play:age-signals). There is no
 * Play Store app on this host, so every check fails with API_NOT_AVAILABLE, as it does on a
 * device whose Play Store cannot answer.
 */
package com.google.android.play.agesignals;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

public final class AgeSignalsManagerFactory {

    private AgeSignalsManagerFactory() {
    }

    public static AgeSignalsManager create(Context context) {
        return request -> Tasks.forException(
                new AgeSignalsException(AgeSignalsException.API_NOT_AVAILABLE,
                        "API_NOT_AVAILABLE: no Play Store app to ask for age signals"));
    }
}
