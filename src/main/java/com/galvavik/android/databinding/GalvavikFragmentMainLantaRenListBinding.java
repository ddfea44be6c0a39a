/*
 * Turns the galvavik_fragment_main_voice_room_list layout into a typed holder for its FrameLayout
 * root and two child views. Both inflate overloads end in bind, so a binding exists only once both
 * child lookups succeed. Callers read the public fields and use getRoot to place the hierarchy.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.widget.GalvavikEmptyView;

/**
 * Binding for the galvavik_fragment_main_voice_room_list layout with a FrameLayout root. It is
 * returned only when both child views are present.
 */
public final class GalvavikFragmentMainLantaRenListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GalvavikEmptyView emptyView;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  private GalvavikFragmentMainLantaRenListBinding(@NonNull FrameLayout rootView,
      @NonNull GalvavikEmptyView emptyView,
      @NonNull LibxSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentMainLantaRenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentMainLantaRenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false sizes the root with the parent's layout params
    // without adding it. Attaching, when asked, happens just after, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_main_voice_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentMainLantaRenListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is overwritten
    // before each lookup, so after a break it holds the id that failed. If empty_view is found but
    // swipe_refresh_layout is not, id is swipe_refresh_layout.
    missingId: {
      id = ResourceIds.empty_view;
      GalvavikEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh_layout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This cast is unchecked: a root that is not a FrameLayout throws ClassCastException here,
      // after both lookups have passed.
      return new GalvavikFragmentMainLantaRenListBinding((FrameLayout) rootView, emptyView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
