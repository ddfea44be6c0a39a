/*
 * Wraps a dialog layout whose root is a ConstraintLayout holding an action button and a content
 * text view, and gives typed references to both. Callers either inflate the layout through one of
 * the two inflate methods or hand an already inflated view to bind. Both inflate paths end in
 * bind, which finds each child by id and builds the holder.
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

public final class GalvavikContributionRankRecordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView actionBtn;

  @NonNull
  public final LibxTextView contentView;

  private GalvavikContributionRankRecordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView actionBtn, @NonNull LibxTextView contentView) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikContributionRankRecordDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikContributionRankRecordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root layout params sized for that
    // parent without attaching it; attaching is done separately below.
    View root = inflater.inflate(ResourceIds2.galvavik_contribution_rank_record_dialog, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikContributionRankRecordDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is set before each one, so a break leaves id naming the
    // first child that was not found.
    missingId: {
      id = ResourceIds.action_btn;
      XTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = ResourceIds.content_view;
      LibxTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new GalvavikContributionRankRecordDialogBinding((ConstraintLayout) rootView, actionBtn,
          contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
