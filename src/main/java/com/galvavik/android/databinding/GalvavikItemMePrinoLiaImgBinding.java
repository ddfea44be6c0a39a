/*
 * Binds a layout whose FrameLayout root contains a single required image child. inflate creates
 * the tree and bind resolves that child by id. bind throws when the child is missing, so ivGift is
 * never null in a constructed binding.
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

public final class GalvavikItemMePrinoLiaImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivGift;

  private GalvavikItemMePrinoLiaImgBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView ivGift) {
    this.rootView = rootView;
    this.ivGift = ivGift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemMePrinoLiaImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemMePrinoLiaImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached. It is added to parent only when attachToParent is true, and
    // that requires a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_me_gift_wall_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemMePrinoLiaImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_gift;
      LibxFrescoImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // The root is cast only after the child is found. A non-FrameLayout root therefore fails
      // with ClassCastException, not with the missing-view message.
      return new GalvavikItemMePrinoLiaImgBinding((FrameLayout) rootView, ivGift);
    }
    // Only a break from the labeled block reaches this line, and here id is always iv_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
