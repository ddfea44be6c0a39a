/*
 * Binds the base layout of a received chat message item, rooted in a FrameLayout, to typed
 * references for sixteen required children plus the root again as itemRootView. One included
 * region is wrapped in its own nested binding, and the message-specific content sits behind a
 * ViewStub for callers to inflate later. Next to the send-side binding below, this one carries
 * translation views and a reply-award text where that one has progress and error views. Both
 * inflate overloads end in bind, which checks every id in a fixed order and throws on the first
 * that is missing.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemSingleChatRecvBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ViewStub's inflate replaces the stub in the hierarchy with the inflated layout and returns
   * that layout; this field keeps pointing at the stub, not the inflated content.
   */
  @NonNull
  public final ViewStub contentViewStub;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  /**
   * A nested binding, not a View: the quote region's own children are reached through this object.
   */
  @NonNull
  public final LayoutChatMsgItemQuoteBinding includeQuoteLayout;

  @NonNull
  public final View itemRootBgView;

  /**
   * Same instance as rootView and getRoot; bind fills it by casting the root, not by a lookup.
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
  public final LibxImageView translateBg;

  @NonNull
  public final FrameLayout translateLayout;

  @NonNull
  public final XTextView tvRecallTips;

  @NonNull
  public final TextView tvReplyGetAward;

  @NonNull
  public final GradientTextView tvRewardCoins;

  @NonNull
  public final GradientTextView tvRewardCount;

  @NonNull
  public final LibxTextView tvTipsReward;

  private GalvavikItemSingleChatRecvBaseBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub contentViewStub, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull LayoutChatMsgItemQuoteBinding includeQuoteLayout, @NonNull View itemRootBgView,
      @NonNull FrameLayout itemRootView, @NonNull ImageView ivReward,
      @NonNull LibxFrescoImageView ivRewardIcon, @NonNull LinearLayout llMsgContent,
      @NonNull LinearLayout llReward, @NonNull LinearLayout llVideoReward,
      @NonNull LibxImageView translateBg, @NonNull FrameLayout translateLayout,
      @NonNull XTextView tvRecallTips, @NonNull TextView tvReplyGetAward,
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
    this.translateBg = translateBg;
    this.translateLayout = translateLayout;
    this.tvRecallTips = tvRecallTips;
    this.tvReplyGetAward = tvReplyGetAward;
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
  public static GalvavikItemSingleChatRecvBaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSingleChatRecvBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; attaching happens below so bind always
    // receives the inflated root.
    View root = inflater.inflate(ResourceIds2.galvavik_item_single_chat_recv_base, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSingleChatRecvBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view: if
    // content_view_stub and id_user_avatar_iv are found but include_quote_layout is not, the
    // message names include_quote_layout and nothing after it is checked.
    missingId: {
      id = ResourceIds.content_view_stub;
      // The generic result is cast on assignment, so a view with this id but another type throws
      // ClassCastException rather than the missing-view exception.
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
      // The nested bind runs straight after the include is found, so whatever it checks runs
      // before item_root_bg_view and the later lookups.
      LayoutChatMsgItemQuoteBinding binding_includeQuoteLayout = LayoutChatMsgItemQuoteBinding.bind(includeQuoteLayout);

      id = ResourceIds.item_root_bg_view;
      View itemRootBgView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootBgView == null) {
        break missingId;
      }

      // Cast mid-sequence: a root that is not a FrameLayout throws ClassCastException here, after
      // the first four lookups have passed.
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

      id = ResourceIds.translate_bg;
      LibxImageView translateBg = ViewBindings.findChildViewById(rootView, id);
      if (translateBg == null) {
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

      // The root is passed twice, once as the private root and once as itemRootView, so both refer
      // to one view.
      return new GalvavikItemSingleChatRecvBaseBinding((FrameLayout) rootView, contentViewStub,
          idUserAvatarIv, binding_includeQuoteLayout, itemRootBgView, itemRootView, ivReward,
          ivRewardIcon, llMsgContent, llReward, llVideoReward, translateBg, translateLayout,
          tvRecallTips, tvReplyGetAward, tvRewardCoins, tvRewardCount, tvTipsReward);
    }
    // Turns the numeric id left by the break into its resource name, so the exception message
    // names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
