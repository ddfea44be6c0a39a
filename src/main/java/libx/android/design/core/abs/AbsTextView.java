package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the design library's TextViews: the three view constructors, for subclasses to extend.
 */
public class AbsTextView extends TextView {

    public AbsTextView(@NonNull Context context) {
        super(context);
    }

    public AbsTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
