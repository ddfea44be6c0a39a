/*
 * Binds the IM notification item layout. inflate creates the tree and hands its root to bind,
 * which resolves the twelve required children one by one and stores them together with the
 * LibxConstraintLayout root. A lookup that returns null ends the labeled block early, and the id
 * left in the local variable is turned into a resource name for the thrown error. The binding only
 * holds references; it sets no text, images or visibility on them.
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
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for the galvavik_item_im_notify layout. All twelve child views are required, and every
 * field is non-null once bind returns.
 */
public final class GalvavikItemImNotifyBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the root to LibxConstraintLayout, so the layout's root
   * element must be of that class or bind throws ClassCastException.
   */
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final XTextView idActionTv;

  @NonNull
  public final AvatarImageView idAvatarIv;

  @NonNull
  public final XTextView idCommentTv;

  @NonNull
  public final GenderView idGenderView;

  @NonNull
  public final XTextView idItemPubTime;

  @NonNull
  public final XTextView idItemText;

  @NonNull
  public final XFrescoImageView idItemThumb;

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

  private GalvavikItemImNotifyBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull XTextView idActionTv, @NonNull AvatarImageView idAvatarIv,
      @NonNull XTextView idCommentTv, @NonNull GenderView idGenderView,
      @NonNull XTextView idItemPubTime, @NonNull XTextView idItemText,
      @NonNull XFrescoImageView idItemThumb, @NonNull UserNameGradientTextView idNameTv,
      @NonNull XImageView ivAccept, @NonNull XImageView ivReject,
      @NonNull LibxLinearLayout llApply, @NonNull LibxTextView tvApplyStatus) {
    this.rootView = rootView;
    this.idActionTv = idActionTv;
    this.idAvatarIv = idAvatarIv;
    this.idCommentTv = idCommentTv;
    this.idGenderView = idGenderView;
    this.idItemPubTime = idItemPubTime;
    this.idItemText = idItemText;
    this.idItemThumb = idItemThumb;
    this.idNameTv = idNameTv;
    this.ivAccept = ivAccept;
    this.ivReject = ivReject;
    this.llApply = llApply;
    this.tvApplyStatus = tvApplyStatus;
  }

  /**
   * The covariant return lets callers use LibxConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemImNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout attributes are not
    // applied until a parent supplies default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemImNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent; the
    // parent is used only to build layout params.
    View root = inflater.inflate(LayoutIds.galvavik_item_im_notify, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemImNotifyBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its value is still readable after a break.
    int id;
    // One labeled block gives all twelve lookups a single failure path.
    missingId: {
      // Checked in this order: id_action_tv first, then id_avatar_iv and so on. When several views
      // are absent, the earliest is reported.
      id = ResourceIds.id_action_tv;
      // The result type is inferred from the variable, so a view with this id but another class
      // fails here with ClassCastException instead of the missing-view error.
      XTextView idActionTv = ViewBindings.findChildViewById(rootView, id);
      if (idActionTv == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar_iv;
      AvatarImageView idAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.id_comment_tv;
      XTextView idCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (idCommentTv == null) {
        break missingId;
      }

      id = ResourceIds.id_gender_view;
      GenderView idGenderView = ViewBindings.findChildViewById(rootView, id);
      if (idGenderView == null) {
        break missingId;
      }

      id = ResourceIds.id_item_pub_time;
      XTextView idItemPubTime = ViewBindings.findChildViewById(rootView, id);
      if (idItemPubTime == null) {
        break missingId;
      }

      id = ResourceIds.id_item_text;
      XTextView idItemText = ViewBindings.findChildViewById(rootView, id);
      if (idItemText == null) {
        break missingId;
      }

      id = ResourceIds.id_item_thumb;
      XFrescoImageView idItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (idItemThumb == null) {
        break missingId;
      }

      id = ResourceIds.id_name_tv;
      UserNameGradientTextView idNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idNameTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_accept;
      XImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = ResourceIds.iv_reject;
      XImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = ResourceIds.ll_apply;
      LibxLinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = ResourceIds.tv_apply_status;
      LibxTextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      // Only reached after all twelve lookups returned non-null, which is what backs the non-null
      // guarantee on every field.
      return new GalvavikItemImNotifyBinding((LibxConstraintLayout) rootView, idActionTv,
          idAvatarIv, idCommentTv, idGenderView, idItemPubTime, idItemText, idItemThumb, idNameTv,
          ivAccept, ivReject, llApply, tvApplyStatus);
    }
    // id holds the last value assigned before the break. For example, if only the apply row is
    // absent, it holds ResourceIds.ll_apply, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whichever view is absent; no binding is returned in that
    // case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
