/*
 * Binds the charm level layout, a ConstraintLayout with a swipe-refresh layout and a nested top
 * container, to typed fields. inflate inflates the layout and delegates to bind. bind resolves
 * both children by id and either returns a binding with both set or throws for the first one
 * absent.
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

public final class GalvavikFragmentCharmLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LibxSwipeRefreshLayout. The lookup in bind infers this type, so the view under
   * charm_level_recycler_view must be that widget or the assignment fails with ClassCastException.
   */
  @NonNull
  public final LibxSwipeRefreshLayout charmLevelRecyclerView;

  @NonNull
  public final ConstraintLayout topViewContainer;

  private GalvavikFragmentCharmLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxSwipeRefreshLayout charmLevelRecyclerView,
      @NonNull ConstraintLayout topViewContainer) {
    this.rootView = rootView;
    this.charmLevelRecyclerView = charmLevelRecyclerView;
    this.topViewContainer = topViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentCharmLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentCharmLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_charm_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentCharmLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.charm_level_recycler_view;
      LibxSwipeRefreshLayout charmLevelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.top_view_container;
      // The lookup searches the root's children, so this nested ConstraintLayout is a separate
      // view from the root passed to the constructor, even though both share a type.
      ConstraintLayout topViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (topViewContainer == null) {
        break missingId;
      }

      return new GalvavikFragmentCharmLevelBinding((ConstraintLayout) rootView,
          charmLevelRecyclerView, topViewContainer);
    }
    // Reached only through a break, with id left at the failed lookup. For example, id is
    // top_view_container when the refresh layout was found but the container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
