/*
 * Binds the galvavik_item_chat_feed_send row, a ConstraintLayout holding the avatar, message
 * content, a progress bar, error and recall tips, plus an included share layout. bind first finds
 * the include's root view and wraps it with GalvavikLayoutChatFeedShareBinding.bind, then resolves
 * the remaining five ids in order. Every lookup must succeed before the binding is constructed.
 * The first missing id ends bind with a NullPointerException naming it.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

public final class GalvavikItemChatFeedSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: it gives access to the included layout and is created by
   * that class's bind during this class's bind.
   */
  @NonNull
  public final GalvavikLayoutChatFeedShareBinding idInclude;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final XTextView tvErrorTips;

  @NonNull
  public final XTextView tvRecallTips;

  private GalvavikItemChatFeedSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalvavikLayoutChatFeedShareBinding idInclude,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull LinearLayout llMsgContent,
      @NonNull ProgressBar progress, @NonNull XTextView tvErrorTips,
      @NonNull XTextView tvRecallTips) {
    this.rootView = rootView;
    this.idInclude = idInclude;
    this.idUserAvatarIv = idUserAvatarIv;
    this.llMsgContent = llMsgContent;
    this.progress = progress;
    this.tvErrorTips = tvErrorTips;
    this.tvRecallTips = tvRecallTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatFeedSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatFeedSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_feed_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatFeedSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.id_include;
      // The include is found as a plain View and only its nested binding is stored, not the View
      // itself.
      View idInclude = ViewBindings.findChildViewById(rootView, id);
      if (idInclude == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises happens before
      // the avatar, content, progress and tip views are checked.
      GalvavikLayoutChatFeedShareBinding binding_idInclude = GalvavikLayoutChatFeedShareBinding.bind(idInclude);

      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.ll_msg_content;
      LinearLayout llMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (llMsgContent == null) {
        break missingId;
      }

      // Each further check follows the same pattern of assign id, look up, break on null, so id
      // always names the view that failed.
      id = ResourceIds.progress;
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

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new GalvavikItemChatFeedSendBinding((ConstraintLayout) rootView, binding_idInclude,
          idUserAvatarIv, llMsgContent, progress, tvErrorTips, tvRecallTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
