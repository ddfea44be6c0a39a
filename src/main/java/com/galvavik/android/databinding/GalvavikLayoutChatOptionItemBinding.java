/*
 * Wraps the chat option item layout: an XFrameLayout root holding one required XTextView. inflate
 * builds the tree without attaching it and calls bind, which finds the text view or throws with
 * its resource name.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XTextView;

public final class GalvavikLayoutChatOptionItemBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  @NonNull
  public final XTextView tvOption;

  private GalvavikLayoutChatOptionItemBinding(@NonNull XFrameLayout rootView,
      @NonNull XTextView tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutChatOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutChatOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_chat_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutChatOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any break means tv_option is absent from the views under
    // rootView.
    missingId: {
      id = ResourceIds.tv_option;
      XTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a tree whose root is not an XFrameLayout
      // throws ClassCastException.
      return new GalvavikLayoutChatOptionItemBinding((XFrameLayout) rootView, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
