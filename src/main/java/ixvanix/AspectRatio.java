/*
 * Holds a mutable height-to-width ratio and turns a parent's measure specs into corrected specs
 * through AspectRatioUtils. Each measure call reuses one two-slot buffer instead of allocating.
 */
package ixvanix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

public final class AspectRatio {

    @NonNull
    private final int[] measureBuffer = new int[2];

    private float ratio;

    AspectRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getRatio() {
        return ratio;
    }

    @Nullable
    @Size(2L)
    public int[] measure(int widthSpec, int heightSpec) {
        // The buffer is zeroed and then returned as the result, so a caller's earlier result is
        // overwritten by the next call; null means the specs need no change.
        measureBuffer[0] = 0;
        measureBuffer[1] = 0;
        return AspectRatioUtils.measureWithRatio(widthSpec, heightSpec, ratio,
                measureBuffer);
    }

    public boolean setRatio(float ratio) {
        // Returns true only when the value really changed, so a caller can skip relayout for an
        // unchanged ratio.
        if (this.ratio != ratio) {
            this.ratio = ratio;
            return true;
        }

        return false;
    }

}
