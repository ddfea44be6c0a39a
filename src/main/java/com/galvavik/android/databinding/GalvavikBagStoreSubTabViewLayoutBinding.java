/*
 * Gives typed access to a layout whose root is a FrameLayout holding two required children, an
 * image view and a text view. inflate builds the tree and passes its root to bind. bind resolves
 * both children in order and throws on the first one absent, so a returned instance never holds
 * null fields.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikBagStoreSubTabViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxImageView redPoint;

  @NonNull
  public final LibxTextView tabTextView;

  private GalvavikBagStoreSubTabViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LibxImageView redPoint, @NonNull LibxTextView tabTextView) {
    this.rootView = rootView;
    this.redPoint = redPoint;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikBagStoreSubTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root receives no layout params from the inflater and is not
    // attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikBagStoreSubTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavikBagStoreSubTabViewLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikBagStoreSubTabViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.redPoint;
      // The declared type is enforced by the cast on assignment. A child with this ID but a
      // different view class fails with ClassCastException, not with the NullPointerException
      // below.
      LibxImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = ResourceIds.tabTextView;
      LibxTextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      return new GalvavikBagStoreSubTabViewLayoutBinding((FrameLayout) rootView, redPoint,
          tabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
