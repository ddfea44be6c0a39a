/*
 * Gives typed access to the views of the galvavik_item_video_pay_match layout. The inflate
 * overloads load that layout and call bind, while bind alone can wrap a root inflated elsewhere.
 * bind resolves twelve child views by id one after another and stops at the first one that is
 * absent. On success, every child and the root are held in final fields for the life of the
 * binding. On failure, a NullPointerException carrying the missing resource name is thrown
 * instead.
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

import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binds the twelve children of the galvavik_item_video_pay_match layout, whose root is a
 * ConstraintLayout. Once bind returns, every public field is non-null.
 */
public final class GalvavikItemVideoPayMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clCallPrice;

  @NonNull
  public final XConstraintLayout clMatch;

  @NonNull
  public final XImageView ivBeauty;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivScrollGuide;

  @NonNull
  public final LibxFrescoImageView ivVideoCover;

  @NonNull
  public final LibxTextView tvCost;

  @NonNull
  public final LibxTextView tvCost2;

  @NonNull
  public final XTextView tvMatch;

  @NonNull
  public final GradientTextView tvPayOut;

  @NonNull
  public final XTextView tvPayType;

  @NonNull
  public final LibxTextView tvScrollGuide;

  private GalvavikItemVideoPayMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCallPrice, @NonNull XConstraintLayout clMatch,
      @NonNull XImageView ivBeauty, @NonNull ImageView ivPayType,
      @NonNull ImageView ivScrollGuide, @NonNull LibxFrescoImageView ivVideoCover,
      @NonNull LibxTextView tvCost, @NonNull LibxTextView tvCost2, @NonNull XTextView tvMatch,
      @NonNull GradientTextView tvPayOut, @NonNull XTextView tvPayType,
      @NonNull LibxTextView tvScrollGuide) {
    this.rootView = rootView;
    this.clCallPrice = clCallPrice;
    this.clMatch = clMatch;
    this.ivBeauty = ivBeauty;
    this.ivPayType = ivPayType;
    this.ivScrollGuide = ivScrollGuide;
    this.ivVideoCover = ivVideoCover;
    this.tvCost = tvCost;
    this.tvCost2 = tvCost2;
    this.tvMatch = tvMatch;
    this.tvPayOut = tvPayOut;
    this.tvPayType = tvPayType;
    this.tvScrollGuide = tvScrollGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemVideoPayMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemVideoPayMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. That way bind always
    // receives the layout's own root rather than the parent, and any requested attachment happens
    // in the next step.
    View root = inflater.inflate(com.galvavik.android.ResourceIds2.galvavik_item_video_pay_match, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers must
    // supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemVideoPayMatchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = com.galvavik.android.ResourceIds.cl_call_price;
      // Lookups run in this fixed order, and each one sets id first, so id always matches the view
      // being checked when a break fires.
      LinearLayout clCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (clCallPrice == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.cl_match;
      XConstraintLayout clMatch = ViewBindings.findChildViewById(rootView, id);
      if (clMatch == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.iv_beauty;
      XImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.iv_scroll_guide;
      ImageView ivScrollGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollGuide == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.iv_video_cover;
      LibxFrescoImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_cost;
      LibxTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_cost2;
      LibxTextView tvCost2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCost2 == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_match;
      XTextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_pay_out;
      GradientTextView tvPayOut = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOut == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_pay_type;
      XTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_scroll_guide;
      LibxTextView tvScrollGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollGuide == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups. A root of another type therefore
      // fails with ClassCastException instead of the missing-view error.
      return new GalvavikItemVideoPayMatchBinding((ConstraintLayout) rootView, clCallPrice, clMatch,
          ivBeauty, ivPayType, ivScrollGuide, ivVideoCover, tvCost, tvCost2, tvMatch, tvPayOut,
          tvPayType, tvScrollGuide);
    }
    // Resolves the numeric id to its resource name for the message. For instance, with tvCost
    // present but tvCost2 absent, id equals tv_cost2 at the break, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
