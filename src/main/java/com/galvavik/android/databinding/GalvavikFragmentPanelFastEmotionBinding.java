/*
 * Wraps an inflated galvavik_fragment_panel_fast_emotion layout and holds typed references to two
 * views below its root. Callers either inflate the layout through one of the two inflate methods
 * or pass an existing root to bind. Both paths end in bind, which looks up each required view and
 * builds the object only when every one is found.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XConstraintLayout;

public final class GalvavikFragmentPanelFastEmotionBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout tvIntimacyRules;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after both
   * lookups returned non-null views.
   */
  private GalvavikFragmentPanelFastEmotionBinding(@NonNull XConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull LinearLayout tvIntimacyRules) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.tvIntimacyRules = tvIntimacyRules;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentPanelFastEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentPanelFastEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // always false here and is done below, so passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_panel_fast_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentPanelFastEmotionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = ResourceIds.m_recycler_view;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_intimacy_rules;
      LinearLayout tvIntimacyRules = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyRules == null) {
        break missingId;
      }

      return new GalvavikFragmentPanelFastEmotionBinding((XConstraintLayout) rootView, mRecyclerView,
          tvIntimacyRules);
    }
    // Reached only through a break, when id holds the lookup that failed. If both views are
    // missing, the message names m_recycler_view, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
