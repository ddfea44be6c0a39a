/*
 * Callback receiving a result's non-null string key and its ResultData payload.
 */
package app.event2;

import androidx.annotation.NonNull;

import app.result.ResultData;

public interface ResultListener {

    void onResult(@NonNull String key, @NonNull ResultData data);

}
