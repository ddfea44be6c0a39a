/*
 * Gives typed access to the views of the moments profile user-info layout, so callers can reach
 * its children without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every required child by resource id in a fixed order, then either
 * returns a new instance or throws, naming the first id it could not find. The root is held twice:
 * as the private rootView returned by getRoot and as the public idUserInfoView field, so both name
 * the same XLinearLayout object.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;
import com.widget.ui.textview.MicoTextView;

public final class GalvavikLayoutMommentsProfileUserInfoBinding implements ViewBinding {
  @NonNull
  private final XLinearLayout rootView;

  @NonNull
  public final GenderView idGenderViewFeed;

  @NonNull
  public final AvatarImageView idItemAvatarIv;

  @NonNull
  public final MicoTextView idItemPubTime;

  @NonNull
  public final UserNameGradientTextView idItemTitleTv;

  @NonNull
  public final XLinearLayout idUserInfoView;

  @NonNull
  public final XImageView ivRecommend;

  @NonNull
  public final XImageView ivV;

  @NonNull
  public final XImageView ivVipLevel;

  @NonNull
  public final XLinearLayout llOption;

  @NonNull
  public final XTextView tvOption;

  /**
   * Typed as plain View, so bind accepts any view class under view_online; no cast can fail for
   * this one.
   */
  @NonNull
  public final View viewOnline;

  /**
   * Private, so instances come only from bind, which passes the constructor non-null views it has
   * already checked.
   */
  private GalvavikLayoutMommentsProfileUserInfoBinding(@NonNull XLinearLayout rootView,
      @NonNull GenderView idGenderViewFeed, @NonNull AvatarImageView idItemAvatarIv,
      @NonNull MicoTextView idItemPubTime, @NonNull UserNameGradientTextView idItemTitleTv,
      @NonNull XLinearLayout idUserInfoView, @NonNull XImageView ivRecommend,
      @NonNull XImageView ivV, @NonNull XImageView ivVipLevel, @NonNull XLinearLayout llOption,
      @NonNull XTextView tvOption, @NonNull View viewOnline) {
    this.rootView = rootView;
    this.idGenderViewFeed = idGenderViewFeed;
    this.idItemAvatarIv = idItemAvatarIv;
    this.idItemPubTime = idItemPubTime;
    this.idItemTitleTv = idItemTitleTv;
    this.idUserInfoView = idUserInfoView;
    this.ivRecommend = ivRecommend;
    this.ivV = ivV;
    this.ivVipLevel = ivVipLevel;
    this.llOption = llOption;
    this.tvOption = tvOption;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public XLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutMommentsProfileUserInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutMommentsProfileUserInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, not the parent, which is what
    // bind needs. The parent, when given, only supplies layout params, and attaching happens
    // separately below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.galvavik_layout_momments_profile_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutMommentsProfileUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding the id just searched. For example, if
    // id_item_avatar_iv is absent, id keeps that value, the later lookups never run and the code
    // after the block reports it.
    missingId: {
      id = ResourceIds.id_gender_view_feed;
      // The generic result is assigned to a typed local. A view found under this id but of another
      // class therefore throws ClassCastException here instead of yielding null.
      GenderView idGenderViewFeed = ViewBindings.findChildViewById(rootView, id);
      if (idGenderViewFeed == null) {
        break missingId;
      }

      id = ResourceIds.id_item_avatar_iv;
      AvatarImageView idItemAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.id_item_pub_time;
      MicoTextView idItemPubTime = ViewBindings.findChildViewById(rootView, id);
      if (idItemPubTime == null) {
        break missingId;
      }

      id = ResourceIds.id_item_title_tv;
      UserNameGradientTextView idItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idItemTitleTv == null) {
        break missingId;
      }

      // Not looked up by id: the root itself serves as this container. A root that is not an
      // XLinearLayout throws ClassCastException here, but only after the first four lookups have
      // passed.
      XLinearLayout idUserInfoView = (XLinearLayout) rootView;

      id = ResourceIds.iv_recommend;
      XImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = ResourceIds.iv_v;
      XImageView ivV = ViewBindings.findChildViewById(rootView, id);
      if (ivV == null) {
        break missingId;
      }

      id = ResourceIds.iv_vip_level;
      XImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = ResourceIds.ll_option;
      XLinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = ResourceIds.tv_option;
      XTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = ResourceIds.view_online;
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      return new GalvavikLayoutMommentsProfileUserInfoBinding((XLinearLayout) rootView,
          idGenderViewFeed, idItemAvatarIv, idItemPubTime, idItemTitleTv, idUserInfoView,
          ivRecommend, ivV, ivVipLevel, llOption, tvOption, viewOnline);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
