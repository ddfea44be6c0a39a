/*
 * Inflates a different layout resource than the call binding but binds the same root type and the
 * same three child ids, along the same path. inflate calls bind, and bind either finds every child
 * or throws a NullPointerException naming the first absent id. Only when all children are found
 * does the private constructor run. The two classes share nothing but the ViewBinding interface,
 * so one cannot stand in for the other.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

public final class GalvavikItemSingleChatContentCallVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as the root: bind casts rootView into it rather than searching the children.
   */
  @NonNull
  public final LinearLayout chattingCardContent;

  @NonNull
  public final XTextView chattingContentTv;

  @NonNull
  public final XImageView ivCallRecv;

  @NonNull
  public final XImageView ivCallSend;

  private GalvavikItemSingleChatContentCallVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chattingCardContent, @NonNull XTextView chattingContentTv,
      @NonNull XImageView ivCallRecv, @NonNull XImageView ivCallSend) {
    this.rootView = rootView;
    this.chattingCardContent = chattingCardContent;
    this.chattingContentTv = chattingContentTv;
    this.ivCallRecv = ivCallRecv;
    this.ivCallSend = ivCallSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemSingleChatContentCallVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached, and the inflater does
    // not apply the layout params that the layout file gives the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSingleChatContentCallVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_item_single_chat_content_call_video, parent,
        false);
    if (attachToParent) {
      // Only reached when attachToParent is true. A null parent here throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSingleChatContentCallVideoBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a failed lookup reports its resource name.
    int id;
    missingId: {
      LinearLayout chattingCardContent = (LinearLayout) rootView;

      // If more than one of the three ids is absent, only the first in this order is named,
      // because the first break leaves the block.
      id = ResourceIds.chatting_content_tv;
      XTextView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_call_recv;
      XImageView ivCallRecv = ViewBindings.findChildViewById(rootView, id);
      if (ivCallRecv == null) {
        break missingId;
      }

      id = ResourceIds.iv_call_send;
      XImageView ivCallSend = ViewBindings.findChildViewById(rootView, id);
      if (ivCallSend == null) {
        break missingId;
      }

      return new GalvavikItemSingleChatContentCallVideoBinding((LinearLayout) rootView,
          chattingCardContent, chattingContentTv, ivCallRecv, ivCallSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
