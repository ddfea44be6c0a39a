/*
 * Binds the base layout of a sent chat message item, rooted in a FrameLayout, to typed references
 * for sixteen required children plus the root again as itemRootView. It mirrors the received-item
 * binding above, but holds a ProgressBar and an error-tips text in place of that one's translation
 * views and reply-award text. The quote region gets its own nested binding and the message content
 * sits behind a ViewStub. Both inflate overloads end in bind, which checks ids in a fixed order
 * and throws on the first missing one.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemSingleChatSendBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ViewStub's inflate swaps the stub for the inflated layout and returns that layout; this field
   * keeps referring to the stub itself.
   */
  @NonNull
  public final ViewStub contentViewStub;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  /**
   * A nested binding, not a View; the quote region's children are reached through this object.
   */
  @NonNull
  public final LayoutChatMsgItemQuoteBinding includeQuoteLayout;

  @NonNull
  public final View itemRootBgView;

  /**
   * Same instance as rootView and getRoot, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final FrameLayout itemRootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final LibxFrescoImageView ivRewardIcon;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llVideoReward;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final XTextView tvErrorTips;

  @NonNull
  public final XTextView tvRecallTips;

  @NonNull
  public final GradientTextView tvRewardCoins;

  @NonNull
  public final GradientTextView tvRewardCount;

  @NonNull
  public final LibxTextView tvTipsReward;

  private GalvavikItemSingleChatSendBaseBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub contentViewStub, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull LayoutChatMsgItemQuoteBinding includeQuoteLayout, @NonNull View itemRootBgView,
      @NonNull FrameLayout itemRootView, @NonNull ImageView ivReward,
      @NonNull LibxFrescoImageView ivRewardIcon, @NonNull LinearLayout llMsgContent,
      @NonNull LinearLayout llReward, @NonNull LinearLayout llVideoReward,
      @NonNull ProgressBar progress, @NonNull XTextView tvErrorTips, @NonNull XTextView tvRecallTips,
      @NonNull GradientTextView tvRewardCoins, @NonNull GradientTextView tvRewardCount,
      @NonNull LibxTextView tvTipsReward) {
    this.rootView = rootView;
    this.contentViewStub = contentViewStub;
    this.idUserAvatarIv = idUserAvatarIv;
    this.includeQuoteLayout = includeQuoteLayout;
    this.itemRootBgView = itemRootBgView;
    this.itemRootView = itemRootView;
    this.ivReward = ivReward;
    this.ivRewardIcon = ivRewardIcon;
    this.llMsgContent = llMsgContent;
    this.llReward = llReward;
    this.llVideoReward = llVideoReward;
    this.progress = progress;
    this.tvErrorTips = tvErrorTips;
    this.tvRecallTips = tvRecallTips;
    this.tvRewardCoins = tvRewardCoins;
    this.tvRewardCount = tvRewardCount;
    this.tvTipsReward = tvTipsReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemSingleChatSendBaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSingleChatSendBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; attaching is done below so bind gets the
    // inflated root.
    View root = inflater.inflate(ResourceIds2.galvavik_item_single_chat_send_base, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSingleChatSendBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view: with
    // progress found but tv_error_tips absent, the message names tv_error_tips and the four later
    // views are not checked.
    missingId: {
      id = ResourceIds.content_view_stub;
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.include_quote_layout;
      View includeQuoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeQuoteLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, ahead of item_root_bg_view and every
      // later lookup.
      LayoutChatMsgItemQuoteBinding binding_includeQuoteLayout = LayoutChatMsgItemQuoteBinding.bind(includeQuoteLayout);

      id = ResourceIds.item_root_bg_view;
      View itemRootBgView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootBgView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the first four
      // lookups have already passed.
      FrameLayout itemRootView = (FrameLayout) rootView;

      id = ResourceIds.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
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

      id = ResourceIds.ll_video_reward;
      LinearLayout llVideoReward = ViewBindings.findChildViewById(rootView, id);
      if (llVideoReward == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      // The generic lookup is cast on assignment, so a view with this id but another type throws
      // ClassCastException instead of breaking out.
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

      id = ResourceIds.tv_reward_coins;
      GradientTextView tvRewardCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCoins == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_count;
      GradientTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips_reward;
      LibxTextView tvTipsReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReward == null) {
        break missingId;
      }

      return new GalvavikItemSingleChatSendBaseBinding((FrameLayout) rootView, contentViewStub,
          idUserAvatarIv, binding_includeQuoteLayout, itemRootBgView, itemRootView, ivReward,
          ivRewardIcon, llMsgContent, llReward, llVideoReward, progress, tvErrorTips, tvRecallTips,
          tvRewardCoins, tvRewardCount, tvTipsReward);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
