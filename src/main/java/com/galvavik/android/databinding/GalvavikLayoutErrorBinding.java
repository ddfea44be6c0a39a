/*
 * Binds an error layout with a LinearLayout root holding a content text view and a retry text view
 * of a different type. Inflate produces the root and bind resolves both children before the
 * private constructor stores them. The two lookups run in a fixed order, and the first one that
 * comes back null ends binding with an exception.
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
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxTextView tvContent;

  /**
   * Unlike tvContent, this field is typed XTextView, so the found view must be that class or a
   * subclass.
   */
  @NonNull
  public final XTextView tvRetry;

  private GalvavikLayoutErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LibxTextView tvContent, @NonNull XTextView tvRetry) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true it is added
    // to parent below, which then must not be null.
    View root = inflater.inflate(LayoutIds.galvavik_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutErrorBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // tv_content is resolved first; if it is missing the message names tv_content whatever the
      // state of tv_retry.
      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after tvContent was found; a miss here reports tv_retry.
      id = ResourceIds.tv_retry;
      XTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new GalvavikLayoutErrorBinding((LinearLayout) rootView, tvContent, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
