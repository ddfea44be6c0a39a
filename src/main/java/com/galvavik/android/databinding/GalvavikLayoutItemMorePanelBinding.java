/*
 * Gives typed access to a small layout whose XLinearLayout root holds an icon view and a name
 * view. inflate creates the tree, bind looks up both children by id and throws on the first
 * missing one, and the private constructor stores the three references.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;

public final class GalvavikLayoutItemMorePanelBinding implements ViewBinding {
  @NonNull
  private final XLinearLayout rootView;

  @NonNull
  public final XImageView ivIcon;

  @NonNull
  public final XTextView tvName;

  private GalvavikLayoutItemMorePanelBinding(@NonNull XLinearLayout rootView,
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
  public static GalvavikLayoutItemMorePanelBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the shared throw below. id keeps the failed id,
    // and iv_icon is checked before tv_name.
    missingId: {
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

      // The cast requires the root itself to be an XLinearLayout.
      return new GalvavikLayoutItemMorePanelBinding((XLinearLayout) rootView, ivIcon, tvName);
    }
    // The numeric id is converted to its resource name only for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikLayoutItemMorePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutItemMorePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens separately below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_layout_item_more_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
