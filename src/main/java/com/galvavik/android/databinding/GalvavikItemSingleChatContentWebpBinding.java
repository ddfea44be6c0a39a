/*
 * Binds a chat content layout rooted in a CardView to two image views and one LaoHuJIView, all
 * required. Both inflate overloads build the tree and pass it to bind, which looks the children up
 * in order and throws on the first absent id.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.room.bigEmoji.widget.LaoHuJIView;
import com.galvavik.android.views.XFrescoImageView;

public final class GalvavikItemSingleChatContentWebpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final XFrescoImageView chattingProcessIv;

  @NonNull
  public final XFrescoImageView chattingResultIv;

  @NonNull
  public final LaoHuJIView laoHuJiView;

  private GalvavikItemSingleChatContentWebpBinding(@NonNull CardView rootView,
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
  public static GalvavikItemSingleChatContentWebpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSingleChatContentWebpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the view is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_item_single_chat_content_webp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSingleChatContentWebpBinding bind(@NonNull View rootView) {
    int id;
    // The block is left on the first null lookup with id still holding that lookup's value, which
    // the code after the block turns into a resource name for the exception message.
    missingId: {
      id = ResourceIds.chatting_process_iv;
      // The generic lookup is cast on assignment, so a view with this id but a different type
      // throws ClassCastException instead of reaching the null check.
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

      // The root is cast only after every child is found, so a root that is not a CardView but has
      // all three children fails here with ClassCastException.
      return new GalvavikItemSingleChatContentWebpBinding((CardView) rootView, chattingProcessIv,
          chattingResultIv, laoHuJiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
