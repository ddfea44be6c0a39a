/*
 * Binds a layout with a top image, a swipe-refresh container and a title text view under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind resolves the three views by
 * ID in order and either returns a complete binding or throws, naming the first view that is
 * absent.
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

public final class GalvavikDialogRedPacketReceiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XImageView ivTop;

  @NonNull
  public final LibxSwipeRefreshLayout swipeDetails;

  @NonNull
  public final LibxTextView titleView;

  private GalvavikDialogRedPacketReceiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XImageView ivTop, @NonNull LibxSwipeRefreshLayout swipeDetails,
      @NonNull LibxTextView titleView) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.swipeDetails = swipeDetails;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRedPacketReceiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRedPacketReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is attached separately below.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_red_packet_receive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRedPacketReceiveListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and leaves id on the ID whose lookup came back
    // null.
    missingId: {
      id = ResourceIds.iv_top;
      XImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = ResourceIds.swipe_details;
      // The swipe-refresh view is bound as the container itself; this binding exposes none of the
      // content it holds.
      LibxSwipeRefreshLayout swipeDetails = ViewBindings.findChildViewById(rootView, id);
      if (swipeDetails == null) {
        break missingId;
      }

      id = ResourceIds.title_view;
      LibxTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a missing view is reported before a wrong root
      // type.
      return new GalvavikDialogRedPacketReceiveListBinding((ConstraintLayout) rootView, ivTop,
          swipeDetails, titleView);
    }
    // For example, if iv_top is found but swipe_details is not, the message names swipe_details,
    // and title_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
