/*
 * Wraps the local-music screen layout: a ConstraintLayout root with an add-all image button, a
 * toolbar and a swipe-refresh layout. Callers get it from inflate, which inflates and then binds,
 * or from bind on an existing view. Both paths end in bind's ordered lookups, which either return
 * a holder whose fields are all non-null or throw with the name of the first missing id.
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

import libx.android.design.toolbar.LibxToolbar;

public final class ActivityLocalMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XImageView btnAddAll;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityLocalMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull XImageView btnAddAll, @NonNull LibxToolbar idFixedToolbar,
      @NonNull LibxSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnAddAll = btnAddAll;
    this.idFixedToolbar = idFixedToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and is attached separately below; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(LayoutIds.activityLocalMusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMusicBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Order is btnAddAll, idFixedToolbar, swipeRefreshLayout; e.g. if only the toolbar is absent,
    // the break comes with id set to its resource id and the refresh layout is not searched.
    missingId: {
      id = ResourceIds.btnAddAll;
      XImageView btnAddAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAll == null) {
        break missingId;
      }

      id = ResourceIds.idFixedToolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefreshLayout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityLocalMusicBinding((ConstraintLayout) rootView, btnAddAll, idFixedToolbar,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
