package libx.android.design.swiperefresh;

/**
 * Told when a person pulls a refresh layout down to refresh it.
 */
public interface OnRefreshListener {
    void onRefresh();
}
