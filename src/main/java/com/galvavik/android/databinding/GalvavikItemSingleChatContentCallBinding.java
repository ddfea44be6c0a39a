/*
 * Inflates a chat item layout with a LinearLayout root and binds three required child views to
 * final fields. inflate hands the inflated root to bind, which looks each child up by id in turn
 * and only then calls the private constructor, so no instance exists with a missing view. The
 * first id not found is reported in a NullPointerException.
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

public final class GalvavikItemSingleChatContentCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind casts the root itself into this field, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout chattingCardContent;

  @NonNull
  public final XTextView chattingContentTv;

  @NonNull
  public final XImageView ivCallRecv;

  @NonNull
  public final XImageView ivCallSend;

  private GalvavikItemSingleChatContentCallBinding(@NonNull LinearLayout rootView,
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
  public static GalvavikItemSingleChatContentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSingleChatContentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives layout params from it. Attachment happens
    // below, once, when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_single_chat_content_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSingleChatContentCallBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a failed lookup reports its resource name.
    int id;
    missingId: {
      // This cast comes before every lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout chattingCardContent = (LinearLayout) rootView;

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

      return new GalvavikItemSingleChatContentCallBinding((LinearLayout) rootView,
          chattingCardContent, chattingContentTv, ivCallRecv, ivCallSend);
    }
    // Reached only through a break. If, say, iv_call_recv is absent, id still holds
    // ResourceIds.iv_call_recv, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
