package libx.android.design.recyclerview.verticals;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list, optionally laid out from the bottom up.
 */
public class VerticalLinearLayoutManager extends LinearLayoutManager {

    public VerticalLinearLayoutManager(Context context, boolean reverseLayout) {
        super(context, RecyclerView.VERTICAL, reverseLayout);
    }
}
