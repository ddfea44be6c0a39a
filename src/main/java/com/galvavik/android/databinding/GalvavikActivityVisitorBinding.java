/*
 * Binds the views of LayoutIds.galvavik_activity_visitor to final public fields. inflate creates
 * the layout, optionally adds it to a parent, then calls bind. bind looks up five children by ID
 * in a fixed order and either returns a new binding or throws, naming the first view not found.
 * Apart from these references no state is held.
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
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityVisitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final XImageView idIvAllRead;

  @NonNull
  public final LibxSwipeRefreshLayout recyclerView;

  @NonNull
  public final LibxTextView tvVip;

  /**
   * Held as a plain View, so a view of any type carrying ResourceIds.view_shadow satisfies the
   * lookup.
   */
  @NonNull
  public final View viewShadow;

  private GalvavikActivityVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull XImageView idIvAllRead,
      @NonNull LibxSwipeRefreshLayout recyclerView, @NonNull LibxTextView tvVip,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.idIvAllRead = idIvAllRead;
    this.recyclerView = recyclerView;
    this.tvVip = tvVip;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params taken from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_activity_visitor, parent, false);
    // Adding the root here rather than through the inflater's attach flag keeps root pointing at
    // the inflated layout, since LayoutInflater would otherwise return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityVisitorBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
      // findChildViewById searches only the descendants of rootView, so the root itself never
      // matches one of these IDs.
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.id_iv_all_read;
      XImageView idIvAllRead = ViewBindings.findChildViewById(rootView, id);
      if (idIvAllRead == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      LibxSwipeRefreshLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_vip;
      LibxTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = ResourceIds.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new GalvavikActivityVisitorBinding((ConstraintLayout) rootView, idFixedToolbar,
          idIvAllRead, recyclerView, tvVip, viewShadow);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
