/*
 * Wraps one inflated chat item layout whose root is an MDChatItemLayout, exposing its time row,
 * the time text view and a ViewStub for later content. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent by hand if asked, and then pass the root to bind.
 * bind is also the entry point for an already inflated view. It resolves each child by ID in a
 * fixed order and throws on the first one missing, so a returned binding never holds a null field.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.chat.ui.widget.MDChatItemLayout;
import com.galvavik.android.views.XTextView;

public final class GalvavikItemChatBaseBinding implements ViewBinding {
  @NonNull
  private final MDChatItemLayout rootView;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so after that this field still
   * refers to the stub rather than to the content that replaced it.
   */
  @NonNull
  public final ViewStub idChattingContentViewholder;

  @NonNull
  public final RelativeLayout idChattingTimeRl;

  @NonNull
  public final XTextView idChattingTimeTv;

  /**
   * Same object as rootView; bind casts the root instead of searching for it, because the child
   * search looks below the root and not at the root itself.
   */
  @NonNull
  public final MDChatItemLayout itemLayoutRoot;

  private GalvavikItemChatBaseBinding(@NonNull MDChatItemLayout rootView,
      @NonNull ViewStub idChattingContentViewholder, @NonNull RelativeLayout idChattingTimeRl,
      @NonNull XTextView idChattingTimeTv, @NonNull MDChatItemLayout itemLayoutRoot) {
    this.rootView = rootView;
    this.idChattingContentViewholder = idChattingContentViewholder;
    this.idChattingTimeRl = idChattingTimeRl;
    this.idChattingTimeTv = idChattingTimeTv;
    this.itemLayoutRoot = itemLayoutRoot;
  }

  @Override
  @NonNull
  public MDChatItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller wants attachment, so inflate returns
    // the layout root (not parent) for bind to cast; parent still supplies layout params, and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatBaseBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ResourceIds.id_chatting_content_viewholder;
      ViewStub idChattingContentViewholder = ViewBindings.findChildViewById(rootView, id);
      if (idChattingContentViewholder == null) {
        break missingId;
      }

      id = ResourceIds.id_chatting_time_rl;
      RelativeLayout idChattingTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (idChattingTimeRl == null) {
        break missingId;
      }

      id = ResourceIds.id_chatting_time_tv;
      XTextView idChattingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (idChattingTimeTv == null) {
        break missingId;
      }

      // A root that is not an MDChatItemLayout fails here with ClassCastException, and only after
      // all three children were found.
      MDChatItemLayout itemLayoutRoot = (MDChatItemLayout) rootView;

      return new GalvavikItemChatBaseBinding((MDChatItemLayout) rootView,
          idChattingContentViewholder, idChattingTimeRl, idChattingTimeTv, itemLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
