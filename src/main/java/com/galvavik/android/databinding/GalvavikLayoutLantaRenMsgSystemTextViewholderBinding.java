/*
 * Binds a row layout that needs two descendants: the message text view and a view with ID
 * tv_check. inflate() inflates the layout resource and sends the root to bind(). bind() checks
 * both IDs in a fixed order and throws a NullPointerException naming the first one it fails to
 * find. Once built, the object exposes the ConstraintLayout root and both views through final
 * fields.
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

public final class GalvavikLayoutLantaRenMsgSystemTextViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView partyRoomMsgContentTv;

  @NonNull
  public final XTextView tvCheck;

  private GalvavikLayoutLantaRenMsgSystemTextViewholderBinding(
      @NonNull ConstraintLayout rootView, @NonNull LibxTextView partyRoomMsgContentTv,
      @NonNull XTextView tvCheck) {
    this.rootView = rootView;
    this.partyRoomMsgContentTv = partyRoomMsgContentTv;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgSystemTextViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller receives a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgSystemTextViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params. Attachment is deferred to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_system_text_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgSystemTextViewholderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Lookup order decides the report. If both views are missing, the break happens at
    // party_room_msg_content_tv first, so the message names that ID and not tv_check.
    missingId: {
      id = ResourceIds.party_room_msg_content_tv;
      LibxTextView partyRoomMsgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMsgContentTv == null) {
        break missingId;
      }

      id = ResourceIds.tv_check;
      XTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The root must still be a ConstraintLayout
      // for the cast to pass.
      return new GalvavikLayoutLantaRenMsgSystemTextViewholderBinding((ConstraintLayout) rootView,
          partyRoomMsgContentTv, tvCheck);
    }
    // id holds whichever ID caused the break, and getResourceName renders it as a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
