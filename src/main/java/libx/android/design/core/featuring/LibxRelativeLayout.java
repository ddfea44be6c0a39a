/*
 * Wraps a RelativeLayout with two optional measuring helpers: an aspect ratio helper and a percent
 * layout helper. applyFeatures is the only place that assigns them. The constructors that take
 * attributes pass the XML attributes to FeatureView.FeatureAttributes. generateLayoutParams builds
 * percent-aware params for children only when a percent helper is present. onMeasure first lets
 * the aspect helper rewrite the measure specs, then lets the percent helper adjust children around
 * one or two RelativeLayout passes; with no helpers the view measures like a plain RelativeLayout.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import libx.android.design.core.abs.AbsRelativeLayout;

public class LibxRelativeLayout extends AbsRelativeLayout implements FeatureView {

    public LibxRelativeLayout(@NonNull Context context) {
        // No feature attributes are applied here, so both helpers stay null unless applyFeatures
        // is called later.
        super(context);
    }

    @Nullable
    private AspectRatio aspectHelper;

    @Nullable
    private PercentLayoutHelper measureListener;

    public LibxRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // The helper must already be set when children are inflated from XML; otherwise children
        // get plain RelativeLayout params that carry no percent info.
        PercentLayoutHelper helper = measureListener;
        if (helper != null) {
            return new FeaturingLayoutParams(getContext(), attrs);
        }
        return super.generateLayoutParams(attrs);
    }

    public LibxRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    @Override
    public boolean handleFeatures(int code, AttributeSet attrs) {
        return FeatureDefaults.onAttributeUnhandled(this, code, attrs);
    }

    @Override
    public void applyFeatures(@Nullable AspectRatio helper1, @Nullable PercentLayoutHelper helper2) {
        this.aspectHelper = helper1;
        this.measureListener = helper2;
    }

    public float getAspectRatio() {
        // Returns 0 when no aspect helper is installed.
        return (aspectHelper != null) ? aspectHelper.getRatio() : 0.0F;
    }

    @Override
    public int getDefaultFeaturing() {
        return FeatureDefaults.getDefaultFeature(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectHelper != null) {
            // A null result keeps the original specs; otherwise index 0 replaces the width spec
            // and index 1 replaces the height spec.
            int[] spec = aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
            if (spec != null) {
                widthMeasureSpec = spec[0];
                heightMeasureSpec = spec[1];
            }
        }
        if (measureListener != null) {
            // let the helper adjust the children, then measure
            measureListener.adjustChildren(this, widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            boolean measureAgain = measureListener.remeasureExcess(this, getMeasuredWidth(), getMeasuredHeight());
            // if the children changed their size, remeasure (at most one more time)
            if (measureAgain) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAspectRatio(float ratio) {
        // Does nothing without an aspect helper, and a layout pass is requested only when setRatio
        // returns true.
        if (aspectHelper != null && aspectHelper.setRatio(ratio)) {
            requestLayout();
        }
    }

    private static class FeaturingLayoutParams extends RelativeLayout.LayoutParams implements PercentLayoutParams {

        /**
         * Created eagerly so getPercentLayoutInfo never returns null; readPercentAttributes fills
         * it from the XML in the constructor.
         */
        private final PercentLayoutInfo featuringInfo = new PercentLayoutInfo();

        FeaturingLayoutParams(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            PercentAttrs.readPercentAttributes(context, attrs, this);
        }

        @Override
        @NonNull
        public PercentLayoutInfo getPercentLayoutInfo() {
            return featuringInfo;
        }
    }
}
