/*
 * Binds layout md_activity_image_filter_capture_profile_background to four typed fields: a
 * CropCoverView, a LibxTextView, a LibxToolbar and a CropView, all under a LinearLayout root. Its
 * child types and lookup order match the avatar binding, but it inflates a different layout
 * resource. inflate creates the view tree and hands the root to bind. bind either returns a fully
 * filled instance or throws NullPointerException carrying the resource name of the first child it
 * could not find. No field can be null once an instance exists.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.image.widget.view.CropCoverView;
import com.base.image.widget.view.CropView;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

public final class MdActivityImageFilterCaptureProfileBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropCoverView cropCoverView;

  @NonNull
  public final LibxTextView idConfirmFl;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final CropView idImageFilterCropview;

  private MdActivityImageFilterCaptureProfileBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull CropCoverView cropCoverView, @NonNull LibxTextView idConfirmFl,
      @NonNull LibxToolbar idFixedToolbar, @NonNull CropView idImageFilterCropview) {
    this.rootView = rootView;
    this.cropCoverView = cropCoverView;
    this.idConfirmFl = idConfirmFl;
    this.idFixedToolbar = idFixedToolbar;
    this.idImageFilterCropview = idImageFilterCropview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityImageFilterCaptureProfileBackgroundBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates with a null parent and no attachment, so the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityImageFilterCaptureProfileBackgroundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given, so that inflate returns this layout's root and
    // not the parent. The parent still shapes the root's layout params.
    View root = inflater.inflate(ResourceLayouts.md_activity_image_filter_capture_profile_background, parent, false);
    // When attachToParent is true, parent must not be null, since the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityImageFilterCaptureProfileBackgroundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    // The checks run in field order, and each failure jumps past the return, leaving id set to the
    // view that was not found.
    missingId: {
      id = ResourceIds.crop_cover_view;
      CropCoverView cropCoverView = ViewBindings.findChildViewById(rootView, id);
      if (cropCoverView == null) {
        break missingId;
      }

      id = ResourceIds.id_confirm_fl;
      LibxTextView idConfirmFl = ViewBindings.findChildViewById(rootView, id);
      if (idConfirmFl == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.id_image_filter_cropview;
      CropView idImageFilterCropview = ViewBindings.findChildViewById(rootView, id);
      if (idImageFilterCropview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top view is of another type fails here
      // with ClassCastException.
      return new MdActivityImageFilterCaptureProfileBackgroundBinding((LinearLayout) rootView,
          cropCoverView, idConfirmFl, idFixedToolbar, idImageFilterCropview);
    }
    // For example, a layout lacking only id_image_filter_cropview passes the first three lookups,
    // and the message then reads "Missing required view with ID: " followed by that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
