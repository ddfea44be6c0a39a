/*
 * Gives typed access to the views of an inflated layout that holds a top line image, two title
 * texts and a swipe-refresh container. Both inflate overloads end in bind, which is the only
 * caller of the private constructor, so every instance has passed the lookup of all four ids. bind
 * either returns a fully populated binding or throws a NullPointerException naming the first id it
 * could not find.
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
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Typed handles to the views of the galvavik_dialog_online_user_list layout. Once bind returns,
 * every field is non-null and points into the same tree as getRoot().
 */
public final class GalvavikDialogOnlineUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvTitleLength;

  private GalvavikDialogOnlineUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lineTop, @NonNull LibxSwipeRefreshLayout swipeRefreshLayout,
      @NonNull LibxTextView tvTitle, @NonNull LibxTextView tvTitleLength) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
    this.tvTitleLength = tvTitleLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogOnlineUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogOnlineUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is left to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_online_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogOnlineUserListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block past the return and lands on the throw. Lookups
    // run in a fixed order and stop at the first miss: if tvTitle is absent, id holds
    // ResourceIds.tvTitle and tvTitleLength is never looked up.
    missingId: {
      id = ResourceIds.lineTop;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefreshLayout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvTitleLength;
      LibxTextView tvTitleLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLength == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GalvavikDialogOnlineUserListBinding((ConstraintLayout) rootView, lineTop,
          swipeRefreshLayout, tvTitle, tvTitleLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
