package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the design library's ScrollViews: the three view constructors, for subclasses to extend.
 */
public class AbsScrollView extends ScrollView {

    public AbsScrollView(@NonNull Context context) {
        super(context);
    }

    public AbsScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
