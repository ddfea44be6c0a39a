/*
 * Binds the views of the galvavik_activity_agency_list layout to typed fields. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind looks up the toolbar, two
 * image views and the swipe-refresh layout by id and wraps them, with the root, in one object.
 * Every field is final and set only in the private constructor, so each instance comes out of bind
 * with all its views present.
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

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityAgencyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxImageView ivCreate;

  @NonNull
  public final LibxImageView ivSearch;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  private GalvavikActivityAgencyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull LibxImageView ivCreate,
      @NonNull LibxImageView ivSearch, @NonNull LibxSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.ivCreate = ivCreate;
    this.ivSearch = ivSearch;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityAgencyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityAgencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because the inflater would otherwise
    // return the parent instead of the layout's own root, which bind needs. The parent is still
    // passed so that the root's layout params are generated for that container.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_agency_list, parent, false);
    // Attaching is done by hand afterwards, and this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityAgencyListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the view that was not found. The lookups run in field order and stop at the first
    // miss.
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.iv_create;
      LibxImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = ResourceIds.iv_search;
      LibxImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh_layout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other view type throws
      // ClassCastException here instead of the missing-view error.
      return new GalvavikActivityAgencyListBinding((ConstraintLayout) rootView, idFixedToolbar,
          ivCreate, ivSearch, swipeRefreshLayout);
    }
    // For example, if the toolbar is found but iv_create is not, id still holds
    // ResourceIds.iv_create. getResourceName turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
