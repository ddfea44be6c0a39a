/*
 * Gives a ScrollView an optional aspect ratio helper. applyFeatures keeps only the aspect helper
 * and drops the percent helper. onMeasure lets that helper rewrite the measure specs before the
 * normal ScrollView measurement. setAspectRatio and getAspectRatio read and change the ratio
 * through the same helper.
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

import libx.android.design.core.abs.AbsScrollView;

public class LibxScrollView extends AbsScrollView implements FeatureView {

    public LibxScrollView(@NonNull Context context) {
        // The feature attributes are not applied here, so this constructor sets no aspect helper.
        super(context);
    }

    @Nullable
    private AspectRatio aspectHelper;

    public LibxScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    public LibxScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // disable Percent feature support for ScrollView
    }

    public float getAspectRatio() {
        return (aspectHelper != null) ? aspectHelper.getRatio() : 0.0F;
    }

    @Override
    public int getDefaultFeaturing() {
        return FeatureDefaults.getDefaultFeature(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectHelper != null) {
            // A null result keeps the incoming specs; otherwise elements 0 and 1 replace the width
            // and height specs.
            int[] spec = aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
            if (spec != null) {
                widthMeasureSpec = spec[0];
                heightMeasureSpec = spec[1];
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(float ratio) {
        // Ignored when no helper exists; requestLayout runs only if setRatio returns true, and the
        // new ratio then takes effect on the next measure pass.
        if (aspectHelper != null && aspectHelper.setRatio(ratio)) {
            requestLayout();
        }
    }
}
