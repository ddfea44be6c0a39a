/*
 * Turns the layout LayoutIds.galvavik_dialog_family_intro into a typed holder. inflate creates the
 * view tree, and bind finds five required children by id under the root ConstraintLayout. bind
 * then hands them to the private constructor, so callers can use the public fields directly. If a
 * child is absent, binding fails with a NullPointerException naming the first missing id in lookup
 * order.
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

import com.base.widget.view.LibxEditText;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogFamilyIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxEditText etAnnouncement;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LibxTextView tvCommit;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvTitleLength;

  /**
   * Only bind calls this, after all five lookups succeeded, so no field can be null.
   */
  private GalvavikDialogFamilyIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxEditText etAnnouncement, @NonNull ImageView lineTop,
      @NonNull LibxTextView tvCommit, @NonNull LibxTextView tvTitle,
      @NonNull LibxTextView tvTitleLength) {
    this.rootView = rootView;
    this.etAnnouncement = etAnnouncement;
    this.lineTop = lineTop;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
    this.tvTitleLength = tvTitleLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogFamilyIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogFamilyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and attachment is decided by
    // the flag below.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_family_intro, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogFamilyIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break carries the failing id to the error path.
    missingId: {
      id = ResourceIds.et_announcement;
      LibxEditText etAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (etAnnouncement == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.tv_commit;
      LibxTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_length;
      LibxTextView tvTitleLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLength == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // was found.
      return new GalvavikDialogFamilyIntroBinding((ConstraintLayout) rootView, etAnnouncement,
          lineTop, tvCommit, tvTitle, tvTitleLength);
    }
    // Reached only by a break; the resource name makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
