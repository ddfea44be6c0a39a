/*
 * Play Services task failure handler that forwards the exception, with the stored request id, mode
 * and context, to PlayAgeSignalsUtil.onAgeSignalsFailure. The callback argument is not stored, and
 * null is passed in its place.
 */
package com.galvavik.android.room.utils;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

public final class PlayAgeSignalsFailureListener implements OnFailureListener {
    public final long requestId;
    public final int mode;
    public final Context context;

    public PlayAgeSignalsFailureListener(long requestId, int mode, PlayAgeSignalsUtil.AgeSignalsCallback callback, Context context) {
        this.requestId = requestId;
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onFailure(Exception exc) {
        PlayAgeSignalsUtil.onAgeSignalsFailure(this.requestId, this.mode, null, this.context, exc);
    }
}
