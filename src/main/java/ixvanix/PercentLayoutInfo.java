/*
 * Stores one child's width and height fractions and which of them were deferred, and writes pixel
 * sizes into layout params from a parent content size. A size below 0 means unknown and leaves
 * that dimension untouched, as does a percent of 0.
 */
package ixvanix;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class PercentLayoutInfo {

    // Flags for the dimension a percent applies to
    static final int WIDTH = 0x1;
    static final int HEIGHT = 0x2;

    private float widthPercent;
    private float heightPercent;
    /**
     * Bit set of WIDTH and HEIGHT marking the dimensions left at 0 during the first pass.
     */
    private int preservedFlags;

    void markPreserved(int flag) {
        preservedFlags |= flag;
    }

    void clearPreserved() {
        preservedFlags = 0;
    }

    boolean hasPercent(int flag) {
        switch (flag) {
            case WIDTH:
                return widthPercent > 0F;

            case HEIGHT:
                return heightPercent > 0F;

            default:
                return false;
        }
    }

    void applyPercent(@NonNull ViewGroup.LayoutParams params, int width, int height) {
        if (width >= 0 && widthPercent > 0F) {
            // Fractions above 1 are capped: 300 with 1.2 gives 300, and 300 with 0.333 rounds 99.9
            // to 100.
            params.width = Math.round(width * Math.min(widthPercent, 1F));
        }

        if (height >= 0 && heightPercent > 0F) {
            params.height = Math.round(height * Math.min(heightPercent, 1F));
        }
    }

    void applyPreservedPercent(@NonNull ViewGroup.LayoutParams params, int width, int height) {
        // Dimensions that are not preserved are passed as -1, so only the deferred ones are
        // written.
        applyPercent(params,
                (preservedFlags & WIDTH) != WIDTH ? -1 : width,
                (preservedFlags & HEIGHT) != HEIGHT ? -1 : height);
    }

    void setPercents(float widthPercent, float heightPercent) {
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
    }

}
