/*
 * Adds no scrolling or drawing behaviour. Each constructor forwards its arguments as they are to
 * the matching HorizontalScrollView constructor, so a subclass keeps all three ways of being
 * created: from code, from XML attributes, or with a default style attribute.
 */
package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the design library's HorizontalScrollViews: the three view constructors, for subclasses to extend.
 */
public class AbsHorizontalScrollView extends HorizontalScrollView {

    public AbsHorizontalScrollView(@NonNull Context context) {
        super(context);
    }

    public AbsHorizontalScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsHorizontalScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
