/*
 * Binds the received-gift chat item layout to typed fields for its avatar, gift row, reward row
 * and reward texts. The two inflate overloads both end in bind, and bind can also be given a root
 * that was inflated elsewhere. bind looks up six required descendants in a fixed order and throws
 * a NullPointerException naming the first one it cannot find. A built instance therefore never
 * holds a null view, and it keeps no state beyond these references.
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
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemChatGiftRecvBinding implements ViewBinding {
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
  public final TextView tvReplyGetAward;

  @NonNull
  public final GradientTextView tvRewardCount;

  private GalvavikItemChatGiftRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull LibxFrescoImageView ivRewardIcon,
      @NonNull LinearLayout llGift, @NonNull LinearLayout llReward,
      @NonNull TextView tvReplyGetAward, @NonNull GradientTextView tvRewardCount) {
    this.rootView = rootView;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivRewardIcon = ivRewardIcon;
    this.llGift = llGift;
    this.llReward = llReward;
    this.tvReplyGetAward = tvReplyGetAward;
    this.tvRewardCount = tvRewardCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatGiftRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatGiftRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params and bind receives the item root itself. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_gift_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatGiftRecvBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so any break out of this labeled block leaves id holding
    // the view that was missing. findChildViewById searches the root's children, not the root
    // itself.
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

      // The cast requires the layout root to be a RelativeLayout; another root type fails here
      // with ClassCastException instead of the missing-view error.
      return new GalvavikItemChatGiftRecvBinding((RelativeLayout) rootView, idUserAvatarIv,
          ivRewardIcon, llGift, llReward, tvReplyGetAward, tvRewardCount);
    }
    // Reached only through a break; the resource name turns the failing numeric id into a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
