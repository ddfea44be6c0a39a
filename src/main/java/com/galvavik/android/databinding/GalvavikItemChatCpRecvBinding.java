/*
 * Wraps an inflated chat row layout with one typed field per required child view. The two inflate
 * overloads load the galvavik_item_chat_cp_recv layout and hand its root to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only when all six are found.
 * Callers then reach the views through the public fields and reach the row itself through getRoot.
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

/**
 * Holds direct references to the views of the galvavik_item_chat_cp_recv layout, so callers avoid
 * repeated lookups. Every field is set once in the constructor and is never null afterwards.
 */
public final class GalvavikItemChatCpRecvBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout
   * because bind casts the inflated root to that class.
   */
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

  private GalvavikItemChatCpRecvBinding(@NonNull RelativeLayout rootView,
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
  public static GalvavikItemChatCpRecvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is inflated detached and without layout params derived
    // from a container; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatCpRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is always
    // false here. When asked, attaching is done by the explicit addView below, so a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_cp_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatCpRecvBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when the labeled block is left by break it still names the
    // first view that was not found, which the error message reports.
    int id;
    missingId: {
      id = ResourceIds.id_user_avatar_iv;
      // Each lookup runs in declaration order and the first null ends the search, so if, say, both
      // ll_gift and tv_reward_count are absent, the exception names ll_gift only.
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

      // Reached only when all six lookups succeed; the cast assumes the layout root is a
      // RelativeLayout and fails with ClassCastException otherwise.
      return new GalvavikItemChatCpRecvBinding((RelativeLayout) rootView, idUserAvatarIv,
          ivRewardIcon, llGift, llReward, tvReplyGetAward, tvRewardCount);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, so the
    // thrown NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
