package click;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * What a ViewActionListener does with a long click it does not handle itself: nothing, so the
 * long click is not consumed.
 */
public final class ItemClickDefaults {

    private ItemClickDefaults() {
    }

    public static boolean defaultLongClick(@Nullable ViewActionListener listener, @Nullable View view, int id) {
        return false;
    }

    public static boolean checkIdClick(@Nullable ViewActionListener listener, @Nullable View view, int id) {
        return defaultLongClick(listener, view, id);
    }

    public static boolean onItemLongClick(@Nullable ViewActionListener listener, @Nullable View view, int id) {
        return defaultLongClick(listener, view, id);
    }

    public static boolean handleLongClick(@Nullable ViewActionListener listener, @Nullable View view, int id) {
        return defaultLongClick(listener, view, id);
    }

    public static boolean onViewLongClick(@Nullable ViewActionListener listener, @Nullable View view, int id) {
        return defaultLongClick(listener, view, id);
    }
}
