/*
 * Wraps the layout ResourceIds2.galvavikDialogCoinPot in typed references: a
 * RoundedClipConstraintLayout root and twelve child views, among them text views, image views, a
 * frame, a linear layout and two plain View entries. inflate builds the tree, optionally adds it
 * to a parent, and calls bind. bind resolves the twelve ids in field order and builds the binding
 * only when each one is found. Callers reach the views through the public final fields and the
 * root through getRoot, and no method keeps state beyond those references.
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
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.clipping.RoundedClipConstraintLayout;
import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogCoinPotBinding implements ViewBinding {
  @NonNull
  private final RoundedClipConstraintLayout rootView;

  @NonNull
  public final XTextView btnOpen;

  @NonNull
  public final LibxFrameLayout flProgress;

  @NonNull
  public final LibxImageView ivCoinNoFull;

  @NonNull
  public final XImageView ivRule;

  @NonNull
  public final LibxImageView ivTopTitle;

  @NonNull
  public final LibxLinearLayout llMoney;

  @NonNull
  public final LibxTextView tvCurrent;

  @NonNull
  public final GradientTextView tvCurrentCoin;

  @NonNull
  public final LibxTextView tvDes;

  @NonNull
  public final LibxTextView tvMaxCoin;

  /**
   * Typed as plain View, so a widget of any class at this id passes the lookup. The same holds for
   * viewProgressBg; only the id has to exist.
   */
  @NonNull
  public final View viewProgress;

  @NonNull
  public final View viewProgressBg;

  private GalvavikDialogCoinPotBinding(@NonNull RoundedClipConstraintLayout rootView,
      @NonNull XTextView btnOpen, @NonNull LibxFrameLayout flProgress,
      @NonNull LibxImageView ivCoinNoFull, @NonNull XImageView ivRule,
      @NonNull LibxImageView ivTopTitle, @NonNull LibxLinearLayout llMoney,
      @NonNull LibxTextView tvCurrent, @NonNull GradientTextView tvCurrentCoin,
      @NonNull LibxTextView tvDes, @NonNull LibxTextView tvMaxCoin, @NonNull View viewProgress,
      @NonNull View viewProgressBg) {
    // Stores the references as given and reads or changes no view, so the layout keeps whatever
    // state inflation gave it.
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.flProgress = flProgress;
    this.ivCoinNoFull = ivCoinNoFull;
    this.ivRule = ivRule;
    this.ivTopTitle = ivTopTitle;
    this.llMoney = llMoney;
    this.tvCurrent = tvCurrent;
    this.tvCurrentCoin = tvCurrentCoin;
    this.tvDes = tvDes;
    this.tvMaxCoin = tvMaxCoin;
    this.viewProgress = viewProgress;
    this.viewProgressBg = viewProgressBg;
  }

  @Override
  @NonNull
  public RoundedClipConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogCoinPotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root is left detached and its
    // layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogCoinPotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavikDialogCoinPot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogCoinPotBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.btnOpen;
      XTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = ResourceIds.flProgress;
      LibxFrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = ResourceIds.ivCoinNoFull;
      LibxImageView ivCoinNoFull = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinNoFull == null) {
        break missingId;
      }

      id = ResourceIds.ivRule;
      XImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = ResourceIds.ivTopTitle;
      LibxImageView ivTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTitle == null) {
        break missingId;
      }

      id = ResourceIds.llMoney;
      LibxLinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = ResourceIds.tvCurrent;
      LibxTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = ResourceIds.tvCurrentCoin;
      // GradientTextView here, unlike tvCurrent, so a class mismatch at this id surfaces as a
      // ClassCastException from this assignment.
      GradientTextView tvCurrentCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCoin == null) {
        break missingId;
      }

      id = ResourceIds.tvDes;
      LibxTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ResourceIds.tvMaxCoin;
      LibxTextView tvMaxCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCoin == null) {
        break missingId;
      }

      id = ResourceIds.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = ResourceIds.viewProgressBg;
      View viewProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast to RoundedClipConstraintLayout
      // is the last check made.
      return new GalvavikDialogCoinPotBinding((RoundedClipConstraintLayout) rootView, btnOpen,
          flProgress, ivCoinNoFull, ivRule, ivTopTitle, llMoney, tvCurrent, tvCurrentCoin, tvDes,
          tvMaxCoin, viewProgress, viewProgressBg);
    }
    // getResourceName throws Resources.NotFoundException if id is not a valid resource; that
    // exception then escapes in place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
