/*
 * Binds the red-packet result coin layout, whose root is a LibxLinearLayout rather than a
 * ConstraintLayout, to typed references for its two required children: a coin image view and a
 * coin count text view. The inflate overloads inflate the layout resource and pass the root to
 * bind. bind can also be called on a root inflated elsewhere, and it fails with a
 * NullPointerException naming the first of the two ids it cannot find.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final XImageView coinIcon;

  @NonNull
  public final LibxTextView coinNumber;

  private GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding(@NonNull LibxLinearLayout rootView,
      @NonNull XImageView coinIcon, @NonNull LibxTextView coinNumber) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.coinNumber = coinNumber;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout params. The addView that
    // follows does the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_red_packet_result_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // coin_icon is looked up first, so if both children are absent the error names coin_icon and
      // coin_number is never searched.
      id = ResourceIds.coin_icon;
      XImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = ResourceIds.coin_number;
      LibxTextView coinNumber = ViewBindings.findChildViewById(rootView, id);
      if (coinNumber == null) {
        break missingId;
      }

      // The cast requires a LibxLinearLayout root; a root of any other type throws
      // ClassCastException.
      return new GalvavikLayoutLantaRenMsgRedPacketResultCoinBinding((LibxLinearLayout) rootView, coinIcon, coinNumber);
    }
    // Reached only through a break, with id holding the coin id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
