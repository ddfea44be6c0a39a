/*
 * Binds a layout whose root is itself a LibxRecyclerView, with no child fields to look up. inflate
 * uses LayoutIds.layout_paginal_room_baggage and ends in bind, which only checks the root for null
 * and casts it.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.LayoutIds;

import libx.android.design.recyclerview.LibxRecyclerView;

public final class LayoutPaginalRoomBaggageBinding implements ViewBinding {
  @NonNull
  private final LibxRecyclerView rootView;

  private LayoutPaginalRoomBaggageBinding(@NonNull LibxRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LibxRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaginalRoomBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaginalRoomBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then attached by addView when requested; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(LayoutIds.layout_paginal_room_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaginalRoomBaggageBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root as NullPointerException with message "rootView"
    // before the cast runs. A non-null root of another class fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPaginalRoomBaggageBinding((LibxRecyclerView) rootView);
  }
}
