/*
 * Adds no behaviour of its own. Each constructor passes its arguments unchanged to the matching
 * ConstraintLayout constructor, so subclasses can be built in code, inflated from XML through the
 * attribute constructor, or given a default style attribute.
 */
package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the design library's ConstraintLayouts: the three view constructors, for subclasses to extend.
 */
public class AbsConstraintLayout extends ConstraintLayout {

    public AbsConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public AbsConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
