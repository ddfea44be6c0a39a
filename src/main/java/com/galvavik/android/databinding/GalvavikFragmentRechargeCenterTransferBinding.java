/*
 * Gives typed access to the transfer form of the recharge center: two edit fields, the user
 * summary views, a clear icon and several text views. inflate always ends in bind. bind looks up
 * all fifteen children in a fixed order and builds the holder only when every one exists;
 * otherwise it throws, naming the first id that was not found. Instances are immutable after
 * construction. getRoot exposes the ConstraintLayout that contains all the others.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.view.LibxEditText;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRechargeCenterTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final LibxEditText etAmount;

  @NonNull
  public final LibxEditText etId;

  /**
   * An androidx ConstraintLayout Group helper. It is a View found by id like the rest and applies
   * its visibility to the views it references in the layout.
   */
  @NonNull
  public final Group groupUser;

  @NonNull
  public final AvatarImageView idAvatarIv;

  @NonNull
  public final GenderView idGenderView;

  @NonNull
  public final UserNameGradientTextView idNameTv;

  @NonNull
  public final XImageView ivClear;

  @NonNull
  public final LibxTextView tvCommit;

  @NonNull
  public final LibxTextView tvSearch;

  @NonNull
  public final LibxTextView tvSign;

  @NonNull
  public final LibxTextView tvTips;

  @NonNull
  public final LibxTextView tvTitleTransferAmount;

  @NonNull
  public final LibxTextView tvTitleTransferTo;

  @NonNull
  public final LibxTextView tvVerifyTips;

  /**
   * Only bind calls this. Many parameters share the LibxTextView or LibxEditText type, so the
   * argument order in bind must match this parameter order; swapping two of them would still
   * compile but bind each field to the wrong view.
   */
  private GalvavikFragmentRechargeCenterTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUser, @NonNull LibxEditText etAmount, @NonNull LibxEditText etId,
      @NonNull Group groupUser, @NonNull AvatarImageView idAvatarIv,
      @NonNull GenderView idGenderView, @NonNull UserNameGradientTextView idNameTv,
      @NonNull XImageView ivClear, @NonNull LibxTextView tvCommit, @NonNull LibxTextView tvSearch,
      @NonNull LibxTextView tvSign, @NonNull LibxTextView tvTips,
      @NonNull LibxTextView tvTitleTransferAmount, @NonNull LibxTextView tvTitleTransferTo,
      @NonNull LibxTextView tvVerifyTips) {
    this.rootView = rootView;
    this.clUser = clUser;
    this.etAmount = etAmount;
    this.etId = etId;
    this.groupUser = groupUser;
    this.idAvatarIv = idAvatarIv;
    this.idGenderView = idGenderView;
    this.idNameTv = idNameTv;
    this.ivClear = ivClear;
    this.tvCommit = tvCommit;
    this.tvSearch = tvSearch;
    this.tvSign = tvSign;
    this.tvTips = tvTips;
    this.tvTitleTransferAmount = tvTitleTransferAmount;
    this.tvTitleTransferTo = tvTitleTransferTo;
    this.tvVerifyTips = tvVerifyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent, so the root gets no parent-generated layout
   * params.
   */
  @NonNull
  public static GalvavikFragmentRechargeCenterTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only to derive layout params, because attachToRoot is
   * false. The explicit addView attaches the root when asked, so attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static GalvavikFragmentRechargeCenterTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_recharge_center_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRechargeCenterTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = ResourceIds.et_amount;
      LibxEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = ResourceIds.et_id;
      LibxEditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = ResourceIds.group_user;
      Group groupUser = ViewBindings.findChildViewById(rootView, id);
      if (groupUser == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar_iv;
      AvatarImageView idAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.id_gender_view;
      GenderView idGenderView = ViewBindings.findChildViewById(rootView, id);
      if (idGenderView == null) {
        break missingId;
      }

      id = ResourceIds.id_name_tv;
      UserNameGradientTextView idNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idNameTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_clear;
      XImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ResourceIds.tv_commit;
      LibxTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = ResourceIds.tv_search;
      LibxTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ResourceIds.tv_sign;
      LibxTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips;
      LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_transfer_amount;
      LibxTextView tvTitleTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTransferAmount == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_transfer_to;
      LibxTextView tvTitleTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTransferTo == null) {
        break missingId;
      }

      id = ResourceIds.tv_verify_tips;
      LibxTextView tvVerifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTips == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root is cast to ConstraintLayout here,
      // so any other root type raises ClassCastException instead of the missing-view error.
      return new GalvavikFragmentRechargeCenterTransferBinding((ConstraintLayout) rootView, clUser,
          etAmount, etId, groupUser, idAvatarIv, idGenderView, idNameTv, ivClear, tvCommit,
          tvSearch, tvSign, tvTips, tvTitleTransferAmount, tvTitleTransferTo, tvVerifyTips);
    }
    // The integer id is resolved to its resource name so the message states which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
