/*
 * Turns the member-row layout resource into one object holding typed references to its eleven
 * child views and its ConstraintLayout root. Both inflate overloads create the view tree and hand
 * it to bind. bind looks up each child by id in a fixed order and builds the holder only after
 * every lookup succeeds; otherwise it throws, naming the first missing id. Callers then use the
 * final public fields and getRoot with no further lookups.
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
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.widget.DistanceView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemOasisRecommendMembersBinding implements ViewBinding {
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
  public final ImageView ivIconOnline;

  @NonNull
  public final RichImageView ivRichLv;

  @NonNull
  public final ImageView ivUserFeatured;

  /**
   * Declared as LinearLayout, so a view with this id of an unrelated class makes the assignment in
   * bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LibxFrescoImageView newbieIcon;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final LibxTextView tvInvite;

  private GalvavikItemOasisRecommendMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull DistanceView distanceView, @NonNull AvatarImageView idAvatar,
      @NonNull GenderView idItemGender, @NonNull UserNameGradientTextView idUserNameTv,
      @NonNull ImageView ivIconOnline, @NonNull RichImageView ivRichLv,
      @NonNull ImageView ivUserFeatured, @NonNull LinearLayout llTags,
      @NonNull LibxFrescoImageView newbieIcon, @NonNull LibxTextView tvContent,
      @NonNull LibxTextView tvInvite) {
    this.rootView = rootView;
    this.distanceView = distanceView;
    this.idAvatar = idAvatar;
    this.idItemGender = idItemGender;
    this.idUserNameTv = idUserNameTv;
    this.ivIconOnline = ivIconOnline;
    this.ivRichLv = ivRichLv;
    this.ivUserFeatured = ivUserFeatured;
    this.llTags = llTags;
    this.newbieIcon = newbieIcon;
    this.tvContent = tvContent;
    this.tvInvite = tvInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemOasisRecommendMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemOasisRecommendMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, while false
    // keeps the root detached. Attaching is done by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_item_oasis_recommend_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws after the row has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikItemOasisRecommendMembersBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup breaks out with id still set to that view,
    // which the error message below reports.
    int id;
    // The labelled block is left either by the return at its end or by a break, so the code after
    // it runs only when a view is missing.
    missingId: {
      id = ResourceIds.distanceView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and the result is cast to the declared type here.
      DistanceView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = ResourceIds.idAvatar;
      AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.idItemGender;
      GenderView idItemGender = ViewBindings.findChildViewById(rootView, id);
      if (idItemGender == null) {
        break missingId;
      }

      id = ResourceIds.idUserNameTv;
      UserNameGradientTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = ResourceIds.ivIconOnline;
      ImageView ivIconOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivIconOnline == null) {
        break missingId;
      }

      id = ResourceIds.ivRichLv;
      RichImageView ivRichLv = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv == null) {
        break missingId;
      }

      id = ResourceIds.ivUserFeatured;
      ImageView ivUserFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFeatured == null) {
        break missingId;
      }

      id = ResourceIds.llTags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = ResourceIds.newbieIcon;
      LibxFrescoImageView newbieIcon = ViewBindings.findChildViewById(rootView, id);
      if (newbieIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvContent;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tvInvite;
      LibxTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root class throws
      // ClassCastException, and only after all eleven lookups pass.
      return new GalvavikItemOasisRecommendMembersBinding((ConstraintLayout) rootView, distanceView,
          idAvatar, idItemGender, idUserNameTv, ivIconOnline, ivRichLv, ivUserFeatured, llTags,
          newbieIcon, tvContent, tvInvite);
    }
    // getResourceName returns the package:type/entry form. For example, if distanceView is found
    // but idAvatar is not, id still equals ResourceIds.idAvatar and the message names that entry,
    // not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
