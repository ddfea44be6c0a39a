/*
 * Wraps the galvavik_fragment_contact_list layout, whose root is itself a LibxSwipeRefreshLayout,
 * without searching for any child views. bind treats the root as the only view it needs, so both
 * the root and the exposed field refer to the same object. No missing-view exception can arise.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.ResourceIds2;

public final class GalvavikFragmentContactListBinding implements ViewBinding {
  @NonNull
  private final LibxSwipeRefreshLayout rootView;

  @NonNull
  public final LibxSwipeRefreshLayout mRecyclerView;

  private GalvavikFragmentContactListBinding(@NonNull LibxSwipeRefreshLayout rootView,
      @NonNull LibxSwipeRefreshLayout mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LibxSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentContactListBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups used elsewhere, so a null root is
    // reported as rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than looked up; a root of any other type throws ClassCastException.
    LibxSwipeRefreshLayout mRecyclerView = (LibxSwipeRefreshLayout) rootView;

    return new GalvavikFragmentContactListBinding((LibxSwipeRefreshLayout) rootView, mRecyclerView);
  }
}
