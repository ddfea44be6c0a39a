/*
 * Gives typed access to seven views of the galvavik_setting_dialog_ride_show layout, under a
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind looks up
 * the children by id in a fixed order and only then calls the private constructor. An absent child
 * makes bind throw a NullPointerException naming that id, so an instance never holds an unset
 * view.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikSettingDialogRideShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field type decides the cast in bind. findChildViewById is generic, so a view of another
   * class under this id throws ClassCastException when assigned.
   */
  @NonNull
  public final XImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LibxFrescoImageView ivGift;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final LibxTextView tvPrice;

  @NonNull
  public final XTextView tvSend;

  /**
   * Private, so instances come only from bind after every lookup has been checked.
   */
  private GalvavikSettingDialogRideShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull XImageView ivClose, @NonNull ImageView ivCoin, @NonNull LibxFrescoImageView ivGift,
      @NonNull LinearLayout llPrice, @NonNull LibxTextView tvName, @NonNull LibxTextView tvPrice,
      @NonNull XTextView tvSend) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivGift = ivGift;
    this.llPrice = llPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the concrete ConstraintLayout, sparing callers a cast.
    return rootView;
  }

  @NonNull
  public static GalvavikSettingDialogRideShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikSettingDialogRideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself, which bind requires. The
    // parent still supplies the root's layout params.
    View root = inflater.inflate(ResourceIds2.galvavik_setting_dialog_ride_show, parent, false);
    // A null parent here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikSettingDialogRideShowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run iv_close, iv_coin, iv_gift, ll_price, tv_name, tv_price, tv_send, and the
    // first failure breaks out. Example: if iv_coin and tv_send are both absent, the message names
    // iv_coin.
    missingId: {
      id = ResourceIds.iv_close;
      XImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ResourceIds.iv_gift;
      LibxFrescoImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = ResourceIds.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_price;
      LibxTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ResourceIds.tv_send;
      XTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new GalvavikSettingDialogRideShowBinding((ConstraintLayout) rootView, ivClose, ivCoin,
          ivGift, llPrice, tvName, tvPrice, tvSend);
    }
    // getResourceName gives the readable package:type/entry name of the failing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
