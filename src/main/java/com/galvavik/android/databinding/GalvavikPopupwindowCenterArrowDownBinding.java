/*
 * Binds a popup layout whose root is a LinearLayout and whose single required child is a title
 * text view. Both inflate overloads create the view and pass it to bind, which resolves the title
 * by ID and constructs the binding only on success, so tvTitle is never null on a returned object.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

public final class GalvavikPopupwindowCenterArrowDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTextView tvTitle;

  private GalvavikPopupwindowCenterArrowDownBinding(@NonNull LinearLayout rootView,
      @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikPopupwindowCenterArrowDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikPopupwindowCenterArrowDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching is done by
    // addView so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(ResourceIds2.galvavik_popupwindow_center_arrow_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikPopupwindowCenterArrowDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GalvavikPopupwindowCenterArrowDownBinding((LinearLayout) rootView, tvTitle);
    }
    // Reached only through the break, with id still holding tv_title; the resource's full name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
