package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the design library's GridViews: the three view constructors, for subclasses to extend.
 */
public class AbsGridView extends GridView {

    public AbsGridView(@NonNull Context context) {
        super(context);
    }

    public AbsGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
