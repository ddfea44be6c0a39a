/*
 * Binds layout galvavik_activity_search_voice_room to five typed child views and its root.
 * inflate() inflates the layout, attaches it if asked, and then delegates to bind(). bind()
 * resolves the children in a fixed order and constructs the instance only when none is missing.
 * The layout is chosen by the R.layout constant in inflate, not by this class's name.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.R;
import com.galvavik.android.views.XEditText;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.toolbar.LibxToolbar;

/**
 * Holds the views of layout galvavik_activity_search_voice_room. Its root is a
 * LibxConstraintLayout, so getRoot returns that type rather than ConstraintLayout.
 */
public final class GalvavikActivitySearchLantaRenBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final XImageView ivSearch;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final XTextView tvCancel;

  @NonNull
  public final XEditText txtSearch;

  /**
   * Arguments arrive in the order bind() looks the views up, and each field is set exactly once
   * here.
   */
  private GalvavikActivitySearchLantaRenBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull XImageView ivSearch,
      @NonNull LibxSwipeRefreshLayout swipeRefreshLayout, @NonNull XTextView tvCancel,
      @NonNull XEditText txtSearch) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.ivSearch = ivSearch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCancel = tvCancel;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivitySearchLantaRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivitySearchLantaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, reaches bind(); attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.galvavik_activity_search_voice_room, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivitySearchLantaRenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = R.id.iv_search;
      // The result is cast to XImageView on assignment, so a view of another class with ID
      // iv_search throws ClassCastException here rather than being reported as missing.
      XImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      XTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // txtSearch is looked up last, so it is reported as missing only when all four IDs before it
      // were found.
      id = R.id.txtSearch;
      XEditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The root must be a LibxConstraintLayout to match the field and getRoot()'s return type;
      // any other root class throws ClassCastException here.
      return new GalvavikActivitySearchLantaRenBinding((LibxConstraintLayout) rootView,
          idFixedToolbar, ivSearch, swipeRefreshLayout, tvCancel, txtSearch);
    }
    // Example: if tvCancel is missing, id holds R.id.tvCancel and the message ends with its
    // package:id/tvCancel resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
