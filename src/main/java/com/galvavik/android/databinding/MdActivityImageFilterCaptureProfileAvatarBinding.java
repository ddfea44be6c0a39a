/*
 * Holds typed, non-null references to the views of layout
 * md_activity_image_filter_capture_profile_avatar: a LinearLayout root with a CropCoverView, a
 * LibxTextView, a LibxToolbar and a CropView. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up the four child ids in a fixed order and builds an instance only
 * when every one is found; otherwise it throws NullPointerException naming the first id that is
 * missing. The fields are final, so a binding keeps the same views for its whole life.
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

public final class MdActivityImageFilterCaptureProfileAvatarBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private MdActivityImageFilterCaptureProfileAvatarBinding(@NonNull LinearLayout rootView,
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
  public static MdActivityImageFilterCaptureProfileAvatarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityImageFilterCaptureProfileAvatarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout params from it, but attach is false so that
    // inflate returns the layout's own root rather than the parent. bind needs that root.
    View root = inflater.inflate(ResourceLayouts.md_activity_image_filter_capture_profile_avatar, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityImageFilterCaptureProfileAvatarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new MdActivityImageFilterCaptureProfileAvatarBinding((LinearLayout) rootView,
          cropCoverView, idConfirmFl, idFixedToolbar, idImageFilterCropview);
    }
    // id still holds the lookup that failed. For example, if crop_cover_view and id_confirm_fl are
    // found but id_fixed_toolbar is not, the message names id_fixed_toolbar, and
    // id_image_filter_cropview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
