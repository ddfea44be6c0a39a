/*
 * Binds the md_popup_smily_grid layout: a RelativeLayout root holding a ProgressBar and two image
 * views, one under a gif id and one under a static id. Either inflate builds the tree and passes
 * it to bind. bind finds the progress bar and both image views in that order and throws at the
 * first one that is absent. Only after all three are found is the root cast and the private
 * constructor called, so all of the binding's fields are non-null.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class MdPopupSmilyGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar idSmilyGridPopupwindowGifPb;

  /**
   * Both image fields share the LibxFrescoImageView type, so only their ids tell them apart; bind
   * fills each one from its own id.
   */
  @NonNull
  public final LibxFrescoImageView idSmilyGridPopupwindowGifView;

  @NonNull
  public final LibxFrescoImageView idSmilyGridPopupwindowStaticView;

  private MdPopupSmilyGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar idSmilyGridPopupwindowGifPb,
      @NonNull LibxFrescoImageView idSmilyGridPopupwindowGifView,
      @NonNull LibxFrescoImageView idSmilyGridPopupwindowStaticView) {
    this.rootView = rootView;
    this.idSmilyGridPopupwindowGifPb = idSmilyGridPopupwindowGifPb;
    this.idSmilyGridPopupwindowGifView = idSmilyGridPopupwindowGifView;
    this.idSmilyGridPopupwindowStaticView = idSmilyGridPopupwindowStaticView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdPopupSmilyGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdPopupSmilyGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the parent, when given, only supplies LayoutParams; the view is
    // attached afterwards only if requested.
    View root = inflater.inflate(LayoutIds.md_popup_smily_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdPopupSmilyGridBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.id_smily_grid_popupwindow_gif_pb;
      ProgressBar idSmilyGridPopupwindowGifPb = ViewBindings.findChildViewById(rootView, id);
      if (idSmilyGridPopupwindowGifPb == null) {
        break missingId;
      }

      id = ResourceIds.id_smily_grid_popupwindow_gif_view;
      LibxFrescoImageView idSmilyGridPopupwindowGifView = ViewBindings.findChildViewById(rootView, id);
      if (idSmilyGridPopupwindowGifView == null) {
        break missingId;
      }

      id = ResourceIds.id_smily_grid_popupwindow_static_view;
      LibxFrescoImageView idSmilyGridPopupwindowStaticView = ViewBindings.findChildViewById(rootView, id);
      if (idSmilyGridPopupwindowStaticView == null) {
        break missingId;
      }

      return new MdPopupSmilyGridBinding((RelativeLayout) rootView, idSmilyGridPopupwindowGifPb,
          idSmilyGridPopupwindowGifView, idSmilyGridPopupwindowStaticView);
    }
    // If id matches no resource, getResourceName itself throws Resources.NotFoundException and the
    // NullPointerException below is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
