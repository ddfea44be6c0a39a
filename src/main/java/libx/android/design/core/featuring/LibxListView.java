/*
 * Extends a list view so that its measure specs can be rewritten either by a height flag or by an
 * optional aspect-ratio helper, with the flag taking priority. handleFeatures reads the flag and
 * applyFeatures stores the helper. The one-argument constructor skips applyFeatureAttributes, so a
 * list built in code keeps fitHeight false and ratioHelper null.
 */
package libx.android.design.core.featuring;

import ixvanix.AspectRatio;
import ixvanix.FeatureDefaults;
import ixvanix.FeatureView;
import ixvanix.MeasureSpecUtils;
import ixvanix.PercentLayoutHelper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import libx.android.design.core.abs.AbsListView;

public class LibxListView extends AbsListView implements FeatureView {
    @Nullable
    private AspectRatio ratioHelper;
    private boolean fitHeight;

    public LibxListView(@NonNull Context context) {
        super(context);
    }

    public LibxListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    public LibxListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    @Override
    public int getDefaultFeaturing() {
        return FeatureDefaults.getDefaultFeature(this);
    }

    @Override
    public boolean handleFeatures(int featureId, @NonNull AttributeSet attrs) {
        // The feature id plays no part; each call replaces fitHeight with the value read from the
        // attributes, and the method returns false regardless.
        fitHeight = MeasureSpecUtils.readFlagAttribute(getContext(), attrs);
        return false;
    }

    @Override
    public void applyFeatures(@Nullable AspectRatio ratioHelper, @Nullable PercentLayoutHelper percentHelper) {
        // The percent helper is ignored; only the ratio helper is kept.
        this.ratioHelper = ratioHelper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When fitHeight is true, only the height spec is passed through normalizeMeasureSpec. The
        // width spec is unchanged and any ratio helper is skipped for this pass.
        if (fitHeight) {
            heightMeasureSpec = MeasureSpecUtils.normalizeMeasureSpec(heightMeasureSpec);
        } else if (ratioHelper != null) {
            final int[] values = ratioHelper.measure(widthMeasureSpec, heightMeasureSpec);
            // A null array means both specs pass through as given.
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
            // requestLayout runs only when setRatio returns true.
            if (ratioHelper.setRatio(ratio)) {
                requestLayout();
            }
        }
    }
}
