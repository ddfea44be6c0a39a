/*
 * Binds the views of the LayoutIds.chatTextSend layout to typed, final fields. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up nine child views by their
 * ResourceIds entries and passes them to the private constructor. If any lookup returns null, bind
 * throws a NullPointerException naming that view's resource instead of returning a partial
 * binding, so a caller either gets every field set or no binding at all. getRoot returns the same
 * root that bind received.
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

public final class GalvavikItemChatTextSendBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as RelativeLayout rather than the
   * plain View the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ProgressBar progress;

  @NonNull
  public final XTextView tvErrorTips;

  @NonNull
  public final XTextView tvRecallTips;

  @NonNull
  public final GradientTextView tvRewardCount;

  /**
   * Private, so bind is the only way to build an instance; it stores views that bind has already
   * checked as non-null and does not check them again.
   */
  private GalvavikItemChatTextSendBinding(@NonNull RelativeLayout rootView,
      @NonNull XTextView chattingContentTv, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull LibxFrescoImageView ivRewardIcon, @NonNull LinearLayout llMsgContent,
      @NonNull LinearLayout llReward, @NonNull ProgressBar progress,
      @NonNull XTextView tvErrorTips, @NonNull XTextView tvRecallTips,
      @NonNull GradientTextView tvRewardCount) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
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
  public static GalvavikItemChatTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is inflated without layout
    // params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.chatTextSend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatTextSendBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // The lookups run in a fixed order, and the first null breaks out of this block past the
    // return, so views after it are never searched. For example, if progress is missing, the first
    // five lookups succeed, id holds ResourceIds.progress at the break, and the last three lookups
    // are skipped.
    missingId: {
      id = ResourceIds.chattingContentTv;
      // findChildViewById searches the views beneath rootView, and its result is cast to XTextView
      // at this assignment, so a view with this id but another type throws ClassCastException
      // instead of reaching the null check.
      XTextView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.idUserAvatarIv;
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

      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // The cast requires the root of the bound tree to be a RelativeLayout; any other root type
      // throws ClassCastException even after all nine views were found.
      return new GalvavikItemChatTextSendBinding((RelativeLayout) rootView, chattingContentTv,
          idUserAvatarIv, ivRewardIcon, llMsgContent, llReward, progress, tvErrorTips,
          tvRecallTips, tvRewardCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
