/*
 * Ties the group-chat system item layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up the two required children by id and throws if either is absent.
 * The root must be a ConstraintLayout, since bind casts it without checking.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

/**
 * Binding for the galvavik_item_group_chat_system layout: one TextView and one LinearLayout under a
 * ConstraintLayout root.
 */
public final class GalvavikItemGroupChatSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chattingContentTv;

  @NonNull
  public final LinearLayout llContent;

  private GalvavikItemGroupChatSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chattingContentTv, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemGroupChatSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemGroupChatSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens separately so that bind always
    // receives the inflated root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_item_group_chat_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemGroupChatSystemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    // chatting_content_tv is checked first, so it is the one reported if both are absent.
    missingId: {
      id = ResourceIds.chatting_content_tv;
      TextView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the layout
      // root is some other class.
      return new GalvavikItemGroupChatSystemBinding((ConstraintLayout) rootView, chattingContentTv,
          llContent);
    }
    // getResourceName converts the numeric id left by the failed step into its readable entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
