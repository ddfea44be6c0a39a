/*
 * Binds the current-signal dialog layout to typed fields. inflate builds
 * galvavik_dialog_current_signal and gives its root to bind, which looks up ten required views by
 * id and passes them with the root to the private constructor. Callers that already hold an
 * inflated tree can call bind on it directly. Any missing id makes bind throw, so a returned
 * object always has every field set.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Holds the views of galvavik_dialog_current_signal. The fields are final and set once in the
 * private constructor, so the only way to get an instance is through bind or inflate.
 */
public final class GalvavikDialogCurrentSignalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final LibxFrescoImageView idAvatar;

  /**
   * Typed as plain View, so a view of any type with this id binds, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View idAvatarShadow;

  @NonNull
  public final LibxTextView idEt;

  @NonNull
  public final GradientTextView idTitle;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final XTextView tvButtonChange;

  @NonNull
  public final XTextView tvButtonDelete;

  @NonNull
  public final LibxTextView tvTextTitle;

  /**
   * Private and only called from bind, which has already checked every argument for null.
   */
  private GalvavikDialogCurrentSignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull LibxFrescoImageView idAvatar,
      @NonNull View idAvatarShadow, @NonNull LibxTextView idEt, @NonNull GradientTextView idTitle,
      @NonNull ImageView line, @NonNull LinearLayout llButtons, @NonNull XTextView tvButtonChange,
      @NonNull XTextView tvButtonDelete, @NonNull LibxTextView tvTextTitle) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.idAvatar = idAvatar;
    this.idAvatarShadow = idAvatarShadow;
    this.idEt = idEt;
    this.idTitle = idTitle;
    this.line = line;
    this.llButtons = llButtons;
    this.tvButtonChange = tvButtonChange;
    this.tvButtonDelete = tvButtonDelete;
    this.tvTextTitle = tvTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogCurrentSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, with no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogCurrentSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that the inflater returns the new root instead of
    // parent; attachment, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.galvavik_dialog_current_signal, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogCurrentSignalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when a required view is missing; id then names that view.
    int id;
    // Each typed local gets an unchecked generic cast. A view with the right id but the wrong
    // class therefore throws ClassCastException at its line instead of reaching the missing-view
    // path.
    missingId: {
      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.idAvatar;
      LibxFrescoImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = R.id.idAvatarShadow;
      View idAvatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarShadow == null) {
        break missingId;
      }

      id = R.id.idEt;
      LibxTextView idEt = ViewBindings.findChildViewById(rootView, id);
      if (idEt == null) {
        break missingId;
      }

      id = R.id.idTitle;
      GradientTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvButtonChange;
      XTextView tvButtonChange = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonChange == null) {
        break missingId;
      }

      id = R.id.tvButtonDelete;
      XTextView tvButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDelete == null) {
        break missingId;
      }

      id = R.id.tvTextTitle;
      LibxTextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      // rootView is cast last, after all ten lookups, so a root that is not a ConstraintLayout
      // fails here.
      return new GalvavikDialogCurrentSignalBinding((ConstraintLayout) rootView, flAvatar, idAvatar,
          idAvatarShadow, idEt, idTitle, line, llButtons, tvButtonChange, tvButtonDelete,
          tvTextTitle);
    }
    // If tvButtonDelete were the first missing view, id would still equal R.id.tvButtonDelete and
    // the message would end in id/tvButtonDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
