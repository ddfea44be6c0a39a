/*
 * Binds a layout rooted in a ConstraintLayout that contains an empty-state view and a
 * swipe-refresh container, exposing both as typed, non-null fields. Either inflate overload
 * inflates the layout and forwards the root to bind, which can also wrap an existing root. bind
 * resolves both children by ID and either returns a complete binding or throws with the name of
 * the first missing one.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.me.ui.me.MeLibxSwipeRefreshLayout;
import com.galvavik.android.widget.GalvavikEmptyView;

public final class GalvavikFragmentFamilyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalvavikEmptyView emptyView;

  @NonNull
  public final MeLibxSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private GalvavikFragmentFamilyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalvavikEmptyView emptyView,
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
  public static GalvavikFragmentFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for placing the returned root and
    // giving it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the root that bind needs; the optional attach is done
    // separately.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentFamilyListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.empty_view;
      GalvavikEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The lookup uses ResourceIds.swipeRefreshLayout, spelled differently from
      // swipe_refresh_layout, so the layout must use this exact ID name.
      id = ResourceIds.swipeRefreshLayout;
      MeLibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only if both views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new GalvavikFragmentFamilyListBinding((ConstraintLayout) rootView, emptyView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
