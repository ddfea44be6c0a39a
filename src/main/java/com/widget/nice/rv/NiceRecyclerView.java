package com.widget.nice.rv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header and footer views and a load-more footer: when the list is scrolled
 * to its end, the load listener is asked for more and the footer shows the load status.
 */
public class NiceRecyclerView extends RecyclerView {

    public enum LoadStatus {
        Normal, Loading, Failed, NoMore
    }

    public interface OnLoadListener {
        void onLoadMore();
    }

    /** An adapter that wants to know how many header rows come before its items. */
    public interface ExtraViewAdapter {
        ItemCountBinder getItemCountBinder();
    }

    /** The view the load-more footer shows, told of each status change. */
    public abstract static class LoadStatusItem {
        public final View statusView;

        public LoadStatusItem(@NonNull View statusView) {
            this.statusView = statusView;
        }

        /** The view a tap on which retries a failed load; null makes the whole footer tappable. */
        @Nullable
        public View getClickView() {
            return null;
        }

        public abstract void onStatusChanged(@NonNull LoadStatus status);
    }

    /** The footer row: it takes no height while not visible. */
    static class FooterView extends FrameLayout {
        boolean visible = true;

        FooterView(Context context) {
            super(context);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void setFooterClickListener(@Nullable OnClickListener listener) {
            setOnClickListener(listener);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (visible) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            }
        }
    }

    /** Measures a view that is not laid out yet, as wide as the screen and as tall as it wants. */
    static void measureView(View view) {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    private final ExtraViewRegistry registry = new ExtraViewRegistry();
    private final List<ExtraViewRegistry.ExtraView> headers = new ArrayList<>();
    private final List<ExtraViewRegistry.ExtraView> footers = new ArrayList<>();
    @Nullable
    private HeaderFooterAdapter wrapper;
    /** The list's own adapter: the wrapper registers the list's observers on it, so changes are told through it. */
    @Nullable
    private Adapter wrappedAdapter;
    @Nullable
    private OnLoadListener loadListener;
    @Nullable
    private LoadStatusItem loadStatusItem;
    private LoadStatus loadStatus = LoadStatus.Normal;
    private boolean alwaysShowFooter;

    /** Header and footer rows span the whole width of a grid. */
    final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            LayoutManager layout = getLayoutManager();
            int spanCount = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).getSpanCount() : 1;
            HeaderFooterAdapter adapter = wrapper;
            if (adapter == null) {
                return 1;
            }
            int wrapped = adapter.getItemCount() - adapter.getHeaderCount() - adapter.getFooterCount() - 1;
            int index = position - adapter.getHeaderCount();
            return index >= 0 && index < wrapped ? 1 : spanCount;
        }
    };

    public NiceRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NiceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The item the load-more footer shows; none by default. */
    @Nullable
    protected LoadStatusItem obtainLoadStatusItem(Context viewContext) {
        return null;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (wrapper != null) {
            wrapper.destroy();
            wrapper = null;
        }
        wrappedAdapter = adapter;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        HeaderFooterAdapter newWrapper = new HeaderFooterAdapter(getContext(), adapter, headers, footers, alwaysShowFooter);
        newWrapper.updateLayoutManagerType(getLayoutManager());
        if (loadStatusItem == null) {
            loadStatusItem = obtainLoadStatusItem(getContext());
        }
        newWrapper.setFooter(loadStatusItem, 0, v -> {
            if (loadStatus == LoadStatus.Failed) {
                tryLoadMore();
            }
        });
        wrapper = newWrapper;
        super.setAdapter(newWrapper);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapper != null) {
            wrapper.updateLayoutManagerType(layout);
        }
    }

    public void addHeaderView(@NonNull View view) {
        addExtraView(view, true);
    }

    public void addFooterView(@NonNull View view) {
        addExtraView(view, false);
    }

    public void removeHeaderView(@NonNull View view) {
        for (ExtraViewRegistry.ExtraView item : new java.util.ArrayList<>(headers)) {
            if (item.view == view) {
                headers.remove(item);
                registry.remove(item);
                if (wrapper != null) {
                    wrappedAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void addExtraView(View view, boolean isHeader) {
        ExtraViewRegistry.ExtraView item = registry.obtainItem(view, isHeader);
        if (item == null) {
            return;
        }
        List<ExtraViewRegistry.ExtraView> list = isHeader ? headers : footers;
        if (!list.contains(item)) {
            registry.add(item);
            list.add(item);
            if (wrapper != null) {
                wrappedAdapter.notifyDataSetChanged();
            }
        }
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    /** The rows of the list's own adapter, without header, footer and load-status rows. */
    public int getAdapterCount() {
        HeaderFooterAdapter adapter = wrapper;
        if (adapter == null) {
            return 0;
        }
        return adapter.getItemCount() - adapter.getHeaderCount() - adapter.getFooterCount() - 1;
    }

    public void setAlwaysShowFooter(boolean alwaysShowFooter) {
        this.alwaysShowFooter = alwaysShowFooter;
    }

    public void setOnLoadListener(@Nullable OnLoadListener listener) {
        this.loadListener = listener;
        if (wrapper != null) {
            wrapper.setFooterShown(listener != null || alwaysShowFooter, null);
        }
    }

    public boolean isLoading() {
        return loadStatus == LoadStatus.Loading;
    }

    public LoadStatus getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(@NonNull LoadStatus status) {
        loadStatus = status;
        if (loadStatusItem != null) {
            loadStatusItem.onStatusChanged(status);
        }
    }

    /** Asks the listener for more, unless a load runs already or there is nothing more. */
    protected void tryLoadMore() {
        if (loadListener == null || loadStatus == LoadStatus.Loading || loadStatus == LoadStatus.NoMore) {
            return;
        }
        setLoadStatus(LoadStatus.Loading);
        if (wrapper != null) {
            wrapper.setFooterShown(true, null);
        }
        loadListener.onLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(1)) {
            tryLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (wrapper != null) {
            wrapper.updateFooterState(getHeight() - getPaddingBottom());
        }
    }
}
