/*
 * Binds a label item with a LinearLayout root, an icon drawing view and a title text view,
 * resolved by id in that order. The inflate overloads create the tree, attach it only on request,
 * and call bind, which returns the binding when both children are present and otherwise throws
 * with the missing id's resource name.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XSimpleDrawView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemUserMineLabelMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final XSimpleDrawView ivIcon;

  @NonNull
  public final LibxTextView ivTitle;

  /**
   * Another reference to the root LinearLayout, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  private GalvavikItemUserMineLabelMiniBinding(@NonNull LinearLayout root,
      @NonNull XSimpleDrawView ivIcon, @NonNull LibxTextView ivTitle,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.ivTitle = ivTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalvavikItemUserMineLabelMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemUserMineLabelMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(LayoutIds.galvavik_item_user_mine_label_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemUserMineLabelMiniBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_icon;
      XSimpleDrawView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_title;
      LibxTextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // Cast once both children are found; a root of another type throws ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new GalvavikItemUserMineLabelMiniBinding((LinearLayout) rootView, ivIcon, ivTitle,
          rootView_);
    }
    // Converts the id left from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
