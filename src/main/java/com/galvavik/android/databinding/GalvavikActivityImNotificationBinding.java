/*
 * Wraps the notification layout so callers get its toolbar, its all-read icon and its
 * swipe-refresh container as typed fields. Either inflate overload inflates the layout and passes
 * the root to bind. bind finds the three views under that root in order and builds the instance
 * only when all are present. Otherwise it throws with the name of the first id it could not find.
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
import com.galvavik.android.views.XImageView;

import libx.android.design.toolbar.LibxToolbar;

/**
 * Holds typed references to the views of galvavik_activity_im_notification. Despite its name,
 * recyclerView is typed as LibxSwipeRefreshLayout because that is the class under that id.
 */
public final class GalvavikActivityImNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final XImageView idIvAllRead;

  @NonNull
  public final LibxSwipeRefreshLayout recyclerView;

  private GalvavikActivityImNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull XImageView idIvAllRead,
      @NonNull LibxSwipeRefreshLayout recyclerView) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.idIvAllRead = idIvAllRead;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityImNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityImNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the new root; parent only supplies layout
    // params. When attachToParent is true, parent must be non-null for the explicit addView.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_im_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityImNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that came
    // back null. For example, if only id_iv_all_read is absent, the toolbar is found, id stays at
    // ResourceIds.id_iv_all_read, and that name ends up in the exception.
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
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

      // This throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new GalvavikActivityImNotificationBinding((ConstraintLayout) rootView, idFixedToolbar,
          idIvAllRead, recyclerView);
    }
    // The numeric id is converted to its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
