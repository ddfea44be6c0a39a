/*
 * Binds the user-tag fragment layout, whose root is a RecyclerView that serves as both rootView
 * and mRecyclerView; inflate produces the tree and bind wraps it without any child lookup.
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

public final class GalvavikFragmentUserTagBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private GalvavikFragmentUserTagBinding(@NonNull RecyclerView rootView,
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
  public static GalvavikFragmentUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the view is added to it below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentUserTagBinding bind(@NonNull View rootView) {
    // The check is explicit despite @NonNull, because that annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here instead of returning a binding.
    RecyclerView mRecyclerView = (RecyclerView) rootView;

    return new GalvavikFragmentUserTagBinding((RecyclerView) rootView, mRecyclerView);
  }
}
