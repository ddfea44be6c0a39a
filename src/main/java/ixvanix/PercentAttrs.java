/*
 * Creates PercentLayoutHelper instances and reads a child's width and height percent attributes
 * into the PercentLayoutInfo of its layout params. Values are fractions clamped to 0..1, so 1.5
 * becomes 1 and -0.2 becomes 0; a zero percent leaves that dimension alone when the helper sizes
 * children.
 */
package ixvanix;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import app.resource.ids.AttrIds;

public final class PercentAttrs {

    @NonNull
    public static PercentLayoutHelper newPercentHelper() {
        return new PercentLayoutHelper();
    }

    public static void readPercentAttributes(@NonNull Context context, @Nullable AttributeSet attrs, @NonNull PercentLayoutParams layoutParams) {
        float widthPercent = 0F;
        float heightPercent = 0F;
        // With null attrs, both percents are still written as 0, clearing any earlier values.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.PERCENT_ATTRS, 0, 0);
            try {
                widthPercent = typedArray.getFloat(AttrIds.PERCENT_WIDTH, 0F);
                heightPercent = typedArray.getFloat(AttrIds.PERCENT_HEIGHT, 0F);
            } catch (Throwable e) {
                // Keep the width read so far, fall back to no height percent
                heightPercent = 0F;
            } finally {
                typedArray.recycle();
            }
        }

        layoutParams.getPercentLayoutInfo()
                .setPercents(MathUtils.clamp(widthPercent, 0F, 1F), MathUtils.clamp(heightPercent, 0F, 1F));
    }

}
