/*
 * Supplies fixed fallbacks a FeatureView can delegate to: default mask 1 (the background bit in
 * FeatureView.FeatureAttributes), no extra attribute handling, and no action on applied features.
 */
package ixvanix;

import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FeatureDefaults {

    public static int getDefaultFeature(FeatureView featureView) {
        return 1;
    }

    public static void applyNoOp(FeatureView v, @Nullable AspectRatio aspectRatio, @Nullable PercentLayoutHelper percentHelper) {

    }

    public static boolean onAttributeUnhandled(FeatureView featureView, int attr, @NonNull AttributeSet attrs) {
        return false;
    }

}
