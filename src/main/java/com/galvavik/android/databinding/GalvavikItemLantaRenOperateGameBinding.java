/*
 * Wraps an inflated FrameLayout item and its one required Fresco image child in a single typed
 * object. Both inflate overloads end in bind, which also accepts a view inflated elsewhere. bind
 * looks the child up and throws with its resource name if it is absent; otherwise it builds the
 * instance.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemLantaRenOperateGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView idBannerImageIv;

  /**
   * Private, so bind is the only way to get an instance, and each field has already passed its
   * null check by then.
   */
  private GalvavikItemLantaRenOperateGameBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView idBannerImageIv) {
    this.rootView = rootView;
    this.idBannerImageIv = idBannerImageIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLantaRenOperateGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLantaRenOperateGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even when the view is not attached, so the root gets layout
    // params from it. A true flag with a null parent fails at addView.
    View root = inflater.inflate(ResourceIds2.item_voice_room_operate_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLantaRenOperateGameBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and jumps to the shared error below.
    int id;
    missingId: {
      LibxFrescoImageView idBannerImageIv = ViewBindings.findChildViewById(rootView, ResourceIds.id_banner_image_iv);
      if (idBannerImageIv == null) {
        id = ResourceIds.id_banner_image_iv;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, before any
      // instance is built.
      return new GalvavikItemLantaRenOperateGameBinding((FrameLayout) rootView, idBannerImageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
