/*
 * Wraps one inflated list-item view tree and gives typed, non-null access to its twelve required
 * children. Unlike the other item bindings, it uses the androidx ConstraintLayout as root. Its
 * children mix platform widgets (ImageView, LinearLayout, ProgressBar) with custom views. Either
 * inflate overload builds the tree and delegates to bind, which resolves every child in a fixed
 * order, casts each one, and passes them to the private constructor. The first missing child stops
 * the process with a NullPointerException naming its id. All fields are final, so the binding is
 * fixed once made.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.widget.DistanceView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemOasisMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DistanceView distanceView;

  @NonNull
  public final AvatarImageView idAvatar;

  @NonNull
  public final GenderView idItemGender;

  @NonNull
  public final UserNameGradientTextView idUserNameTv;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RichImageView ivRichLv;

  @NonNull
  public final ImageView ivUserFeatured;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LibxFrescoImageView newbieIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LibxTextView tvProgress;

  @NonNull
  public final LibxTextView tvView;

  /**
   * Private; bind is the only caller, and all twelve arguments have already been checked non-null.
   */
  private GalvavikItemOasisMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull DistanceView distanceView, @NonNull AvatarImageView idAvatar,
      @NonNull GenderView idItemGender, @NonNull UserNameGradientTextView idUserNameTv,
      @NonNull ImageView ivMore, @NonNull RichImageView ivRichLv,
      @NonNull ImageView ivUserFeatured, @NonNull LinearLayout llTags,
      @NonNull LibxFrescoImageView newbieIcon, @NonNull ProgressBar progressBar,
      @NonNull LibxTextView tvProgress, @NonNull LibxTextView tvView) {
    this.rootView = rootView;
    this.distanceView = distanceView;
    this.idAvatar = idAvatar;
    this.idItemGender = idItemGender;
    this.idUserNameTv = idUserNameTv;
    this.ivMore = ivMore;
    this.ivRichLv = ivRichLv;
    this.ivUserFeatured = ivUserFeatured;
    this.llTags = llTags;
    this.newbieIcon = newbieIcon;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the concrete ConstraintLayout type, which narrows the View return type of the
    // ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static GalvavikItemOasisMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with a null parent, so the root's layout_* attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemOasisMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false. The parent only shapes layout params, and the
    // addView step below attaches when requested.
    View root = inflater.inflate(LayoutIds.galvavik_item_oasis_members, parent, false);
    if (attachToParent) {
      // Precondition: a null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemOasisMembersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.distance_view;
      DistanceView distanceView = (DistanceView) ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar;
      AvatarImageView idAvatar = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.id_item_gender;
      GenderView idItemGender = (GenderView) ViewBindings.findChildViewById(rootView, id);
      if (idItemGender == null) {
        break missingId;
      }

      id = ResourceIds.id_user_name_tv;
      UserNameGradientTextView idUserNameTv = (UserNameGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_more;
      // The lookup returns an untyped view and the cast narrows it. A view of an unrelated class
      // under iv_more throws ClassCastException, not the missing-view error.
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ResourceIds.iv_rich_lv;
      RichImageView ivRichLv = (RichImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_user_featured;
      ImageView ivUserFeatured = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserFeatured == null) {
        break missingId;
      }

      id = ResourceIds.ll_tags;
      LinearLayout llTags = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = ResourceIds.newbie_icon;
      LibxFrescoImageView newbieIcon = (LibxFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (newbieIcon == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      // Platform widgets such as this ProgressBar are required just like the custom views; a
      // missing one stops the binding like any other.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.tv_progress;
      LibxTextView tvProgress = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ResourceIds.tv_view;
      LibxTextView tvView = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // All twelve lookups have succeeded when this runs; the only remaining failure is the root
      // cast.
      return new GalvavikItemOasisMembersBinding((ConstraintLayout) rootView, distanceView, idAvatar,
          idItemGender, idUserNameTv, ivMore, ivRichLv, ivUserFeatured, llTags, newbieIcon,
          progressBar, tvProgress, tvView);
    }
    // id still holds the value from the lookup that broke out. For example, if the first eleven
    // children exist but tv_view does not, the message names tv_view. If avatar is missing
    // instead, the ten lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
