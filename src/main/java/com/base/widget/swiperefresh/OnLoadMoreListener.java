/*
 * Marks a refresh listener that also handles load-more; only such listeners get onLoadMore calls.
 */
package com.base.widget.swiperefresh;

import libx.android.design.recyclerview.AbsLibxLoadableRecyclerView;
import libx.android.design.swiperefresh.OnRefreshListener;

public interface OnLoadMoreListener extends OnRefreshListener, AbsLibxLoadableRecyclerView.OnLoadMoreListener
{
}
