/*
 * Gives typed access to the galvavikActivityVelbeRio layout: a toolbar, a help icon, an ImageView,
 * a swipe refresh layout, and a footer wrapped in its own GalvavikFooterCustomVelbeRioBinding.
 * inflate builds the tree and passes the root to bind. bind finds the footer view first and binds
 * it, then resolves the remaining ids in order, throwing for the first one absent. On success, the
 * constructor stores the nested binding alongside the direct views.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.toolbar.LibxToolbar;

/**
 * Typed references to the views of the galvavikActivityVelbeRio layout. footer is held as its own
 * binding object rather than as a View.
 */
public final class GalvavikActivityVelbeRioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalvavikFooterCustomVelbeRioBinding footer;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxImageView ivHelp;

  @NonNull
  public final ImageView galvavikBgVelbeRioTop;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  private GalvavikActivityVelbeRioBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalvavikFooterCustomVelbeRioBinding footer, @NonNull LibxToolbar idFixedToolbar,
      @NonNull LibxImageView ivHelp, @NonNull ImageView galvavikBgVelbeRioTop,
      @NonNull LibxSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.footer = footer;
    this.idFixedToolbar = idFixedToolbar;
    this.ivHelp = ivHelp;
    this.galvavikBgVelbeRioTop = galvavikBgVelbeRioTop;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityVelbeRioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ResourceIds.footer;
      // The footer is fetched as a plain View because its typed form is built by the nested bind
      // call below, not by a cast.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // This nested bind runs before the other four ids are checked, so any exception it throws
      // comes first. If a later lookup breaks out, this nested binding is dropped along with the
      // rest.
      GalvavikFooterCustomVelbeRioBinding binding_footer = GalvavikFooterCustomVelbeRioBinding.bind(footer);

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

      id = ResourceIds.galvavikBgVelbeRioTop;
      ImageView galvavikBgVelbeRioTop = ViewBindings.findChildViewById(rootView, id);
      if (galvavikBgVelbeRioTop == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefreshLayout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if rootView is another type, even
      // after every child and the footer were bound.
      return new GalvavikActivityVelbeRioBinding((ConstraintLayout) rootView, binding_footer,
          idFixedToolbar, ivHelp, galvavikBgVelbeRioTop, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikActivityVelbeRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityVelbeRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout root that bind searches;
    // parent, if present, only supplies layout params.
    View root = inflater.inflate(ResourceIds2.galvavikActivityVelbeRio, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
