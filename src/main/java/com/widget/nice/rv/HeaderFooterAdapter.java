/*
 * Wraps another RecyclerView adapter, placing header views before its items, footer views after
 * them, and one load-status footer in the last position. The view types of extra rows are 50000
 * and up, so onCreateViewHolder, binding and the lifecycle callbacks send those rows away from the
 * wrapped adapter and forward the rest to it. Data observers are registered on the wrapped
 * adapter, not on this one. setFooter installs the status view. updateFooterState and
 * setFooterShown then switch the footer's visible flag from its position and the footerShown flag.
 */
package com.widget.nice.rv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.widget.nice.rv.ExtraViewRegistry.ExtraView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemCounter {

    /**
     * Kind of the attached layout manager:
     * 0 none or other, 1 grid, 2 linear, 3 staggered grid.
     */
    private int layoutManagerType = 0;

    private RecyclerView.Adapter wrappedAdapter;
    private List<ExtraView> headers;
    private List<ExtraView> footers;
    private final NiceRecyclerView.FooterView footerView;
    /**
     * Height of the load-status view as set by setFooter, either given or measured. The visibility
     * checks compare the footer's top against this value.
     */
    private int footerHeight;
    /**
     * Whether the load-status footer may be shown at all. While false, every path that would show
     * it leaves footerView.visible false.
     */
    private boolean footerShown;

    HeaderFooterAdapter(Context context,
                        RecyclerView.Adapter adapter,
                        List<ExtraView> headers,
                        List<ExtraView> footers,
                        boolean isFooterCanShow) {
        this.wrappedAdapter = adapter;
        // A null list becomes the shared empty list, so size() and iteration need no null checks.
        this.headers = headers == null ? EmptyList : headers;
        this.footers = footers == null ? EmptyList : footers;
        this.footerShown = isFooterCanShow;
        // Registers this adapter as the ItemCounter of the wrapped adapter's binder, so the
        // wrapped adapter can ask for the header count.
        setupCounter(adapter, this);

        footerView = new NiceRecyclerView.FooterView(context);
    }

    private static final ArrayList<ExtraView> EmptyList = new ArrayList<>();

    /**
     * Linear search by type in the header or footer list; returns null when no entry has that
     * type.
     */
    private View findExtraView(int viewType, boolean isHeader) {
        List<ExtraView> data = isHeader ? headers : footers;
        View v = null;
        for (ExtraView item : data) {
            if (viewType == item.type) {
                v = item.view;
                break;
            }
        }
        return v;
    }

    /**
     * The extra views and the load status footer are single instances. A full refresh while the
     * list animates leaves the old holder invalid, its view still in the list until the animation
     * ends: the animation is ended (and the list told, where it had not started), so the list lets
     * the view go before a new holder takes it.
     */
    private static View released(ViewGroup parent, View view) {
        RecyclerView list = (RecyclerView) parent;
        // Does nothing when the view is null, is not a child of this list, or the list has no item
        // animator. The cast assumes the parent is always a RecyclerView.
        if (view != null && view.getParent() == list && list.getItemAnimator() != null) {
            RecyclerView.ViewHolder old = list.getChildViewHolder(view);
            list.getItemAnimator().endAnimation(old);
            if (view.getParent() == list) {
                list.getItemAnimator().dispatchAnimationFinished(old);
            }
        }
        return view;
    }

    private int getWrappedItemCount() {
        return wrappedAdapter == null ? 0 : wrappedAdapter.getItemCount();
    }

    @Override
    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    /**
     * header count + footer count + wrapped adapter item count + footer
     */
    @Override
    public int getItemCount() {
        // The trailing +1 is the load-status row, which is counted even while hidden. For example,
        // 2 headers, 1 footer and 10 items give 14.
        return getHeaderCount() + getFooterCount() + getWrappedItemCount() + 1;
    }

    @Override
    public long getItemId(int position) {
        if (wrappedAdapter != null) {
            // Header positions give a negative index and fall back to super, which returns
            // RecyclerView.NO_ID.
            int index = position - getHeaderCount();
            if (index >= 0) {
                return wrappedAdapter.getItemId(index);
            }
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        int footerCount = getFooterCount();
        int wrappedCount = getWrappedItemCount();
        int result = 0;
        // Example with 2 headers, 10 items and 1 footer: positions 0-1 are headers, 2-11 map to
        // items 0-9, 12 is footers.get(12-2-10) = footers.get(0), and 13 equals 2+10+1, so it gets
        // type 50000.
        if (position < headerCount) {
            result = headers.get(position).type;
        } else if (position < headerCount + wrappedCount) {
            result = wrappedAdapter.getItemViewType(position - headerCount);
            // view types from 50000 up are reserved for the load status footer, footers and headers
            if (result >= 50000) {
                throw new IllegalArgumentException("ItemViewType illegal! ItemViewType = " + result);
            }
        } else if (position == headerCount + wrappedCount + footerCount) {
            result = 50000;
        } else {
            result = footers.get(position - headerCount - wrappedCount).type;
        }
        return result;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The type ranges mirror ExtraViewRegistry: 60000 and up are headers, 50001 to 59999 are
        // footers, and exactly 50000 is the load-status row.
        if (viewType >= 60000) {
            return new ExtraViewHolder(released(parent, findExtraView(viewType, true)));
        } else if (viewType >= 50001) {
            return new ExtraViewHolder(released(parent, findExtraView(viewType, false)));
        } else if (viewType == 50000) {
            if (!footerShown) {
                footerView.visible = false;
            }
            RecyclerView.ViewHolder holder = new ExtraViewHolder(released(parent, footerView));
            // The single footerView instance must not go into the recycled pool, where another
            // position could get it.
            holder.setIsRecyclable(false);
            return holder;
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * Left empty because the payload overload below does all binding. RecyclerView calls that
     * overload, and the two-argument version must exist because it is abstract.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Extra rows have nothing to bind. Item positions are shifted back by the header count
        // before they are passed on.
        if (this.wrappedAdapter != null && !(holder instanceof ExtraViewHolder)) {
            int index = position - getHeaderCount();
            if (index >= 0) {
                wrappedAdapter.onBindViewHolder(holder, index, payloads);
            }
        }

    }

    //inner viewholder
    static class ExtraViewHolder extends RecyclerView.ViewHolder {

        ExtraViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only adapters of type NiceRecyclerView.ExtraViewAdapter with a binder are linked. Passing
     * null, as destroy does, unlinks the counter.
     */
    private static void setupCounter(RecyclerView.Adapter adapter, ItemCounter counter) {
        if (!(adapter instanceof NiceRecyclerView.ExtraViewAdapter)) {
            return;
        }
        ItemCountBinder binder = ((NiceRecyclerView.ExtraViewAdapter) adapter).getItemCountBinder();
        if (binder != null) {
            binder.setItemCounter(counter);
        }
    }

    void updateLayoutManagerType(RecyclerView.LayoutManager layout) {
        layoutManagerType = 0;
        if (layout != null) {
            // Grid is tested before linear because GridLayoutManager extends LinearLayoutManager;
            // the other order would report 2 for grids.
            if (layout instanceof GridLayoutManager) {
                layoutManagerType = 1;
            } else if (layout instanceof LinearLayoutManager) {
                layoutManagerType = 2;
            } else if (layout instanceof StaggeredGridLayoutManager) {
                layoutManagerType = 3;
            }
        }
    }

    /**
     * After this call headers and footers are null, so count, type and lookup methods must not be
     * called again.
     */
    void destroy() {
        headers = null;
        footers = null;
        setupCounter(wrappedAdapter, null);
        wrappedAdapter = null;
        if (footerView != null) {
            footerView.removeAllViews();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (wrappedAdapter != null) {
            if (recyclerView instanceof NiceRecyclerView) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    // For grids, the list's own spanSizeLookup replaces the layout manager's
                    // lookup.
                    GridLayoutManager.SpanSizeLookup spanSizeLookup = ((NiceRecyclerView) recyclerView).spanSizeLookup;
                    ((GridLayoutManager) layoutManager).setSpanSizeLookup(spanSizeLookup);
                }
            }
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (wrappedAdapter != null) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Extra holders always answer false. Other holders get the wrapped adapter's answer.
        return wrappedAdapter != null && !(holder instanceof ExtraViewHolder)
                && wrappedAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (this.wrappedAdapter != null) {
            // Extra rows in linear layouts are forced to full width, and in staggered grids to
            // full span. Grids (type 1) and other layouts are left to the span lookup set on
            // attach.
            if (holder instanceof ExtraViewHolder) {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                switch (layoutManagerType) {
                    case 2:
                        if (layoutParams == null) {
                            RecyclerView.LayoutParams newParams = new RecyclerView.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            holder.itemView.setLayoutParams(newParams);
                        } else {
                            if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            }
                        }
                        break;
                    case 3:
                        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
                            StaggeredGridLayoutManager.LayoutParams newParams = new StaggeredGridLayoutManager.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            newParams.setFullSpan(true);
                            holder.itemView.setLayoutParams(newParams);
                        } else if (!((StaggeredGridLayoutManager.LayoutParams) layoutParams).isFullSpan()) {
                            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                        }
                        break;
                }
            } else {
                wrappedAdapter.onViewAttachedToWindow(holder);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (wrappedAdapter != null && !(holder instanceof ExtraViewHolder)) {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (wrappedAdapter != null && !(holder instanceof ExtraViewHolder)) {
            wrappedAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if (wrappedAdapter != null) {
            wrappedAdapter.registerAdapterDataObserver(observer);
        }
    }

    /**
     * Stable ids are set on this adapter, and on the wrapped adapter while it has no observers.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
        // Adapter.setHasStableIds throws IllegalStateException once observers are registered, so
        // the wrapped adapter is only changed while it has none.
        if (wrappedAdapter != null && !wrappedAdapter.hasObservers()) {
            wrappedAdapter.setHasStableIds(hasStableIds);
        }
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if (wrappedAdapter != null) {
            wrappedAdapter.unregisterAdapterDataObserver(observer);
        }
    }

    /**
     * Replaces the load-status content. An item without a status view is ignored. The click
     * listener goes to the item's click view if it has one, otherwise to the whole footer. A
     * height of 0 or less means the status view is measured, and that measured height is used.
     */
    void setFooter(
            NiceRecyclerView.LoadStatusItem item,
            int height,
            View.OnClickListener listener) {
        if (item == null || item.statusView == null) {
            return;
        }

        View v = item.getClickView();
        if (v != null) {
            v.setOnClickListener(listener);
        } else {
            footerView.setFooterClickListener(listener);
        }


        if (height > 0) {
            footerHeight = height;
        } else {
            NiceRecyclerView.measureView(item.statusView);
            footerHeight = item.statusView.getMeasuredHeight();
        }
        if (!footerShown) {
            footerView.visible = false;
        }

        footerView.removeAllViews();
        footerView.addView(item.statusView, ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
        footerView.requestLayout();
    }

    /**
     * Hides the footer when it is attached and either the wrapped adapter is empty or its top lies
     * more than footerHeight above threshold. With threshold 1000 and footerHeight 100, a top of
     * 850 (< 900) hides it and 950 shows it. A layout is requested only when the flag changes.
     */
    void updateFooterState(int threshold) {
        if (!footerShown) {
            return;
        }
        ViewParent parent = footerView.getParent();
        boolean realShown = true;
        if (parent != null && (getWrappedItemCount() <= 0
                || footerView.getTop() < threshold - footerHeight)) {
            realShown = false;
        }
        if (footerView.visible != realShown) {
            footerView.visible = realShown;
            footerView.requestLayout();
        }
    }

    void setFooterShown(boolean isShown, Runnable loadOperation) {
        if (footerShown == isShown) {
            return;
        }

        footerShown = isShown;
        if (!isShown) {
            // INVISIBLE
            footerView.visible = false;
        } else {
            // loadOperation runs before the footer is made visible.
            if (loadOperation != null) {
                loadOperation.run();
            }
            // VISIBLE
            footerView.visible = true;
            //如果footer 已经显示，检测top的值
            if (footerView.isShown()) {
                ViewGroup parent = (ViewGroup) footerView.getParent();
                // Re-hides the footer when its top is above the parent's inner bottom minus
                // footerHeight. With a parent height of 1200, padding of 0 and footerHeight of
                // 100, a top of 900 (< 1100) hides it.
                if (footerView.getTop()
                        < parent.getHeight() - parent.getPaddingBottom() - footerHeight) {
                    footerView.visible = false;
                }
            }
        }
        footerView.requestLayout();
    }
}
