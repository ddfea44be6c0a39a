/*
 * Binds the views of a chat row layout rooted in a RelativeLayout: a text view, an avatar, two
 * LinearLayout containers, an image and two further text views. Callers either go through an
 * inflate overload, which inflates the layout, attaches it by hand if asked and then calls bind,
 * or pass an already inflated view straight to bind. bind resolves the seven children by ID in a
 * fixed order and builds the binding only when every lookup succeeds. Otherwise it throws
 * NullPointerException naming the first ID not found, so the public fields are never null.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemChatCallRecvBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XTextView chattingContentTv;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final LinearLayout llVideoReward;

  @NonNull
  public final GradientTextView tvRewardCoins;

  @NonNull
  public final LibxTextView tvTipsReward;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private GalvavikItemChatCallRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull XTextView chattingContentTv, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull ImageView ivReward, @NonNull LinearLayout llMsgContent,
      @NonNull LinearLayout llVideoReward, @NonNull GradientTextView tvRewardCoins,
      @NonNull LibxTextView tvTipsReward) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivReward = ivReward;
    this.llMsgContent = llMsgContent;
    this.llVideoReward = llVideoReward;
    this.tvRewardCoins = tvRewardCoins;
    this.tvTipsReward = tvTipsReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatCallRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatCallRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind casts, then attaches
    // manually; with attachToParent true the parent must not be null.
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_call_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatCallRecvBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Lookups stop at the first null. For example, if chattingContentTv and idUserAvatarIv are
    // found but ivReward is not, id still holds ResourceIds.iv_reward when the break jumps to the
    // throw, so the message names that view and none after it.
    missingId: {
      id = ResourceIds.chatting_content_tv;
      XTextView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = ResourceIds.ll_msg_content;
      LinearLayout llMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = ResourceIds.ll_video_reward;
      LinearLayout llVideoReward = ViewBindings.findChildViewById(rootView, id);
      if (llVideoReward == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_coins;
      GradientTextView tvRewardCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCoins == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips_reward;
      LibxTextView tvTipsReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReward == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only once
      // all seven children exist.
      return new GalvavikItemChatCallRecvBinding((RelativeLayout) rootView, chattingContentTv,
          idUserAvatarIv, ivReward, llMsgContent, llVideoReward, tvRewardCoins, tvTipsReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
