/*
 * Binds the dialog layout ResourceIds2.galvavik_dialog_cp_remove, which has a title, a content
 * text and cancel and confirm buttons, to typed fields. inflate loads the layout and passes the
 * root to bind. bind resolves the four children in order and throws, naming the first missing one.
 * The root is reachable both through getRoot and through the public rootView field.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XLibxTextView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * rootView_ backs getRoot, while the public rootView field exposes the same root object to
 * callers.
 */
@SuppressWarnings("NullableProblems")
public final class GalvavikDialogCpRemoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final XLibxTextView idButtonCancel;

  @NonNull
  public final XLibxTextView idButtonConfirm;

  @NonNull
  public final LibxTextView idContent;

  @NonNull
  public final LibxTextView idTitle;

  /**
   * Set from the same cast of the root as rootView_, so it is never a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private GalvavikDialogCpRemoveBinding(@NonNull ConstraintLayout rootView_,
      @NonNull XLibxTextView idButtonCancel, @NonNull XLibxTextView idButtonConfirm,
      @NonNull LibxTextView idContent, @NonNull LibxTextView idTitle,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.idButtonCancel = idButtonCancel;
    this.idButtonConfirm = idButtonConfirm;
    this.idContent = idContent;
    this.idTitle = idTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogCpRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogCpRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view stays the layout root; the parent only
    // supplies layout params until it is added below.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_cp_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogCpRemoveBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out after a null lookup leaves it naming the
    // missing view, for example ResourceIds.id_content when that text view is absent.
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

      // This local and the first constructor argument are both the cast root, so both root fields
      // end up referring to one object.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new GalvavikDialogCpRemoveBinding((ConstraintLayout) rootView, idButtonCancel,
          idButtonConfirm, idContent, idTitle, rootView_);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
