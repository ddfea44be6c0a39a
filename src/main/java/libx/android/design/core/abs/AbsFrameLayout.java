package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the design library's FrameLayouts: the three view constructors, for subclasses to extend.
 */
public class AbsFrameLayout extends FrameLayout {

    public AbsFrameLayout(@NonNull Context context) {
        super(context);
    }

    public AbsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
