/*
 * Binds the red-packet-rain result message layout to typed references for its ConstraintLayout
 * root and seven required children: a check text view, three numbered content text views, a
 * content parent ConstraintLayout, a content text view and a title text view. Callers use inflate,
 * which inflates the layout resource and passes the root to bind, or they call bind on a root they
 * already hold. bind resolves the children in a fixed sequence and stops at the first absent one,
 * throwing a NullPointerException that names its id, so only a root with all seven children yields
 * a binding.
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

public final class GalvavikLayoutLantaRenMsgRedPacketRainResultViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView checkView;

  /**
   * firstViewContent, secondViewContent and thirdViewContent are each required on their own, so
   * bind fails if any one of them is absent.
   */
  @NonNull
  public final LibxTextView firstViewContent;

  @NonNull
  public final ConstraintLayout partyRoomMsgContentParentView;

  @NonNull
  public final LibxTextView partyRoomMsgContentTv;

  @NonNull
  public final LibxTextView secondViewContent;

  @NonNull
  public final LibxTextView thirdViewContent;

  @NonNull
  public final LibxTextView titleView;

  private GalvavikLayoutLantaRenMsgRedPacketRainResultViewholderBinding(
      @NonNull ConstraintLayout rootView, @NonNull XTextView checkView,
      @NonNull LibxTextView firstViewContent,
      @NonNull ConstraintLayout partyRoomMsgContentParentView,
      @NonNull LibxTextView partyRoomMsgContentTv, @NonNull LibxTextView secondViewContent,
      @NonNull LibxTextView thirdViewContent, @NonNull LibxTextView titleView) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.firstViewContent = firstViewContent;
    this.partyRoomMsgContentParentView = partyRoomMsgContentParentView;
    this.partyRoomMsgContentTv = partyRoomMsgContentTv;
    this.secondViewContent = secondViewContent;
    this.thirdViewContent = thirdViewContent;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgRedPacketRainResultViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgRedPacketRainResultViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. The actual attach is the
    // addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_red_packet_rain_result_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgRedPacketRainResultViewholderBinding bind(
      @NonNull View rootView) {
    int id;
    // id always holds the lookup in progress. If, say, only second_view_content and title_view are
    // missing, the break happens at second_view_content, so that id appears in the error and the
    // third_view_content and title_view lookups are skipped.
    missingId: {
      id = ResourceIds.check_view;
      XTextView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = ResourceIds.first_view_content;
      LibxTextView firstViewContent = ViewBindings.findChildViewById(rootView, id);
      if (firstViewContent == null) {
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

      id = ResourceIds.second_view_content;
      LibxTextView secondViewContent = ViewBindings.findChildViewById(rootView, id);
      if (secondViewContent == null) {
        break missingId;
      }

      id = ResourceIds.third_view_content;
      LibxTextView thirdViewContent = ViewBindings.findChildViewById(rootView, id);
      if (thirdViewContent == null) {
        break missingId;
      }

      id = ResourceIds.title_view;
      LibxTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new GalvavikLayoutLantaRenMsgRedPacketRainResultViewholderBinding((ConstraintLayout) rootView, checkView, firstViewContent, partyRoomMsgContentParentView, partyRoomMsgContentTv, secondViewContent, thirdViewContent, titleView);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
