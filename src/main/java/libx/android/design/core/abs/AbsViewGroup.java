package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
}
