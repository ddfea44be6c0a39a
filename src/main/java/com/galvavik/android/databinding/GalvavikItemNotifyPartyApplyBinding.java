/*
 * Wraps one inflated list-item view tree and gives typed, non-null access to its nine required
 * children under a LibxConstraintLayout root. The inflate overloads create the tree from the
 * layout and delegate to bind. bind finds each child by id in a fixed order and casts it to its
 * declared class. Only when all nine are present does it call the private constructor; otherwise
 * it throws a NullPointerException naming the first missing id. Fields are final and set once, so
 * a binding always reflects the tree it was built from.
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
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemNotifyPartyApplyBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final XTextView idActionTv;

  @NonNull
  public final AvatarImageView idAvatarIv;

  @NonNull
  public final GenderView idGenderView;

  @NonNull
  public final XTextView idItemPubTime;

  @NonNull
  public final UserNameGradientTextView idNameTv;

  @NonNull
  public final XImageView ivAccept;

  @NonNull
  public final XImageView ivReject;

  @NonNull
  public final LibxLinearLayout llApply;

  @NonNull
  public final LibxTextView tvApplyStatus;

  /**
   * Private; bind is the only caller and supplies children that have all passed a null check.
   */
  private GalvavikItemNotifyPartyApplyBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull XTextView idActionTv, @NonNull AvatarImageView idAvatarIv,
      @NonNull GenderView idGenderView, @NonNull XTextView idItemPubTime,
      @NonNull UserNameGradientTextView idNameTv, @NonNull XImageView ivAccept,
      @NonNull XImageView ivReject, @NonNull LibxLinearLayout llApply,
      @NonNull LibxTextView tvApplyStatus) {
    this.rootView = rootView;
    this.idActionTv = idActionTv;
    this.idAvatarIv = idAvatarIv;
    this.idGenderView = idGenderView;
    this.idItemPubTime = idItemPubTime;
    this.idNameTv = idNameTv;
    this.ivAccept = ivAccept;
    this.ivReject = ivReject;
    this.llApply = llApply;
    this.tvApplyStatus = tvApplyStatus;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemNotifyPartyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and its
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemNotifyPartyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false. The parent argument only provides layout
    // params, and attaching is left to the addView step below.
    View root = inflater.inflate(LayoutIds.galvavik_item_notify_party_apply, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemNotifyPartyApplyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.id_action_tv;
      XTextView idActionTv = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (idActionTv == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar_iv;
      AvatarImageView idAvatarIv = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (idAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.id_gender_view;
      GenderView idGenderView = (GenderView) ViewBindings.findChildViewById(rootView, id);
      if (idGenderView == null) {
        break missingId;
      }

      id = ResourceIds.id_item_pub_time;
      XTextView idItemPubTime = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (idItemPubTime == null) {
        break missingId;
      }

      id = ResourceIds.id_name_tv;
      UserNameGradientTextView idNameTv = (UserNameGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (idNameTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_accept;
      XImageView ivAccept = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = ResourceIds.iv_reject;
      XImageView ivReject = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = ResourceIds.ll_apply;
      // Container views are looked up the same way as leaf views; a wrong class under this id
      // fails the cast with ClassCastException.
      LibxLinearLayout llApply = (LibxLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = ResourceIds.tv_apply_status;
      LibxTextView tvApplyStatus = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast still throws if the root is not
      // a LibxConstraintLayout.
      return new GalvavikItemNotifyPartyApplyBinding((LibxConstraintLayout) rootView, idActionTv,
          idAvatarIv, idGenderView, idItemPubTime, idNameTv, ivAccept, ivReject, llApply,
          tvApplyStatus);
    }
    // id holds the last value assigned before the break. If all children through ll_apply exist
    // but tv_apply_status is missing, eight lookups run first and the message names
    // tv_apply_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
