/*
 * Wraps one inflated list-item view tree and gives typed, non-null access to its eight required
 * children under a LibxConstraintLayout root. Callers use either inflate overload, which builds
 * the tree and delegates to bind, or call bind directly on a tree they already hold. bind resolves
 * every child in a fixed order and fails fast on the first absent one. The result is built once by
 * the private constructor and its fields are never reassigned.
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
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;

public final class GalvavikItemNotifyFeedBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final XTextView idActionTv;

  @NonNull
  public final AvatarImageView idAvatarIv;

  @NonNull
  public final XTextView idCommentTv;

  @NonNull
  public final GenderView idGenderView;

  @NonNull
  public final XTextView idItemPubTime;

  @NonNull
  public final XTextView idItemText;

  @NonNull
  public final XFrescoImageView idItemThumb;

  @NonNull
  public final UserNameGradientTextView idNameTv;

  /**
   * Reached only from bind, after each of the eight lookups has returned a non-null view.
   */
  private GalvavikItemNotifyFeedBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull XTextView idActionTv, @NonNull AvatarImageView idAvatarIv,
      @NonNull XTextView idCommentTv, @NonNull GenderView idGenderView,
      @NonNull XTextView idItemPubTime, @NonNull XTextView idItemText,
      @NonNull XFrescoImageView idItemThumb, @NonNull UserNameGradientTextView idNameTv) {
    this.rootView = rootView;
    this.idActionTv = idActionTv;
    this.idAvatarIv = idAvatarIv;
    this.idCommentTv = idCommentTv;
    this.idGenderView = idGenderView;
    this.idItemPubTime = idItemPubTime;
    this.idItemText = idItemText;
    this.idItemThumb = idItemThumb;
    this.idNameTv = idNameTv;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemNotifyFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone view: no parent, so no parent-derived layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemNotifyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent, if any, only shapes the root's
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(LayoutIds.galvavik_item_notify_feed, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemNotifyFeedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.id_action_tv;
      // Each cast trusts the layout. A view that exists under this id but has another class throws
      // ClassCastException, not the missing-view error.
      XTextView idActionTv = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (idActionTv == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar_iv;
      AvatarImageView idAvatarIv = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (idAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.id_comment_tv;
      XTextView idCommentTv = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (idCommentTv == null) {
        break missingId;
      }

      id = ResourceIds.id_gender_view;
      GenderView idGenderView = (GenderView) ViewBindings.findChildViewById(rootView, id);
      if (idGenderView == null) {
        break missingId;
      }

      id = ResourceIds.id_item_pub_time;
      XTextView idItemPubTime = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (idItemPubTime == null) {
        break missingId;
      }

      id = ResourceIds.id_item_text;
      XTextView idItemText = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (idItemText == null) {
        break missingId;
      }

      id = ResourceIds.id_item_thumb;
      XFrescoImageView idItemThumb = (XFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (idItemThumb == null) {
        break missingId;
      }

      id = ResourceIds.id_name_tv;
      UserNameGradientTextView idNameTv = (UserNameGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (idNameTv == null) {
        break missingId;
      }

      // Every child lookup has succeeded at this point. The root cast can still throw if the
      // layout's root is not a LibxConstraintLayout.
      return new GalvavikItemNotifyFeedBinding((LibxConstraintLayout) rootView, idActionTv,
          idAvatarIv, idCommentTv, idGenderView, idItemPubTime, idItemText, idItemThumb, idNameTv);
    }
    // The reported id is whichever lookup broke out. If the first six children exist but
    // id_item_thumb does not, the message names id_item_thumb and id_name_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
