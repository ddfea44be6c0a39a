/*
 * Supplies a NiceRecyclerView as the content and coordinates pull-to-refresh with the list's
 * load-more so only one runs at a time. Swipe refresh is refused while the list is loading, and
 * load-more and scroll-state handling are skipped while refreshing. A single LoadRefreshListener
 * receives both the refresh callback and the list's load callback and forwards them to the
 * OnNiceRefreshListener. The public setOnRefreshListener is a no-op. refreshSuppressed is set by
 * cancelRefresh and cleared by reset, by starting a refresh and by either callback; while set, it
 * blocks both paths.
 */
package com.widget.nice.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.widget.nice.rv.NiceRecyclerView;

/**
 * Swipe refresh layout whose content is a {@link NiceRecyclerView} with load-more support.
 */

abstract public class NiceSwipeRefreshLayout extends MultiSwipeRefreshLayout<NiceRecyclerView> {

    public interface OnNiceRefreshListener {

        void onLoadMore();

        void onRefresh();
    }

    private boolean refreshSuppressed;

    public NiceSwipeRefreshLayout(Context context) {
        super(context);
    }

    public NiceSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnNiceRefreshListener niceRefreshListener;
    private InnerRecyclerView recyclerView;

    /**
     * The no-op keeps the internal listener set in createContentView from being replaced.
     */
    @Override
    public final void setOnRefreshListener(BaseSwipeRefreshLayout.OnRefreshListener listener) {
    }

    public boolean isLoadingOrEmpty() {
        return isRefreshing() || recyclerView.isLoading();
    }

    public NiceRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setNiceRefreshListener(OnNiceRefreshListener l) {
        this.niceRefreshListener = l;
    }

    /**
     * isSwipe true is the list-side check, blocked by an ongoing refresh. false is the
     * refresh-side check, blocked by list loading. refreshSuppressed blocks both.
     */
    private boolean isBlocked(boolean isSwipe) {
        if (refreshSuppressed) {
            return true;
        } else if (isSwipe) {
            return isRefreshing();
        }
        return recyclerView.isLoading();
    }

    @Override
    public void showRefresh() {
        if (isBlocked(false)) {
            return;
        }
        super.showRefresh();
    }

    /**
     * Ends both kinds of activity: the refresh indicator and the list's load status.
     */
    public void finishLoading() {
        if (isRefreshing()) {
            setRefreshing(false);
        }
        recyclerView.setLoadStatus(
                NiceRecyclerView.LoadStatus.Normal);
    }

    @Override
    protected void reset() {
        super.reset();
        refreshSuppressed = false;
    }

    @Override
    protected final NiceRecyclerView createContentView(Context context) {
        // Called from the constructor, before this view is attached to a window.
        final NiceRecyclerView.LoadStatusItem loadStatus = this.createLoadStatusItem(context);
        recyclerView = new InnerRecyclerView(context) {
            @Override
            protected NiceRecyclerView.LoadStatusItem obtainLoadStatusItem(Context viewContext) {
                return loadStatus;
            }
        };

        LoadRefreshListener loadRefreshListener = new LoadRefreshListener();

        // alwaysShowFooter was read from attributes before this method is called, so its value is
        // valid here.
        recyclerView.setAlwaysShowFooter(alwaysShowFooter);
        recyclerView.setLoadListener(loadRefreshListener);
        super.setOnRefreshListener(loadRefreshListener);
        return recyclerView;
    }

    @Override
    protected void cancelRefresh() {
        super.cancelRefresh();
        refreshSuppressed = true;
    }

    @Override
    protected void startRefresh() {
        // A swipe that starts while the list is loading is cancelled at once by clearing the
        // refreshing state.
        if (recyclerView.isLoading()) {
            setRefreshing(false);
            return;
        }
        refreshSuppressed = false;
        super.startRefresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void animateToRefresh() {
        // Same guard as startRefresh for the animated path.
        if (recyclerView.isLoading()) {
            setRefreshing(false);
            return;
        }
        refreshSuppressed = false;
        super.animateToRefresh();
    }

    /**
     * return a item to show the load status
     */
    abstract protected NiceRecyclerView.LoadStatusItem createLoadStatusItem(Context context);

    private abstract class InnerRecyclerView extends NiceRecyclerView {

        public InnerRecyclerView(Context context) {
            super(new ContextThemeWrapper(context, android.R.style.Widget_ScrollView));
        }

        @Override
        protected void tryLoadMore() {
            if (isBlocked(true)) {
                return;
            }
            super.tryLoadMore();
        }

        @Override
        public void onScrollStateChanged(int state) {
            if (isBlocked(true)) {
                return;
            }
            super.onScrollStateChanged(state);
        }

        void setLoadListener(OnLoadListener l) {
            super.setOnLoadListener(l);
        }

        @Override
        public void scrollBy(int x, int y) {
            // Exceptions from scrolling are printed and not passed on to the caller.
            try {
                super.scrollBy(x, y);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class LoadRefreshListener implements BaseSwipeRefreshLayout.OnRefreshListener, NiceRecyclerView.OnLoadListener {

        @Override
        public void onRefresh() {
            // Either callback clears the suppression before forwarding, so a new request is not
            // blocked by an earlier cancel.
            refreshSuppressed = false;
            if (niceRefreshListener != null) {
                niceRefreshListener.onRefresh();
            }
        }

        @Override
        public void onLoadMore() {
            refreshSuppressed = false;
            if (niceRefreshListener != null) {
                niceRefreshListener.onLoadMore();
            }
        }
    }
}
