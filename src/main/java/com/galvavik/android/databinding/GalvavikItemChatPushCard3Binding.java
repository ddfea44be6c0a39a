/*
 * Binds the galvavik_item_chat_push_card3 layout, whose root is an XConstraintLayout, to six typed
 * final fields, among them a CardView and an avatar. Either inflate overload inflates the layout
 * and calls bind. bind checks every view in turn and builds the binding through the private
 * constructor only when none is missing. Otherwise it throws with the name of the first missing
 * id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XGradiendView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

/**
 * Holds only references fixed at construction, so each binding belongs to exactly one inflated
 * tree.
 */
public final class GalvavikItemChatPushCard3Binding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final XFrescoImageView ivImg;

  @NonNull
  public final XConstraintLayout llPushTextImg;

  @NonNull
  public final XGradiendView tvText;

  @NonNull
  public final XTextView tvTitle;

  private GalvavikItemChatPushCard3Binding(@NonNull XConstraintLayout rootView,
      @NonNull CardView cardImg, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull XFrescoImageView ivImg, @NonNull XConstraintLayout llPushTextImg,
      @NonNull XGradiendView tvText, @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivImg = ivImg;
    this.llPushTextImg = llPushTextImg;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatPushCard3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatPushCard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only shapes the root's layout params.
    // When attachToParent is true, the addView below attaches the root and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_push_card3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatPushCard3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Suppose card_img is present but id_user_avatar_iv and tv_title are both missing. The block
    // breaks at id_user_avatar_iv, the earlier of the two, and that name is reported.
    missingId: {
      id = ResourceIds.card_img;
      CardView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.iv_img;
      XFrescoImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ResourceIds.ll_push_text_img;
      // Here ll_push_text_img is read as an XConstraintLayout. If the layout holds a view of
      // another class under this id, the assignment throws ClassCastException before reaching the
      // null check.
      XConstraintLayout llPushTextImg = ViewBindings.findChildViewById(rootView, id);
      if (llPushTextImg == null) {
        break missingId;
      }

      id = ResourceIds.tv_text;
      XGradiendView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast means bind accepts only an XConstraintLayout root. The six children are
      // passed in the order the constructor declares them.
      return new GalvavikItemChatPushCard3Binding((XConstraintLayout) rootView, cardImg,
          idUserAvatarIv, ivImg, llPushTextImg, tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
