/*
 * Wraps the inflated room lock input dialog layout and holds typed references to its root and
 * eleven named child views, so callers reach them as fields instead of repeated lookups. The
 * one-argument inflate calls the three-argument inflate, which inflates the layout and passes the
 * root to bind. bind finds each child by id and either builds the binding or throws. Every field
 * is set once in the private constructor, so a binding exists only when all eleven views were
 * found.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.textview.JustFocusEditText;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikRoomLockInputDialogBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LibxTextView lockDialogTitle;

  @NonNull
  public final LibxTextView passwordFirst;

  @NonNull
  public final LibxTextView passwordFive;

  @NonNull
  public final LibxTextView passwordFour;

  @NonNull
  public final LibxTextView passwordSecond;

  @NonNull
  public final LibxTextView passwordSix;

  @NonNull
  public final LibxTextView passwordThird;

  @NonNull
  public final ConstraintLayout roomPasswordChild;

  @NonNull
  public final ConstraintLayout roomPasswordParent;

  @NonNull
  public final JustFocusEditText roomPasswordParentFocusEditText;

  private GalvavikRoomLockInputDialogBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull ImageView lineTop, @NonNull LibxTextView lockDialogTitle,
      @NonNull LibxTextView passwordFirst, @NonNull LibxTextView passwordFive,
      @NonNull LibxTextView passwordFour, @NonNull LibxTextView passwordSecond,
      @NonNull LibxTextView passwordSix, @NonNull LibxTextView passwordThird,
      @NonNull ConstraintLayout roomPasswordChild, @NonNull ConstraintLayout roomPasswordParent,
      @NonNull JustFocusEditText roomPasswordParentFocusEditText) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.lockDialogTitle = lockDialogTitle;
    this.passwordFirst = passwordFirst;
    this.passwordFive = passwordFive;
    this.passwordFour = passwordFour;
    this.passwordSecond = passwordSecond;
    this.passwordSix = passwordSix;
    this.passwordThird = passwordThird;
    this.roomPasswordChild = roomPasswordChild;
    this.roomPasswordParent = roomPasswordParent;
    this.roomPasswordParentFocusEditText = roomPasswordParentFocusEditText;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikRoomLockInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRoomLockInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. Passing false stops the
    // inflater from attaching the view, because attaching is done separately below.
    View root = inflater.inflate(LayoutIds.galvavik_room_lock_input_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // With a null parent and false, the view is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikRoomLockInputDialogBinding bind(@NonNull View rootView) {
    // Each step assigns this before it searches. If a lookup fails and breaks out, id still names
    // the view that was missing.
    int id;
    // This labeled block is an early exit. Any null lookup breaks out, skips the constructor and
    // falls through to the error path. Lookups run in a fixed order, so if line_top and
    // password_six were both absent, only line_top would be reported.
    missingId: {
      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.lock_dialog_title;
      LibxTextView lockDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockDialogTitle == null) {
        break missingId;
      }

      id = ResourceIds.password_first;
      LibxTextView passwordFirst = ViewBindings.findChildViewById(rootView, id);
      if (passwordFirst == null) {
        break missingId;
      }

      id = ResourceIds.password_five;
      LibxTextView passwordFive = ViewBindings.findChildViewById(rootView, id);
      if (passwordFive == null) {
        break missingId;
      }

      id = ResourceIds.password_four;
      LibxTextView passwordFour = ViewBindings.findChildViewById(rootView, id);
      if (passwordFour == null) {
        break missingId;
      }

      id = ResourceIds.password_second;
      LibxTextView passwordSecond = ViewBindings.findChildViewById(rootView, id);
      if (passwordSecond == null) {
        break missingId;
      }

      id = ResourceIds.password_six;
      LibxTextView passwordSix = ViewBindings.findChildViewById(rootView, id);
      if (passwordSix == null) {
        break missingId;
      }

      id = ResourceIds.password_third;
      LibxTextView passwordThird = ViewBindings.findChildViewById(rootView, id);
      if (passwordThird == null) {
        break missingId;
      }

      id = ResourceIds.room_password_child;
      ConstraintLayout roomPasswordChild = ViewBindings.findChildViewById(rootView, id);
      if (roomPasswordChild == null) {
        break missingId;
      }

      id = ResourceIds.room_password_parent;
      ConstraintLayout roomPasswordParent = ViewBindings.findChildViewById(rootView, id);
      if (roomPasswordParent == null) {
        break missingId;
      }

      id = ResourceIds.room_password_parent_focus_edit_text;
      JustFocusEditText roomPasswordParentFocusEditText = ViewBindings.findChildViewById(rootView, id);
      if (roomPasswordParentFocusEditText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LibxConstraintLayout.
      return new GalvavikRoomLockInputDialogBinding((LibxConstraintLayout) rootView, lineTop,
          lockDialogTitle, passwordFirst, passwordFive, passwordFour, passwordSecond, passwordSix,
          passwordThird, roomPasswordChild, roomPasswordParent, roomPasswordParentFocusEditText);
    }
    // Turns the numeric id into its resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
