/*
 * Gives typed access to a layout with a ConstraintLayout root and fourteen required child views,
 * among them emptyView, groupContent, the rvRewardList container and four title texts. inflate
 * creates the root, optionally adds it to a parent, and passes it to bind. bind is the only way to
 * reach the private constructor. It looks up the fourteen ids in a fixed order and builds the
 * binding only when all are found; otherwise it throws a NullPointerException naming the first one
 * missing.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.widget.GalvavikEmptyView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_dialog_pay_task_record. All fourteen child views are required, so removing
 * any of these ids from the layout makes bind throw at runtime.
 */
public final class GalvavikDialogPayTaskRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitles;

  @NonNull
  public final GalvavikEmptyView emptyView;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to each view it
   * references.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivLine;

  /**
   * lineVertical1, lineVertical2 and the three space fields are declared as plain View, so any
   * widget class under these ids binds without a class check.
   */
  @NonNull
  public final View lineVertical1;

  @NonNull
  public final View lineVertical2;

  /**
   * Typed as LibxSwipeRefreshLayout here, while the pay-task-reward binding types the same id name
   * as a RecyclerView. Code moved between the two must not assume one type.
   */
  @NonNull
  public final LibxSwipeRefreshLayout rvRewardList;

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

  private GalvavikDialogPayTaskRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitles, @NonNull GalvavikEmptyView emptyView,
      @NonNull Group groupContent, @NonNull ImageView ivLine, @NonNull View lineVertical1,
      @NonNull View lineVertical2, @NonNull LibxSwipeRefreshLayout rvRewardList,
      @NonNull View space1, @NonNull View space2, @NonNull View space3,
      @NonNull LibxTextView tvTitle, @NonNull LibxTextView tvTitle1, @NonNull LibxTextView tvTitle2,
      @NonNull LibxTextView tvTitle3) {
    this.rootView = rootView;
    this.clTitles = clTitles;
    this.emptyView = emptyView;
    this.groupContent = groupContent;
    this.ivLine = ivLine;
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
  public static GalvavikDialogPayTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogPayTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_pay_task_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened, so a missing view throws with the root left attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogPayTaskRecordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // Each miss breaks past the return to the throw. Order matters for the message: if both ivLine
    // and tvTitle3 are missing, ivLine is checked first and is reported, and the later lookups
    // never run.
    missingId: {
      id = ResourceIds.clTitles;
      ConstraintLayout clTitles = ViewBindings.findChildViewById(rootView, id);
      if (clTitles == null) {
        break missingId;
      }

      id = ResourceIds.emptyView;
      GalvavikEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = ResourceIds.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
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
      LibxSwipeRefreshLayout rvRewardList = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new GalvavikDialogPayTaskRecordBinding((ConstraintLayout) rootView, clTitles, emptyView,
          groupContent, ivLine, lineVertical1, lineVertical2, rvRewardList, space1, space2, space3,
          tvTitle, tvTitle1, tvTitle2, tvTitle3);
    }
    // getResourceName gives the package-qualified name for id, which is more useful in the message
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
