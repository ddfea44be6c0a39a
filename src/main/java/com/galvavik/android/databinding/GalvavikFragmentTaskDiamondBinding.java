/*
 * Wraps the task-diamond fragment layout, whose root view is itself the swipe-refresh layout, so
 * no child lookup is needed. Callers either inflate the layout through the inflate overloads,
 * which end in bind, or pass an already inflated root to bind directly. Both paths yield an
 * instance whose rootView and swipeRefreshLayout fields point at the same view.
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

public final class GalvavikFragmentTaskDiamondBinding implements ViewBinding {
  @NonNull
  private final LibxSwipeRefreshLayout rootView;

  /**
   * Same object as rootView, exposed under its own name so callers reach the refresh layout
   * without casting getRoot.
   */
  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  private GalvavikFragmentTaskDiamondBinding(@NonNull LibxSwipeRefreshLayout rootView,
      @NonNull LibxSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LibxSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentTaskDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentTaskDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and the view is attached on the next lines
    // instead; when attachToParent is true, parent must be non-null because addView is called on
    // it directly.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_task_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentTaskDiamondBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    LibxSwipeRefreshLayout swipeRefreshLayout = (LibxSwipeRefreshLayout) rootView;

    return new GalvavikFragmentTaskDiamondBinding((LibxSwipeRefreshLayout) rootView, swipeRefreshLayout);
  }
}
