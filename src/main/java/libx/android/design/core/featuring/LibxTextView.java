/*
 * Extends a TextView with font padding controlled by the theme or XML, a typeface loaded from an
 * asset path, and an optional aspect ratio helper used in onMeasure. Every constructor ends in
 * readAttributes. That method starts from the theme's padding setting, lets the view's XML
 * attributes override it, and then loads the typeface. The constructors that take attributes first
 * pass them to FeatureView.FeatureAttributes, and applyFeatures keeps only the aspect helper.
 */
package libx.android.design.core.featuring;

import ixvanix.AspectRatio;
import ixvanix.FeatureDefaults;
import ixvanix.FeatureView;
import ixvanix.PercentLayoutHelper;

import app.resource.ids.ThemeIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import libx.android.design.core.abs.AbsTextView;

/**
 * TextView that can turn off font padding and load its typeface from the assets.
 */
public class LibxTextView extends AbsTextView implements FeatureView {

    public LibxTextView(@NonNull Context context) {
        super(context);
        // With null attributes only the theme's font padding setting is read, and no typeface is
        // loaded.
        readAttributes(context, null);
    }

    /**
     * Order matters: readAttributes reads index 0 as the padding flag and index 1 as the asset
     * path.
     */
    private static final int[] FONT_ATTRS = {
            android.R.attr.includeFontPadding,
            ThemeIds.FONT_PATH
    };

    private static boolean shouldIncludeFontPadding(@NonNull Context context) {
        TypedValue value = new TypedValue();
        // True unless the theme attribute resolves to a boolean false. An unresolved attribute, a
        // non-boolean value or a nonzero boolean all keep padding on.
        return !context.getTheme().resolveAttribute(
                ThemeIds.INCLUDE_FONT_PADDING, value, true) || value.type != TypedValue.TYPE_INT_BOOLEAN || value.data != 0;
    }

    private void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        boolean includeFontPadding = shouldIncludeFontPadding(context);
        String typefaceResName = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, FONT_ATTRS);
            includeFontPadding = a.getBoolean(0, includeFontPadding);
            typefaceResName = a.getString(1);
            a.recycle();
        }
        // Only turns padding off; when the flag is true the TextView's own setting is left
        // untouched.
        if (!includeFontPadding) {
            setIncludeFontPadding(false);
        }
        loadTypeface(context, typefaceResName);
    }

    private void loadTypeface(@NonNull Context context, String typefaceResName) {
        // Skipped for a null or empty path and while the view is in edit mode.
        if (!TextUtils.isEmpty(typefaceResName) && !isInEditMode()) {
            Typeface typeface = null;
            try {
                // Any failure to load leaves typeface null, so the current typeface is kept.
                typeface = Typeface.createFromAsset(context.getAssets(), typefaceResName);
            } catch (Throwable ignored) {
            }
            if (typeface != null) {
                setTypeface(typeface);
            }
        }
    }

    public LibxTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
        readAttributes(context, attrs);
    }

    public LibxTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this);
        readAttributes(context, attrs);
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
        // disable Percent feature support for TextView
    }

    public float getAspectRatio() {
        return (aspectHelper != null) ? aspectHelper.getRatio() : 0.0F;
    }

    @Override
    public int getDefaultFeaturing() {
        // Returns 0 instead of the FeatureDefaults.getDefaultFeature value used by the other views
        // in this package.
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectHelper != null) {
            int[] spec = aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
            if (spec != null) {
                widthMeasureSpec = spec[0];
                heightMeasureSpec = spec[1];
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(float ratio) {
        if (aspectHelper != null && aspectHelper.setRatio(ratio)) {
            requestLayout();
        }
    }
}
