/*
 * Binds the views of the LayoutIds.chatWebpSend layout to seven typed, final fields. inflate
 * builds the view tree and forwards its root to bind. bind looks each child up by its ResourceIds
 * entry and hands the results to the private constructor. The first lookup that returns null makes
 * bind throw a NullPointerException naming that view, so no binding is built with a missing field.
 * getRoot returns the root that bind received, as a RelativeLayout.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemChatWebpSendBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the RelativeLayout that bind cast it to.
   */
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
  public final XTextView tvErrorTips;

  @NonNull
  public final XTextView tvRecallTips;

  @NonNull
  public final GradientTextView tvRewardCount;

  /**
   * Private; bind is the only caller, and it passes only views it has checked as non-null.
   */
  private GalvavikItemChatWebpSendBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull LibxFrescoImageView ivRewardIcon,
      @NonNull LinearLayout llMsgContent, @NonNull LinearLayout llReward,
      @NonNull XTextView tvErrorTips, @NonNull XTextView tvRecallTips,
      @NonNull GradientTextView tvRewardCount) {
    this.rootView = rootView;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivRewardIcon = ivRewardIcon;
    this.llMsgContent = llMsgContent;
    this.llReward = llReward;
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
  public static GalvavikItemChatWebpSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatWebpSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even if attachToParent is true, so parent only supplies layout
    // params; addView then attaches the root, and it needs parent to be non-null in that case.
    View root = inflater.inflate(LayoutIds.chatWebpSend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatWebpSendBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // Seven lookups run in order. For example, if tvErrorTips is null, the four lookups before it
    // succeed, id holds ResourceIds.tvErrorTips at the break, and tvRecallTips and tvRewardCount
    // are never searched.
    missingId: {
      id = ResourceIds.idUserAvatarIv;
      // The result of findChildViewById is cast to AvatarImageView on assignment, so a view of
      // another type under this id throws ClassCastException instead of giving null.
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.ivRewardIcon;
      LibxFrescoImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = ResourceIds.llMsgContent;
      LinearLayout llMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = ResourceIds.llReward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = ResourceIds.tvErrorTips;
      XTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = ResourceIds.tvRecallTips;
      XTextView tvRecallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallTips == null) {
        break missingId;
      }

      id = ResourceIds.tvRewardCount;
      GradientTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all seven
      // lookups succeeded.
      return new GalvavikItemChatWebpSendBinding((RelativeLayout) rootView, idUserAvatarIv,
          ivRewardIcon, llMsgContent, llReward, tvErrorTips, tvRecallTips, tvRewardCount);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
