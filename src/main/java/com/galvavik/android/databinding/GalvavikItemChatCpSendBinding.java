/*
 * Binds the galvavik_item_chat_cp_send row layout to typed fields. The inflate overloads load the
 * layout and pass its root to bind, which resolves five children by id in turn and builds the
 * binding only when every one exists. It mirrors the received-message binding but has no reply
 * text view, so bind checks one id fewer. Any missing child aborts with a NullPointerException
 * naming that id.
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
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Instances come only from bind, since the constructor is private; every public field is assigned
 * once there and is non-null.
 */
public final class GalvavikItemChatCpSendBinding implements ViewBinding {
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
  public final GradientTextView tvRewardCount;

  private GalvavikItemChatCpSendBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull LibxFrescoImageView ivRewardIcon,
      @NonNull LinearLayout llGift, @NonNull LinearLayout llReward,
      @NonNull GradientTextView tvRewardCount) {
    this.rootView = rootView;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivRewardIcon = ivRewardIcon;
    this.llGift = llGift;
    this.llReward = llReward;
    this.tvRewardCount = tvRewardCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatCpSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatCpSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; the following
    // addView does the attaching, which requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_cp_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatCpSendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any break skips the constructor call and
    // falls through to the exception with id still set to the lookup that failed.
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

      // Checked last, so a missing reward count is reported only when the four earlier views were
      // all found.
      id = ResourceIds.tv_reward_count;
      GradientTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, matching the type
      // getRoot returns.
      return new GalvavikItemChatCpSendBinding((RelativeLayout) rootView, idUserAvatarIv,
          ivRewardIcon, llGift, llReward, tvRewardCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
