/*
 * Stand-in for the Google Play Age Signals API's test manager
 * (com.google.android.play:age-signals): answers each check with the result set last, or fails
 * when none was set.
 */
package com.google.android.play.agesignals.testing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.agesignals.AgeSignalsException;
import com.google.android.play.agesignals.AgeSignalsManager;
import com.google.android.play.agesignals.AgeSignalsRequest;
import com.google.android.play.agesignals.AgeSignalsResult;

public class FakeAgeSignalsManager implements AgeSignalsManager {

    private AgeSignalsResult nextResult;

    public void setNextAgeSignalsResult(AgeSignalsResult result) {
        nextResult = result;
    }

    @Override
    public Task<AgeSignalsResult> checkAgeSignals(AgeSignalsRequest request) {
        if (nextResult == null) {
            return Tasks.forException(new AgeSignalsException(AgeSignalsException.API_NOT_AVAILABLE,
                    "API_NOT_AVAILABLE: no result set"));
        }
        return Tasks.forResult(nextResult);
    }
}
