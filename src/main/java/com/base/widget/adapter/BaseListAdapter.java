package com.base.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items of type D; the list given at construction is
 * copied.
 * <p>
 * In Java, so that the click listener is a field: Kotlin adapters read it as {@code listener},
 * and others declare a {@code listener} of their own beside it.
 */
public abstract class BaseListAdapter<VH extends RecyclerView.ViewHolder, D> extends RecyclerView.Adapter<VH> {

    @Nullable
    private final Context context;
    @Nullable
    protected final View.OnClickListener listener;
    public final List<D> dataList = new ArrayList<>();
    /** The inflater of the adapter's context, null for an adapter made without one. */
    protected final LayoutInflater inflater;
    private LayoutInflater layoutInflater;

    public BaseListAdapter(@Nullable Context context) {
        this(context, null, null);
    }

    public BaseListAdapter(@Nullable Context context, @Nullable View.OnClickListener listener) {
        this(context, listener, null);
    }

    public BaseListAdapter(@Nullable Context context, @Nullable View.OnClickListener listener, @Nullable List<D> list) {
        this.context = context;
        this.listener = listener;
        this.inflater = context != null ? LayoutInflater.from(context) : null;
        if (list != null) {
            dataList.addAll(list);
        }
    }

    /** The inflater of the adapter's context; only for adapters made with a context. */
    @NonNull
    protected LayoutInflater getLayoutInflater() {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }
        return layoutInflater;
    }

    /** The items, as dataList. */
    @NonNull
    public List<D> getItems() {
        return dataList;
    }

    @NonNull
    public List<D> items() {
        return dataList;
    }

    @NonNull
    public List<D> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /** Inflates a row layout into parent without attaching it. */
    @NonNull
    protected View inflateView(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(context != null ? context : parent.getContext()).inflate(layoutId, parent, false);
    }

    /** Null for a position outside the list. */
    @Nullable
    public D getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    /**
     * A row of a list adapter: the adapter hands it its item with bind(data, position), which
     * comes to bind(data) and then bindData(item) unless a row takes over an earlier step.
     */
    public abstract static class BaseViewHolder<D> extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(@Nullable D data, int position) {
            bind(data);
        }

        public void bind(@Nullable D data) {
            bindData(data);
        }

        protected void bindData(@Nullable D item) {
        }
    }

    /** Replaces the items (null clears them) and redraws the list. */
    public void setDataList(@Nullable List<D> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Appends the items after a load-more (isLoadMore), else replaces the rows with them. */
    public void addData(@Nullable List<D> list, boolean isLoadMore) {
        if (!isLoadMore) {
            setDataList(list);
            return;
        }
        if (list == null || list.isEmpty()) return;
        int start = dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }
}
