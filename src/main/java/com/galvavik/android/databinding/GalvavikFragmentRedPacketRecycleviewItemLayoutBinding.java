/*
 * Binds the recycler item layout to its root ConstraintLayout and four child views: two image
 * views, a text view and an inner ConstraintLayout. It looks up the same three ids with the same
 * types as the delay item binding, plus coin_icon, so any tree that passes this bind also passes
 * that one. inflate builds the tree and calls bind, which either constructs the binding or throws,
 * naming the first missing id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRedPacketRecycleviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView coinIcon;

  @NonNull
  public final LibxTextView coinPrice;

  @NonNull
  public final ConstraintLayout redPacketItemParent;

  @NonNull
  public final LibxImageView selectedImageView;

  /**
   * Private and unchecked: only bind calls it, after every lookup has returned a non-null view.
   */
  private GalvavikFragmentRedPacketRecycleviewItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView coinIcon, @NonNull LibxTextView coinPrice,
      @NonNull ConstraintLayout redPacketItemParent, @NonNull LibxImageView selectedImageView) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.coinPrice = coinPrice;
    this.redPacketItemParent = redPacketItemParent;
    this.selectedImageView = selectedImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRedPacketRecycleviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRedPacketRecycleviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the view is added to it below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_red_packet_recycleview_item_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRedPacketRecycleviewItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order coin_icon, coin_price, red_packet_item_parent, selected_image_view
    // and stop at the first null. For example, a tree lacking both coin_icon and
    // selected_image_view reports coin_icon.
    missingId: {
      id = ResourceIds.coin_icon;
      LibxImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = ResourceIds.coin_price;
      LibxTextView coinPrice = ViewBindings.findChildViewById(rootView, id);
      if (coinPrice == null) {
        break missingId;
      }

      id = ResourceIds.red_packet_item_parent;
      ConstraintLayout redPacketItemParent = ViewBindings.findChildViewById(rootView, id);
      if (redPacketItemParent == null) {
        break missingId;
      }

      id = ResourceIds.selected_image_view;
      LibxImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all lookups have already succeeded.
      return new GalvavikFragmentRedPacketRecycleviewItemLayoutBinding((ConstraintLayout) rootView,
          coinIcon, coinPrice, redPacketItemParent, selectedImageView);
    }
    // id still holds the failed lookup's id because the break skips any later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
