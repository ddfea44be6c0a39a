/*
 * Binds the sign reward layout. Its ConstraintLayout root contains confirm and VIP buttons, two
 * containers, a holder view, a PAG animation view, coin, picture and VIP images, and coin,
 * description and title texts. Instances are built only through inflate or bind: bind resolves all
 * twelve children by ID before the private constructor copies them into final fields. If any child
 * is absent, the first missing one in lookup order is reported through a NullPointerException
 * carrying its resource name.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

public final class GalvavikLayoutSignRewardBinding implements ViewBinding {
  /**
   * The root reference is private and reached through getRoot; the public fields are the children
   * resolved in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnConfirm;

  @NonNull
  public final XTextView btnVip;

  @NonNull
  public final LibxConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRewardPanel;

  @NonNull
  public final View holder;

  @NonNull
  public final PAGView ivAnim;

  @NonNull
  public final XImageView ivCoin;

  @NonNull
  public final LibxFrescoImageView ivPicture;

  @NonNull
  public final XImageView ivVip;

  @NonNull
  public final XTextView tvCoin;

  @NonNull
  public final XTextView tvDes;

  @NonNull
  public final XTextView tvTitle;

  private GalvavikLayoutSignRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnConfirm, @NonNull XTextView btnVip,
      @NonNull LibxConstraintLayout clContent, @NonNull ConstraintLayout clRewardPanel,
      @NonNull View holder, @NonNull PAGView ivAnim, @NonNull XImageView ivCoin,
      @NonNull LibxFrescoImageView ivPicture, @NonNull XImageView ivVip, @NonNull XTextView tvCoin,
      @NonNull XTextView tvDes, @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnVip = btnVip;
    this.clContent = clContent;
    this.clRewardPanel = clRewardPanel;
    this.holder = holder;
    this.ivAnim = ivAnim;
    this.ivCoin = ivCoin;
    this.ivPicture = ivPicture;
    this.ivVip = ivVip;
    this.tvCoin = tvCoin;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static GalvavikLayoutSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutSignRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the returned view is its own root, which
    // bind needs for the root cast. Attaching happens next and requires a non-null parent when the
    // flag is true.
    View root = inflater.inflate(LayoutIds.galvavik_layout_sign_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutSignRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters, and id is overwritten before each
    // one, so at any break it holds the ID that was not found. For example, if iv_anim is missing,
    // the first five checks pass and id equals ResourceIds.iv_anim.
    missingId: {
      id = ResourceIds.btn_confirm;
      XTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.btn_vip;
      XTextView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = ResourceIds.cl_content;
      LibxConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.cl_reward_panel;
      ConstraintLayout clRewardPanel = ViewBindings.findChildViewById(rootView, id);
      if (clRewardPanel == null) {
        break missingId;
      }

      id = ResourceIds.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = ResourceIds.iv_anim;
      // A child found under iv_anim that is not a PAGView fails here with ClassCastException
      // instead of the missing-view message.
      PAGView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ResourceIds.iv_coin;
      XImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ResourceIds.iv_picture;
      LibxFrescoImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = ResourceIds.iv_vip;
      XImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = ResourceIds.tv_coin;
      XTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_des;
      XTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all twelve checks pass. The root must be a ConstraintLayout for this
      // cast to succeed.
      return new GalvavikLayoutSignRewardBinding((ConstraintLayout) rootView, btnConfirm, btnVip,
          clContent, clRewardPanel, holder, ivAnim, ivCoin, ivPicture, ivVip, tvCoin, tvDes,
          tvTitle);
    }
    // getResourceName resolves the stored numeric ID to its full resource name. The resulting
    // NullPointerException propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
