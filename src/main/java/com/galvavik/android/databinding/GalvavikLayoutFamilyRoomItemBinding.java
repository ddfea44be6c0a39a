/*
 * Binds a layout with a ConstraintLayout root holding avatar frames, two PAGImageViews, an avatar
 * image view, a gradient name text view and a nested ConstraintLayout. Both inflate overloads lead
 * to bind, which looks up seven children in a fixed order and constructs the binding only when
 * every one is found. The fields are final and set once in the private constructor, which only
 * bind calls. A missing child makes bind throw an exception naming the first absent resource.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import org.libpag.PAGImageView;

public final class GalvavikLayoutFamilyRoomItemBinding implements ViewBinding {
  /**
   * Root view returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed XFrameLayout, while flHead below is a plain FrameLayout; each lookup needs a view of its
   * declared type.
   */
  @NonNull
  public final XFrameLayout flAvatar;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final PAGImageView idAvatarShadow;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final UserNameGradientTextView idUserNameTv;

  /**
   * Typed as ConstraintLayout, so the view under iv_anim must be one, and callers get
   * ConstraintLayout methods on it rather than ImageView ones.
   */
  @NonNull
  public final ConstraintLayout ivAnim;

  /**
   * Second PAGImageView field, separate from idAvatarShadow and looked up under page_view.
   */
  @NonNull
  public final PAGImageView pageView;

  private GalvavikLayoutFamilyRoomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull XFrameLayout flAvatar, @NonNull FrameLayout flHead,
      @NonNull PAGImageView idAvatarShadow, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull UserNameGradientTextView idUserNameTv, @NonNull ConstraintLayout ivAnim,
      @NonNull PAGImageView pageView) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.flHead = flHead;
    this.idAvatarShadow = idAvatarShadow;
    this.idUserAvatarIv = idUserAvatarIv;
    this.idUserNameTv = idUserNameTv;
    this.ivAnim = ivAnim;
    this.pageView = pageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutFamilyRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutFamilyRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // root; adding happens below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_layout_family_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutFamilyRoomItemBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Order is fl_avatar, fl_head, id_avatar_shadow, id_user_avatar_iv, id_user_name_tv,
      // iv_anim, page_view; the first missing one is reported.
      id = ResourceIds.fl_avatar;
      XFrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = ResourceIds.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar_shadow;
      PAGImageView idAvatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarShadow == null) {
        break missingId;
      }

      // Runs only after the two frames and the shadow were found; if the avatar is the first
      // missing child, the message names id_user_avatar_iv.
      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.id_user_name_tv;
      // The found view must be a UserNameGradientTextView or subclass to match the declared type.
      UserNameGradientTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_anim;
      ConstraintLayout ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      // Last check; reaching the constructor means all seven lookups returned views.
      id = ResourceIds.page_view;
      PAGImageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups succeed.
      return new GalvavikLayoutFamilyRoomItemBinding((ConstraintLayout) rootView, flAvatar, flHead,
          idAvatarShadow, idUserAvatarIv, idUserNameTv, ivAnim, pageView);
    }
    // id still holds the failing child's id when control leaves the block by break, so the name
    // matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
