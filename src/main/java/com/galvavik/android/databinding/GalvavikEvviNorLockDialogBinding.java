/*
 * Gives typed access to the views of the galvavik_room_tools_lock_dialog layout, so callers need
 * no findViewById calls of their own. Either inflate overload turns the layout resource into a
 * view tree and hands its root to bind. bind looks up each required child by id and passes the
 * results to the private constructor. A caller that already holds an inflated tree can call bind
 * directly. Instances share no state, and each one keeps only the views it was built from.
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
import com.widget.ui.textview.JustFocusEditText;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds the views of the galvavik_room_tools_lock_dialog layout. Each view is found once in bind
 * and then read as a field, and every field is non-null once an instance exists.
 */
public final class GalvavikEvviNorLockDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final LibxTextView confirmBtn;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LibxTextView lockDialogTitle;

  /**
   * The six password text views each have their own id. The constructor takes them in alphabetical
   * name order (First, Five, Four, Second, Six, Third), not in position order. All six share one
   * type, so a swapped argument would still compile; keep the bind call and the parameter list
   * matched name for name.
   */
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

  /**
   * Private, so bind is the only way to build an instance, and every field comes from a lookup
   * that was checked.
   */
  private GalvavikEvviNorLockDialogBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull LibxTextView confirmBtn, @NonNull ImageView lineTop,
      @NonNull LibxTextView lockDialogTitle, @NonNull LibxTextView passwordFirst,
      @NonNull LibxTextView passwordFive, @NonNull LibxTextView passwordFour,
      @NonNull LibxTextView passwordSecond, @NonNull LibxTextView passwordSix,
      @NonNull LibxTextView passwordThird, @NonNull ConstraintLayout roomPasswordChild,
      @NonNull ConstraintLayout roomPasswordParent,
      @NonNull JustFocusEditText roomPasswordParentFocusEditText) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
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
  public static GalvavikEvviNorLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikEvviNorLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent, and
    // bind needs that root. Passing parent still lets the inflater build the root's layout params
    // from it.
    View root = inflater.inflate(ResourceIds2.galvavik_room_tools_lock_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikEvviNorLockDialogBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so a break leaves id holding the first view that was
    // not found.
    int id;
    // A break on the first absent view leaves this labeled block, skips the constructor and falls
    // through to the exception below. Example: if password_four and password_six are both absent,
    // password_five is still found, the break comes at password_four, and the message names only
    // that id.
    missingId: {
      id = ResourceIds.confirm_btn;
      LibxTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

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
      JustFocusEditText roomPasswordParentFocusEditText =
          ViewBindings.findChildViewById(rootView, id);
      if (roomPasswordParentFocusEditText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast throws ClassCastException if
      // the given root is not a LibxConstraintLayout.
      return new GalvavikEvviNorLockDialogBinding((LibxConstraintLayout) rootView, confirmBtn,
          lineTop, lockDialogTitle, passwordFirst, passwordFive, passwordFour, passwordSecond,
          passwordSix, passwordThird, roomPasswordChild, roomPasswordParent,
          roomPasswordParentFocusEditText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
