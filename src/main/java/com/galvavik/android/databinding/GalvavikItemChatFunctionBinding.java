/*
 * Binds the galvavik_item_chat_function item, whose root is an XLinearLayout holding an icon
 * XImageView and a name XTextView. inflate loads the layout and delegates to bind. bind resolves
 * iv_icon and then tv_name and constructs the binding only when both exist. getRoot returns the
 * root with its XLinearLayout type, as cast in bind.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;

public final class GalvavikItemChatFunctionBinding implements ViewBinding {
  @NonNull
  private final XLinearLayout rootView;

  @NonNull
  public final XImageView ivIcon;

  @NonNull
  public final XTextView tvName;

  private GalvavikItemChatFunctionBinding(@NonNull XLinearLayout rootView,
      @NonNull XImageView ivIcon, @NonNull XTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public XLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached; a caller adding it to a container must
    // do so via getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both children are missing the exception names iv_icon.
      id = ResourceIds.iv_icon;
      XImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      XTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an XLinearLayout.
      return new GalvavikItemChatFunctionBinding((XLinearLayout) rootView, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
