/*
 * Wraps one inflated item layout so that its child views are reached through typed fields. The
 * inflate methods load the layout from ResourceIds2 and hand the result to bind, which looks each
 * child up by its ResourceIds id in a fixed order. The first absent child ends the lookups and is
 * reported by its resource name; otherwise all are passed to the private constructor. Only these
 * view references are kept, and getRoot returns the view that bind received.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

/**
 * Binds the views of the ResourceIds2.galvavik_item_chat_audio_recv layout, whose root must be a
 * RelativeLayout. All eleven child views are required, so an instance never holds a null field.
 */
public final class GalvavikItemChatAudioRecvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XTextView chattingContentTv;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final XImageView ivPlay;

  @NonNull
  public final LibxFrescoImageView ivRewardIcon;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final PAGView pagAnimationView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvReplyGetAward;

  @NonNull
  public final GradientTextView tvRewardCount;

  /**
   * Private, so bind is its only caller; three parameters are LinearLayout, so a reordered
   * argument list would still compile and silently swap llBody, llMsgContent and llReward.
   */
  private GalvavikItemChatAudioRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull XTextView chattingContentTv, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull XImageView ivPlay, @NonNull LibxFrescoImageView ivRewardIcon,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llMsgContent,
      @NonNull LinearLayout llReward, @NonNull PAGView pagAnimationView,
      @NonNull ProgressBar progress, @NonNull TextView tvReplyGetAward,
      @NonNull GradientTextView tvRewardCount) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivPlay = ivPlay;
    this.ivRewardIcon = ivRewardIcon;
    this.llBody = llBody;
    this.llMsgContent = llMsgContent;
    this.llReward = llReward;
    this.pagAnimationView = pagAnimationView;
    this.progress = progress;
    this.tvReplyGetAward = tvReplyGetAward;
    this.tvRewardCount = tvRewardCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatAudioRecvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout attributes on the XML root are not turned into layout params,
    // which matters if the view is later added to a container that relies on them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatAudioRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns this layout's root; parent still supplies
    // layout params for it, and must be non-null when attachToParent is true because addView is
    // called on it.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_audio_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a failed lookup throws after root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts roots inflated elsewhere too; the cast to RelativeLayout happens only after every
   * child is found, so a root of another type fails with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public static GalvavikItemChatAudioRecvBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = ResourceIds.chatting_content_tv;
      // The result is cast to XTextView on assignment, so a view with this id but another class
      // throws ClassCastException here. Only descendants of rootView are searched, so the root's
      // own id never matches.
      XTextView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.iv_play;
      XImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = ResourceIds.iv_reward_icon;
      LibxFrescoImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = ResourceIds.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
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

      id = ResourceIds.pagAnimationView;
      PAGView pagAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimationView == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      return new GalvavikItemChatAudioRecvBinding((RelativeLayout) rootView, chattingContentTv,
          idUserAvatarIv, ivPlay, ivRewardIcon, llBody, llMsgContent, llReward, pagAnimationView,
          progress, tvReplyGetAward, tvRewardCount);
    }
    // If only the progress bar is absent, id holds ResourceIds.progress and the message ends with
    // the package-qualified name id/progress; an id unknown to the resources makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
