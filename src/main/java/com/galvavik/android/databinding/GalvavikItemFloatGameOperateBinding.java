/*
 * Wraps an inflated view so its single required image child can be reached as a typed field.
 * inflate creates the layout and calls bind. bind looks up the child, casts the root and returns
 * the binding, or throws if the child is absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XShapeImageView;

/**
 * Binding for galvavik_item_float_game_operate, whose root FrameLayout holds one required child,
 * idBannerImageIv.
 */
public final class GalvavikItemFloatGameOperateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XShapeImageView idBannerImageIv;

  private GalvavikItemFloatGameOperateBinding(@NonNull FrameLayout rootView,
      @NonNull XShapeImageView idBannerImageIv) {
    this.rootView = rootView;
    this.idBannerImageIv = idBannerImageIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemFloatGameOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemFloatGameOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attachToRoot false keeps the root detached until the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_float_game_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemFloatGameOperateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.id_banner_image_iv;
      // Returns null when no descendant has this ID, which sends control to the throw; a view of
      // another type under this ID throws ClassCastException instead.
      XShapeImageView idBannerImageIv = ViewBindings.findChildViewById(rootView, id);
      if (idBannerImageIv == null) {
        break missingId;
      }

      return new GalvavikItemFloatGameOperateBinding((FrameLayout) rootView, idBannerImageIv);
    }
    // id is always the banner ID here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
