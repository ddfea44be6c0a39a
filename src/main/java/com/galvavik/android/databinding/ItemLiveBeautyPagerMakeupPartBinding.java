/*
 * Binds a layout whose root view is itself the RecyclerView, so no child lookup is done. bind
 * null-checks and casts the root. The same RecyclerView fills both the private root used by
 * getRoot and the public rvItem field.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.ResourceIds2;

public final class ItemLiveBeautyPagerMakeupPartBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvItem;

    private ItemLiveBeautyPagerMakeupPartBinding(@NonNull RecyclerView rootView,
                                                 @NonNull RecyclerView rvItem) {
        this.rootView = rootView;
        this.rvItem = rvItem;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveBeautyPagerMakeupPartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveBeautyPagerMakeupPartBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.item_live_beauty_pager_makeup_part, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveBeautyPagerMakeupPartBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Taken from the root directly rather than found by id. A root that is not a RecyclerView
        // throws ClassCastException here.
        RecyclerView rvItem = (RecyclerView) rootView;

        // Passing rvItem twice makes getRoot() and rvItem the same object, so changes made through
        // either are visible through both.
        return new ItemLiveBeautyPagerMakeupPartBinding(rvItem, rvItem);
    }
}
