/*
 * Binds the galvavik_fragment_oasis_task layout: its ConstraintLayout root plus an ImageView, a
 * RecyclerView and a LibxTextView. Unlike the sibling bindings, bind takes one field straight from
 * the root instead of searching for it. It then looks up the other three children by id and throws
 * naming the first one absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binds galvavik_fragment_oasis_task. Its root doubles as idMainFragmentMe, so getRoot and
 * idMainFragmentMe return the same object.
 */
public final class GalvavikFragmentOasisTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idMainFragmentMe;

  @NonNull
  public final ImageView lineTop;

  /**
   * Typed RecyclerView here, while the member binding stores the same
   * ResourceIds.swipe_refresh_layout id as a LibxSwipeRefreshLayout; each binding's field type
   * follows its own layout.
   */
  @NonNull
  public final RecyclerView swipeRefreshLayout;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikFragmentOasisTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idMainFragmentMe, @NonNull ImageView lineTop,
      @NonNull RecyclerView swipeRefreshLayout, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.idMainFragmentMe = idMainFragmentMe;
    this.lineTop = lineTop;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentOasisTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentOasisTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only shapes the layout params. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_oasis_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentOasisTaskBinding bind(@NonNull View rootView) {
    // The root view itself is the idMainFragmentMe layout.
    ConstraintLayout idMainFragmentMe = (ConstraintLayout) rootView;
    // The cast above runs before any lookup, so a root of another class fails with
    // ClassCastException at once, before any id is checked.
    int id;
    missingId: {
      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh_layout;
      RecyclerView swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice after the same cast, once as the root and once as
      // idMainFragmentMe.
      return new GalvavikFragmentOasisTaskBinding((ConstraintLayout) rootView, idMainFragmentMe,
          lineTop, swipeRefreshLayout, tvTitle);
    }
    // With tv_title absent, id still holds ResourceIds.tv_title and the message ends with its full
    // package:id/tv_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
