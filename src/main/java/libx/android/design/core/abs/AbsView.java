package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the design library's Views: the three view constructors, for subclasses to extend.
 */
public class AbsView extends View {

    public AbsView(@NonNull Context context) {
        super(context);
    }

    public AbsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The size a view takes from its measure spec: the spec's size when it is AT_MOST or EXACTLY,
     * the given default size when it is UNSPECIFIED.
     */
    public static int resolveDefaultSize(int size, int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) {
            return MeasureSpec.getSize(measureSpec);
        }
        return size;
    }
}
