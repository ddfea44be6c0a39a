/*
 * Binds the right-to-left variant of the red-packet result coin layout, with a LibxLinearLayout
 * root, to typed references for a coin image view and a coin count text view. It looks up the same
 * two ids as the left-to-right coin binding but inflates the _rtl layout resource. inflate ends in
 * bind, which callers may also call on a root they already inflated. bind throws a
 * NullPointerException naming whichever required id it cannot find first.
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

public final class GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final XImageView coinIcon;

  @NonNull
  public final LibxTextView coinNumber;

  private GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding(
      @NonNull LibxLinearLayout rootView, @NonNull XImageView coinIcon,
      @NonNull LibxTextView coinNumber) {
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
  public static GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent serves only for layout params; attaching is the separate
    // addView step, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_red_packet_result_coin_rtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. If coin_icon is present but coin_number is not, id is
      // coin_number at the break, and the message names it.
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

      // A root that is not a LibxLinearLayout makes this cast throw ClassCastException.
      return new GalvavikLayoutLantaRenMsgRedPacketResultCoinRtlBinding((LibxLinearLayout) rootView, coinIcon, coinNumber);
    }
    // The numeric id is turned into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
