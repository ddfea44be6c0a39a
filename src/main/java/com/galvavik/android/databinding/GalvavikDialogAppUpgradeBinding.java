/*
 * Wraps a ConstraintLayout-rooted dialog containing cancel and confirm text buttons, a title, a
 * subtitle and a rocket image view. The root appears twice: as the private rootView_ behind
 * getRoot and as the public rootView field. inflate delegates to bind, which resolves five
 * children by id in order and throws NullPointerException naming the first one missing.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XLibxTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogAppUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final XLibxTextView idButtonCancel;

  @NonNull
  public final XLibxTextView idButtonConfirm;

  @NonNull
  public final LibxTextView idTitle;

  @NonNull
  public final LibxTextView idTitleSub;

  @NonNull
  public final ImageView ivRocket;

  /**
   * Same instance as rootView_. No lookup is done for it because it is the bound root itself, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private GalvavikDialogAppUpgradeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull XLibxTextView idButtonCancel, @NonNull XLibxTextView idButtonConfirm,
      @NonNull LibxTextView idTitle, @NonNull LibxTextView idTitleSub, @NonNull ImageView ivRocket,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.idButtonCancel = idButtonCancel;
    this.idButtonConfirm = idButtonConfirm;
    this.idTitle = idTitle;
    this.idTitleSub = idTitleSub;
    this.ivRocket = ivRocket;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root layout params matching that
    // parent; a non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_app_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogAppUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view just searched, and the code
    // after the block turns that id into a resource name. With iv_rocket missing, for instance,
    // the message names iv_rocket.
    missingId: {
      id = ResourceIds.id_button_cancel;
      XLibxTextView idButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (idButtonCancel == null) {
        break missingId;
      }

      id = ResourceIds.id_button_confirm;
      XLibxTextView idButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idButtonConfirm == null) {
        break missingId;
      }

      id = ResourceIds.id_title;
      LibxTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = ResourceIds.id_title_sub;
      LibxTextView idTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (idTitleSub == null) {
        break missingId;
      }

      id = ResourceIds.iv_rocket;
      ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      // The root layout itself is exposed as the public rootView field
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new GalvavikDialogAppUpgradeBinding((ConstraintLayout) rootView, idButtonCancel,
          idButtonConfirm, idTitle, idTitleSub, ivRocket, rootLayout);
    }
    // getResourceName gives the package:type/entry form of the id, so the error identifies the
    // view by its layout name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
