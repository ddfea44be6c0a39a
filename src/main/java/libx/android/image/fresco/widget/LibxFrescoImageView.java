/*
 * Adds nothing to `ImageFetcher`. Each constructor passes its arguments straight through, so this
 * view inflates and behaves like its parent.
 */
package libx.android.image.fresco.widget;

import android.content.Context;
import android.util.AttributeSet;


/**
 * The app's Fresco image view.
 */
public class LibxFrescoImageView extends ImageFetcher {

    public LibxFrescoImageView(Context context) {
        super(context);
    }

    public LibxFrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LibxFrescoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
