/*
 * Gives typed access to two required children of a layout whose root is a ConstraintLayout: a text
 * view and a swipe-refresh container. The inflate overloads build the tree and pass its root to
 * bind. bind resolves both ids and throws if either is absent, so both fields are non-null in any
 * instance it returns.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.me.ui.me.MeLibxSwipeRefreshLayout;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFamilyFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView emptyView;

  @NonNull
  public final MeLibxSwipeRefreshLayout swipeRefreshLayout;

  private GalvavikFamilyFeedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView emptyView,
      @NonNull MeLibxSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFamilyFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFamilyFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true. The add in the next step is kept
    // separate, so a null parent works whenever attaching is not requested.
    View root = inflater.inflate(ResourceIds2.galvavik_family_feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFamilyFeedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.empty_view;
      LibxTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Checked only after emptyView has been found, so if both views are missing, the exception
      // names empty_view alone.
      id = ResourceIds.swipe_refresh_layout;
      MeLibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown even though both children exist.
      return new GalvavikFamilyFeedFragmentBinding((ConstraintLayout) rootView, emptyView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
