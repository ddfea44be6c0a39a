/*
 * Binds the views of the LayoutIds.chatWebpRecv layout to seven typed, final fields. inflate
 * builds the tree from that layout and forwards its root to bind. bind looks up each child by its
 * ResourceIds entry and passes them all to the private constructor. A null from any lookup makes
 * bind throw a NullPointerException that names the missing view, so callers get either a binding
 * with every field set or none at all. getRoot returns the root as a RelativeLayout.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemChatWebpRecvBinding implements ViewBinding {
  /**
   * Set once from the argument bind cast to RelativeLayout, and exposed only through getRoot.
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
  public final XTextView tvRecallTips;

  /**
   * Declared as a plain TextView, so any TextView subclass with this id passes the cast in bind.
   */
  @NonNull
  public final TextView tvReplyGetAward;

  @NonNull
  public final GradientTextView tvRewardCount;

  /**
   * Private, so instances come only from bind, which passes views already checked as non-null.
   */
  private GalvavikItemChatWebpRecvBinding(@NonNull RelativeLayout rootView,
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
  public static GalvavikItemChatWebpRecvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatWebpRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only provides layout params, and the addView below
    // attaches the root, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.chatWebpRecv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatWebpRecvBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // Seven lookups run in a fixed order. For example, if tvRecallTips is null, four lookups have
    // already succeeded, id holds ResourceIds.tvRecallTips at the break, and tvReplyGetAward and
    // tvRewardCount are skipped.
    missingId: {
      id = ResourceIds.idUserAvatarIv;
      // findChildViewById searches the views beneath rootView, and the assignment casts its
      // result, so a wrongly typed view with this id throws ClassCastException.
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

      id = ResourceIds.tvRecallTips;
      XTextView tvRecallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallTips == null) {
        break missingId;
      }

      id = ResourceIds.tvReplyGetAward;
      TextView tvReplyGetAward = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyGetAward == null) {
        break missingId;
      }

      id = ResourceIds.tvRewardCount;
      GradientTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type fails this cast with
      // ClassCastException.
      return new GalvavikItemChatWebpRecvBinding((RelativeLayout) rootView, idUserAvatarIv,
          ivRewardIcon, llMsgContent, llReward, tvRecallTips, tvReplyGetAward, tvRewardCount);
    }
    // Reached only by a break; getResourceName converts the id that failed into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
