/*
 * Fills an eight-float radii array, two values per corner, from a bit mask of start/end corners
 * and a single radius. Start and end swap when the layout is right-to-left. Each of the four
 * corners is written on every call, so a corner left out of the mask is reset to zero rather than
 * keeping an old value.
 */
package ixvanix;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

public final class CornerRadiusHelper {

    private static final int TOP_START = 0x1;
    private static final int TOP_END = 0x2;
    private static final int BOTTOM_START = 0x4;
    private static final int BOTTOM_END = 0x8;

    // radii holds pairs for top-left, top-right, bottom-right, bottom-left
    private static void applyRadius(int corners, @NonNull @Size(8L) float[] radii, int position,
                                    float radius, boolean isRtl) {
        boolean isRtlEnabled = isRtl;
        int index = 0;

        // In RTL, TOP_START lands on slot 1 (top-right) and BOTTOM_START on slot 2 (bottom-right);
        // in LTR they map to slots 0 and 3.
        switch (position) {
            case TOP_START:
                index = isRtlEnabled ? 1 : 0;
                break;

            case TOP_END:
                index = isRtlEnabled ? 0 : 1;
                break;

            case BOTTOM_START:
                index = isRtlEnabled ? 2 : 3;
                break;

            case BOTTOM_END:
                index = isRtlEnabled ? 3 : 2;
                break;

            default:
                return;
        }

        float cornerRadius = 0F;

        if ((corners & position) == position) {
            cornerRadius = radius;
        }

        // Slot 2 writes radii[4] and radii[5], both values of that corner's pair.
        int base = index * 2;
        radii[base] = cornerRadius;
        radii[base + 1] = cornerRadius;
    }

    public static void setAllRadii(int corners, @NonNull @Size(8L) float[] radii, float radius, boolean isRtl) {
        // A negative radius becomes 0 before any corner is written.
        radius = Math.max(0F, radius);
        applyRadius(corners, radii, TOP_START, radius, isRtl);
        applyRadius(corners, radii, TOP_END, radius, isRtl);
        applyRadius(corners, radii, BOTTOM_START, radius, isRtl);
        applyRadius(corners, radii, BOTTOM_END, radius, isRtl);
    }

}
