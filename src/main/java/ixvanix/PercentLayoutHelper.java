/*
 * Sizes a ViewGroup's children as fractions of the parent's content area in two passes.
 * adjustChildren takes the parent's specs and computes the padded content size, using -1 for any
 * dimension that is not EXACTLY. It then rewrites each percent child's layout params. A child
 * whose percent dimension is still unknown gets 0 there, is marked preserved in its
 * PercentLayoutInfo and is queued in excessViews. Later, remeasureExcess applies the preserved
 * percents against the sizes it is given and measures the queued children again. The queue is
 * state shared between the two calls, cleared at the start of adjustChildren and at the end of
 * remeasureExcess.
 */
package ixvanix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import java.util.LinkedList;

public final class PercentLayoutHelper {

    /**
     * Children queued for a second measure; one child can appear twice when both of its dimensions
     * were deferred.
     */
    private final LinkedList<View> excessViews;

    PercentLayoutHelper() {
        excessViews = new LinkedList();
    }

    @Nullable
    private static PercentLayoutInfo getPercentInfo(@Nullable View v) {
        if (v != null) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                return ((PercentLayoutParams) params).getPercentLayoutInfo();
            }
        }

        return null;
    }

    private void measureLinearChildren(@NonNull LinearLayout viewGroup, int width, int height) {
        int childCount = viewGroup.getChildCount();
        // In a vertical layout only an unknown width is deferred, and in a horizontal one only an
        // unknown height; an unknown size along the orientation is neither deferred nor applied.
        boolean isVertical = viewGroup.getOrientation() == LinearLayout.VERTICAL;

        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            PercentLayoutInfo percentLayoutInfo = getPercentInfo(child);

            if (percentLayoutInfo != null) {
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // Preserved flags from an earlier pass are cleared so that only this pass's
                // deferrals are reapplied later.
                percentLayoutInfo.clearPreserved();

                if (isVertical && width < 0 && percentLayoutInfo.hasPercent(PercentLayoutInfo.WIDTH)) {
                    params.width = 0;
                    percentLayoutInfo.markPreserved(PercentLayoutInfo.WIDTH);
                    excessViews.add(child);
                } else if (!isVertical && height < 0 && percentLayoutInfo.hasPercent(PercentLayoutInfo.HEIGHT)) {
                    params.height = 0;
                    percentLayoutInfo.markPreserved(PercentLayoutInfo.HEIGHT);
                    excessViews.add(child);
                }

                // A dimension passed as -1 is skipped inside applyPercent, so only known sizes are
                // written: width 400 with 0.25 gives params.width 100.
                percentLayoutInfo.applyPercent(params, width, height);
            }
        }

    }

    private void measureGroupChildren(@NonNull ViewGroup viewGroup, int width, int height) {
        int childCount = viewGroup.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            PercentLayoutInfo percentLayoutInfo = getPercentInfo(child);

            if (percentLayoutInfo != null) {
                ViewGroup.LayoutParams params = child.getLayoutParams();
                percentLayoutInfo.clearPreserved();

                // Unlike the linear case, both dimensions can be deferred, which queues the child
                // twice when both are unknown.
                if (width < 0 && percentLayoutInfo.hasPercent(PercentLayoutInfo.WIDTH)) {
                    params.width = 0;
                    percentLayoutInfo.markPreserved(PercentLayoutInfo.WIDTH);
                    excessViews.add(child);
                }

                if (height < 0 && percentLayoutInfo.hasPercent(PercentLayoutInfo.HEIGHT)) {
                    params.height = 0;
                    percentLayoutInfo.markPreserved(PercentLayoutInfo.HEIGHT);
                    excessViews.add(child);
                }

                percentLayoutInfo.applyPercent(params, width, height);
            }
        }
    }

    public boolean remeasureExcess(@NonNull ViewGroup viewGroup, int widthSpec, int heightSpec) {
        // Returns true when nothing was deferred and false after the queued children were measured
        // again.
        if (!excessViews.isEmpty()) {
            int widthPadding = ViewCompat.getPaddingStart(viewGroup) + ViewCompat.getPaddingEnd(viewGroup);
            int heightPadding = viewGroup.getPaddingTop() + viewGroup.getPaddingBottom();
            // The two values are taken as pixel sizes: 500 with 20 padding gives an AT_MOST 480
            // spec.
            int width = Math.max(0, widthSpec - widthPadding);
            int height = Math.max(0, heightSpec - heightPadding);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);

            for (View child : excessViews) {
                PercentLayoutInfo percentLayoutInfo = getPercentInfo(child);
                if (percentLayoutInfo != null) {
                    ViewGroup.LayoutParams params = child.getLayoutParams();
                    percentLayoutInfo.applyPreservedPercent(params, width, height);
                    // Padding 0 is passed because padding was already taken off; a pixel value in
                    // params yields an EXACTLY child spec of that size.
                    child.measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0, params.width),
                            ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, params.height));
                }
            }

            // Cleared so that a later call without adjustChildren does not measure the same
            // children again.
            excessViews.clear();
            return false;
        } else {
            return true;
        }
    }

    public void adjustChildren(@NonNull ViewGroup viewGroup, int widthSpec, int heightSpec) {
        // Each pass starts with an empty queue, even when the group has no children.
        excessViews.clear();
        if (viewGroup.getChildCount() > 0) {
            boolean widthFixed = View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY;
            boolean heightFixed = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY;

            int widthSize = View.MeasureSpec.getSize(widthSpec);
            int heightSize = View.MeasureSpec.getSize(heightSpec);

            int widthPadding = ViewCompat.getPaddingStart(viewGroup) + ViewCompat.getPaddingEnd(viewGroup);
            int heightPadding = viewGroup.getPaddingTop() + viewGroup.getPaddingBottom();

            // -1 marks a dimension the parent has not fixed, which defers any percent on it.
            int width = -1;
            int height = -1;

            if (widthFixed) {
                width = Math.max(0, widthSize - widthPadding);
            }

            if (heightFixed) {
                height = Math.max(0, heightSize - heightPadding);
            }

            if (viewGroup instanceof LinearLayout) {
                measureLinearChildren((LinearLayout) viewGroup, width, height);
            } else {
                measureGroupChildren(viewGroup, width, height);
            }

        }
    }

}
