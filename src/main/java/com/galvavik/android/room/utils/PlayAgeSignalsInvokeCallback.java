/*
 * Kotlin one-argument function for a successful result. It casts the input to AgeSignalsResponse
 * and returns what PlayAgeSignalsUtil.onAgeSignalsSuccess gives for the stored request id and
 * mode, with null for the callback.
 */
package com.galvavik.android.room.utils;

import agesignals.AgeSignalsResponse;

import kotlin.jvm.functions.Function1;

public final class PlayAgeSignalsInvokeCallback implements Function1  {
    public final long requestId;
    public final int mode;

    public PlayAgeSignalsInvokeCallback(long requestId, PlayAgeSignalsUtil.AgeSignalsCallback callback, int mode) {
        this.requestId = requestId;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object input) {
        return PlayAgeSignalsUtil.onAgeSignalsSuccess(this.requestId, null, this.mode, (AgeSignalsResponse) input);
    }

}
