/*
 * Callback that receives each new non-null state of the generic type.
 */
package app.callback2;

import androidx.annotation.NonNull;

public interface StateListener<StateT> {

    void onStateChanged(@NonNull StateT s);
}
