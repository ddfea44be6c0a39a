/*
 * Implemented by layout params that carry a child's percent sizing info.
 */
package ixvanix;

import androidx.annotation.NonNull;

public interface PercentLayoutParams {

    @NonNull
    PercentLayoutInfo getPercentLayoutInfo();
}
