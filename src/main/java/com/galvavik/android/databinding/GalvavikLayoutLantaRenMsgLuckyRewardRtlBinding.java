/*
 * Binds the lucky reward layout's _rtl resource, a LibxLinearLayout root with an image view and a
 * text view looked up by the same ids as the lucky reward binding. Both inflate paths load the
 * resource and end in bind. bind checks the two children in order. It returns a binding whose
 * fields are never null, or throws a NullPointerException with the resource name of the first
 * missing id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutLantaRenMsgLuckyRewardRtlBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final XImageView partyRoomMsgGiftSentImgIv;

  @NonNull
  public final LibxTextView partyRoomMsgGiftSentNumTv;

  private GalvavikLayoutLantaRenMsgLuckyRewardRtlBinding(@NonNull LibxLinearLayout rootView,
      @NonNull XImageView partyRoomMsgGiftSentImgIv,
      @NonNull LibxTextView partyRoomMsgGiftSentNumTv) {
    this.rootView = rootView;
    this.partyRoomMsgGiftSentImgIv = partyRoomMsgGiftSentImgIv;
    this.partyRoomMsgGiftSentNumTv = partyRoomMsgGiftSentNumTv;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgLuckyRewardRtlBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgLuckyRewardRtlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent contributes only LayoutParams. Attaching is done below
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_lucky_reward_rtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgLuckyRewardRtlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.party_room_msg_gift_sent_img_iv;
      XImageView partyRoomMsgGiftSentImgIv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMsgGiftSentImgIv == null) {
        break missingId;
      }

      // Runs only once the image view is found, so on failure here id names the text view and not
      // the image.
      id = ResourceIds.party_room_msg_gift_sent_num_tv;
      LibxTextView partyRoomMsgGiftSentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMsgGiftSentNumTv == null) {
        break missingId;
      }

      // The cast to LibxLinearLayout throws ClassCastException if the bound root is of another
      // type.
      return new GalvavikLayoutLantaRenMsgLuckyRewardRtlBinding((LibxLinearLayout) rootView,
          partyRoomMsgGiftSentImgIv, partyRoomMsgGiftSentNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
