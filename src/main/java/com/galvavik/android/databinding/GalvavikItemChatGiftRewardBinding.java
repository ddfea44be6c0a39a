/*
 * Binds the gift-reward chat item layout to typed fields for an icon and a count text, with the
 * ConstraintLayout root doubling as the user info view. Both inflate overloads end in bind. bind
 * checks the two required children in order and throws a NullPointerException naming the first one
 * that is missing, so a constructed instance never holds a null view.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemChatGiftRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idUserInfoView;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final XTextView tvCount;

  private GalvavikItemChatGiftRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idUserInfoView, @NonNull LibxFrescoImageView ivIcon,
      @NonNull XTextView tvCount) {
    this.rootView = rootView;
    this.idUserInfoView = idUserInfoView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatGiftRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatGiftRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root that bind casts.
    // The later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_gift_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatGiftRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id pointing at the
    // absent view for the message below.
    missingId: {
      // The root layout itself is the user info view.
      ConstraintLayout idUserInfoView = (ConstraintLayout) rootView;

      id = ResourceIds.iv_icon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_count;
      XTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // idUserInfoView and the stored root are the same object, so the field and getRoot return
      // one view. A root that is not a ConstraintLayout fails with ClassCastException before any
      // lookup.
      return new GalvavikItemChatGiftRewardBinding((ConstraintLayout) rootView, idUserInfoView,
          ivIcon, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
