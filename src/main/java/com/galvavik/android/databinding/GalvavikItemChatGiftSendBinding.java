/*
 * Binds the sent-gift chat item layout to typed fields for the avatar, gift and reward rows, the
 * reward texts and an error-tips text. Callers inflate through either overload, which both
 * delegate to bind, or call bind on an existing root. bind resolves six required children in
 * sequence and stops at the first absent one with a NullPointerException carrying that view's
 * resource name. The result only stores references and exposes the RelativeLayout root through
 * getRoot.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemChatGiftSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final LibxFrescoImageView ivRewardIcon;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final XTextView tvErrorTips;

  @NonNull
  public final GradientTextView tvRewardCount;

  private GalvavikItemChatGiftSendBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull LibxFrescoImageView ivRewardIcon,
      @NonNull LinearLayout llGift, @NonNull LinearLayout llReward,
      @NonNull XTextView tvErrorTips, @NonNull GradientTextView tvRewardCount) {
    this.rootView = rootView;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivRewardIcon = ivRewardIcon;
    this.llGift = llGift;
    this.llReward = llReward;
    this.tvErrorTips = tvErrorTips;
    this.tvRewardCount = tvRewardCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params during inflation; attaching happens
    // separately, and it dereferences parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatGiftSendBinding bind(@NonNull View rootView) {
    int id;
    // Keeping the current ID in id before every search means a break always reports the exact
    // missing view. Lookups cover the root's descendants but never match the root itself.
    missingId: {
      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.iv_reward_icon;
      LibxFrescoImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = ResourceIds.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = ResourceIds.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      // This view and the one below it are the only required children that appear in this binding
      // and not in the received-gift binding.
      id = ResourceIds.tv_error_tips;
      XTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_count;
      GradientTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, so changing the layout's root type breaks bind
      // with ClassCastException.
      return new GalvavikItemChatGiftSendBinding((RelativeLayout) rootView, idUserAvatarIv,
          ivRewardIcon, llGift, llReward, tvErrorTips, tvRewardCount);
    }
    // Only a failed lookup reaches this point; getResourceName converts the recorded id into the
    // name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
