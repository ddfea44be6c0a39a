/*
 * Binds the delay item layout to its root ConstraintLayout and three child views: a text view, an
 * inner ConstraintLayout and an image view. inflate builds the tree and hands it to bind, which
 * looks the children up in order and either constructs the binding or throws, naming the first
 * missing id.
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

public final class GalvavikFragmentRedPacketDelayItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView coinPrice;

  /**
   * Found among the root's descendants by findChildViewById, not matched against the root itself,
   * so it is a separate container from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout redPacketItemParent;

  @NonNull
  public final LibxImageView selectedImageView;

  private GalvavikFragmentRedPacketDelayItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView coinPrice, @NonNull ConstraintLayout redPacketItemParent,
      @NonNull LibxImageView selectedImageView) {
    this.rootView = rootView;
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
  public static GalvavikFragmentRedPacketDelayItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRedPacketDelayItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params but never attaches here; attaching happens
    // below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_red_packet_delay_item_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRedPacketDelayItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still set to that lookup's id, so the
    // message names the first missing view in the order coin_price, red_packet_item_parent,
    // selected_image_view.
    missingId: {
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

      // Constructed only when all three views were found; rootView must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new GalvavikFragmentRedPacketDelayItemLayoutBinding((ConstraintLayout) rootView,
          coinPrice, redPacketItemParent, selectedImageView);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
