package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

/**
 * Base of the design library's ViewGroups: the three view constructors, for subclasses to extend.
 */
public abstract class AbsViewGroup extends ViewGroup {

    public AbsViewGroup(@NonNull Context context) {
        super(context);
    }

    public AbsViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Converts dp to whole pixels on this view's display, rounding to the nearest pixel. */
    protected int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            getResources().getDisplayMetrics()));
    }

    /** Whether this view lays out right to left. */
    protected boolean isRtl() {
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
