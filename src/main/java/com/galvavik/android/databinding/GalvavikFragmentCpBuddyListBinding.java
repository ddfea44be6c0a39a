/*
 * Binds a layout rooted in a ConstraintLayout that holds a swipe-refresh container and two text
 * views, giving callers typed references to each. inflate creates the tree and delegates to bind,
 * which resolves the three children by ID before calling the private constructor. A missing child
 * stops bind with an exception naming that ID, so callers either get a complete binding or none.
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
import com.galvavik.android.views.XTextView;

public final class GalvavikFragmentCpBuddyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final XTextView tvNum;

  @NonNull
  public final XTextView tvTitle;

  /**
   * Private and fed only by bind, which guarantees all three views are present.
   */
  private GalvavikFragmentCpBuddyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxSwipeRefreshLayout swipeRefreshLayout, @NonNull XTextView tvNum,
      @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentCpBuddyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentCpBuddyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the new root comes back; adding it to the parent, when requested, is
    // done right after.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_cp_buddy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentCpBuddyListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.swipe_refresh_layout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // If swipe_refresh_layout is found but tv_num is not, the block exits here and the message
      // names tv_num; tv_title is never looked up.
      id = ResourceIds.tv_num;
      XTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new GalvavikFragmentCpBuddyListBinding((ConstraintLayout) rootView, swipeRefreshLayout,
          tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
