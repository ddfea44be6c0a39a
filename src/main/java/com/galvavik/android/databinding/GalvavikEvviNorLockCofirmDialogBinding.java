/*
 * Gives typed access to the two buttons, the text views and the inner container of a confirmation
 * dialog layout. Either inflate overload creates the layout from a ResourceIds2 constant and
 * passes the root to bind. bind checks the required children one at a time and stops at the first
 * absent one. Instances come only from bind, so each final field refers to a view that was
 * actually found.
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
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikEvviNorLockCofirmDialogBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the view it receives to ConstraintLayout, so the
   * layout's root must be that type. changePasswordParent is a separate ConstraintLayout inside
   * this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView cancelBtn;

  @NonNull
  public final LibxTextView changePasswordContent;

  @NonNull
  public final ConstraintLayout changePasswordParent;

  @NonNull
  public final XTextView confirmBtn;

  @NonNull
  public final LibxTextView titleView;

  private GalvavikEvviNorLockCofirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView cancelBtn, @NonNull LibxTextView changePasswordContent,
      @NonNull ConstraintLayout changePasswordParent, @NonNull XTextView confirmBtn,
      @NonNull LibxTextView titleView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.changePasswordContent = changePasswordContent;
    this.changePasswordParent = changePasswordParent;
    this.confirmBtn = confirmBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikEvviNorLockCofirmDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikEvviNorLockCofirmDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added by hand below when attachToParent
    // is true. In that case a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(ResourceIds2.galvavik_room_tools_lock_cofirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikEvviNorLockCofirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order: cancel_btn, change_password_content,
    // change_password_parent, confirm_btn, title_view. If confirm_btn is missing, id holds
    // ResourceIds.confirm_btn at the break, title_view is never checked, and the exception names
    // confirm_btn.
    missingId: {
      id = ResourceIds.cancel_btn;
      XTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ResourceIds.change_password_content;
      LibxTextView changePasswordContent = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordContent == null) {
        break missingId;
      }

      id = ResourceIds.change_password_parent;
      ConstraintLayout changePasswordParent = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordParent == null) {
        break missingId;
      }

      id = ResourceIds.confirm_btn;
      XTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ResourceIds.title_view;
      LibxTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what the @NonNull fields
      // rely on.
      return new GalvavikEvviNorLockCofirmDialogBinding((ConstraintLayout) rootView, cancelBtn,
          changePasswordContent, changePasswordParent, confirmBtn, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
