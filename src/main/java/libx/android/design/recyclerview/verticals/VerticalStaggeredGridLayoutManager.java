package libx.android.design.recyclerview.verticals;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A vertical staggered grid of the given number of columns, optionally laid out from the bottom
 * up.
 */
public class VerticalStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public VerticalStaggeredGridLayoutManager(int spanCount, boolean reverseLayout) {
        super(spanCount, VERTICAL);
        setReverseLayout(reverseLayout);
    }
}
