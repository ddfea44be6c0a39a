/*
 * Gives typed, non-null access to the views of the
 * LayoutIds.galvavik_dialog_voice_room_announcement layout: an edit field, a top line image and
 * three text views. Both inflate overloads end in bind, and bind can also be called on a view tree
 * the caller already holds. bind resolves every child id before it calls the private constructor,
 * so an instance exists only when all five views were found, and its fields never change after
 * that.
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

public final class GalvavikDialogLantaRenAnnouncementBinding implements ViewBinding {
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

  private GalvavikDialogLantaRenAnnouncementBinding(@NonNull ConstraintLayout rootView,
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
  public static GalvavikDialogLantaRenAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogLantaRenAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the inflated root itself, which
    // bind needs; the parent only lends layout params. Adding the view afterwards needs a non-null
    // parent whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_voice_room_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogLantaRenAnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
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

      // The cast runs only after every lookup succeeded, so a root that is not a ConstraintLayout
      // raises ClassCastException here rather than the missing-view error.
      return new GalvavikDialogLantaRenAnnouncementBinding((ConstraintLayout) rootView, etAnnouncement,
          lineTop, tvCommit, tvTitle, tvTitleLength);
    }
    // getResourceName turns the int id into a "package:id/name" string, e.g. if et_announcement
    // was found but line_top was not, id still holds line_top and the message ends in
    // "id/line_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
