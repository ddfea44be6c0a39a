/*
 * Binds layout md_activity_image_filter_crop, a LinearLayout root with one CropView child. inflate
 * creates the tree and bind looks up that single id; it returns an instance when the view is found
 * and otherwise throws NullPointerException with the id's resource name.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;
import com.base.image.widget.view.CropView;

public final class MdActivityImageFilterCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropView idImageFilterCropimage;

  /**
   * Called only by bind, once the crop view has been found.
   */
  private MdActivityImageFilterCropBinding(@NonNull LinearLayout rootView,
      @NonNull CropView idImageFilterCropimage) {
    this.rootView = rootView;
    this.idImageFilterCropimage = idImageFilterCropimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityImageFilterCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityImageFilterCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attach stays false so that the returned view is
    // this layout's root, which bind needs.
    View root = inflater.inflate(ResourceLayouts.md_activity_image_filter_crop, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityImageFilterCropBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.id_image_filter_cropimage;
      CropView idImageFilterCropimage = ViewBindings.findChildViewById(rootView, id);
      if (idImageFilterCropimage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MdActivityImageFilterCropBinding((LinearLayout) rootView, idImageFilterCropimage);
    }
    // With only one lookup, id here can only be id_image_filter_cropimage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
