package com.widget.nice.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base of the nice swipe layouts: the platform pull-to-refresh layout, with every refresh, by a
 * pull or from code, running through {@link #startRefresh()} so subclasses can refuse it.
 */
public abstract class BaseSwipeRefreshLayout extends SwipeRefreshLayout {

    @Nullable
    private OnRefreshListener refreshListener;

    public BaseSwipeRefreshLayout(@NonNull Context context) {
        super(context);
        super.setOnRefreshListener(this::startRefresh);
    }

    public BaseSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(this::startRefresh);
    }

    @Override
    public void setOnRefreshListener(@Nullable OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Shows the refresh indicator and starts a refresh, as a pull would. */
    public void showRefresh() {
        animateToRefresh();
    }

    protected void animateToRefresh() {
        setRefreshing(true);
        startRefresh();
    }

    /** Tells the listener to refresh. */
    protected void startRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** Hides the refresh indicator without telling the listener. */
    protected void cancelRefresh() {
        setRefreshing(false);
    }

    /** Back to the idle state. */
    protected void reset() {
        setRefreshing(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }
}
