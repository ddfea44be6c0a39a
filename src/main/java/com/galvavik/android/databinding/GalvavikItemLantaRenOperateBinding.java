/*
 * Binds the galvavik_item_voice_room_operate layout, a FrameLayout holding one banner image.
 * inflate creates the view and passes its root to bind. bind finds id_banner_image_iv and builds
 * the binding, or throws NullPointerException naming that id when it is absent.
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

import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_item_voice_room_operate. bind requires a FrameLayout root containing a
 * LibxFrescoImageView with id id_banner_image_iv.
 */
public final class GalvavikItemLantaRenOperateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView idBannerImageIv;

  private GalvavikItemLantaRenOperateBinding(@NonNull FrameLayout rootView,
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
  public static GalvavikItemLantaRenOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLantaRenOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated layout rather than the parent; a
    // given parent only supplies layout params here.
    View root = inflater.inflate(LayoutIds.galvavik_item_voice_room_operate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLantaRenOperateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.id_banner_image_iv;
      LibxFrescoImageView idBannerImageIv = ViewBindings.findChildViewById(rootView, id);
      if (idBannerImageIv == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException, and only
      // after the banner lookup succeeds.
      return new GalvavikItemLantaRenOperateBinding((FrameLayout) rootView, idBannerImageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
