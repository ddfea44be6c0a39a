/*
 * A ProgressBar that starts in indeterminate mode. The one- and two-argument constructors chain to
 * the three-argument one with null attributes and the platform's progressBarStyle, and that
 * constructor turns on indeterminate mode, so no progress value is shown.
 */
package libx.android.design.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A spinning loading indicator.
 */
public class ProgressView extends ProgressBar {

    public ProgressView(@NonNull Context context) {
        this(context, null);
    }

    public ProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public ProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
