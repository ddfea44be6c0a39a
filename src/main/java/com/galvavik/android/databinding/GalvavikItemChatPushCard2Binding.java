/*
 * Binds the galvavik_item_chat_push_card2 layout to typed final fields: a RelativeLayout root
 * holding two XGradiendView views and an avatar. The flow is inflate, then bind, then the private
 * constructor. bind either returns a binding with all three views set or throws.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XGradiendView;
import com.galvavik.android.views.avatar.AvatarImageView;

public final class GalvavikItemChatPushCard2Binding implements ViewBinding {
  /**
   * Private and returned through getRoot, whose covariant return type gives callers the
   * RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XGradiendView chattingContentTv;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final XGradiendView tvLink;

  private GalvavikItemChatPushCard2Binding(@NonNull RelativeLayout rootView,
      @NonNull XGradiendView chattingContentTv, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull XGradiendView tvLink) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.idUserAvatarIv = idUserAvatarIv;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatPushCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatPushCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_push_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatPushCard2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Order matters only for the error. If chatting_content_tv and tv_link are both missing, the
    // message names chatting_content_tv because it is checked first.
    missingId: {
      id = ResourceIds.chatting_content_tv;
      XGradiendView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      // Other bindings look up this same ResourceIds constant. The search is confined to this
      // root's descendants, so only the avatar in this tree is returned.
      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.tv_link;
      XGradiendView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      return new GalvavikItemChatPushCard2Binding((RelativeLayout) rootView, chattingContentTv,
          idUserAvatarIv, tvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
