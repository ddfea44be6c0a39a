/*
 * Binds the galvavik_item_visitor layout's cover and avatar images, gender view, name text, time
 * text and option text. inflate loads the layout detached, optionally attaches it, and delegates
 * to bind. bind resolves the children in a fixed order, then wraps them together with the cast
 * root. The first absent child ends the search with a NullPointerException naming its resource.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;

/**
 * Binds the six children of galvavik_item_visitor, whose root is a LibxConstraintLayout. Once bind
 * returns, every field is non-null.
 */
public final class GalvavikItemVisitorBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final XImageView idAvatarCover;

  @NonNull
  public final AvatarImageView idAvatarIv;

  @NonNull
  public final GenderView idGenderView;

  @NonNull
  public final UserNameGradientTextView idNameTv;

  @NonNull
  public final XTextView idTimeTv;

  @NonNull
  public final XTextView tvOption;

  private GalvavikItemVisitorBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull XImageView idAvatarCover, @NonNull AvatarImageView idAvatarIv,
      @NonNull GenderView idGenderView, @NonNull UserNameGradientTextView idNameTv,
      @NonNull XTextView idTimeTv, @NonNull XTextView tvOption) {
    this.rootView = rootView;
    this.idAvatarCover = idAvatarCover;
    this.idAvatarIv = idAvatarIv;
    this.idGenderView = idGenderView;
    this.idNameTv = idNameTv;
    this.idTimeTv = idTimeTv;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the item root rather than the parent. When a
    // parent is given, it supplies the root's layout params.
    View root = inflater.inflate(com.galvavik.android.ResourceIds2.galvavik_item_visitor, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemVisitorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = com.galvavik.android.ResourceIds.id_avatar_cover;
      // findChildViewById looks only through the root's descendants. The root itself is handled by
      // the cast at the end.
      XImageView idAvatarCover = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarCover == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.id_avatar_iv;
      AvatarImageView idAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarIv == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.id_gender_view;
      GenderView idGenderView = ViewBindings.findChildViewById(rootView, id);
      if (idGenderView == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.id_name_tv;
      UserNameGradientTextView idNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idNameTv == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.id_time_tv;
      XTextView idTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (idTimeTv == null) {
        break missingId;
      }

      // tv_option is the last required child. Once it passes, only the root cast can still fail.
      id = com.galvavik.android.ResourceIds.tv_option;
      XTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // A root that is not a LibxConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new GalvavikItemVisitorBinding((LibxConstraintLayout) rootView, idAvatarCover, idAvatarIv,
          idGenderView, idNameTv, idTimeTv, tvOption);
    }
    // id is the value set just before the failed lookup. For example, with id_name_tv missing, the
    // first three checks pass and id holds id_name_tv, while id_time_tv and tv_option are never
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
