/*
 * Binds a label item with a LinearLayout root holding an icon drawing view and a title text view.
 * Both inflate overloads build the tree and finish in bind, which checks the icon and then the
 * title by id, builds the binding only when both exist, and otherwise throws naming the first
 * missing one.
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

public final class GalvavikItemUserMineLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final XSimpleDrawView ivIcon;

  @NonNull
  public final LibxTextView ivTitle;

  /**
   * Holds the same LinearLayout as root, so getRoot and this field return one object.
   */
  @NonNull
  public final LinearLayout rootView;

  private GalvavikItemUserMineLabelBinding(@NonNull LinearLayout root,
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
  public static GalvavikItemUserMineLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemUserMineLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, while parent still gives the root matching
    // layout params; attaching, if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_user_mine_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemUserMineLabelBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out of this block, leaving id set to the view that was not found.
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

      LinearLayout rootView_ = (LinearLayout) rootView;

      return new GalvavikItemUserMineLabelBinding((LinearLayout) rootView, ivIcon, ivTitle,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
