package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the design library's ListViews: the three view constructors, for subclasses to extend.
 */
public class AbsListView extends ListView {

    public AbsListView(@NonNull Context context) {
        super(context);
    }

    public AbsListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
