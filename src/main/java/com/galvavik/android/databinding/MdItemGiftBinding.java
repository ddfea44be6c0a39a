/*
 * Wraps the md_item_gift layout, a LinearLayout holding an icon image and two text views, behind
 * typed fields. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up every child by id and only then calls the private constructor, so each instance holds
 * non-null references to all three children. The fields are public and final, so callers read the
 * views straight from the binding.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.textview.MicoTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class MdItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivGiftIcon;

  @NonNull
  public final MicoTextView tvGiftName;

  @NonNull
  public final MicoTextView tvGiftPrice;

  private MdItemGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LibxFrescoImageView ivGiftIcon, @NonNull MicoTextView tvGiftName,
      @NonNull MicoTextView tvGiftPrice) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params for the root, and the
    // addView below does the attaching. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(LayoutIds.md_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdItemGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.iv_gift_icon;
      LibxFrescoImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_gift_name;
      MicoTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = ResourceIds.tv_gift_price;
      MicoTextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      return new MdItemGiftBinding((LinearLayout) rootView, ivGiftIcon, tvGiftName, tvGiftPrice);
    }
    // id still holds the id whose lookup failed. For example, if the icon is found but there is no
    // tv_gift_name child, the message names tv_gift_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
