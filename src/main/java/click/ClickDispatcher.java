package click;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Hands a plain click on to a ViewActionListener with the clicked view's id.
 */
public final class ClickDispatcher {

    private ClickDispatcher() {
    }

    public static void dispatch(@Nullable ViewActionListener listener, @Nullable View view) {
        // A click without a view or listener goes nowhere.
        if (listener == null || view == null) return;
        listener.onViewClick(view, view.getId());
    }

    public static void dispatchClick(@Nullable ViewActionListener listener, @Nullable View view) {
        dispatch(listener, view);
    }

    public static void onClick(@Nullable ViewActionListener listener, @Nullable View view) {
        dispatch(listener, view);
    }
}
