/*
 * Binds the single LibxTextView of the galvavik_item_chat_question layout, under a LibxFrameLayout
 * root, to a final field. inflate builds the tree, and bind finds the view or throws.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemChatQuestionBinding implements ViewBinding {
  @NonNull
  private final LibxFrameLayout rootView;

  @NonNull
  public final LibxTextView tvQuestion;

  private GalvavikItemChatQuestionBinding(@NonNull LibxFrameLayout rootView,
      @NonNull LibxTextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatQuestionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can read which id failed. The break
    // below jumps straight to that code.
    int id;
    missingId: {
      id = ResourceIds.tv_question;
      // Only descendants of the root are searched, so the root's own id never matches here.
      LibxTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Succeeds only when the bound view is itself a LibxFrameLayout; another root class throws
      // ClassCastException.
      return new GalvavikItemChatQuestionBinding((LibxFrameLayout) rootView, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name of the failing id, so the message
    // identifies the view without a numeric lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
