/*
 * Binds the new tips item layout, whose root is a constraint layout, to eight required children:
 * text views, an avatar image, a gender view, a thumbnail image and a gradient name view. Both
 * inflate overloads lead into bind, which can also take a root inflated elsewhere. bind looks the
 * children up in a fixed order and constructs the holder only when every lookup succeeds. So a
 * caller holding an instance can use every public field without null checks.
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

public final class ItemNewTipsBinding implements ViewBinding {

  /**
   * Cast target for the inflated root. A mismatched root type throws ClassCastException inside
   * bind, not the missing-view error.
   */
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
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private ItemNewTipsBinding(@NonNull LibxConstraintLayout rootView,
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
  public static ItemNewTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is forced to false. Attaching
    // happens below through addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.LayoutItemNewTips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTipsBinding bind(@NonNull View rootView) {
    // Holds the id being searched; when a lookup returns null, the break leaves it pointing at
    // that view. For example, if the action, avatar and comment views are found but the gender
    // view is absent, id equals ResourceIds.idGenderView when the block exits. The exception then
    // names it, and the later views are never looked up.
    int id;
    missingId: {
      id = ResourceIds.idActionTv;
      // findChildViewById searches the root's children, not the root itself. The assignment to the
      // declared subclass relies on the layout using that view class.
      XTextView idActionTv = ViewBindings.findChildViewById(rootView, id);
      if (idActionTv == null) {
        break missingId;
      }

      id = ResourceIds.idAvatarIv;
      AvatarImageView idAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.idCommentTv;
      XTextView idCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (idCommentTv == null) {
        break missingId;
      }

      id = ResourceIds.idGenderView;
      GenderView idGenderView = ViewBindings.findChildViewById(rootView, id);
      if (idGenderView == null) {
        break missingId;
      }

      id = ResourceIds.idItemPubTime;
      XTextView idItemPubTime = ViewBindings.findChildViewById(rootView, id);
      if (idItemPubTime == null) {
        break missingId;
      }

      id = ResourceIds.idItemText;
      XTextView idItemText = ViewBindings.findChildViewById(rootView, id);
      if (idItemText == null) {
        break missingId;
      }

      id = ResourceIds.idItemThumb;
      XFrescoImageView idItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (idItemThumb == null) {
        break missingId;
      }

      id = ResourceIds.idNameTv;
      UserNameGradientTextView idNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idNameTv == null) {
        break missingId;
      }

      return new ItemNewTipsBinding((LibxConstraintLayout) rootView, idActionTv, idAvatarIv,
          idCommentTv, idGenderView, idItemPubTime, idItemText, idItemThumb, idNameTv);
    }
    // Reached only through a break; the resource name lookup turns the numeric id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
