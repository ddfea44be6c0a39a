/*
 * Binds a chat text-message content layout, rooted in a LinearLayout, to typed references for its
 * four required children. Both inflate overloads build the view tree and hand it to bind, which
 * can also be called on an existing view. Bind checks each child in a fixed order and fails on the
 * first one missing, so a returned binding holds only non-null views.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemSingleChatContentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind casts the root instead of searching for it, so this field
   * and getRoot return one instance.
   */
  @NonNull
  public final LinearLayout chattingCardContent;

  @NonNull
  public final XTextView chattingContentTv;

  @NonNull
  public final LibxTextView linkButton;

  @NonNull
  public final XTextView translateContentTv;

  @NonNull
  public final View translateDivider;

  private GalvavikItemSingleChatContentTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chattingCardContent, @NonNull XTextView chattingContentTv,
      @NonNull LibxTextView linkButton, @NonNull XTextView translateContentTv,
      @NonNull View translateDivider) {
    this.rootView = rootView;
    this.chattingCardContent = chattingCardContent;
    this.chattingContentTv = chattingContentTv;
    this.linkButton = linkButton;
    this.translateContentTv = translateContentTv;
    this.translateDivider = translateDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemSingleChatContentTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSingleChatContentTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the parent supply layout params without
    // the inflater adding the view, so the inflated root itself is what reaches bind.
    View root = inflater.inflate(ResourceIds2.galvavik_item_single_chat_content_text, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSingleChatContentTextBinding bind(@NonNull View rootView) {
    // This cast runs before any id check, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-view message.
    LinearLayout chattingCardContent = (LinearLayout) rootView;

    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view; with chatting_content_tv present and link_button absent, the message names link_button
    // and the two later views are never checked.
    missingId: {
      id = ResourceIds.chatting_content_tv;
      XTextView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.link_button;
      LibxTextView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = ResourceIds.translate_content_tv;
      XTextView translateContentTv = ViewBindings.findChildViewById(rootView, id);
      if (translateContentTv == null) {
        break missingId;
      }

      id = ResourceIds.translate_divider;
      View translateDivider = ViewBindings.findChildViewById(rootView, id);
      if (translateDivider == null) {
        break missingId;
      }

      return new GalvavikItemSingleChatContentTextBinding((LinearLayout) rootView,
          chattingCardContent, chattingContentTv, linkButton, translateContentTv,
          translateDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
