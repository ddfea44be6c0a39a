/*
 * Binds the red-packet fragment layout to typed references for sixteen of its child views plus the
 * root ConstraintLayout. Either inflate overload builds the view tree, optionally adds it to a
 * parent, and passes the root to bind. bind can also be called directly on a view inflated
 * elsewhere. bind looks up each id in a fixed order and constructs the object only when every
 * lookup succeeds; otherwise it throws, naming the first id it could not find. An instance holds
 * nothing but these final references, so each binding belongs to one inflated view tree.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRedPacketBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below, this is final and never null in a constructed binding,
   * because bind throws before construction whenever a lookup returns null.
   */
  @NonNull
  public final ConstraintLayout balanceCenterContentView;

  @NonNull
  public final GradientTextView balanceFirstChargeView;

  @NonNull
  public final LibxImageView balanceGotoIv;

  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final LibxTextView balanceNumberView;

  @NonNull
  public final LibxTextView balanceRechargeView;

  @NonNull
  public final RecyclerView coinAmountRecyclerView;

  @NonNull
  public final LibxImageView coinIv;

  @NonNull
  public final LibxImageView lineTop;

  @NonNull
  public final LibxTextView payBtn;

  @NonNull
  public final LibxTextView topViewInstructions;

  @NonNull
  public final ConstraintLayout topViewParent;

  @NonNull
  public final LibxTextView topViewTitle;

  @NonNull
  public final LibxTextView tvAccount;

  @NonNull
  public final LibxTextView tvWaitingTime;

  @NonNull
  public final RecyclerView waitingTimeRecyclerView;

  /**
   * Private, so bind is the only way to create an instance; the constructor stores the references
   * without checking them.
   */
  private GalvavikFragmentRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balanceCenterContentView,
      @NonNull GradientTextView balanceFirstChargeView, @NonNull LibxImageView balanceGotoIv,
      @NonNull ConstraintLayout balanceLayout, @NonNull LibxTextView balanceNumberView,
      @NonNull LibxTextView balanceRechargeView, @NonNull RecyclerView coinAmountRecyclerView,
      @NonNull LibxImageView coinIv, @NonNull LibxImageView lineTop, @NonNull LibxTextView payBtn,
      @NonNull LibxTextView topViewInstructions, @NonNull ConstraintLayout topViewParent,
      @NonNull LibxTextView topViewTitle, @NonNull LibxTextView tvAccount,
      @NonNull LibxTextView tvWaitingTime, @NonNull RecyclerView waitingTimeRecyclerView) {
    this.rootView = rootView;
    this.balanceCenterContentView = balanceCenterContentView;
    this.balanceFirstChargeView = balanceFirstChargeView;
    this.balanceGotoIv = balanceGotoIv;
    this.balanceLayout = balanceLayout;
    this.balanceNumberView = balanceNumberView;
    this.balanceRechargeView = balanceRechargeView;
    this.coinAmountRecyclerView = coinAmountRecyclerView;
    this.coinIv = coinIv;
    this.lineTop = lineTop;
    this.payBtn = payBtn;
    this.topViewInstructions = topViewInstructions;
    this.topViewParent = topViewParent;
    this.topViewTitle = topViewTitle;
    this.tvAccount = tvAccount;
    this.tvWaitingTime = tvWaitingTime;
    this.waitingTimeRecyclerView = waitingTimeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static GalvavikFragmentRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false: a non-null parent still supplies layout params for the
    // root, and attaching is done separately below, so the view passed to bind is the layout root
    // rather than the parent.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_red_packet, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException, and each of the sixteen ids must resolve beneath it to a view of the
   * declared type.
   */
  @NonNull
  public static GalvavikFragmentRedPacketBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed.
    int id;
    // Each failed lookup breaks out of this block, and the success path returns from inside it, so
    // the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so the reported id is the
      // earliest missing one: if both pay_btn and tv_account are absent, pay_btn is reported
      // because it is checked first.
      id = ResourceIds.balance_center_content_view;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type, so a view of another class under this id fails with ClassCastException instead of
      // being reported as missing.
      ConstraintLayout balanceCenterContentView = ViewBindings.findChildViewById(rootView, id);
      if (balanceCenterContentView == null) {
        break missingId;
      }

      id = ResourceIds.balance_first_charge_view;
      GradientTextView balanceFirstChargeView = ViewBindings.findChildViewById(rootView, id);
      if (balanceFirstChargeView == null) {
        break missingId;
      }

      id = ResourceIds.balance_goto_iv;
      LibxImageView balanceGotoIv = ViewBindings.findChildViewById(rootView, id);
      if (balanceGotoIv == null) {
        break missingId;
      }

      id = ResourceIds.balance_layout;
      ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = ResourceIds.balance_number_view;
      LibxTextView balanceNumberView = ViewBindings.findChildViewById(rootView, id);
      if (balanceNumberView == null) {
        break missingId;
      }

      id = ResourceIds.balance_recharge_view;
      LibxTextView balanceRechargeView = ViewBindings.findChildViewById(rootView, id);
      if (balanceRechargeView == null) {
        break missingId;
      }

      id = ResourceIds.coin_amount_recycler_view;
      RecyclerView coinAmountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coinAmountRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.coin_iv;
      LibxImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      LibxImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.pay_btn;
      LibxTextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = ResourceIds.top_view_instructions;
      LibxTextView topViewInstructions = ViewBindings.findChildViewById(rootView, id);
      if (topViewInstructions == null) {
        break missingId;
      }

      id = ResourceIds.top_view_parent;
      ConstraintLayout topViewParent = ViewBindings.findChildViewById(rootView, id);
      if (topViewParent == null) {
        break missingId;
      }

      id = ResourceIds.top_view_title;
      LibxTextView topViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (topViewTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_account;
      LibxTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = ResourceIds.tv_waiting_time;
      LibxTextView tvWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTime == null) {
        break missingId;
      }

      id = ResourceIds.waiting_time_recycler_view;
      RecyclerView waitingTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeRecyclerView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views.
      return new GalvavikFragmentRedPacketBinding((ConstraintLayout) rootView,
          balanceCenterContentView, balanceFirstChargeView, balanceGotoIv, balanceLayout,
          balanceNumberView, balanceRechargeView, coinAmountRecyclerView, coinIv, lineTop, payBtn,
          topViewInstructions, topViewParent, topViewTitle, tvAccount, tvWaitingTime,
          waitingTimeRecyclerView);
    }
    // Turns the failing numeric id into its full resource name for the message; getResourceName
    // throws Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
