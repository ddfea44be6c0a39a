/*
 * Binds the PK-end message layout to typed references for its ConstraintLayout root and four
 * required children: a check text view, a content parent ConstraintLayout, a content text view and
 * a title text view. inflate builds the view tree from the layout resource and passes its root to
 * bind. Callers may also use bind on a root they inflated themselves. bind finds the children one
 * at a time in a set order and throws a NullPointerException naming the first absent id, so a
 * returned binding never holds a null view.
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

public final class GalvavikLayoutLantaRenMsgPkEndViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView checkView;

  @NonNull
  public final ConstraintLayout partyRoomMsgContentParentView;

  @NonNull
  public final LibxTextView partyRoomMsgContentTv;

  @NonNull
  public final LibxTextView titleView;

  private GalvavikLayoutLantaRenMsgPkEndViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView checkView, @NonNull ConstraintLayout partyRoomMsgContentParentView,
      @NonNull LibxTextView partyRoomMsgContentTv, @NonNull LibxTextView titleView) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.partyRoomMsgContentParentView = partyRoomMsgContentParentView;
    this.partyRoomMsgContentTv = partyRoomMsgContentTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgPkEndViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgPkEndViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root out of parent while still giving it
    // parent's layout params. Attaching, when requested, happens in the next step through addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_pk_end_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgPkEndViewholderBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the lookup that failed. For example, if
    // check_view and party_room_msg_content_parent_view are found but party_room_msg_content_tv is
    // not, the error names party_room_msg_content_tv, and title_view is never looked up.
    missingId: {
      id = ResourceIds.check_view;
      XTextView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = ResourceIds.party_room_msg_content_parent_view;
      ConstraintLayout partyRoomMsgContentParentView = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMsgContentParentView == null) {
        break missingId;
      }

      id = ResourceIds.party_room_msg_content_tv;
      LibxTextView partyRoomMsgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMsgContentTv == null) {
        break missingId;
      }

      id = ResourceIds.title_view;
      LibxTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new GalvavikLayoutLantaRenMsgPkEndViewholderBinding((ConstraintLayout) rootView, checkView, partyRoomMsgContentParentView, partyRoomMsgContentTv, titleView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
