/*
 * Wraps a row layout whose only required child is the text view with ID party_room_msg_content_tv.
 * inflate() creates the tree from its layout resource, optionally adds it to a parent, and
 * delegates to bind(). bind() either returns an object holding the ConstraintLayout root and that
 * text view, or throws a NullPointerException naming the missing ID.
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

public final class GalvavikLayoutLantaRenMsgSystemDeeplinkViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView partyRoomMsgContentTv;

  private GalvavikLayoutLantaRenMsgSystemDeeplinkViewholderBinding(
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
  public static GalvavikLayoutLantaRenMsgSystemDeeplinkViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-generated layout params and unattached; the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgSystemDeeplinkViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_system_deeplink_viewholder, parent, false);
    // Adding the view here, after inflating with attach off, keeps bind() working on the row root.
    // A null parent combined with true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgSystemDeeplinkViewholderBinding bind(
      @NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The block has one exit by break, taken only when party_room_msg_content_tv cannot be found
    // among rootView's descendants.
    missingId: {
      id = ResourceIds.party_room_msg_content_tv;
      LibxTextView partyRoomMsgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMsgContentTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a view of another type fails
      // here with a ClassCastException.
      return new GalvavikLayoutLantaRenMsgSystemDeeplinkViewholderBinding(
          (ConstraintLayout) rootView, partyRoomMsgContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
