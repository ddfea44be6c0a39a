/*
 * Binds the three views of the galvavik_item_chat_push_card4_item layout to final fields: an image
 * and two XTextView views under an XLinearLayout root. Both inflate overloads end in bind. bind
 * alone calls the private constructor, and it throws rather than return a binding with a missing
 * view.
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
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;

/**
 * Immutable once built: all fields are final and assigned only in the constructor.
 */
public final class GalvavikItemChatPushCard4ItemBinding implements ViewBinding {
  @NonNull
  private final XLinearLayout rootView;

  @NonNull
  public final XFrescoImageView ivImg;

  @NonNull
  public final XTextView tvText;

  @NonNull
  public final XTextView tvTitle;

  private GalvavikItemChatPushCard4ItemBinding(@NonNull XLinearLayout rootView,
      @NonNull XFrescoImageView ivImg, @NonNull XTextView tvText, @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public XLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatPushCard4ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatPushCard4ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent, if any, is used only for layout params and the
    // returned root stays detached.
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_push_card4_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatPushCard4ItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // If tv_text and tv_title are both missing, tv_text is reported, since lookups stop at the
    // first null.
    missingId: {
      id = ResourceIds.iv_img;
      XFrescoImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ResourceIds.tv_text;
      XTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must be an XLinearLayout for this cast to succeed.
      return new GalvavikItemChatPushCard4ItemBinding((XLinearLayout) rootView, ivImg, tvText,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
