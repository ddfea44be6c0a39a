/*
 * Binds an indicator item layout rooted in a FrameLayout to three required children: an ImageView,
 * a FrameLayout and a plain View. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up the three children in a fixed order and stops at the first one that is
 * absent, throwing with its resource name. Otherwise it wraps the root and the children in a new
 * instance.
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

public final class GalvavikItemLantaRenOperateIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final View whiteBlock;

  /**
   * Only bind calls this, after every child has been found, so none of the public fields is ever
   * null.
   */
  private GalvavikItemLantaRenOperateIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDefault, @NonNull FrameLayout progressLayout,
      @NonNull View whiteBlock) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.progressLayout = progressLayout;
    this.whiteBlock = whiteBlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLantaRenOperateIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLantaRenOperateIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root rather than the
    // parent. Attaching, when asked for, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.item_voice_room_operate_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLantaRenOperateIndicatorBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and jumps to the shared error below.
    int id;
    // Lookups run in field order. If several children are missing, only the first absent one is
    // named, ivDefault before progressLayout before whiteBlock.
    missingId: {
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, ResourceIds.iv_default);
      if (ivDefault == null) {
        id = ResourceIds.iv_default;
        break missingId;
      }

      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, ResourceIds.progress_layout);
      if (progressLayout == null) {
        id = ResourceIds.progress_layout;
        break missingId;
      }

      View whiteBlock = ViewBindings.findChildViewById(rootView, ResourceIds.white_block);
      if (whiteBlock == null) {
        id = ResourceIds.white_block;
        break missingId;
      }

      return new GalvavikItemLantaRenOperateIndicatorBinding((FrameLayout) rootView, ivDefault,
          progressLayout, whiteBlock);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
