/*
 * Binds a FrameLayout-rooted layout with three required children: ivAdd, ivPicture and tvPosition.
 * The root doubles as a public field, so rootView and idUserAvatarRootView refer to the same
 * object, and getRoot returns it. inflate loads the layout and hands the view to bind, which
 * checks the children in a fixed order and throws on the first one missing.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemPictureWallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout idUserAvatarRootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * The layout must declare an XShapeImageView, or a subclass, under iv_picture, or the implicit
   * cast in bind throws.
   */
  @NonNull
  public final XShapeImageView ivPicture;

  @NonNull
  public final LibxTextView tvPosition;

  /**
   * bind passes the same instance for idUserAvatarRootView and rootView.
   */
  private GalvavikItemPictureWallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout idUserAvatarRootView, @NonNull ImageView ivAdd,
      @NonNull XShapeImageView ivPicture, @NonNull LibxTextView tvPosition) {
    this.rootView = rootView;
    this.idUserAvatarRootView = idUserAvatarRootView;
    this.ivAdd = ivAdd;
    this.ivPicture = ivPicture;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemPictureWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemPictureWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the FrameLayout root itself, and any attaching
    // happens just after.
    View root = inflater.inflate(ResourceIds2.galvavik_item_picture_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemPictureWallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is exposed as idUserAvatarRootView.
      FrameLayout idUserAvatarRootView = (FrameLayout) rootView;
      // The root cast runs before any lookup, so a non-FrameLayout root throws ClassCastException
      // rather than the missing-view error.
      id = ResourceIds.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = ResourceIds.iv_picture;
      XShapeImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = ResourceIds.tv_position;
      LibxTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new GalvavikItemPictureWallBinding((FrameLayout) rootView, idUserAvatarRootView, ivAdd,
          ivPicture, tvPosition);
    }
    // id is still the last attempted lookup. For example, it is tv_position when iv_add and
    // iv_picture were found but tv_position was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
