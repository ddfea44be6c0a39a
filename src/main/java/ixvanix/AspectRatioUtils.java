/*
 * Builds AspectRatio objects from a float or from a view's styled attributes and holds the
 * measuring rule they use. When exactly one dimension has an EXACTLY spec, the other is derived
 * from the ratio and both specs are written into the caller's array. Otherwise the method returns
 * null, which tells the caller to keep its own specs.
 */
package ixvanix;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import app.resource.ids.AttrIds;

public final class AspectRatioUtils {

    @NonNull
    public static AspectRatio ofRatio(float ratio) {
        return new AspectRatio(ratio);
    }

    @Nullable
    @Size(2L)
    static int[] measureWithRatio(int widthSpec, int heightSpec, float ratio, @NonNull @Size(2L) int[] out) {
        // A ratio of zero or below, such as the 0 default read from attributes, turns the rule
        // off.
        if (ratio > 0F) {
            boolean widthExact = View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY;
            boolean heightExact = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY;
            if (widthExact && !heightExact) {
                // Height is width times ratio: width 200 with ratio 0.5 gives height 100, and the
                // width spec passes through unchanged.
                int height = Math.round(View.MeasureSpec.getSize(widthSpec) * ratio);
                out[0] = widthSpec;
                out[1] = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                return out;
            } else if (!widthExact && heightExact) {
                // The fixed height is divided by the same ratio: height 100 with ratio 0.5
                // gives width 200.
                int width = Math.round(View.MeasureSpec.getSize(heightSpec) / ratio);
                out[1] = heightSpec;
                out[0] = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                return out;
            }
        }

        // Both exact, both loose, or no positive ratio: nothing to adjust.
        return null;
    }

    @Nullable
    public static AspectRatio fromAttributes(@NonNull Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.ASPECT_RATIO_ATTRS, 0, 0);
            // A missing attribute still yields an AspectRatio, with ratio 0, and that object
            // measures to null.
            float ratio = typedArray.getFloat(AttrIds.ASPECT_RATIO_VALUE, 0F);
            typedArray.recycle();
            return AspectRatioUtils.ofRatio(ratio);
        }

        // Null attributes give no AspectRatio at all, unlike a missing attribute.
        return null;
    }

}
