/*
 * Binds a user chat-message row that combines a text bubble with emoji and image views and an
 * included user-info block. inflate() creates the row from its layout resource and calls bind().
 * bind() resolves eight IDs in order and hands the top_layout view to
 * GalvavikLayoutLantaRenMsgUserInfoBinding.bind, so the row's binding owns the nested block's
 * binding. Any missing view, in the row or inside the include, raises a NullPointerException
 * naming that view's ID. The fields are final and set once in the private constructor.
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
import com.galvavik.android.commercialization.ui.RoomChatBubbleView;
import com.galvavik.android.room.bigEmoji.widget.LaoHuJIView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikLayoutLantaRenMsgUserTextViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as a plain ConstraintLayout container, and its own children are not bound
   * here.
   */
  @NonNull
  public final ConstraintLayout bigEmojiView;

  @NonNull
  public final RoomChatBubbleView bubbleView;

  /**
   * This field and emotionView share a type; only the emotion_result_view and emotion_view IDs
   * separate them.
   */
  @NonNull
  public final LibxFrescoImageView emotionResultView;

  @NonNull
  public final LibxFrescoImageView emotionView;

  @NonNull
  public final LaoHuJIView laoHuJiView;

  @NonNull
  public final LibxTextView partyRoomMsgContentTv;

  /**
   * This is a separate container from partyRoomMsgContentTv, looked up by its own ID,
   * party_room_msg_content_tv_parent.
   */
  @NonNull
  public final ConstraintLayout partyRoomMsgContentTvParent;

  /**
   * This field holds the nested binding, not a view. Its getRoot() returns the view this row found
   * under top_layout.
   */
  @NonNull
  public final GalvavikLayoutLantaRenMsgUserInfoBinding topLayout;

  private GalvavikLayoutLantaRenMsgUserTextViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bigEmojiView, @NonNull RoomChatBubbleView bubbleView,
      @NonNull LibxFrescoImageView emotionResultView, @NonNull LibxFrescoImageView emotionView,
      @NonNull LaoHuJIView laoHuJiView, @NonNull LibxTextView partyRoomMsgContentTv,
      @NonNull ConstraintLayout partyRoomMsgContentTvParent,
      @NonNull GalvavikLayoutLantaRenMsgUserInfoBinding topLayout) {
    this.rootView = rootView;
    this.bigEmojiView = bigEmojiView;
    this.bubbleView = bubbleView;
    this.emotionResultView = emotionResultView;
    this.emotionView = emotionView;
    this.laoHuJiView = laoHuJiView;
    this.partyRoomMsgContentTv = partyRoomMsgContentTv;
    this.partyRoomMsgContentTvParent = partyRoomMsgContentTvParent;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgUserTextViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The result is not attached to any container, and its root has no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgUserTextViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. Adding the row to parent happens below, so bind() always
    // receives the row root.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_user_text_viewholder, parent, false);
    // This path needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgUserTextViewholderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Eight lookups share one labeled block. A null result breaks out with id holding the failing
    // ID. For example, if big_emoji_view and bubble_view exist but emotion_result_view does not,
    // the report names emotion_result_view and the remaining lookups are skipped.
    missingId: {
      id = ResourceIds.big_emoji_view;
      ConstraintLayout bigEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (bigEmojiView == null) {
        break missingId;
      }

      id = ResourceIds.bubble_view;
      RoomChatBubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = ResourceIds.emotion_result_view;
      LibxFrescoImageView emotionResultView = ViewBindings.findChildViewById(rootView, id);
      if (emotionResultView == null) {
        break missingId;
      }

      id = ResourceIds.emotion_view;
      LibxFrescoImageView emotionView = ViewBindings.findChildViewById(rootView, id);
      if (emotionView == null) {
        break missingId;
      }

      id = ResourceIds.lao_hu_ji_view;
      LaoHuJIView laoHuJiView = ViewBindings.findChildViewById(rootView, id);
      if (laoHuJiView == null) {
        break missingId;
      }

      id = ResourceIds.party_room_msg_content_tv;
      LibxTextView partyRoomMsgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMsgContentTv == null) {
        break missingId;
      }

      id = ResourceIds.party_room_msg_content_tv_parent;
      ConstraintLayout partyRoomMsgContentTvParent = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMsgContentTvParent == null) {
        break missingId;
      }

      id = ResourceIds.top_layout;
      // This is a plain View because it is the root of the included user-info layout. Its typed
      // children are resolved by the nested bind on the next step.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // The nested bind runs before this row's object exists. If a view inside the include is
      // missing, the exception comes from the user-info binding and names one of its IDs, such as
      // charm_icon, rather than an ID of this row.
      GalvavikLayoutLantaRenMsgUserInfoBinding binding_topLayout = GalvavikLayoutLantaRenMsgUserInfoBinding.bind(topLayout);

      // The row's root must be a ConstraintLayout for this cast; the included root faces the same
      // requirement inside the nested bind.
      return new GalvavikLayoutLantaRenMsgUserTextViewholderBinding((ConstraintLayout) rootView,
          bigEmojiView, bubbleView, emotionResultView, emotionView, laoHuJiView,
          partyRoomMsgContentTv, partyRoomMsgContentTvParent, binding_topLayout);
    }
    // id still holds the ID from the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
