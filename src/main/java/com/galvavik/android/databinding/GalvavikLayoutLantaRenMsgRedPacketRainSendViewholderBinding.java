/*
 * Binds the red-packet-rain send message layout, rooted in a ConstraintLayout, to a typed
 * reference for its only required child, the content text view. Both inflate overloads inflate the
 * layout resource and finish in bind, and bind can also be given a root inflated elsewhere. It
 * throws a NullPointerException with the id's resource name when the text view is absent.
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

public final class GalvavikLayoutLantaRenMsgRedPacketRainSendViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView partyRoomMsgContentTv;

  private GalvavikLayoutLantaRenMsgRedPacketRainSendViewholderBinding(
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
  public static GalvavikLayoutLantaRenMsgRedPacketRainSendViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgRedPacketRainSendViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent with attachToRoot false, so parent only provides layout params.
    // Attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_red_packet_rain_send_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgRedPacketRainSendViewholderBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any error from bind names party_room_msg_content_tv.
      id = ResourceIds.party_room_msg_content_tv;
      LibxTextView partyRoomMsgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMsgContentTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new GalvavikLayoutLantaRenMsgRedPacketRainSendViewholderBinding((ConstraintLayout) rootView, partyRoomMsgContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
