/*
 * Gives typed access to fifteen required views of the galvavikActivityPhoneCall layout plus its
 * constraint-layout root. inflate builds the tree from that layout without attaching it early and
 * passes the root to bind. bind resolves each id in the order the fields are declared, and either
 * throws for the first id it cannot find or hands all views to the private constructor. The object
 * only stores and returns these references.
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
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Typed references to the views of the galvavikActivityPhoneCall layout. All fifteen views are
 * required, so a layout variant that drops any of them cannot be bound.
 */
public final class GalvavikActivityPhoneCallBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the View it was given, so a root of another type
   * fails there rather than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, not ConstraintLayout; because findChildViewById is generic, a view of
   * another class under this id makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout clCallPrice;

  /**
   * Typed as ConstraintLayout, so the layout must declare a ConstraintLayout or a subclass under
   * this id.
   */
  @NonNull
  public final ConstraintLayout clCoinsNotEnough;

  @NonNull
  public final AvatarImageView idAvatar;

  /**
   * ivHangUp, ivMic, ivMini and ivTrumpet share the XImageView type, while ivImageType above is a
   * plain ImageView.
   */
  @NonNull
  public final XImageView ivHangUp;

  @NonNull
  public final ImageView ivImageType;

  @NonNull
  public final XImageView ivMic;

  @NonNull
  public final XImageView ivMini;

  @NonNull
  public final XImageView ivTrumpet;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LibxTextView tvMatchingName;

  @NonNull
  public final LibxTextView tvMatchingTime;

  /**
   * tvPrice is the only GradientTextView; every other text field here is a LibxTextView.
   */
  @NonNull
  public final GradientTextView tvPrice;

  @NonNull
  public final LibxTextView tvPriceStar;

  @NonNull
  public final LibxTextView tvRecharge;

  @NonNull
  public final LibxTextView tvRechargeContent;

  private GalvavikActivityPhoneCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCallPrice, @NonNull ConstraintLayout clCoinsNotEnough,
      @NonNull AvatarImageView idAvatar, @NonNull XImageView ivHangUp,
      @NonNull ImageView ivImageType, @NonNull XImageView ivMic, @NonNull XImageView ivMini,
      @NonNull XImageView ivTrumpet, @NonNull LinearLayout llButtons,
      @NonNull LibxTextView tvMatchingName, @NonNull LibxTextView tvMatchingTime,
      @NonNull GradientTextView tvPrice, @NonNull LibxTextView tvPriceStar,
      @NonNull LibxTextView tvRecharge, @NonNull LibxTextView tvRechargeContent) {
    this.rootView = rootView;
    this.clCallPrice = clCallPrice;
    this.clCoinsNotEnough = clCoinsNotEnough;
    this.idAvatar = idAvatar;
    this.ivHangUp = ivHangUp;
    this.ivImageType = ivImageType;
    this.ivMic = ivMic;
    this.ivMini = ivMini;
    this.ivTrumpet = ivTrumpet;
    this.llButtons = llButtons;
    this.tvMatchingName = tvMatchingName;
    this.tvMatchingTime = tvMatchingTime;
    this.tvPrice = tvPrice;
    this.tvPriceStar = tvPriceStar;
    this.tvRecharge = tvRecharge;
    this.tvRechargeContent = tvRechargeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityPhoneCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup writes id before searching, so whichever check breaks out leaves id naming the
    // view it missed. With ivMic and tvRecharge both absent, the break happens at ivMic, the
    // message names only ivMic, and tvRecharge is never searched. Once ivMic is present, the next
    // bind reports tvRecharge instead.
    missingId: {
      id = ResourceIds.clCallPrice;
      LinearLayout clCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (clCallPrice == null) {
        break missingId;
      }

      id = ResourceIds.clCoinsNotEnough;
      ConstraintLayout clCoinsNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (clCoinsNotEnough == null) {
        break missingId;
      }

      id = ResourceIds.idAvatar;
      AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.ivHangUp;
      XImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = ResourceIds.ivImageType;
      ImageView ivImageType = ViewBindings.findChildViewById(rootView, id);
      if (ivImageType == null) {
        break missingId;
      }

      id = ResourceIds.ivMic;
      XImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = ResourceIds.ivMini;
      XImageView ivMini = ViewBindings.findChildViewById(rootView, id);
      if (ivMini == null) {
        break missingId;
      }

      id = ResourceIds.ivTrumpet;
      XImageView ivTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (ivTrumpet == null) {
        break missingId;
      }

      id = ResourceIds.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingName;
      LibxTextView tvMatchingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingName == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingTime;
      LibxTextView tvMatchingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingTime == null) {
        break missingId;
      }

      id = ResourceIds.tvPrice;
      GradientTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ResourceIds.tvPriceStar;
      LibxTextView tvPriceStar = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStar == null) {
        break missingId;
      }

      id = ResourceIds.tvRecharge;
      LibxTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = ResourceIds.tvRechargeContent;
      LibxTextView tvRechargeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeContent == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new GalvavikActivityPhoneCallBinding((ConstraintLayout) rootView, clCallPrice,
          clCoinsNotEnough, idAvatar, ivHangUp, ivImageType, ivMic, ivMini, ivTrumpet, llButtons,
          tvMatchingName, tvMatchingTime, tvPrice, tvPriceStar, tvRecharge, tvRechargeContent);
    }
    // getResourceName maps the id back to its resource name for the message. The exception type is
    // NullPointerException, so callers that catch a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikActivityPhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout root instead of
    // parent, which is the view bind needs to search and cast.
    View root = inflater.inflate(ResourceIds2.galvavikActivityPhoneCall, parent, false);
    // Attaching happens only after inflation; a null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }
}
