/*
 * Two small helpers: one widens any non-exact measure spec, the other reads a single boolean flag
 * attribute and falls back to false.
 */
package ixvanix;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource.ids.AttrIds;

public final class MeasureSpecUtils {

    /**
     * MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, whose top two bits hold the mode.
     */
    public static int normalizeMeasureSpec(int spec) {
        // Anything but an exact spec becomes an AT_MOST spec with a very large size
        return View.MeasureSpec.getMode(spec) != View.MeasureSpec.EXACTLY
                ? View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST)
                : spec;
    }

    public static boolean readFlagAttribute(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Any error while reading returns false, and finally recycles the array in every case.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.FLAG_ATTRS, 0, 0);
        try {
            return typedArray.getBoolean(AttrIds.FLAG_VALUE, false);
        } catch (Throwable e) {
            return false;
        } finally {
            typedArray.recycle();
        }
    }

}
