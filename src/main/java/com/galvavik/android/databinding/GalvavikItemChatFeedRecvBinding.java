/*
 * Binds the galvavik_item_chat_feed_recv row, whose root is a ConstraintLayout, to its avatar,
 * message content container and recall tip view. inflate loads the layout and calls bind, which
 * resolves the three ids in order and constructs the binding only when all are present. Otherwise
 * bind throws a NullPointerException naming the first absent id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

/**
 * Unlike the cp row bindings, getRoot here returns a ConstraintLayout, so bind casts the inflated
 * root to that type.
 */
public final class GalvavikItemChatFeedRecvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final XTextView tvRecallTips;

  private GalvavikItemChatFeedRecvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull LinearLayout llMsgContent,
      @NonNull XTextView tvRecallTips) {
    this.rootView = rootView;
    this.idUserAvatarIv = idUserAvatarIv;
    this.llMsgContent = llMsgContent;
    this.tvRecallTips = tvRecallTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatFeedRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatFeedRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container even though it does not
    // attach; attachment is left to the addView below.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_feed_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatFeedRecvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Looked up last; a missing recall tip is reported only when the avatar and content
      // container were both found.
      id = ResourceIds.tv_recall_tips;
      XTextView tvRecallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallTips == null) {
        break missingId;
      }

      return new GalvavikItemChatFeedRecvBinding((ConstraintLayout) rootView, idUserAvatarIv,
          llMsgContent, tvRecallTips);
    }
    // id still holds the id whose lookup returned null, because every failing check breaks out
    // right after assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
