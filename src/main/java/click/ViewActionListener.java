package click;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A click listener that is told which view was clicked together with its id, so one listener can
 * serve several views. A long click is not handled unless an implementation says otherwise.
 */
public interface ViewActionListener extends View.OnClickListener, View.OnLongClickListener {

    void onViewClick(View view, int id);

    default boolean onLongClick(View view, int id) {
        return false;
    }

    @Override
    default void onClick(View view) {
        ClickDispatcher.dispatch(this, view);
    }

    @Override
    default boolean onLongClick(@NonNull View view) {
        return onLongClick(view, view.getId());
    }
}
