/*
 * Holds typed references to a header layout: a recycler view and two text views under a
 * ConstraintLayout root. inflate creates the tree from the layout resource, then bind finds the
 * three children by id, in order, and builds the instance through the private constructor. A
 * missing child ends bind with a NullPointerException naming its resource id, so any binding that
 * is returned has every field set.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentSelectLabelHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerviewTab;

  @NonNull
  public final LibxTextView idSummaryTipsTv;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  private GalvavikFragmentSelectLabelHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView idRecyclerviewTab, @NonNull LibxTextView idSummaryTipsTv,
      @NonNull LibxTextView idSummaryTitleTv) {
    this.rootView = rootView;
    this.idRecyclerviewTab = idRecyclerviewTab;
    this.idSummaryTipsTv = idSummaryTipsTv;
    this.idSummaryTitleTv = idSummaryTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentSelectLabelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentSelectLabelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here defers attaching. With attach true the inflater would return the parent, so
    // keeping it false makes bind always receive the layout's own root.
    View root = inflater.inflate(R.layout.galvavik_fragment_select_label_header, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentSelectLabelHeaderBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.id_recyclerview_tab;
      RecyclerView idRecyclerviewTab = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerviewTab == null) {
        break missingId;
      }

      id = R.id.id_summary_tips_tv;
      LibxTextView idSummaryTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTipsTv == null) {
        break missingId;
      }

      id = R.id.id_summary_title_tv;
      LibxTextView idSummaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new GalvavikFragmentSelectLabelHeaderBinding((ConstraintLayout) rootView,
          idRecyclerviewTab, idSummaryTipsTv, idSummaryTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
