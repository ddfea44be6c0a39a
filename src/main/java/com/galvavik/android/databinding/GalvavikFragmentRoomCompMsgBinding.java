/*
 * Binds the room message layout: a ConstraintLayout root holding a MsgRecyclerView and a
 * HaveNewMsgView, both required. The inflate overloads inflate the layout and delegate to bind,
 * which looks up the two ids in order and either returns a complete binding or throws a
 * NullPointerException naming the first one missing.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.room.msg.ui.widget.HaveNewMsgView;
import com.galvavik.android.room.msg.ui.widget.MsgRecyclerView;

public final class GalvavikFragmentRoomCompMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MsgRecyclerView partyRoomMessageRv;

  @NonNull
  public final HaveNewMsgView lantaRenNewMsgTipsView;

  private GalvavikFragmentRoomCompMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull MsgRecyclerView partyRoomMessageRv,
      @NonNull HaveNewMsgView lantaRenNewMsgTipsView) {
    this.rootView = rootView;
    this.partyRoomMessageRv = partyRoomMessageRv;
    this.lantaRenNewMsgTipsView = lantaRenNewMsgTipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRoomCompMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomCompMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attaching is left to the explicit addView
    // so that the view handed to bind is the inflated layout and not the parent.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_room_comp_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRoomCompMsgBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // If partyRoomMessageRv is absent the block is left at once and lantaRenNewMsgTipsView is
    // never looked up, so only the first missing id is ever reported.
    missingId: {
      id = ResourceIds.partyRoomMessageRv;
      MsgRecyclerView partyRoomMessageRv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMessageRv == null) {
        break missingId;
      }

      id = ResourceIds.lantaRenNewMsgTipsView;
      HaveNewMsgView lantaRenNewMsgTipsView = ViewBindings.findChildViewById(rootView, id);
      if (lantaRenNewMsgTipsView == null) {
        break missingId;
      }

      // The root is cast only here, after both children were found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new GalvavikFragmentRoomCompMsgBinding((ConstraintLayout) rootView, partyRoomMessageRv,
          lantaRenNewMsgTipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
