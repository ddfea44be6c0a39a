package com.base.widget.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.widget.nice.rv.NiceRecyclerView;
import com.widget.nice.swipe.NiceSwipeRefreshLayout;

/**
 * Pull-down refresh around the chat message list: a pull asks for older history. The list has no
 * load-more footer.
 */
public class PullRefreshLayout extends NiceSwipeRefreshLayout {

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected NiceRecyclerView.LoadStatusItem createLoadStatusItem(Context context) {
        return null;
    }

    /** Ends the running refresh once a history page has arrived. */
    public void O() {
        finishLoading();
    }
}
