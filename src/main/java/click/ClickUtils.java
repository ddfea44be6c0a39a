/*
 * Each view passed gets the listener as its click listener. ViewActionListener's default onClick
 * forwards the click with the view's id, so one listener can tell the views apart. The two other
 * entry points pass straight through.
 */
package click;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Sets one ViewActionListener on several views.
 */
public final class ClickUtils {

    private ClickUtils() {
    }

    public static void setClickListener(@Nullable ViewActionListener listener, View... views) {
        // Passing a null array does nothing, and a null listener removes each view's click
        // listener.
        if (views == null) return;
        for (View view : views) {
            // Null views are skipped.
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void setOnClickListener(@Nullable ViewActionListener listener, View... views) {
        setClickListener(listener, views);
    }

    public static void setClickListenerOnAll(@Nullable ViewActionListener listener, View... views) {
        setClickListener(listener, views);
    }
}
