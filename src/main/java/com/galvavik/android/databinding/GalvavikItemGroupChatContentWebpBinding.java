/*
 * Binds the views of a chat item for animated content, either from the layout
 * galvavik_item_group_chat_content_webp or from an existing root. bind requires the children
 * chatting_process_iv, chatting_result_iv and lao_hu_ji_view and holds them in final fields beside
 * the CardView root. Both inflate overloads route through bind, so a missing child always surfaces
 * as a NullPointerException naming its id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.room.bigEmoji.widget.LaoHuJIView;
import com.galvavik.android.views.XFrescoImageView;

public final class GalvavikItemGroupChatContentWebpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final XFrescoImageView chattingProcessIv;

  @NonNull
  public final XFrescoImageView chattingResultIv;

  @NonNull
  public final LaoHuJIView laoHuJiView;

  private GalvavikItemGroupChatContentWebpBinding(@NonNull CardView rootView,
      @NonNull XFrescoImageView chattingProcessIv, @NonNull XFrescoImageView chattingResultIv,
      @NonNull LaoHuJIView laoHuJiView) {
    this.rootView = rootView;
    this.chattingProcessIv = chattingProcessIv;
    this.chattingResultIv = chattingResultIv;
    this.laoHuJiView = laoHuJiView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemGroupChatContentWebpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemGroupChatContentWebpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, which keeps bind the single
    // place that builds the object. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.galvavik_item_group_chat_content_webp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemGroupChatContentWebpBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The checks run in field order and stop at the first null. If only lao_hu_ji_view is absent,
    // the two image views are found but discarded, and the message names lao_hu_ji_view.
    missingId: {
      id = ResourceIds.chatting_process_iv;
      XFrescoImageView chattingProcessIv = ViewBindings.findChildViewById(rootView, id);
      if (chattingProcessIv == null) {
        break missingId;
      }

      id = ResourceIds.chatting_result_iv;
      XFrescoImageView chattingResultIv = ViewBindings.findChildViewById(rootView, id);
      if (chattingResultIv == null) {
        break missingId;
      }

      id = ResourceIds.lao_hu_ji_view;
      LaoHuJIView laoHuJiView = ViewBindings.findChildViewById(rootView, id);
      if (laoHuJiView == null) {
        break missingId;
      }

      return new GalvavikItemGroupChatContentWebpBinding((CardView) rootView,
          chattingProcessIv, chattingResultIv, laoHuJiView);
    }
    // getResourceName turns the id left by the break into a readable package:type/name string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
