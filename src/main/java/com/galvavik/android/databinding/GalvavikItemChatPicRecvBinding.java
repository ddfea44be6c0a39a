/*
 * Binds the received-picture chat item layout to typed fields for the avatar, message content,
 * reward row, recall tips and reward texts. Both inflate overloads delegate to bind, which checks
 * seven required children in a fixed order. The first missing child ends bind with a
 * NullPointerException naming it, so every field of a returned instance is non-null. Apart from
 * holding these references the class keeps no state.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class GalvavikItemChatPicRecvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final LibxFrescoImageView ivRewardIcon;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final XTextView tvRecallTips;

  @NonNull
  public final TextView tvReplyGetAward;

  @NonNull
  public final GradientTextView tvRewardCount;

  private GalvavikItemChatPicRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull LibxFrescoImageView ivRewardIcon,
      @NonNull LinearLayout llMsgContent, @NonNull LinearLayout llReward,
      @NonNull XTextView tvRecallTips, @NonNull TextView tvReplyGetAward,
      @NonNull GradientTextView tvRewardCount) {
    this.rootView = rootView;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivRewardIcon = ivRewardIcon;
    this.llMsgContent = llMsgContent;
    this.llReward = llReward;
    this.tvRecallTips = tvRecallTips;
    this.tvReplyGetAward = tvReplyGetAward;
    this.tvRewardCount = tvRewardCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatPicRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatPicRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; parent only shapes layout
    // params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_pic_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatPicRecvBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each search lets one error path below report whichever lookup failed.
    // Only the root's descendants are searched.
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

      // This layout has a message content container where the gift layouts have a gift row, and it
      // adds the recall-tips view checked below.
      id = ResourceIds.ll_msg_content;
      LinearLayout llMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = ResourceIds.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = ResourceIds.tv_recall_tips;
      XTextView tvRecallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_reply_get_award;
      TextView tvReplyGetAward = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyGetAward == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_count;
      GradientTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails with ClassCastException
      // after all seven lookups have passed.
      return new GalvavikItemChatPicRecvBinding((RelativeLayout) rootView, idUserAvatarIv,
          ivRewardIcon, llMsgContent, llReward, tvRecallTips, tvReplyGetAward, tvRewardCount);
    }
    // Runs only after a break and uses the last assigned id, so the message names the first
    // missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
