/*
 * Extends a linear layout with an optional aspect-ratio helper and an optional percent-layout
 * helper, both delivered through applyFeatures during the attribute constructors. The ratio helper
 * can replace the incoming specs first. The percent helper then adjusts the children against those
 * specs before the linear layout measures, and it may trigger a second measure pass. While the
 * percent helper is present, children are given LinearFeaturedLayoutParams so that each carries
 * its own PercentLayoutInfo. A layout built with the one-argument constructor has neither helper.
 */
package libx.android.design.core.featuring;

import ixvanix.AspectRatio;
import ixvanix.FeatureDefaults;
import ixvanix.FeatureView;
import ixvanix.PercentAttrs;
import ixvanix.PercentLayoutHelper;
import ixvanix.PercentLayoutInfo;
import ixvanix.PercentLayoutParams;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import libx.android.design.core.abs.AbsLinearLayout;

public class LibxLinearLayout extends AbsLinearLayout implements FeatureView {

    @Nullable
    private AspectRatio ratioHelper;
    /**
     * Being non-null switches both generateLayoutParams and onMeasure to their percent-aware
     * paths.
     */
    @Nullable
    private PercentLayoutHelper measureCallback;

    public LibxLinearLayout(@NonNull Context context) {
        super(context);
    }

    public LibxLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    public LibxLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    @Override
    public int getDefaultFeaturing() {
        return FeatureDefaults.getDefaultFeature(this);
    }

    @Override
    public boolean handleFeatures(int featureId, AttributeSet attrs) {
        return FeatureDefaults.onAttributeUnhandled(this, featureId, attrs);
    }

    @Override
    public void applyFeatures(@Nullable AspectRatio ratioHelper, @Nullable PercentLayoutHelper percentHelper) {
        this.ratioHelper = ratioHelper;
        this.measureCallback = percentHelper;
    }

    @NonNull
    @Override
    public LinearLayout.LayoutParams generateLayoutParams(@Nullable AttributeSet attrs) {
        // Children inflated before a percent helper was stored keep ordinary linear params and
        // have no PercentLayoutInfo.
        if (measureCallback != null) {
            return new LinearFeaturedLayoutParams(getContext(), attrs);
        }

        return super.generateLayoutParams(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioHelper != null) {
            // If the helper returns null, the specs stay as passed in; otherwise index 0 becomes
            // the width spec and index 1 the height spec.
            final int[] values = ratioHelper.measure(widthMeasureSpec, heightMeasureSpec);
            if (values != null) {
                widthMeasureSpec = values[0];
                heightMeasureSpec = values[1];
            }
        }
        if (measureCallback != null) {
            // Children are adjusted before the first super.onMeasure so that pass measures them
            // with their changed params, and the adjustment uses the specs after any ratio change.
            measureCallback.adjustChildren(this, widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The repeat pass uses the same specs and happens only when remeasureExcess returns
            // true for the first pass's measured width and height.
            if (measureCallback.remeasureExcess(this, getMeasuredWidth(), getMeasuredHeight())) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public float getAspectRatio() {
        if (ratioHelper != null) {
            return ratioHelper.getRatio();
        }
        // Zero is returned when no ratio helper is attached.
        return 0;
    }

    public void setAspectRatio(float ratio) {
        if (ratioHelper != null) {
            // requestLayout runs only when setRatio returns true, and nothing happens without a
            // helper.
            if (ratioHelper.setRatio(ratio)) {
                requestLayout();
            }
        }
    }

    /**
     * 嵌套的 FeaturedLayoutParams
     */
    private static class LinearFeaturedLayoutParams extends LinearLayout.LayoutParams implements PercentLayoutParams {
        /**
         * Each params object has its own info instance, passed to
         * PercentAttrs.readPercentAttributes together with these params, and getPercentLayoutInfo
         * returns that same instance each time.
         */
        private final PercentLayoutInfo featuring = new PercentLayoutInfo();

        LinearFeaturedLayoutParams(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            PercentAttrs.readPercentAttributes(context, attrs, this);
        }

        @NonNull
        @Override
        public PercentLayoutInfo getPercentLayoutInfo() {
            return featuring;
        }
    }
}
