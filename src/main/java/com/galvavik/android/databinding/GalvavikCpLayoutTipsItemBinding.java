/*
 * Holds a typed reference for a tips list item layout whose root is a LibxLinearLayout containing
 * a single text view. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the text view by id and fails with a NullPointerException naming that id if it is
 * absent.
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
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxLinearLayout;

public final class GalvavikCpLayoutTipsItemBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final XTextView tvTip;

  private GalvavikCpLayoutTipsItemBinding(@NonNull LibxLinearLayout rootView,
      @NonNull XTextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikCpLayoutTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikCpLayoutTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_cp_layout_tips_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikCpLayoutTipsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.tv_tip;
      XTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LibxLinearLayout; any other root type makes
      // bind throw ClassCastException.
      return new GalvavikCpLayoutTipsItemBinding((LibxLinearLayout) rootView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
