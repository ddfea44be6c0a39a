/*
 * Refresh animation callback that sets its layout's load status back to 0 when the animation ends,
 * which returns the footer to its normal row.
 */
package com.base.widget.swiperefresh;

import libx.android.design.recyclerview.LibxFixturesRecyclerView;
import libx.android.design.swiperefresh.AbsLibxSwipeRefreshLayout;

class ResetLoadStatusListener extends AbsLibxSwipeRefreshLayout<LibxFixturesRecyclerView>.RefreshAnimationListener
{

    final LibxSwipeRefreshLayout layout;

    ResetLoadStatusListener(LibxSwipeRefreshLayout layout)
    {
        // The qualified super call binds the inner superclass to this layout as its enclosing
        // instance.
        layout.super();
        this.layout = layout;
    }

    @Override
    public void onAnimationFinished()
    {
        this.layout.setLoadStatus(0);
    }
}
