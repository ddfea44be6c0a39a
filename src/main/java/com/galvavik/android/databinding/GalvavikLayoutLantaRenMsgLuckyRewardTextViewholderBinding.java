/*
 * Binds the lucky-reward text message layout to typed references for its root ConstraintLayout and
 * three required children: a content container, a content text view and a check text view. Callers
 * either inflate the layout through one of the inflate overloads, which end in bind, or call bind
 * directly on a root they already inflated. bind looks each child up by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a returned binding always
 * holds all four views.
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
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutLantaRenMsgLuckyRewardTextViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XConstraintLayout msgContent;

  @NonNull
  public final LibxTextView partyRoomMsgContentTv;

  @NonNull
  public final XTextView tvCheck;

  private GalvavikLayoutLantaRenMsgLuckyRewardTextViewholderBinding(
      @NonNull ConstraintLayout rootView, @NonNull XConstraintLayout msgContent,
      @NonNull LibxTextView partyRoomMsgContentTv, @NonNull XTextView tvCheck) {
    this.rootView = rootView;
    this.msgContent = msgContent;
    this.partyRoomMsgContentTv = partyRoomMsgContentTv;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgLuckyRewardTextViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgLuckyRewardTextViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build the root's layout params
    // without adding the root to it; attaching is done separately below.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_lucky_reward_text_viewholder, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgLuckyRewardTextViewholderBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id of the view
      // that was not found.
      id = ResourceIds.msg_content;
      XConstraintLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GalvavikLayoutLantaRenMsgLuckyRewardTextViewholderBinding((ConstraintLayout) rootView, msgContent, partyRoomMsgContentTv, tvCheck);
    }
    // Reached only through a break; for example, if msg_content and party_room_msg_content_tv are
    // found but tv_check is not, id is tv_check and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
