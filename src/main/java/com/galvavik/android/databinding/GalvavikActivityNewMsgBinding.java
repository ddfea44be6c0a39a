/*
 * Binds a layout with a ConstraintLayout root and three required descendants: a LibxToolbar, an
 * XImageView and a LibxSwipeRefreshLayout. inflate builds the tree from
 * ResourceIds2.activityNewMsg and hands it to bind. bind returns a binding only when all three ids
 * resolve; otherwise it throws naming the first one missing.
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

public final class GalvavikActivityNewMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final XImageView idIvAllRead;

  /**
   * Holds a LibxSwipeRefreshLayout, the type bind looks up at ResourceIds.recyclerView, so callers
   * get that layout rather than a RecyclerView.
   */
  @NonNull
  public final LibxSwipeRefreshLayout recyclerView;

  private GalvavikActivityNewMsgBinding(@NonNull ConstraintLayout rootView,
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
  public static GalvavikActivityNewMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind expects; a non-null parent only
    // supplies layout params here.
    View root = inflater.inflate(ResourceIds2.activityNewMsg, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityNewMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.idFixedToolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.idIvAllRead;
      XImageView idIvAllRead = ViewBindings.findChildViewById(rootView, id);
      if (idIvAllRead == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      // Lookups run in the order idFixedToolbar, idIvAllRead, then this one; for example, a tree
      // lacking both idIvAllRead and recyclerView reports only idIvAllRead.
      LibxSwipeRefreshLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new GalvavikActivityNewMsgBinding((ConstraintLayout) rootView, idFixedToolbar,
          idIvAllRead, recyclerView);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
