/*
 * Wraps one inflated layout whose root is a ConstraintLayout holding a single required text view.
 * Both inflate overloads finish in bind. bind finds the text view under the root and returns a
 * binding that holds it. If the text view is absent, bind throws a NullPointerException naming the
 * missing id, so a returned binding never holds null fields.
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

public final class GalvavikLayoutLantaRenMsgJoinMemberWelcomeViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView partyRoomMsgContentTv;

  private GalvavikLayoutLantaRenMsgJoinMemberWelcomeViewholderBinding(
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
  public static GalvavikLayoutLantaRenMsgJoinMemberWelcomeViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgJoinMemberWelcomeViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent goes to the inflater only so it can build matching LayoutParams, with attachToRoot
    // false. Attaching happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_join_member_welcome_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgJoinMemberWelcomeViewholderBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.party_room_msg_content_tv;
      LibxTextView partyRoomMsgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMsgContentTv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new GalvavikLayoutLantaRenMsgJoinMemberWelcomeViewholderBinding(
          (ConstraintLayout) rootView, partyRoomMsgContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
