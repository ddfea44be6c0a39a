/*
 * Binds the layout loaded from ResourceIds2.galvavik_item_pay_task, exposing its ConstraintLayout
 * root and twelve required descendants as final public fields. Both inflate overloads funnel into
 * bind, and bind is the only place the private constructor is called, so every instance has all
 * twelve references set. Several fields use view types from other libraries: a Fresco-backed image
 * view, a gradient text view and a RecyclerView. bind relies on the layout declaring exactly those
 * types, or subclasses, under each id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemPayTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowNext;

  @NonNull
  public final ImageView ivArrowPre;

  /**
   * The layout must declare a LibxFrescoImageView under iv_background. A plain ImageView there
   * would fail the implicit cast in bind.
   */
  @NonNull
  public final LibxFrescoImageView ivBackground;

  @NonNull
  public final ImageView ivBillRecord;

  @NonNull
  public final ImageView ivRechargeCoins;

  @NonNull
  public final ImageView ivRewardCoins;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LibxTextView tvRechargeCoins;

  @NonNull
  public final LibxTextView tvRewardCoins;

  @NonNull
  public final LibxTextView tvSubTitle;

  @NonNull
  public final GradientTextView tvTitle;

  /**
   * Typed as RecyclerView, and bind finds it under view_pager.
   */
  @NonNull
  public final RecyclerView viewPager;

  /**
   * Parameter order must match the call at the end of bind. Most parameters are ImageView or
   * LibxTextView, so swapping two of the same type would compile but wire views to the wrong
   * fields.
   */
  private GalvavikItemPayTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowNext, @NonNull ImageView ivArrowPre,
      @NonNull LibxFrescoImageView ivBackground, @NonNull ImageView ivBillRecord,
      @NonNull ImageView ivRechargeCoins, @NonNull ImageView ivRewardCoins,
      @NonNull LinearLayout llReward, @NonNull LibxTextView tvRechargeCoins,
      @NonNull LibxTextView tvRewardCoins, @NonNull LibxTextView tvSubTitle,
      @NonNull GradientTextView tvTitle, @NonNull RecyclerView viewPager) {
    this.rootView = rootView;
    this.ivArrowNext = ivArrowNext;
    this.ivArrowPre = ivArrowPre;
    this.ivBackground = ivBackground;
    this.ivBillRecord = ivBillRecord;
    this.ivRechargeCoins = ivRechargeCoins;
    this.ivRewardCoins = ivRewardCoins;
    this.llReward = llReward;
    this.tvRechargeCoins = tvRechargeCoins;
    this.tvRewardCoins = tvRewardCoins;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root has no parent and no layout params
   * until a caller adds it somewhere.
   */
  @NonNull
  public static GalvavikItemPayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemPayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so layout params are generated for the root. Attach stays false so the
    // returned view is the layout root, which bind casts.
    View root = inflater.inflate(ResourceIds2.galvavik_item_pay_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id first and breaks out on null, so at the exit id names exactly the
   * view that was absent, and later views are never searched. For example, if iv_bill_record is
   * absent, iv_arrow_next, iv_arrow_pre and iv_background are found, the fourth lookup fails, and
   * the message names iv_bill_record's resource.
   */
  @NonNull
  public static GalvavikItemPayTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_arrow_next;
      ImageView ivArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow_pre;
      ImageView ivArrowPre = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPre == null) {
        break missingId;
      }

      id = ResourceIds.iv_background;
      LibxFrescoImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_bill_record;
      ImageView ivBillRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivBillRecord == null) {
        break missingId;
      }

      id = ResourceIds.iv_recharge_coins;
      ImageView ivRechargeCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeCoins == null) {
        break missingId;
      }

      id = ResourceIds.iv_reward_coins;
      ImageView ivRewardCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardCoins == null) {
        break missingId;
      }

      id = ResourceIds.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = ResourceIds.tv_recharge_coins;
      LibxTextView tvRechargeCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCoins == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_coins;
      LibxTextView tvRewardCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCoins == null) {
        break missingId;
      }

      id = ResourceIds.tv_sub_title;
      LibxTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      RecyclerView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All twelve children were found. The root cast still assumes the top-level view is a
      // ConstraintLayout.
      return new GalvavikItemPayTaskBinding((ConstraintLayout) rootView, ivArrowNext, ivArrowPre,
          ivBackground, ivBillRecord, ivRechargeCoins, ivRewardCoins, llReward, tvRechargeCoins,
          tvRewardCoins, tvSubTitle, tvTitle, viewPager);
    }
    // Resolved only on failure, so the normal path never pays for the name lookup. getResourceName
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
