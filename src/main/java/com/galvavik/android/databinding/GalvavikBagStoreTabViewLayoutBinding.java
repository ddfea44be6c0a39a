/*
 * Gives typed access to a FrameLayout-rooted layout with the same two child IDs that the sub-tab
 * binding looks up, but it inflates a different layout resource. inflate passes the new root to
 * bind, which builds the instance only after finding both children. Otherwise it reports the first
 * missing ID.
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

public final class GalvavikBagStoreTabViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxImageView redPoint;

  @NonNull
  public final LibxTextView tabTextView;

  private GalvavikBagStoreTabViewLayoutBinding(@NonNull FrameLayout rootView,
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
  public static GalvavikBagStoreTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikBagStoreTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent. The addView
    // below attaches the root while keeping the returned view as the root that bind expects.
    View root = inflater.inflate(ResourceIds2.galvavikBagStoreTabViewLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikBagStoreTabViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.redPoint;
      LibxImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = ResourceIds.tabTextView;
      LibxTextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      return new GalvavikBagStoreTabViewLayoutBinding((FrameLayout) rootView, redPoint, tabTextView);
    }
    // getResourceName turns the failing ID into its resource name for the message. The search
    // stops at the first absent child, so only one ID is ever reported even if several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
