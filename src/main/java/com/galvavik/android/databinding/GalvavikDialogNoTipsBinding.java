/*
 * Gives typed access to a confirm-or-cancel dialog layout with a title, content text, two buttons
 * and a checkbox with its label. inflate builds the layout detached, attaches it by hand when
 * asked, and passes it to bind. bind looks up each child in field order, throws on the first
 * missing id, and otherwise builds the binding. The root appears twice: getRoot returns the
 * private rootLayout, and the public rootView field holds the same cast object.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XLibxTextView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds the views of the galvavik_dialog_no_tips layout. rootLayout and the public rootView field
 * both refer to the same root object. The root is not looked up by id but cast from the bound view
 * itself.
 */
public final class GalvavikDialogNoTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final XLibxTextView idButtonCancel;

  @NonNull
  public final XLibxTextView idButtonConfirm;

  @NonNull
  public final LibxTextView idContent;

  @NonNull
  public final LibxTextView idTitle;

  /**
   * Exposes the root as a public field; reading it gives the same object as getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvNoTip;

  /**
   * Called only from bind, which passes the bound view, cast to ConstraintLayout, as both
   * rootLayout and rootView.
   */
  private GalvavikDialogNoTipsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox checkbox, @NonNull XLibxTextView idButtonCancel,
      @NonNull XLibxTextView idButtonConfirm, @NonNull LibxTextView idContent,
      @NonNull LibxTextView idTitle, @NonNull ConstraintLayout rootView,
      @NonNull LibxTextView tvNoTip) {
    this.rootLayout = rootLayout;
    this.checkbox = checkbox;
    this.idButtonCancel = idButtonCancel;
    this.idButtonConfirm = idButtonConfirm;
    this.idContent = idContent;
    this.idTitle = idTitle;
    this.rootView = rootView;
    this.tvNoTip = tvNoTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GalvavikDialogNoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogNoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root and not the parent.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_no_tips, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogNoTipsBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that the error names the failing view. If checkbox is
      // found but id_button_cancel is not, the message names id_button_cancel.
      id = ResourceIds.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ResourceIds.id_button_cancel;
      // The generic lookup casts to XLibxTextView; a view with this id of another class throws
      // ClassCastException.
      XLibxTextView idButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (idButtonCancel == null) {
        break missingId;
      }

      id = ResourceIds.id_button_confirm;
      XLibxTextView idButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idButtonConfirm == null) {
        break missingId;
      }

      id = ResourceIds.id_content;
      LibxTextView idContent = ViewBindings.findChildViewById(rootView, id);
      if (idContent == null) {
        break missingId;
      }

      id = ResourceIds.id_title;
      LibxTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      // The local is named rootView2 because the parameter already uses rootView. This cast runs
      // before the tv_no_tip lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before tv_no_tip is ever checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = ResourceIds.tv_no_tip;
      LibxTextView tvNoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTip == null) {
        break missingId;
      }

      // The first argument casts the same view again, so the rootLayout and rootView fields end up
      // referring to one object.
      return new GalvavikDialogNoTipsBinding((ConstraintLayout) rootView, checkbox, idButtonCancel,
          idButtonConfirm, idContent, idTitle, rootView2, tvNoTip);
    }
    // Resolves the integer id left from the failed lookup into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
