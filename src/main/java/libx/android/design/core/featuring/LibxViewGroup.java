/*
 * Abstract base view group whose attribute-taking constructors route XML attributes through
 * FeatureView.FeatureAttributes. Its feature callbacks delegate to FeatureDefaults; applyFeatures
 * passes both helpers to FeatureDefaults.applyNoOp instead of storing them. Its onMeasure sizes
 * only the group itself from the specs and measures no children, so subclasses that lay out
 * children must measure them.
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
import libx.android.design.core.abs.AbsViewGroup;

public abstract class LibxViewGroup extends AbsViewGroup implements FeatureView {

    public LibxViewGroup(@NonNull Context context) {
        // This constructor skips the feature attributes.
        super(context);
    }

    public LibxViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    public LibxViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    @Override
    public boolean handleFeatures(int code, AttributeSet attrs) {
        return FeatureDefaults.onAttributeUnhandled(this, code, attrs);
    }

    @Override
    public void applyFeatures(AspectRatio helper1, PercentLayoutHelper helper2) {
        FeatureDefaults.applyNoOp(this, helper1, helper2);
    }

    @Override
    public int getDefaultFeaturing() {
        return FeatureDefaults.getDefaultFeature(this);
    }

    /**
     * No child is measured here, so each child's measured size stays as it was until a subclass
     * measures it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // size comes from the measure specs alone, with zero as the preferred size
        setMeasuredDimension(
                AbsView.resolveDefaultSize(0, widthMeasureSpec),
                AbsView.resolveDefaultSize(0, heightMeasureSpec)
        );
    }
}
