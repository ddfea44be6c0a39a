/*
 * Binds the nineteen required child views of the galvavik_activity_feature_certification layout to
 * typed public fields. The inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and then call bind. bind is also the entry point for an already inflated
 * root. It checks each id in turn and builds the binding only if every view exists; otherwise it
 * throws a NullPointerException naming the first missing resource. The root is expected to be a
 * ConstraintLayout and is what getRoot returns.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityFeatureCertificationBinding implements ViewBinding {
  /**
   * Private handle on the layout root; callers get it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCertification;

  @NonNull
  public final ConstraintLayout clProduce;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  /**
   * Each of the three status ImageViews is required on its own, separately from the matching ll
   * container. A layout that has llAvatar but no ivAvatarStatus still fails in bind.
   */
  @NonNull
  public final ImageView ivAvatarStatus;

  @NonNull
  public final ImageView ivGenderStatus;

  @NonNull
  public final ImageView ivPictureStatus;

  /**
   * Declared as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivProduceContent1;

  @NonNull
  public final View ivProduceContent2;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LibxTextView tvButton;

  @NonNull
  public final LibxTextView tvCertificationMethodTips;

  @NonNull
  public final LibxTextView tvCertificationMethodTitle;

  @NonNull
  public final LibxTextView tvProduceContent1;

  @NonNull
  public final LibxTextView tvProduceContent2;

  @NonNull
  public final LibxTextView tvProduceTitle;

  @NonNull
  public final View viewBarBackground;

  /**
   * Private, and bind is its only caller. bind passes the views in the same order as the fields
   * are declared, so adding a view means changing the field, this parameter list and the call in
   * bind together.
   */
  private GalvavikActivityFeatureCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCertification, @NonNull ConstraintLayout clProduce,
      @NonNull LibxToolbar idFixedToolbar, @NonNull ImageView ivAvatarStatus,
      @NonNull ImageView ivGenderStatus, @NonNull ImageView ivPictureStatus,
      @NonNull View ivProduceContent1, @NonNull View ivProduceContent2,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llPicture, @NonNull ScrollView scrollView,
      @NonNull LibxTextView tvButton, @NonNull LibxTextView tvCertificationMethodTips,
      @NonNull LibxTextView tvCertificationMethodTitle, @NonNull LibxTextView tvProduceContent1,
      @NonNull LibxTextView tvProduceContent2, @NonNull LibxTextView tvProduceTitle,
      @NonNull View viewBarBackground) {
    this.rootView = rootView;
    this.clCertification = clCertification;
    this.clProduce = clProduce;
    this.idFixedToolbar = idFixedToolbar;
    this.ivAvatarStatus = ivAvatarStatus;
    this.ivGenderStatus = ivGenderStatus;
    this.ivPictureStatus = ivPictureStatus;
    this.ivProduceContent1 = ivProduceContent1;
    this.ivProduceContent2 = ivProduceContent2;
    this.llAvatar = llAvatar;
    this.llGender = llGender;
    this.llPicture = llPicture;
    this.scrollView = scrollView;
    this.tvButton = tvButton;
    this.tvCertificationMethodTips = tvCertificationMethodTips;
    this.tvCertificationMethodTitle = tvCertificationMethodTitle;
    this.tvProduceContent1 = tvProduceContent1;
    this.tvProduceContent2 = tvProduceContent2;
    this.tvProduceTitle = tvProduceTitle;
    this.viewBarBackground = viewBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityFeatureCertificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload with no parent: the view gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityFeatureCertificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root, and the parent is passed
    // only to generate layout params. When attachToParent is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.galvavik_activity_feature_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityFeatureCertificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check jump past the constructor call to the error path
    // below. Because id is assigned just before each lookup, it names whichever view was missing.
    missingId: {
      // Lookup order decides which id is reported when several are missing. With both
      // cl_certification and scroll_view absent, only cl_certification appears in the message,
      // because the first break ends the block.
      id = ResourceIds.cl_certification;
      ConstraintLayout clCertification = ViewBindings.findChildViewById(rootView, id);
      if (clCertification == null) {
        break missingId;
      }

      id = ResourceIds.cl_produce;
      ConstraintLayout clProduce = ViewBindings.findChildViewById(rootView, id);
      if (clProduce == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_status;
      ImageView ivAvatarStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarStatus == null) {
        break missingId;
      }

      id = ResourceIds.iv_gender_status;
      ImageView ivGenderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderStatus == null) {
        break missingId;
      }

      id = ResourceIds.iv_picture_status;
      ImageView ivPictureStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureStatus == null) {
        break missingId;
      }

      id = ResourceIds.iv_produce_content1;
      // Uses the same generic lookup as the typed views, but the result type is View, so no
      // specific widget class is assumed.
      View ivProduceContent1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduceContent1 == null) {
        break missingId;
      }

      id = ResourceIds.iv_produce_content2;
      View ivProduceContent2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduceContent2 == null) {
        break missingId;
      }

      id = ResourceIds.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = ResourceIds.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = ResourceIds.ll_picture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tv_button;
      LibxTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = ResourceIds.tv_certification_method_tips;
      LibxTextView tvCertificationMethodTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationMethodTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_certification_method_title;
      LibxTextView tvCertificationMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationMethodTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_produce_content1;
      LibxTextView tvProduceContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduceContent1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_produce_content2;
      LibxTextView tvProduceContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduceContent2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_produce_title;
      LibxTextView tvProduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProduceTitle == null) {
        break missingId;
      }

      id = ResourceIds.view_bar_background;
      View viewBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBarBackground == null) {
        break missingId;
      }

      // When all children exist but the root is not a ConstraintLayout, the ClassCastException
      // from this cast is what surfaces, not the NullPointerException below.
      return new GalvavikActivityFeatureCertificationBinding((ConstraintLayout) rootView,
          clCertification, clProduce, idFixedToolbar, ivAvatarStatus, ivGenderStatus,
          ivPictureStatus, ivProduceContent1, ivProduceContent2, llAvatar, llGender, llPicture,
          scrollView, tvButton, tvCertificationMethodTips, tvCertificationMethodTitle,
          tvProduceContent1, tvProduceContent2, tvProduceTitle, viewBarBackground);
    }
    // getResourceName converts the int id to its package-qualified name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled with NullPointerException, so callers catching a more
    // specific exception type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
