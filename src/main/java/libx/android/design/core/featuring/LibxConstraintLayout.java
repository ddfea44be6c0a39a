/*
 * Extends a constraint layout so that an optional aspect-ratio helper can rewrite the measure
 * specs before the layout measures its children. The two attribute constructors pass the XML
 * attributes to FeatureView.FeatureAttributes.applyFeatureAttributes, which may hand helpers back
 * through applyFeatures. The one-argument constructor skips that call, so a view built in code
 * keeps ratioHelper null and measures like a plain constraint layout.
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

import libx.android.design.core.abs.AbsConstraintLayout;

public class LibxConstraintLayout extends AbsConstraintLayout implements FeatureView {
    /**
     * Stays null until applyFeatures stores a helper, and every ratio-related method below checks
     * it first.
     */
    @Nullable
    private AspectRatio ratioHelper;

    public LibxConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public LibxConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    public LibxConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // The percent helper is dropped here, because this layout keeps only the aspect-ratio
        // helper.
        this.ratioHelper = ratioHelper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioHelper != null) {
            // A null result leaves both incoming specs untouched; otherwise index 0 replaces the
            // width spec and index 1 replaces the height spec.
            final int[] values = ratioHelper.measure(widthMeasureSpec, heightMeasureSpec);
            if (values != null) {
                widthMeasureSpec = values[0];
                heightMeasureSpec = values[1];
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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
            // Layout is requested only when setRatio returns true, and without a helper the call
            // does nothing.
            if (ratioHelper.setRatio(ratio)) {
                requestLayout();
            }
        }
    }
}
