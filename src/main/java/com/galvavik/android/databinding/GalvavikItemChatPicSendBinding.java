/*
 * Gives typed, non-null access to eight views inside the chat item layout
 * galvavik_item_chat_pic_send. Either inflate overload builds the view tree and passes its root to
 * bind, which is the only caller of the private constructor. bind finds each child by id and
 * either returns a binding with every field set or throws, so no instance ever holds a null view.
 * The binding keeps no other state, so it stays tied to the one tree it was built from.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemChatPicSendBinding implements ViewBinding {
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
  public final ProgressBar progress;

  @NonNull
  public final XTextView tvErrorTips;

  @NonNull
  public final XTextView tvRecallTips;

  @NonNull
  public final GradientTextView tvRewardCount;

  private GalvavikItemChatPicSendBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull LibxFrescoImageView ivRewardIcon,
      @NonNull LinearLayout llMsgContent, @NonNull LinearLayout llReward,
      @NonNull ProgressBar progress, @NonNull XTextView tvErrorTips,
      @NonNull XTextView tvRecallTips, @NonNull GradientTextView tvRewardCount) {
    this.rootView = rootView;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivRewardIcon = ivRewardIcon;
    this.llMsgContent = llMsgContent;
    this.llReward = llReward;
    this.progress = progress;
    this.tvErrorTips = tvErrorTips;
    this.tvRecallTips = tvRecallTips;
    this.tvRewardCount = tvRewardCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatPicSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatPicSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the addView
    // below does the attaching, so root is the layout's own root view rather than the parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_pic_send, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatPicSendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and id is set before each one, so when several views are absent
    // the error names the first one checked. For example, with iv_reward_icon and progress both
    // missing, the break happens at iv_reward_icon and that id is reported.
    missingId: {
      id = ResourceIds.id_user_avatar_iv;
      // findChildViewById searches below the root, not the root itself, and yields null when no
      // descendant has the id. A view of another class under the id throws ClassCastException on
      // this assignment instead.
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.iv_reward_icon;
      LibxFrescoImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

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

      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.tv_error_tips;
      XTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_recall_tips;
      XTextView tvRecallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_count;
      GradientTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      return new GalvavikItemChatPicSendBinding((RelativeLayout) rootView, idUserAvatarIv,
          ivRewardIcon, llMsgContent, llReward, progress, tvErrorTips, tvRecallTips,
          tvRewardCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
