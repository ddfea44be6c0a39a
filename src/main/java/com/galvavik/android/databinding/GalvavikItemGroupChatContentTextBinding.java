/*
 * Binds a chat text item whose layout root is itself the text view, so no children are looked up.
 * The inflated or given root is cast to XTextView and stored in both the root field and the
 * content field.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.views.XTextView;

public final class GalvavikItemGroupChatContentTextBinding implements ViewBinding {
  @NonNull
  private final XTextView rootView;

  @NonNull
  public final XTextView chattingContentTv;

  private GalvavikItemGroupChatContentTextBinding(@NonNull XTextView rootView,
      @NonNull XTextView chattingContentTv) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
  }

  @Override
  @NonNull
  public XTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemGroupChatContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemGroupChatContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_item_group_chat_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemGroupChatContentTextBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs that would fail first. A root of another
    // type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    XTextView contentTv = (XTextView) rootView;

    // rootView and chattingContentTv refer to the same object, so getRoot() and the content field
    // are interchangeable.
    return new GalvavikItemGroupChatContentTextBinding((XTextView) rootView, contentTv);
  }
}
