/*
 * Binds the pay-record item layout, whose ConstraintLayout root holds eleven children: three
 * containers, an image, two text views and five views typed only as View. inflate builds the tree,
 * and bind finds every child by id in declaration order, throwing with the first absent id's
 * resource name. The constructor therefore only ever receives a full set.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemPayRecordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout1;

  /**
   * clLayout2 and clLayout3 are LinearLayouts while clLayout1 is a ConstraintLayout. bind's
   * lookups use these exact types, so changing a container's class in the layout means changing it
   * here too.
   */
  @NonNull
  public final LinearLayout clLayout2;

  @NonNull
  public final LinearLayout clLayout3;

  @NonNull
  public final ImageView ivReward;

  /**
   * Typed as View, so any widget carrying this id satisfies the lookup, and only its absence fails
   * bind. The same holds for lineVertical2 and space1 to space3.
   */
  @NonNull
  public final View lineVertical1;

  @NonNull
  public final View lineVertical2;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

  @NonNull
  public final LibxTextView tvDate;

  @NonNull
  public final LibxTextView tvReward;

  private GalvavikItemPayRecordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout1, @NonNull LinearLayout clLayout2,
      @NonNull LinearLayout clLayout3, @NonNull ImageView ivReward, @NonNull View lineVertical1,
      @NonNull View lineVertical2, @NonNull View space1, @NonNull View space2, @NonNull View space3,
      @NonNull LibxTextView tvDate, @NonNull LibxTextView tvReward) {
    this.rootView = rootView;
    this.clLayout1 = clLayout1;
    this.clLayout2 = clLayout2;
    this.clLayout3 = clLayout3;
    this.ivReward = ivReward;
    this.lineVertical1 = lineVertical1;
    this.lineVertical2 = lineVertical2;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.tvDate = tvDate;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemPayRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemPayRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; the row joins parent through addView, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_item_pay_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemPayRecordDialogBinding bind(@NonNull View rootView) {
    int id;
    // All eleven lookups share one id variable and one exit point, so the first failure ends the
    // search and later children are never checked.
    missingId: {
      id = ResourceIds.clLayout1;
      ConstraintLayout clLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.clLayout2;
      LinearLayout clLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.clLayout3;
      LinearLayout clLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = ResourceIds.lineVertical1;
      // View-typed lookups cannot throw ClassCastException, so for these five ids the only failure
      // bind can report is absence.
      View lineVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical1 == null) {
        break missingId;
      }

      id = ResourceIds.lineVertical2;
      View lineVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical2 == null) {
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

      id = ResourceIds.tvDate;
      LibxTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ResourceIds.tvReward;
      LibxTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all eleven children were found.
      return new GalvavikItemPayRecordDialogBinding((ConstraintLayout) rootView, clLayout1, clLayout2,
          clLayout3, ivReward, lineVertical1, lineVertical2, space1, space2, space3, tvDate,
          tvReward);
    }
    // For example, with clLayout1 through ivReward present but lineVertical1 absent, id still
    // holds ResourceIds.lineVertical1 and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
