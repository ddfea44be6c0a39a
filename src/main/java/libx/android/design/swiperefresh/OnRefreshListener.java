package libx.android.design.swiperefresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Told when a person pulls a refresh layout down to refresh it. Inside the refresh layouts, which
 * extend SwipeRefreshLayout, the name OnRefreshListener means SwipeRefreshLayout's own listener,
 * so this one is also one of those and can be handed to them.
 */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    @Override
    void onRefresh();
}
