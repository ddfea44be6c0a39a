/*
 * Binds a layout whose root is itself a RecyclerView, so there are no child lookups: bind checks
 * for null, casts the root and stores that one view as both rootView and mRecyclerView.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.ResourceLayouts;

public final class GalvavikHeaderTaskCoinsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private GalvavikHeaderTaskCoinsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikHeaderTaskCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikHeaderTaskCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(ResourceLayouts.galvavik_header_task_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikHeaderTaskCoinsBinding bind(@NonNull View rootView) {
    // Needed because nothing touches rootView before the cast, and casting null succeeds, so a
    // null root would otherwise yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only type check; a root of another class throws ClassCastException here.
    RecyclerView mRecyclerView = (RecyclerView) rootView;

    return new GalvavikHeaderTaskCoinsBinding((RecyclerView) rootView, mRecyclerView);
  }
}
