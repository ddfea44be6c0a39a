/*
 * Gives typed access to a layout with a ConstraintLayout root and thirteen required child views,
 * among them a BorderTransView, btnConfirm, a RecyclerView list and four title texts. Both inflate
 * overloads end in bind, which alone calls the private constructor after confirming every id is
 * present. If an id is missing, bind names the first one it meets, in its fixed lookup order, in a
 * NullPointerException. Otherwise the returned binding has every field set.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.room.redpacket.ui.BorderTransView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_dialog_pay_task_reward. Every listed view is required, and the root must be
 * a ConstraintLayout.
 */
public final class GalvavikDialogPayTaskRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTransView borderTransView;

  /**
   * Typed as LibxTextView, not a button class, so only that text view's API is available through
   * this field.
   */
  @NonNull
  public final LibxTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clTitles;

  /**
   * lineVertical1, lineVertical2 and the three space fields are plain View, so their ids bind
   * regardless of widget class.
   */
  @NonNull
  public final View lineVertical1;

  @NonNull
  public final View lineVertical2;

  /**
   * Same id name as in the pay-task-record binding, but here it must be a RecyclerView; the record
   * layout's view under that name is a LibxSwipeRefreshLayout.
   */
  @NonNull
  public final RecyclerView rvRewardList;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvTitle1;

  @NonNull
  public final LibxTextView tvTitle2;

  @NonNull
  public final LibxTextView tvTitle3;

  /**
   * Private, so every instance comes from bind and each argument has passed its null check there.
   */
  private GalvavikDialogPayTaskRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTransView borderTransView, @NonNull LibxTextView btnConfirm,
      @NonNull ConstraintLayout clTitles, @NonNull View lineVertical1, @NonNull View lineVertical2,
      @NonNull RecyclerView rvRewardList, @NonNull View space1, @NonNull View space2,
      @NonNull View space3, @NonNull LibxTextView tvTitle, @NonNull LibxTextView tvTitle1,
      @NonNull LibxTextView tvTitle2, @NonNull LibxTextView tvTitle3) {
    this.rootView = rootView;
    this.borderTransView = borderTransView;
    this.btnConfirm = btnConfirm;
    this.clTitles = clTitles;
    this.lineVertical1 = lineVertical1;
    this.lineVertical2 = lineVertical2;
    this.rvRewardList = rvRewardList;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogPayTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogPayTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView does that, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_pay_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws with the root already added.
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogPayTaskRewardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // Each null result breaks past the return to the throw below. The lookup order fixes which id
    // is named: with borderTransView present but btnConfirm and tvTitle3 absent, id is left at
    // ResourceIds.btnConfirm.
    missingId: {
      id = ResourceIds.borderTransView;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment, before the null check.
      BorderTransView borderTransView = ViewBindings.findChildViewById(rootView, id);
      if (borderTransView == null) {
        break missingId;
      }

      id = ResourceIds.btnConfirm;
      LibxTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.clTitles;
      ConstraintLayout clTitles = ViewBindings.findChildViewById(rootView, id);
      if (clTitles == null) {
        break missingId;
      }

      id = ResourceIds.lineVertical1;
      View lineVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical1 == null) {
        break missingId;
      }

      id = ResourceIds.lineVertical2;
      View lineVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical2 == null) {
        break missingId;
      }

      id = ResourceIds.rvRewardList;
      RecyclerView rvRewardList = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardList == null) {
        break missingId;
      }

      id = ResourceIds.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = ResourceIds.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = ResourceIds.space3;
      View space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle1;
      LibxTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle2;
      LibxTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle3;
      LibxTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new GalvavikDialogPayTaskRewardBinding((ConstraintLayout) rootView, borderTransView,
          btnConfirm, clTitles, lineVertical1, lineVertical2, rvRewardList, space1, space2, space3,
          tvTitle, tvTitle1, tvTitle2, tvTitle3);
    }
    // Converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
