/*
 * Gives typed access to seven views of the galvavik_setting_dialog_gift_wall layout, under a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind looks up each
 * child by id in a fixed order, then passes all of them to the private constructor. If any child
 * is absent, bind throws a NullPointerException naming the first absent id, so a held instance
 * always has every view.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class GalvavikSettingDialogPrinoLiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared field type decides the cast. findChildViewById is generic, so if the view with
   * this id is a different class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XImageView ivClose;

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

  @NonNull
  public final LibxTextView tvTips;

  private GalvavikSettingDialogPrinoLiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull XImageView ivClose, @NonNull LibxFrescoImageView ivGift,
      @NonNull LinearLayout llPrice, @NonNull LibxTextView tvName, @NonNull LibxTextView tvPrice,
      @NonNull XTextView tvSend, @NonNull LibxTextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.llPrice = llPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSend = tvSend;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the concrete ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static GalvavikSettingDialogPrinoLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikSettingDialogPrinoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root only when attachToRoot is false, and bind needs that root;
    // attaching is done by hand below.
    View root = inflater.inflate(ResourceIds2.galvavik_setting_dialog_gift_wall, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikSettingDialogPrinoLiaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first absent view. Example:
    // if ll_price and tv_tips are both absent, ll_price is hit first and is the one reported.
    missingId: {
      id = ResourceIds.iv_close;
      XImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = ResourceIds.tv_tips;
      LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new GalvavikSettingDialogPrinoLiaBinding((ConstraintLayout) rootView, ivClose, ivGift,
          llPrice, tvName, tvPrice, tvSend, tvTips);
    }
    // getResourceName turns the id into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
