/*
 * Extends an image view with an optional aspect-ratio helper for measuring and a flag that mirrors
 * the drawable in right-to-left layouts. The flag comes from readAttributes, which the
 * one-argument constructor calls with null attributes and handleFeatures calls with the XML
 * attributes. In both cases a missing attribute falls back to getDefaultSrcFitsLayoutDirection.
 */
package libx.android.design.core.featuring;

import ixvanix.AspectRatio;
import ixvanix.FeatureView;
import ixvanix.PercentLayoutHelper;

import app.resource.ids.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import libx.android.design.core.abs.AbsImageView;

public class LibxImageView extends AbsImageView implements FeatureView {
    @Nullable
    private AspectRatio ratioHelper;
    private boolean srcFitsLayoutDirection;

    public LibxImageView(@NonNull Context context) {
        super(context);
        readAttributes(context, null);
    }

    public LibxImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    public LibxImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
    }

    @Override
    public int getDefaultFeaturing() {
        // Returns 0 directly instead of asking FeatureDefaults as the layouts in this package do.
        return 0;
    }

    @Override
    public boolean handleFeatures(int featureId, @NonNull AttributeSet attrs) {
        // featureId is ignored; each call rereads the mirror flag from the attributes and returns
        // false.
        readAttributes(getContext(), attrs);
        return false;
    }

    @Override
    public void applyFeatures(@Nullable AspectRatio ratioHelper, @Nullable PercentLayoutHelper percentHelper) {
        this.ratioHelper = ratioHelper;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Mirror the drawable horizontally in RTL layouts
        if (srcFitsLayoutDirection && getDrawable() != null && isRtlLayout()) {
            // The mirror applies only when the flag is set, a drawable exists and the layout
            // direction is RTL. Scaling x by -1 about the view's centre flips the drawing in
            // place: for a width of 100 the pivot is 50, so x = 10 lands on x = 90. save and
            // restore keep the flip from affecting later drawing on this canvas.
            canvas.save();
            canvas.scale(-1, 1, getWidth() / 2f, getHeight() / 2f);
            super.onDraw(canvas);
            canvas.restore();
            // Returning here stops the drawable from being drawn a second time without the mirror.
            return;
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioHelper != null) {
            // A null array keeps both specs; otherwise values[0] and values[1] replace the width
            // and height specs.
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
        return 0;
    }

    public void setAspectRatio(float ratio) {
        if (ratioHelper != null) {
            if (ratioHelper.setRatio(ratio)) {
                requestLayout();
            }
        }
    }

    /**
     * Subclasses can override this to change the value used when the attribute is absent or no
     * attributes are given.
     */
    protected boolean getDefaultSrcFitsLayoutDirection() {
        return false;
    }

    private void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        final boolean newValue;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.IMAGE_VIEW_ATTRS);
            final boolean defValue = getDefaultSrcFitsLayoutDirection();
            newValue = a.getBoolean(AttrIds.ATTR_SIXTEEN, defValue);
            a.recycle();
        } else {
            // With null attributes the default is used directly, without obtaining a TypedArray.
            newValue = getDefaultSrcFitsLayoutDirection();
        }
        srcFitsLayoutDirection = newValue;
    }

    private boolean isRtlLayout() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }
}
