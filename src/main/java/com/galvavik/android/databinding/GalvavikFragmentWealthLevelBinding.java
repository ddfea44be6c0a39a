/*
 * Binds the wealth-level fragment layout: a ConstraintLayout root with two required children, a
 * ConstraintLayout top container and a LibxSwipeRefreshLayout. inflate creates the tree and
 * delegates to bind, which looks the children up in a fixed order and stops at the first one that
 * is missing. Callers get either a binding with every field set or a NullPointerException that
 * names the missing id.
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
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

public final class GalvavikFragmentWealthLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topViewContainer;

  @NonNull
  public final LibxSwipeRefreshLayout wealthLevelRecyclerView;

  private GalvavikFragmentWealthLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topViewContainer,
      @NonNull LibxSwipeRefreshLayout wealthLevelRecyclerView) {
    this.rootView = rootView;
    this.topViewContainer = topViewContainer;
    this.wealthLevelRecyclerView = wealthLevelRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentWealthLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentWealthLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is otherwise used only for layout parameters, but if attachToParent is true with a
    // null parent, the call fails at addView.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_wealth_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentWealthLevelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // Breaking out of this block skips the return, and id then holds the id of the first lookup
    // that failed; for example, it holds wealth_level_recycler_view when only the top container
    // was found.
    missingId: {
      id = ResourceIds.top_view_container;
      ConstraintLayout topViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (topViewContainer == null) {
        break missingId;
      }

      id = ResourceIds.wealth_level_recycler_view;
      LibxSwipeRefreshLayout wealthLevelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelRecyclerView == null) {
        break missingId;
      }

      return new GalvavikFragmentWealthLevelBinding((ConstraintLayout) rootView, topViewContainer,
          wealthLevelRecyclerView);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
