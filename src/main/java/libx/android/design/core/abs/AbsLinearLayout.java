package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the design library's LinearLayouts: the three view constructors, for subclasses to extend.
 */
public class AbsLinearLayout extends LinearLayout {

    public AbsLinearLayout(@NonNull Context context) {
        super(context);
    }

    public AbsLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
