/*
 * Wraps the received text-message chat item in a typed holder. inflate builds the layout, attaches
 * it when asked, and passes the root to bind. bind runs twelve lookups in a fixed order: message
 * content, avatar, reward views, translation views, and recall and reply texts. The first missing
 * view ends the search with an exception naming it. Only when all are found does bind cast the
 * root and call the private constructor, so every public field is non-null.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_item_chat_text_recv. All twelve child views are required, including the
 * translation and reward views. bind checks only that each is present, not its visibility.
 */
public final class GalvavikItemChatTextRecvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView chattingContentTv;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final LibxFrescoImageView ivRewardIcon;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LibxImageView translateBg;

  @NonNull
  public final XTextView translateContentTv;

  /**
   * Typed as a plain View, so bind accepts any view type with the translate_divider id.
   */
  @NonNull
  public final View translateDivider;

  @NonNull
  public final FrameLayout translateLayout;

  @NonNull
  public final XTextView tvRecallTips;

  @NonNull
  public final TextView tvReplyGetAward;

  @NonNull
  public final GradientTextView tvRewardCount;

  /**
   * Private, so instances come only from bind, which supplies all twelve views.
   */
  private GalvavikItemChatTextRecvBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView chattingContentTv, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull LibxFrescoImageView ivRewardIcon, @NonNull LinearLayout llMsgContent,
      @NonNull LinearLayout llReward, @NonNull LibxImageView translateBg,
      @NonNull XTextView translateContentTv, @NonNull View translateDivider,
      @NonNull FrameLayout translateLayout, @NonNull XTextView tvRecallTips,
      @NonNull TextView tvReplyGetAward, @NonNull GradientTextView tvRewardCount) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivRewardIcon = ivRewardIcon;
    this.llMsgContent = llMsgContent;
    this.llReward = llReward;
    this.translateBg = translateBg;
    this.translateContentTv = translateContentTv;
    this.translateDivider = translateDivider;
    this.translateLayout = translateLayout;
    this.tvRecallTips = tvRecallTips;
    this.tvReplyGetAward = tvReplyGetAward;
    this.tvRewardCount = tvRewardCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatTextRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatTextRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root for bind, while parent, when given, supplies
    // its layout params.
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_text_recv, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, because parent
      // is not checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatTextRecvBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup, so the message after the block names the first view
    // not found.
    int id;
    missingId: {
      id = ResourceIds.chatting_content_tv;
      // Each assignment casts the found view, so a view with the right id but a different type
      // throws ClassCastException instead of breaking out.
      XTextView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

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

      // The four translation lookups run after the reward views, so a layout missing both kinds
      // reports the reward view.
      id = ResourceIds.translate_bg;
      LibxImageView translateBg = ViewBindings.findChildViewById(rootView, id);
      if (translateBg == null) {
        break missingId;
      }

      id = ResourceIds.translate_content_tv;
      XTextView translateContentTv = ViewBindings.findChildViewById(rootView, id);
      if (translateContentTv == null) {
        break missingId;
      }

      id = ResourceIds.translate_divider;
      // No cast is needed here because the field type is View.
      View translateDivider = ViewBindings.findChildViewById(rootView, id);
      if (translateDivider == null) {
        break missingId;
      }

      id = ResourceIds.translate_layout;
      FrameLayout translateLayout = ViewBindings.findChildViewById(rootView, id);
      if (translateLayout == null) {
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
      // A view with the tv_reward_count id must be a GradientTextView for this assignment to
      // succeed.
      GradientTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      // Argument order must match the constructor; swapping two views of the same type, such as
      // the XTextView fields, would compile but bind the wrong views.
      return new GalvavikItemChatTextRecvBinding((ConstraintLayout) rootView, chattingContentTv,
          idUserAvatarIv, ivRewardIcon, llMsgContent, llReward, translateBg, translateContentTv,
          translateDivider, translateLayout, tvRecallTips, tvReplyGetAward, tvRewardCount);
    }
    // Example: if ll_reward is missing, the first four lookups pass, id holds ll_reward, and the
    // message ends in id/ll_reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
