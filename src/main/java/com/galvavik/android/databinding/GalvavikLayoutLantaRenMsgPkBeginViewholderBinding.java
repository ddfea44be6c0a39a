/*
 * Binds the PK-begin message layout, whose root is a ConstraintLayout, to a typed reference for
 * its one required child, the content text view. The inflate overloads inflate the layout resource
 * and hand the root to bind. Callers can also call bind directly on an existing root; it throws a
 * NullPointerException naming the id when the text view is missing.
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

public final class GalvavikLayoutLantaRenMsgPkBeginViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView partyRoomMsgContentTv;

  private GalvavikLayoutLantaRenMsgPkBeginViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView partyRoomMsgContentTv) {
    this.rootView = rootView;
    this.partyRoomMsgContentTv = partyRoomMsgContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgPkBeginViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgPkBeginViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params. The addView below
    // does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_pk_begin_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgPkBeginViewholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, a break can come only from this lookup, so the error always
      // names party_room_msg_content_tv.
      id = ResourceIds.party_room_msg_content_tv;
      LibxTextView partyRoomMsgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMsgContentTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new GalvavikLayoutLantaRenMsgPkBeginViewholderBinding((ConstraintLayout) rootView, partyRoomMsgContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
