/*
 * Wraps the receiving-side stranger-wire chat item in a typed holder. inflate builds the layout,
 * attaches it when asked, and passes the root to bind. bind requires an avatar, a content text and
 * a tips text, in that order, and throws naming the first one missing. Only after all three are
 * found does it cast the root and create the instance.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_item_chat_sys_stranger_wire_recv. The root must be a ConstraintLayout that
 * holds avatar, content and tips views.
 */
public final class GalvavikItemChatSysStrangerWireRecvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final LibxTextView tvSysStrangerWireTips;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private GalvavikItemChatSysStrangerWireRecvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull LibxTextView tvContent,
      @NonNull LibxTextView tvSysStrangerWireTips) {
    this.rootView = rootView;
    this.idUserAvatarIv = idUserAvatarIv;
    this.tvContent = tvContent;
    this.tvSysStrangerWireTips = tvSysStrangerWireTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatSysStrangerWireRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatSysStrangerWireRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, and the
    // method still receives the root itself to bind.
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_sys_stranger_wire_recv, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatSysStrangerWireRecvBinding bind(@NonNull View rootView) {
    // id records the last id tried, which is the one the error message reports.
    int id;
    missingId: {
      id = ResourceIds.id_user_avatar_iv;
      // This looks up id_user_avatar_iv; the with-tips layout uses a different id and would fail
      // at this step.
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_sys_stranger_wire_tips;
      LibxTextView tvSysStrangerWireTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSysStrangerWireTips == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root has another
      // type.
      return new GalvavikItemChatSysStrangerWireRecvBinding((ConstraintLayout) rootView,
          idUserAvatarIv, tvContent, tvSysStrangerWireTips);
    }
    // Example: if tv_content is missing, id holds tv_content and the message ends in
    // id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
