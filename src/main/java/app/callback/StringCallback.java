/*
 * Callback that receives a single non-null String result through onResult.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface StringCallback {

  void onResult(@NonNull String o);
}
