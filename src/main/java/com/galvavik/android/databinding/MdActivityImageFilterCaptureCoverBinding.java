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
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

/**
 * Binds a LinearLayout-rooted tree holding four required descendants: a crop cover view, a text
 * view, a toolbar and a crop view. The inflate overloads create the tree and hand it to bind. bind
 * looks them up in a fixed order, returns a binding only when all four exist, and otherwise throws
 * NullPointerException naming the first missing id.
 */
public final class MdActivityImageFilterCaptureCoverBinding implements ViewBinding {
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

  private MdActivityImageFilterCaptureCoverBinding(@NonNull LinearLayout rootView,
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
  public static MdActivityImageFilterCaptureCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityImageFilterCaptureCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the new root, not parent. The separate addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds2.J0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityImageFilterCaptureCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for error reporting. If, say, the text view and the crop view are both absent,
    // id still holds the text view's id when the break happens, so only that id is named.
    missingId: {
      id = ResourceIds.B5;
      CropCoverView cropCoverView = ViewBindings.findChildViewById(rootView, id);
      if (cropCoverView == null) {
        break missingId;
      }

      id = ResourceIds.Qa;
      LibxTextView idConfirmFl = ViewBindings.findChildViewById(rootView, id);
      if (idConfirmFl == null) {
        break missingId;
      }

      id = ResourceIds.tb;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.Ub;
      // A view under this id that is not a CropView makes the assignment throw ClassCastException
      // instead of reaching the null check.
      CropView idImageFilterCropview = ViewBindings.findChildViewById(rootView, id);
      if (idImageFilterCropview == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root is cast to LinearLayout, so another
      // root type throws ClassCastException.
      return new MdActivityImageFilterCaptureCoverBinding((LinearLayout) rootView, cropCoverView,
          idConfirmFl, idFixedToolbar, idImageFilterCropview);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
