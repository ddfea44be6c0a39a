/*
 * Wraps a popup layout whose root is a FrameLayout and keeps direct references to its two required
 * children, a text view and a linear layout. Callers either use one of the inflate overloads,
 * which build the view and hand it to bind, or call bind on a view they already have. bind looks
 * up each child by ID in a fixed order and builds the object only when both are found, so every
 * public field is non-null once an instance exists.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

public final class GalvavikPopupwindowAgencyEarnMoneyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XTextView flFeedWelcome;

  @NonNull
  public final LinearLayout llPop;

  private GalvavikPopupwindowAgencyEarnMoneyBinding(@NonNull FrameLayout rootView,
      @NonNull XTextView flFeedWelcome, @NonNull LinearLayout llPop) {
    this.rootView = rootView;
    this.flFeedWelcome = flFeedWelcome;
    this.llPop = llPop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikPopupwindowAgencyEarnMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikPopupwindowAgencyEarnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches separately below: with true, inflate would return the
    // parent instead of the layout root, and bind needs the root itself.
    View root = inflater.inflate(ResourceIds2.galvavik_popupwindow_agency_earn_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikPopupwindowAgencyEarnMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.fl_feed_welcome;
      XTextView flFeedWelcome = ViewBindings.findChildViewById(rootView, id);
      if (flFeedWelcome == null) {
        break missingId;
      }

      id = ResourceIds.ll_pop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      return new GalvavikPopupwindowAgencyEarnMoneyBinding((FrameLayout) rootView, flFeedWelcome,
          llPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
