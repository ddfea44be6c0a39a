/*
 * Wraps one inflated list-item view tree and gives typed, non-null access to its five required
 * children under a LibxConstraintLayout root. Both inflate overloads build the tree and pass it to
 * bind, which looks up each child by id in a fixed order, casts it and hands the set to the
 * private constructor. A missing child aborts with a NullPointerException naming its id. The
 * fields are final, so a binding never changes after it is made.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XLibxTextView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;

public final class GalvavikItemNotifyCallToJoinRoomBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final XTextView idActionTv;

  @NonNull
  public final AvatarImageView idAvatarIv;

  @NonNull
  public final XTextView idItemPubTime;

  @NonNull
  public final UserNameGradientTextView idNameTv;

  @NonNull
  public final XLibxTextView tvJoin;

  /**
   * Private, so bind is the only way in and every argument reaching it has already passed a null
   * check.
   */
  private GalvavikItemNotifyCallToJoinRoomBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull XTextView idActionTv, @NonNull AvatarImageView idAvatarIv,
      @NonNull XTextView idItemPubTime, @NonNull UserNameGradientTextView idNameTv,
      @NonNull XLibxTextView tvJoin) {
    this.rootView = rootView;
    this.idActionTv = idActionTv;
    this.idAvatarIv = idAvatarIv;
    this.idItemPubTime = idItemPubTime;
    this.idNameTv = idNameTv;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemNotifyCallToJoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no parent to resolve against
    // and are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemNotifyCallToJoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here.
    // Attaching happens in the next step when asked, and parent must then be non-null or addView
    // throws.
    View root = inflater.inflate(LayoutIds.galvavik_item_notify_call_to_join_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemNotifyCallToJoinRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.id_action_tv;
      XTextView idActionTv = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (idActionTv == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar_iv;
      AvatarImageView idAvatarIv = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (idAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.id_item_pub_time;
      XTextView idItemPubTime = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (idItemPubTime == null) {
        break missingId;
      }

      id = ResourceIds.id_name_tv;
      UserNameGradientTextView idNameTv = (UserNameGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (idNameTv == null) {
        break missingId;
      }

      id = ResourceIds.tv_join;
      XLibxTextView tvJoin = (XLibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root of another type throws
      // ClassCastException instead of the missing-view error below.
      return new GalvavikItemNotifyCallToJoinRoomBinding((LibxConstraintLayout) rootView, idActionTv,
          idAvatarIv, idItemPubTime, idNameTv, tvJoin);
    }
    // id still holds the last value assigned before the break. For example, if id_action_tv is
    // found but id_avatar_iv is not, the message names id_avatar_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
