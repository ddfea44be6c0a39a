/*
 * Inflates the gift receive list layout and binds its ConstraintLayout root to four required
 * children: an empty-state view, a title text, a top image and a swipe-refresh container. bind
 * looks the children up by id and returns a binding only when all are present; otherwise it
 * throws, naming the first missing one. inflate only creates the views and hands them to bind.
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
import com.galvavik.android.widget.GalvavikEmptyView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogGiftReceiveListBinding implements ViewBinding {
  /**
   * Unlike the filter bindings in this package, the root here is a ConstraintLayout, so getRoot
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalvavikEmptyView emptyView;

  @NonNull
  public final LibxTextView idTvTitle;

  @NonNull
  public final XImageView ivTop;

  @NonNull
  public final LibxSwipeRefreshLayout swipeDetails;

  private GalvavikDialogGiftReceiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalvavikEmptyView emptyView, @NonNull LibxTextView idTvTitle,
      @NonNull XImageView ivTop, @NonNull LibxSwipeRefreshLayout swipeDetails) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.idTvTitle = idTvTitle;
    this.ivTop = ivTop;
    this.swipeDetails = swipeDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogGiftReceiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogGiftReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. Attaching happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_gift_receive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogGiftReceiveListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order empty_view, id_tv_title, iv_top, swipe_details, and the first null
    // breaks out with id still holding that id. For example, a missing iv_top yields a message
    // naming iv_top, and swipe_details is never searched.
    missingId: {
      id = ResourceIds.empty_view;
      GalvavikEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds.id_tv_title;
      LibxTextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      id = ResourceIds.iv_top;
      XImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = ResourceIds.swipe_details;
      LibxSwipeRefreshLayout swipeDetails = ViewBindings.findChildViewById(rootView, id);
      if (swipeDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GalvavikDialogGiftReceiveListBinding((ConstraintLayout) rootView, emptyView,
          idTvTitle, ivTop, swipeDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
