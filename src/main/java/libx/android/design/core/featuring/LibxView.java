/*
 * Gives a plain View an optional aspect ratio helper. applyFeatures stores it, and onMeasure lets
 * it replace the measure specs before the normal measurement. setAspectRatio changes the ratio and
 * requests layout when the helper accepts the new value. The percent layout helper passed to
 * applyFeatures is ignored.
 */
package libx.android.design.core.featuring;

import ixvanix.AspectRatio;
import ixvanix.FeatureDefaults;
import ixvanix.FeatureView;
import ixvanix.PercentLayoutHelper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import libx.android.design.core.abs.AbsView;

/**
 * base component that applies size ratio of view
 */
public class LibxView extends AbsView implements FeatureView {

    public LibxView(@NonNull Context context) {
        // No feature attributes are applied, so the view measures as a plain View until
        // applyFeatures supplies a helper.
        super(context);
    }

    public LibxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    public LibxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    @Nullable
    private AspectRatio aspectHelper;

    @Override
    public boolean handleFeatures(int code, AttributeSet attrs) {
        return FeatureDefaults.onAttributeUnhandled(this, code, attrs);
    }

    @Override
    public void applyFeatures(@Nullable AspectRatio helper1, @Nullable PercentLayoutHelper helper2) {
        this.aspectHelper = helper1;
    }

    public float getAspectRatio() {
        // Returns 0 when no helper is installed.
        return (aspectHelper != null) ? aspectHelper.getRatio() : 0.0F;
    }

    @Override
    public int getDefaultFeaturing() {
        return FeatureDefaults.getDefaultFeature(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectHelper != null) {
            // A null array leaves the specs unchanged; otherwise its first two entries become the
            // width and height specs.
            int[] spec = aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
            if (spec != null) {
                widthMeasureSpec = spec[0];
                heightMeasureSpec = spec[1];
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(float ratio) {
        // Without a helper the call is ignored and no layout is requested.
        if (aspectHelper != null && aspectHelper.setRatio(ratio)) {
            requestLayout();
        }
    }
}
