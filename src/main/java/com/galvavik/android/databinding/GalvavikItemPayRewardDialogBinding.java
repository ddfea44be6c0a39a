/*
 * Wraps one inflated item layout, giving typed, non-null references to its ConstraintLayout root
 * and twelve required child views. Callers use one of the two inflate overloads, which pass the
 * new view to bind, or they hand an existing view to bind directly. bind does every child lookup
 * and is the only caller of the private constructor. All fields are final and set once, so an
 * instance reflects the view tree as bind found it.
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

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemPayRewardDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout1;

  @NonNull
  public final ConstraintLayout clLayout2;

  /**
   * Declared as LinearLayout, and bind assigns whatever view carries cl_layout3 to it. The layout
   * must provide a LinearLayout or a subclass under that id, or the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clLayout3;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final View lineVertical1;

  @NonNull
  public final View lineVertical2;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

  @NonNull
  public final LibxTextView tvRecharge;

  @NonNull
  public final LibxTextView tvReward;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references as given and performs no checks of its own.
   */
  private GalvavikItemPayRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout1, @NonNull ConstraintLayout clLayout2,
      @NonNull LinearLayout clLayout3, @NonNull ImageView ivRecharge, @NonNull ImageView ivReward,
      @NonNull View lineVertical1, @NonNull View lineVertical2, @NonNull View space1,
      @NonNull View space2, @NonNull View space3, @NonNull LibxTextView tvRecharge,
      @NonNull LibxTextView tvReward) {
    this.rootView = rootView;
    this.clLayout1 = clLayout1;
    this.clLayout2 = clLayout2;
    this.clLayout3 = clLayout3;
    this.ivRecharge = ivRecharge;
    this.ivReward = ivReward;
    this.lineVertical1 = lineVertical1;
    this.lineVertical2 = lineVertical2;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.tvRecharge = tvRecharge;
    this.tvReward = tvReward;
  }

  /**
   * Satisfies ViewBinding, and the narrower ConstraintLayout return type spares callers a cast
   * when they work with the root's layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so the root gets no parent-derived layout params until a
   * caller adds it to a container.
   */
  @NonNull
  public static GalvavikItemPayRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemPayRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root. Attach is always false
    // here, so the inflater returns the layout's own root rather than the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(ResourceIds2.galvavik_item_pay_reward_dialog, parent, false);
    // An attachToParent value of true requires a non-null parent. The view is added after
    // inflation but before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside the labeled block, and each null breaks out immediately.
   * This leaves id holding the resource id that failed, so the thrown message names the first
   * missing view in that order.
   */
  @NonNull
  public static GalvavikItemPayRewardDialogBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and feeds getResourceName.
    int id;
    missingId: {
      id = ResourceIds.cl_layout1;
      ConstraintLayout clLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.cl_layout2;
      ConstraintLayout clLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.cl_layout3;
      LinearLayout clLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.iv_recharge;
      ImageView ivRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = ResourceIds.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = ResourceIds.line_vertical1;
      View lineVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical1 == null) {
        break missingId;
      }

      id = ResourceIds.line_vertical2;
      View lineVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical2 == null) {
        break missingId;
      }

      id = ResourceIds.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = ResourceIds.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = ResourceIds.space3;
      View space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = ResourceIds.tv_recharge;
      LibxTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward;
      LibxTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. Casting rootView throws
      // ClassCastException if the view passed in is not a ConstraintLayout.
      return new GalvavikItemPayRewardDialogBinding((ConstraintLayout) rootView, clLayout1,
          clLayout2, clLayout3, ivRecharge, ivReward, lineVertical1, lineVertical2, space1, space2,
          space3, tvRecharge, tvReward);
    }
    // Runs only on the failure path and turns the failed int id into its full resource name. The
    // exception text is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
