/*
 * Wraps the inflated galvavik_dialog_login_error layout and gives typed access to its
 * ConstraintLayout root and four required child views. The inflate overloads inflate the layout
 * and delegate to bind. bind looks each child up by id, throws naming the first one absent, and
 * otherwise builds a holder whose fields never change.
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
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds the views of the galvavik_dialog_login_error layout. All fields are non-null once bind
 * returns.
 */
public final class GalvavikDialogLoginErrorBinding implements ViewBinding
{
  /**
   * Returned by getRoot. It and the public rootView both receive the single root cast in bind.
   */
  @NonNull private final ConstraintLayout rootView_;
  @NonNull public final XLibxTextView idButtonConfirm;
  @NonNull public final LibxTextView idTitle;
  @NonNull public final LibxTextView idTitleTips;
  /**
   * Typed as GradientTextView, so bind requires the view under id_title_tips_email to be of that
   * type, or the assignment throws ClassCastException.
   */
  @NonNull public final GradientTextView idTitleTipsEmail;
  @NonNull public final ConstraintLayout rootView;
  private GalvavikDialogLoginErrorBinding(@NonNull final ConstraintLayout rootView_,
      @NonNull final XLibxTextView idButtonConfirm, @NonNull final LibxTextView idTitle,
      @NonNull final LibxTextView idTitleTips, @NonNull final GradientTextView idTitleTipsEmail,
      @NonNull final ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.idButtonConfirm = idButtonConfirm;
    this.idTitle = idTitle;
    this.idTitleTips = idTitleTips;
    this.idTitleTipsEmail = idTitleTipsEmail;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogLoginErrorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false stops the inflater from attaching, so the root itself is returned and addView attaches
    // it only when asked. A true flag with a null parent fails at addView.
    final View root = inflater.inflate(LayoutIds.galvavik_dialog_login_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogLoginErrorBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogLoginErrorBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break exits with id naming the failed lookup and jumps to the throw. On success, the
    // method returns from inside the block.
    missingId: {
      id = ResourceIds.id_button_confirm;
      final XLibxTextView idButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idButtonConfirm == null) {
        break missingId;
      }

      id = ResourceIds.id_title;
      final LibxTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = ResourceIds.id_title_tips;
      final LibxTextView idTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTips == null) {
        break missingId;
      }

      id = ResourceIds.id_title_tips_email;
      final GradientTextView idTitleTipsEmail = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTipsEmail == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root of another type throws
      // ClassCastException.
      final ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new GalvavikDialogLoginErrorBinding((ConstraintLayout) rootView, idButtonConfirm,
          idTitle, idTitleTips, idTitleTipsEmail, rootView_);
    }
    // For example, with only id_title missing, id_button_confirm is found first, then id stays
    // ResourceIds.id_title, and that id's resource name goes into the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
