package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the design library's ImageViews: the three view constructors, for subclasses to extend.
 */
public class AbsImageView extends ImageView {

    public AbsImageView(@NonNull Context context) {
        super(context);
    }

    public AbsImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
