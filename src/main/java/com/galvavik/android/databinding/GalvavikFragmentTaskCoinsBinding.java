/*
 * Binds a layout whose single named child is a swipe refresh container under a ConstraintLayout
 * root. inflate builds the tree from the layout resource, and bind looks the child up by the id
 * mRecyclerView, throwing a NullPointerException with that resource name if it is absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.R;

public final class GalvavikFragmentTaskCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LibxSwipeRefreshLayout. If the view with id mRecyclerView is some other class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LibxSwipeRefreshLayout mRecyclerView;

  private GalvavikFragmentTaskCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxSwipeRefreshLayout mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentTaskCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentTaskCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root passed to bind. Attaching, if
    // asked for, happens below.
    View root = inflater.inflate(R.layout.galvavik_fragment_task_coins, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentTaskCoinsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      LibxSwipeRefreshLayout mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Reached only once the child is found. The cast requires the root to be a ConstraintLayout.
      return new GalvavikFragmentTaskCoinsBinding((ConstraintLayout) rootView, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
