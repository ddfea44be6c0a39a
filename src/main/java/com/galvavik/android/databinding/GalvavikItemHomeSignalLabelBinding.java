/*
 * Binds the signal-label item layout. inflate creates the tree and passes its root to bind, which
 * finds the icon and title under it and builds the binding. The root is stored twice: as the
 * private rootView_ that getRoot returns, and as the public field rootView, which points at the
 * same LinearLayout.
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

import com.galvavik.android.R;
import com.galvavik.android.views.XSimpleDrawView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Typed references to the views of R.layout.galvavik_item_home_signal_label. All fields are set by
 * bind and are never null.
 */
public final class GalvavikItemHomeSignalLabelBinding implements ViewBinding {
  /**
   * Kept separate from the public rootView field, which took the plain name. Both fields hold the
   * object passed to bind.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final XSimpleDrawView ivIcon;

  @NonNull
  public final LibxTextView ivTitle;

  @NonNull
  public final LinearLayout rootView;

  private GalvavikItemHomeSignalLabelBinding(@NonNull LinearLayout rootView_,
      @NonNull XSimpleDrawView ivIcon, @NonNull LibxTextView ivTitle,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.ivIcon = ivIcon;
    this.ivTitle = ivTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikItemHomeSignalLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemHomeSignalLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galvavik_item_home_signal_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemHomeSignalLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      XSimpleDrawView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      LibxTextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The root itself fills the rootView field instead of a child lookup. A root that is not a
      // LinearLayout fails here with ClassCastException, after both children were found.
      LinearLayout rootView0 = (LinearLayout) rootView;

      return new GalvavikItemHomeSignalLabelBinding((LinearLayout) rootView, ivIcon, ivTitle,
          rootView0);
    }
    // Reached only through a break; id names ivIcon or ivTitle, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
