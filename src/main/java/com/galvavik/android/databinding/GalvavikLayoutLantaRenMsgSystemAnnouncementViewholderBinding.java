/*
 * Gives typed access to a row that holds a single text view. inflate() builds the layout resource
 * and passes its root to bind(). bind() requires one descendant with ID party_room_msg_content_tv
 * and throws a NullPointerException naming that ID if it is absent. The result holds only the root
 * and that text view, both fixed at construction.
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

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutLantaRenMsgSystemAnnouncementViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView partyRoomMsgContentTv;

  private GalvavikLayoutLantaRenMsgSystemAnnouncementViewholderBinding(
      @NonNull ConstraintLayout rootView, @NonNull LibxTextView partyRoomMsgContentTv) {
    this.rootView = rootView;
    this.partyRoomMsgContentTv = partyRoomMsgContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgSystemAnnouncementViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgSystemAnnouncementViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the check below rather than by the inflater. So root is always the
    // inflated row, and parent only supplies layout params.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_system_announcement_viewholder, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgSystemAnnouncementViewholderBinding bind(
      @NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // With only one lookup, the break can only be taken for party_room_msg_content_tv, so that is
    // always the ID the exception reports.
    missingId: {
      id = ResourceIds.party_room_msg_content_tv;
      LibxTextView partyRoomMsgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMsgContentTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new GalvavikLayoutLantaRenMsgSystemAnnouncementViewholderBinding(
          (ConstraintLayout) rootView, partyRoomMsgContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
