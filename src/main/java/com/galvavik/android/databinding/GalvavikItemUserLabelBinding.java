/*
 * Binds a label item whose LinearLayout root holds an icon drawing view and a title text view.
 * Inflating goes through the inflater, optionally adds the root to parent, and then relies on
 * bind, which resolves the icon and title by id in that order and throws on the first one missing,
 * so the error names the icon even when both are absent.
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

public final class GalvavikItemUserLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final XSimpleDrawView ivIcon;

  @NonNull
  public final LibxTextView ivTitle;

  /**
   * Refers to the same LinearLayout as the private root field, giving callers a typed public
   * handle to it.
   */
  @NonNull
  public final LinearLayout rootView;

  private GalvavikItemUserLabelBinding(@NonNull LinearLayout root,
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
  public static GalvavikItemUserLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemUserLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent cannot be null, because addView is invoked on it next.
    View root = inflater.inflate(LayoutIds.galvavik_item_user_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemUserLabelBinding bind(@NonNull View rootView) {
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

      // Cast after both lookups succeed; a root of another type throws ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new GalvavikItemUserLabelBinding((LinearLayout) rootView, ivIcon, ivTitle, rootView_);
    }
    // Both lookups jump here on failure with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
