/*
 * A swipe-to-refresh layout whose single child is a FrameLayout. The frame stacks a subclass-made
 * content view under up to four status views (empty, failed and two custom), each inflated from a
 * layout attribute. setStatus shows one status view and hides the others, or hides them all for
 * Normal; the content view always stays underneath. canChildScrollUp checks whichever view is
 * currently shown, so the pull gesture works over status pages. A status layout whose root is not
 * a NestedScrollView is wrapped in a fill-viewport scroll container, and getStatusView unwraps it.
 */
package com.widget.nice.swipe;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.galvavik.android.StyleableRes2;

public abstract class MultiSwipeRefreshLayout<V extends View> extends BaseSwipeRefreshLayout {

    public enum ViewStatus {
        Normal, Empty, Failed, Status1, Status2
    }

    /**
     * setFillViewport(true) stretches short status layouts to the full height of the container.
     */
    private static class ScrollContainer extends NestedScrollView {

        public ScrollContainer(Context context) {
            super(context);
            super.setFillViewport(true);
        }
    }

    private FrameLayout container;
    protected V content;

    private ViewStatus currentStatus = ViewStatus.Normal;
    /**
     * Holds only the statuses whose layout attribute was given, so lookups may return null.
     */
    private ArrayMap<ViewStatus, View> statusViews = new ArrayMap<>();

    /**
     * Set in init before createContentView runs, so subclasses can read it while they build the
     * content.
     */
    protected boolean alwaysShowFooter;

    public MultiSwipeRefreshLayout(Context context) {
        super(context);
        init(context, null);
    }

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        View v = content;
        // Falls back to the content view when the current status is Normal or has no view of its
        // own.
        if (!statusViews.isEmpty()) {
            switch (currentStatus) {
                case Empty:
                case Failed:
                case Status1:
                case Status2:
                    View statusView = statusViews.get(currentStatus);
                    if (statusView != null) {
                        v = statusView;
                    }
                    break;
                case Normal:
                    break;
            }
        }

        // A null or hidden view gives true, the same answer as a view that can still scroll up.
        return v == null || !v.isShown() || canScrollUp(v);
    }

    private static boolean canScrollUp(View view) {
        // Direction -1 tests scrolling toward the top.
        return ViewCompat.canScrollVertically(view, -1);
    }

    protected abstract V createContentView(Context context);

    public View getStatusView(ViewStatus status) {
        if (status == null) {
            return null;
        }
        View v = statusViews.get(status);
        // Returns the inflated root without its wrapper. A layout whose root is itself a
        // NestedScrollView is returned as it is.
        if (v instanceof ScrollContainer) {
            v = ((ScrollContainer) v).getChildAt(0);
        }
        return v;
    }

    public ViewStatus getCurrentStatus() {
        return currentStatus;
    }

    /**
     * Does nothing for null or the current status. A status with no view also leaves the current
     * status and all visibilities unchanged.
     */
    public void setStatus(ViewStatus status) {
        if (status == null || currentStatus == status) {
            return;
        }

        switch (status) {
            case Normal:
                currentStatus = status;
                setStatusViewVisible(ViewStatus.Empty, false);
                setStatusViewVisible(ViewStatus.Failed, false);
                setStatusViewVisible(ViewStatus.Status1, false);
                setStatusViewVisible(ViewStatus.Status2, false);
                break;

            case Empty:
            case Failed:
            case Status1:
            case Status2:
                View v = statusViews.get(status);
                if (v != null) {
                    currentStatus = status;
                    v.setVisibility(View.VISIBLE);
                    switch (status) {
                        case Empty:
                            setStatusViewVisible(ViewStatus.Failed, false);
                            setStatusViewVisible(ViewStatus.Status1, false);
                            setStatusViewVisible(ViewStatus.Status2, false);
                            break;
                        case Failed:
                            setStatusViewVisible(ViewStatus.Empty, false);
                            setStatusViewVisible(ViewStatus.Status1, false);
                            setStatusViewVisible(ViewStatus.Status2, false);
                            break;
                        case Status1:
                            setStatusViewVisible(ViewStatus.Failed, false);
                            setStatusViewVisible(ViewStatus.Empty, false);
                            setStatusViewVisible(ViewStatus.Status2, false);
                            break;
                        case Status2:
                            setStatusViewVisible(ViewStatus.Failed, false);
                            setStatusViewVisible(ViewStatus.Empty, false);
                            setStatusViewVisible(ViewStatus.Status1, false);
                            break;
                        case Normal:
                            break;
                    }
                }
                break;
        }
    }

    private void addStatusView(Context context, int layoutResId, ViewStatus status) {
        // -1 is the default given to getResourceId, meaning the attribute was absent.
        if (layoutResId == -1) {
            return;
        }
        View v = View.inflate(context, layoutResId, null);
        if (!(v instanceof NestedScrollView)) {
            ScrollContainer scrollContainer = new ScrollContainer(context);
            scrollContainer.setVerticalScrollBarEnabled(false);
            scrollContainer.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            v = scrollContainer;
        }
        statusViews.put(status, v);
        // Starts hidden until setStatus shows it. Status views are added before the content, which
        // later goes in at index 0 beneath them.
        v.setVisibility(GONE);
        container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void init(Context context, AttributeSet attrs) {
        // In the layout editor nothing is built, so container and content stay null.
        if (isInEditMode()) {
            return;
        }
        container = new FrameLayout(context);
        boolean allShowFooter = false;
        boolean scrollBar = true;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes2.MultiSwipeRefreshLayout);
            int listEmptyLayout = array.getResourceId(StyleableRes2.MultiSwipeRefreshLayout_emptyLayout, -1);
            int errorLayout = array.getResourceId(StyleableRes2.MultiSwipeRefreshLayout_failedLayout, -1);
            int statusLayout1 = array.getResourceId(StyleableRes2.MultiSwipeRefreshLayout_status1Layout, -1);
            int statusLayout2 = array.getResourceId(StyleableRes2.MultiSwipeRefreshLayout_status2Layout, -1);
            allShowFooter = array.getBoolean(StyleableRes2.MultiSwipeRefreshLayout_alwaysShowFooter, false);
            scrollBar = array.getBoolean(StyleableRes2.MultiSwipeRefreshLayout_scrollBarEnabled, true);
            array.recycle();

            addStatusView(context, listEmptyLayout, ViewStatus.Empty);
            addStatusView(context, errorLayout, ViewStatus.Failed);
            addStatusView(context, statusLayout1, ViewStatus.Status1);
            addStatusView(context, statusLayout2, ViewStatus.Status2);
        }

        alwaysShowFooter = allShowFooter;

        content = createContentView(context);
        if (content == null) {
            throw new IllegalArgumentException("No Content Error!");
        }

        if (!scrollBar) {
            content.setVerticalScrollBarEnabled(false);
        }
        // Index 0 puts the content below the status views that were already added.
        container.addView(content, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Adds the frame without requesting a layout pass, since this runs during construction.
        addViewInLayout(container, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT), true);
    }

    private void setStatusViewVisible(ViewStatus status, boolean visible) {
        View v = statusViews.get(status);
        if (v != null) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
