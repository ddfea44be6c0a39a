package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the design library's RelativeLayouts: the three view constructors, for subclasses to extend.
 */
public class AbsRelativeLayout extends RelativeLayout {

    public AbsRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public AbsRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
