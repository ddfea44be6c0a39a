/*
 * Holds references to the views of the md_user_edit_item_avatar layout, which bind fills in after
 * either inflate method has inflated it. bind finds each child by id and throws as soon as one is
 * missing; otherwise it passes every view to the private constructor, so all public fields are
 * non-null and the root must be a FrameLayout.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class MdUserEditItemAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout idUserAvatarBgView;

  @NonNull
  public final ImageView idUserAvatarCameraIv;

  @NonNull
  public final LibxTextView idUserAvatarCountTv;

  @NonNull
  public final ImageView idUserAvatarDefaultIv;

  @NonNull
  public final LibxFrescoImageView idUserAvatarIv;

  @NonNull
  public final ImageView idUserAvatarMarkIv;

  @NonNull
  public final LibxTextView idUserAvatarNewTv;

  @NonNull
  public final LibxTextView idUserAvatarProgressTv;

  /**
   * Not found by id: bind sets it to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout idUserAvatarRootView;

  @NonNull
  public final ImageView idUserAvatarStateIv;

  @NonNull
  public final FrameLayout idUserAvatarStateRl;

  /**
   * Called only from bind; several parameters share a type, four of them FrameLayout, so only the
   * argument order in bind keeps each view in its own field.
   */
  private MdUserEditItemAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout idUserAvatarBgView, @NonNull ImageView idUserAvatarCameraIv,
      @NonNull LibxTextView idUserAvatarCountTv, @NonNull ImageView idUserAvatarDefaultIv,
      @NonNull LibxFrescoImageView idUserAvatarIv, @NonNull ImageView idUserAvatarMarkIv,
      @NonNull LibxTextView idUserAvatarNewTv, @NonNull LibxTextView idUserAvatarProgressTv,
      @NonNull FrameLayout idUserAvatarRootView, @NonNull ImageView idUserAvatarStateIv,
      @NonNull FrameLayout idUserAvatarStateRl) {
    this.rootView = rootView;
    this.idUserAvatarBgView = idUserAvatarBgView;
    this.idUserAvatarCameraIv = idUserAvatarCameraIv;
    this.idUserAvatarCountTv = idUserAvatarCountTv;
    this.idUserAvatarDefaultIv = idUserAvatarDefaultIv;
    this.idUserAvatarIv = idUserAvatarIv;
    this.idUserAvatarMarkIv = idUserAvatarMarkIv;
    this.idUserAvatarNewTv = idUserAvatarNewTv;
    this.idUserAvatarProgressTv = idUserAvatarProgressTv;
    this.idUserAvatarRootView = idUserAvatarRootView;
    this.idUserAvatarStateIv = idUserAvatarStateIv;
    this.idUserAvatarStateRl = idUserAvatarStateRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdUserEditItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the result is the layout root, then attaches it by hand when
   * asked; attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static MdUserEditItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so the root's layout attributes become
    // LayoutParams for that parent.
    View root = inflater.inflate(R.layout.md_user_edit_item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdUserEditItemAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; if
    // id_user_avatar_new_tv is absent, for example, the later lookups are skipped and the message
    // names that id.
    missingId: {
      id = R.id.id_user_avatar_bg_view;
      FrameLayout idUserAvatarBgView = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarBgView == null) {
        break missingId;
      }

      id = R.id.id_user_avatar_camera_iv;
      ImageView idUserAvatarCameraIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarCameraIv == null) {
        break missingId;
      }

      id = R.id.id_user_avatar_count_tv;
      LibxTextView idUserAvatarCountTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarCountTv == null) {
        break missingId;
      }

      id = R.id.id_user_avatar_default_iv;
      ImageView idUserAvatarDefaultIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarDefaultIv == null) {
        break missingId;
      }

      id = R.id.id_user_avatar_iv;
      // A view with this id that is not a LibxFrescoImageView fails with ClassCastException at
      // this assignment, not with the missing-view exception.
      LibxFrescoImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = R.id.id_user_avatar_mark_iv;
      ImageView idUserAvatarMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarMarkIv == null) {
        break missingId;
      }

      id = R.id.id_user_avatar_new_tv;
      LibxTextView idUserAvatarNewTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarNewTv == null) {
        break missingId;
      }

      id = R.id.id_user_avatar_progress_tv;
      LibxTextView idUserAvatarProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarProgressTv == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches descendants only; a root of
      // another type throws ClassCastException.
      FrameLayout idUserAvatarRootView = (FrameLayout) rootView;

      id = R.id.id_user_avatar_state_iv;
      ImageView idUserAvatarStateIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarStateIv == null) {
        break missingId;
      }

      id = R.id.id_user_avatar_state_rl;
      FrameLayout idUserAvatarStateRl = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarStateRl == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as idUserAvatarRootView.
      return new MdUserEditItemAvatarBinding((FrameLayout) rootView, idUserAvatarBgView,
          idUserAvatarCameraIv, idUserAvatarCountTv, idUserAvatarDefaultIv, idUserAvatarIv,
          idUserAvatarMarkIv, idUserAvatarNewTv, idUserAvatarProgressTv, idUserAvatarRootView,
          idUserAvatarStateIv, idUserAvatarStateRl);
    }
    // Only reached by break; getResourceName yields package:type/entry, such as
    // <package>:id/id_user_avatar_new_tv, and the failure is thrown as NullPointerException rather
    // than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
