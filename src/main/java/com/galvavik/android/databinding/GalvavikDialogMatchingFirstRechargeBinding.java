/*
 * Gives typed access to the five children of a dialog layout whose root is a ConstraintLayout.
 * Both inflate overloads inflate the layout without attaching it, add it to parent when asked, and
 * pass the root to bind. bind looks the children up in field order and builds the binding only
 * when all of them are found. Otherwise it throws, naming the first id that was missing.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds the views of the galvavik_dialog_matching_first_recharge layout: a ConstraintLayout root
 * with five required children, all non-null once constructed.
 */
public final class GalvavikDialogMatchingFirstRechargeBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout llPrevilige;

  @NonNull
  public final LibxTextView tvBtn;

  @NonNull
  public final LibxTextView tvSubTitle;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private GalvavikDialogMatchingFirstRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView line, @NonNull LinearLayout llPrevilige, @NonNull LibxTextView tvBtn,
      @NonNull LibxTextView tvSubTitle, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llPrevilige = llPrevilige;
    this.tvBtn = tvBtn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogMatchingFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload: no parent, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogMatchingFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root and not the parent.
    // Attaching, when requested, happens through addView below.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_matching_first_recharge, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogMatchingFirstRechargeBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      // Lookups run in the order line, ll_previlige, tv_btn, tv_sub_title, tv_title. If both
      // tv_btn and tv_title are missing, only tv_btn is named, because the break happens at the
      // first failure.
      id = ResourceIds.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ResourceIds.ll_previlige;
      LinearLayout llPrevilige = ViewBindings.findChildViewById(rootView, id);
      if (llPrevilige == null) {
        break missingId;
      }

      id = ResourceIds.tv_btn;
      LibxTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = ResourceIds.tv_sub_title;
      LibxTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new GalvavikDialogMatchingFirstRechargeBinding((ConstraintLayout) rootView, line,
          llPrevilige, tvBtn, tvSubTitle, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
