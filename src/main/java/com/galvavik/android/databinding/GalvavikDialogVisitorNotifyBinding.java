/*
 * Gives typed, non-null access to the views of the galvavik_dialog_visitor_notify layout: a
 * confirm text view, an AvatarImageView and a content text view under a ConstraintLayout root.
 * Both inflate overloads end in bind, which checks the three ids in order and constructs the
 * instance only when all are present. Otherwise it throws a NullPointerException naming the first
 * absent id.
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
import com.galvavik.android.views.XLibxTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogVisitorNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLibxTextView idButtonConfirm;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final LibxTextView tvContent;

  private GalvavikDialogVisitorNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLibxTextView idButtonConfirm, @NonNull AvatarImageView ivAvatar,
      @NonNull LibxTextView tvContent) {
    this.rootView = rootView;
    this.idButtonConfirm = idButtonConfirm;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogVisitorNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container for layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogVisitorNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false returns the inflated root itself to bind; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_visitor_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogVisitorNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = ResourceIds.id_button_confirm;
      // findChildViewById is generic, so the cast to XLibxTextView happens at this assignment; a
      // view of another class at this id raises ClassCastException rather than the missing-view
      // error.
      XLibxTextView idButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idButtonConfirm == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a root of another class surfaces
      // here as ClassCastException.
      return new GalvavikDialogVisitorNotifyBinding((ConstraintLayout) rootView, idButtonConfirm,
          ivAvatar, tvContent);
    }
    // e.g. a layout that has id_button_confirm and iv_avatar but not tv_content reports a name of
    // the form "package:id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
