/*
 * Holds typed references to five views inside an inflated layout whose root is a ConstraintLayout:
 * a toolbar, two image views, a swipe-refresh container and a plain View. inflate creates the tree
 * without attaching it and passes it to bind, which finds each view by ID in a fixed order. The
 * first null lookup ends the search and produces a NullPointerException naming that ID. The
 * binding is constructed only when all five views are found, so every public field is non-null
 * afterwards.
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
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikFragmentOasisLeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxImageView ivHelp;

  @NonNull
  public final LibxImageView ivNotifyIcon;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed only as View, so this field offers no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewRedPoint;

  private GalvavikFragmentOasisLeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull LibxImageView ivHelp,
      @NonNull LibxImageView ivNotifyIcon, @NonNull LibxSwipeRefreshLayout swipeRefreshLayout,
      @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.ivHelp = ivHelp;
    this.ivNotifyIcon = ivNotifyIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentOasisLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentOasisLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent. The root is
    // attached to parent explicitly below, and parent must be non-null in that case.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_oasis_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentOasisLeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = ResourceIds.idFixedToolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.ivHelp;
      LibxImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = ResourceIds.ivNotifyIcon;
      LibxImageView ivNotifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyIcon == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefreshLayout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.viewRedPoint;
      // findChildViewById returns whatever view carries the ID, so a view of any View subclass
      // satisfies this lookup.
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new GalvavikFragmentOasisLeaderBinding((ConstraintLayout) rootView, idFixedToolbar,
          ivHelp, ivNotifyIcon, swipeRefreshLayout, viewRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
