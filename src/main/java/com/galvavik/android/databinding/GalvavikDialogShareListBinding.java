/*
 * Binds a ConstraintLayout-rooted dialog layout to five required children, including a
 * BorderTransView, a top ImageView, a LibxSwipeRefreshLayout and two text views. Callers get an
 * instance either from an inflate overload, which builds the hierarchy and then calls bind, or
 * from bind on a view they already hold. bind checks the five IDs one after another and constructs
 * the binding only when none is missing; on the first failure it throws with that ID's resource
 * name. The fields are final and set once, so they stay tied to the views found at bind time.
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
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.room.redpacket.ui.BorderTransView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogShareListBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTransView borderShareAll;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LibxTextView tvShareAll;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Reachable only from bind, so every reference passed here has already passed its null check.
   */
  private GalvavikDialogShareListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTransView borderShareAll, @NonNull ImageView lineTop,
      @NonNull LibxSwipeRefreshLayout swipeRefreshLayout, @NonNull LibxTextView tvShareAll,
      @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.borderShareAll = borderShareAll;
    this.lineTop = lineTop;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvShareAll = tvShareAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogShareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent is passed only for layout parameters.
    // When attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(ResourceLayouts.galvavik_dialog_share_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogShareListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow field order. If border_share_all is missing, the method stops at once, and
      // later IDs such as tv_title are never looked up.
      id = ResourceIds.border_share_all;
      BorderTransView borderShareAll = ViewBindings.findChildViewById(rootView, id);
      if (borderShareAll == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // This lookup finds the swipe layout among the root's descendants. Views nested inside it
      // are not bound here.
      id = ResourceIds.swipe_refresh_layout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_share_all;
      LibxTextView tvShareAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAll == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new GalvavikDialogShareListBinding((ConstraintLayout) rootView, borderShareAll, lineTop,
          swipeRefreshLayout, tvShareAll, tvTitle);
    }
    // Entered only by a break, with id holding the ID that was not found. Its resource name makes
    // the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
