/*
 * Gives typed access to the two children of the galvavik_room_user_dialog_item_gift_wall layout,
 * under a FrameLayout root. inflate builds the tree and passes its root to bind. bind finds both
 * children by id, or throws a NullPointerException naming the first one that is absent.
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

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikRoomUserDialogItemPrinoLiaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivGift;

  @NonNull
  public final LibxTextView tvCount;

  private GalvavikRoomUserDialogItemPrinoLiaBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView ivGift, @NonNull LibxTextView tvCount) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikRoomUserDialogItemPrinoLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRoomUserDialogItemPrinoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, which bind needs. The parent, when
    // given, still shapes the root's layout params.
    View root = inflater.inflate(ResourceIds2.galvavik_room_user_dialog_item_gift_wall, parent,
        false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikRoomUserDialogItemPrinoLiaBinding bind(@NonNull View rootView) {
    int id;
    // iv_gift is checked before tv_count. If both are absent, the message names iv_gift.
    missingId: {
      id = ResourceIds.iv_gift;
      LibxFrescoImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = ResourceIds.tv_count;
      LibxTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new GalvavikRoomUserDialogItemPrinoLiaBinding((FrameLayout) rootView, ivGift, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
