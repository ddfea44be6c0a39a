/*
 * Gives typed, final references to the two required children of the report layout, a RecyclerView
 * and a LibxTextView, under a LinearLayout root. inflate expands LayoutIds.galvavikActivityReport
 * and calls bind, which looks up both ids. bind builds the binding only if both are found;
 * otherwise it throws a NullPointerException with the missing id's name.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LibxTextView tvReportTips;

  /**
   * Private; bind is its only caller.
   */
  private GalvavikActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull LibxTextView tvReportTips) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.tvReportTips = tvReportTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root; the addView below does any attaching,
    // and parent must be non-null then.
    View root = inflater.inflate(LayoutIds.galvavikActivityReport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // mRecyclerView is checked first, so if both views are missing the message names
      // ResourceIds.mRecyclerView.
      id = ResourceIds.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tvReportTips;
      LibxTextView tvReportTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new GalvavikActivityReportBinding((LinearLayout) rootView, mRecyclerView, tvReportTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
