/*
 * Binds the views of a card-style chat item rooted in a LibxConstraintLayout: an XFrameLayout, a
 * Fresco image view and an XTextView, plus the root again as itemRoot. The inflate overloads
 * inflate the layout unattached, add it to the parent when asked, and hand it to bind. bind finds
 * the three children by ID in order and throws NullPointerException with the first missing ID's
 * resource name. A returned binding always has every field set.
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
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemChatCpCardBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final XFrameLayout btnCheck;

  /**
   * Same object as rootView, taken by casting the root rather than by an ID search.
   */
  @NonNull
  public final LibxConstraintLayout itemRoot;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final XTextView tvDes;

  private GalvavikItemChatCpCardBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull XFrameLayout btnCheck, @NonNull LibxConstraintLayout itemRoot,
      @NonNull LibxFrescoImageView ivIcon, @NonNull XTextView tvDes) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.itemRoot = itemRoot;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatCpCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatCpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root; attaching then happens by hand
    // and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_cp_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatCpCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ResourceIds.btn_check;
      XFrameLayout btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LibxConstraintLayout throws
      // ClassCastException here once btnCheck is found, before ivIcon and tvDes are checked.
      LibxConstraintLayout itemRoot = (LibxConstraintLayout) rootView;

      id = ResourceIds.iv_icon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_des;
      XTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new GalvavikItemChatCpCardBinding((LibxConstraintLayout) rootView, btnCheck, itemRoot,
          ivIcon, tvDes);
    }
    // id still holds the ID of the lookup that returned null, for example ResourceIds.tv_des when
    // only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
