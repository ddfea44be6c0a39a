/*
 * Gives typed access to the eleven required child views of a recommended-user item, among them
 * Fresco image views, a GenderView, an XShapeImageView and a FlexboxLayout. inflate builds the
 * tree and passes it to bind, which looks the children up one by one in a fixed order and stops at
 * the first missing one. The returned binding holds the same view objects for its lifetime, so
 * callers reach the views through these fields rather than new lookups.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.widget.GenderView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_item_recommend_good_user. All eleven child views are required, and bind()
 * fails if any one is absent.
 */
public final class GalvavikItemRecommendGoodUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found under cl_say_hi; since lookups search only descendants, it is always
   * a view distinct from the root.
   */
  @NonNull
  public final ConstraintLayout clSayHi;

  @NonNull
  public final GenderView idItemGender;

  @NonNull
  public final LibxFrescoImageView ivCountry;

  @NonNull
  public final XShapeImageView ivCover;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final LibxLinearLayout llCountry;

  /**
   * bind checks only that this FlexboxLayout exists under same_label_layout; any views inside it
   * are not bound here.
   */
  @NonNull
  public final FlexboxLayout sameLabelLayout;

  @NonNull
  public final LibxTextView tvCountry;

  @NonNull
  public final LibxTextView tvSayHi;

  @NonNull
  public final LibxTextView tvUserName;

  /**
   * Despite the tv prefix this field is a LibxFrescoImageView, looked up under tv_user_type, so
   * callers must treat it as an image view.
   */
  @NonNull
  public final LibxFrescoImageView tvUserType;

  private GalvavikItemRecommendGoodUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSayHi, @NonNull GenderView idItemGender,
      @NonNull LibxFrescoImageView ivCountry, @NonNull XShapeImageView ivCover,
      @NonNull ImageView ivSayHi, @NonNull LibxLinearLayout llCountry,
      @NonNull FlexboxLayout sameLabelLayout, @NonNull LibxTextView tvCountry,
      @NonNull LibxTextView tvSayHi, @NonNull LibxTextView tvUserName,
      @NonNull LibxFrescoImageView tvUserType) {
    this.rootView = rootView;
    this.clSayHi = clSayHi;
    this.idItemGender = idItemGender;
    this.ivCountry = ivCountry;
    this.ivCover = ivCover;
    this.ivSayHi = ivSayHi;
    this.llCountry = llCountry;
    this.sameLabelLayout = sameLabelLayout;
    this.tvCountry = tvCountry;
    this.tvSayHi = tvSayHi;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemRecommendGoodUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRecommendGoodUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is left to the addView below and occurs only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_recommend_good_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRecommendGoodUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // The lookups run in field order, each setting id first, so if both iv_cover and tv_user_name
    // are absent the error names iv_cover, the earlier check; all eleven checks share one throw
    // path through the break.
    missingId: {
      id = ResourceIds.cl_say_hi;
      ConstraintLayout clSayHi = ViewBindings.findChildViewById(rootView, id);
      if (clSayHi == null) {
        break missingId;
      }

      id = ResourceIds.id_item_gender;
      GenderView idItemGender = ViewBindings.findChildViewById(rootView, id);
      if (idItemGender == null) {
        break missingId;
      }

      id = ResourceIds.iv_country;
      LibxFrescoImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = ResourceIds.iv_cover;
      XShapeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ResourceIds.iv_say_hi;
      ImageView ivSayHi = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = ResourceIds.ll_country;
      LibxLinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = ResourceIds.same_label_layout;
      FlexboxLayout sameLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameLabelLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_country;
      LibxTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = ResourceIds.tv_say_hi;
      LibxTextView tvSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_name;
      LibxTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_type;
      // Last lookup; getting past it means all eleven lookups returned non-null views.
      LibxFrescoImageView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // though every lookup succeeded.
      return new GalvavikItemRecommendGoodUserBinding((ConstraintLayout) rootView, clSayHi,
          idItemGender, ivCountry, ivCover, ivSayHi, llCountry, sameLabelLayout, tvCountry,
          tvSayHi, tvUserName, tvUserType);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns it
    // into the "package:id/name" text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
