/*
 * Binds the contact block-list screen's layout. inflate creates the tree and may attach it to a
 * parent, then bind checks for the single required child and builds the binding. If that child is
 * missing, bind throws a NullPointerException naming its ID.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;

/**
 * Binding for the galvavikActivityContactBlackList layout. The root must be a LinearLayout.
 * mRecyclerView is typed LibxSwipeRefreshLayout, and it is never null once an instance exists.
 */
public final class GalvavikActivityContactBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named like a list but typed as the swipe-refresh container. Callers must reach any list inside
   * it through that container.
   */
  @NonNull
  public final LibxSwipeRefreshLayout mRecyclerView;

  private GalvavikActivityContactBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull LibxSwipeRefreshLayout mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityContactBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityContactBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the new root, not the parent. The parent
    // still supplies LayoutParams when it is given.
    View root = inflater.inflate(com.galvavik.android.ResourceIds2.galvavikActivityContactBlackList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityContactBlackListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID for the error message.
    int id;
    missingId: {
      id = com.galvavik.android.ResourceIds.mRecyclerView;
      LibxSwipeRefreshLayout mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root element is not a LinearLayout.
      return new GalvavikActivityContactBlackListBinding((LinearLayout) rootView, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
