/*
 * Exposes the views of layout LayoutIds.galvavik_dialog_recharge_pack, whose root is a
 * RelativeLayout, as final typed fields. Callers either use one of the two inflate methods or pass
 * a ready root to bind, and both paths end in bind. bind finds twelve required children by id and
 * throws on the first absent one. All views go to the private constructor at once and stay fixed.
 * The root is kept twice: privately for getRoot and publicly as rootView.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.NoScrollViewPager;
import com.widget.ui.textview.StrokeTextView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogRechargePackBinding implements ViewBinding {
  /**
   * What getRoot returns; bind passes the same root object here and to the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ConstraintLayout clGiftGrid;

  /**
   * A descendant found by id, so it is a different view from the root, which is a RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LibxLinearLayout llRechargePackMoreBonus;

  @NonNull
  public final TabLayout rechargePackTab;

  /**
   * Not found by id; bind fills it with the root itself once it has been cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final StrokeTextView tvPrice;

  @NonNull
  public final LibxTextView tvRecharge;

  @NonNull
  public final LibxTextView tvRechargeTips;

  @NonNull
  public final StrokeTextView tvReward;

  @NonNull
  public final NoScrollViewPager viewPagerGift;

  /**
   * Invoked only by bind after all twelve lookups returned views, so every argument is non-null.
   */
  private GalvavikDialogRechargePackBinding(@NonNull RelativeLayout rootView_,
      @NonNull ConstraintLayout clGiftGrid, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBox, @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull LibxLinearLayout llRechargePackMoreBonus, @NonNull TabLayout rechargePackTab,
      @NonNull RelativeLayout rootView, @NonNull StrokeTextView tvPrice,
      @NonNull LibxTextView tvRecharge, @NonNull LibxTextView tvRechargeTips,
      @NonNull StrokeTextView tvReward, @NonNull NoScrollViewPager viewPagerGift) {
    this.rootView_ = rootView_;
    this.clGiftGrid = clGiftGrid;
    this.clRoot = clRoot;
    this.ivBox = ivBox;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.llRechargePackMoreBonus = llRechargePackMoreBonus;
    this.rechargePackTab = rechargePackTab;
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvRecharge = tvRecharge;
    this.tvRechargeTips = tvRechargeTips;
    this.tvReward = tvReward;
    this.viewPagerGift = viewPagerGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogRechargePackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRechargePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching happens on the next lines,
    // so attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_recharge_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRechargePackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks to the single throw after this block; when all succeed, the
    // return inside the block skips it.
    missingId: {
      // Writing id before each lookup keeps the failing id at hand: if llRechargePackMoreBonus is
      // missing, five lookups pass, id holds ResourceIds.llRechargePackMoreBonus and the six after
      // it never run.
      id = ResourceIds.clGiftGrid;
      ConstraintLayout clGiftGrid = ViewBindings.findChildViewById(rootView, id);
      if (clGiftGrid == null) {
        break missingId;
      }

      id = ResourceIds.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = ResourceIds.ivBox;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = ResourceIds.llRechargePackMoreBonus;
      LibxLinearLayout llRechargePackMoreBonus = ViewBindings.findChildViewById(rootView, id);
      if (llRechargePackMoreBonus == null) {
        break missingId;
      }

      id = ResourceIds.rechargePackTab;
      TabLayout rechargePackTab = ViewBindings.findChildViewById(rootView, id);
      if (rechargePackTab == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, after seven lookups and before the remaining five.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = ResourceIds.tvPrice;
      StrokeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ResourceIds.tvRecharge;
      LibxTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = ResourceIds.tvRechargeTips;
      LibxTextView tvRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTips == null) {
        break missingId;
      }

      id = ResourceIds.tvReward;
      StrokeTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = ResourceIds.viewPagerGift;
      NoScrollViewPager viewPagerGift = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGift == null) {
        break missingId;
      }

      return new GalvavikDialogRechargePackBinding((RelativeLayout) rootView, clGiftGrid, clRoot,
          ivBox, ivClose, ivTitle, llRechargePackMoreBonus, rechargePackTab, rootView2, tvPrice,
          tvRecharge, tvRechargeTips, tvReward, viewPagerGift);
    }
    // getResourceName turns the int id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
