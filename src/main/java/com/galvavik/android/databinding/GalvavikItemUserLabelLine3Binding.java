/*
 * Binds a label item with a LinearLayout root, an icon drawing view and a title text view. Inflate
 * builds the root and attaches it only on request, then bind resolves the icon and then the title
 * by id, returning the binding when both exist and otherwise throwing with the first missing id's
 * name.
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

public final class GalvavikItemUserLabelLine3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final XSimpleDrawView ivIcon;

  @NonNull
  public final LibxTextView ivTitle;

  /**
   * Same object as the private root, exposed publicly as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  private GalvavikItemUserLabelLine3Binding(@NonNull LinearLayout root,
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
  public static GalvavikItemUserLabelLine3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemUserLabelLine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; when attachToParent is true it must not be
    // null.
    View root = inflater.inflate(LayoutIds.galvavik_item_user_label_line3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemUserLabelLine3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_icon;
      XSimpleDrawView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only after the icon was found, so a failure here names the title id.
      id = ResourceIds.iv_title;
      LibxTextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      LinearLayout rootView_ = (LinearLayout) rootView;

      return new GalvavikItemUserLabelLine3Binding((LinearLayout) rootView, ivIcon, ivTitle,
          rootView_);
    }
    // The id left in id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
