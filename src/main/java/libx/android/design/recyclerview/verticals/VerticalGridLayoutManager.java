package libx.android.design.recyclerview.verticals;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical grid of the given number of columns, optionally laid out from the bottom up.
 */
public class VerticalGridLayoutManager extends GridLayoutManager {

    public VerticalGridLayoutManager(Context context, int spanCount, boolean reverseLayout) {
        super(context, spanCount, RecyclerView.VERTICAL, reverseLayout);
    }
}
