/*
 * Binds the footer_grid_smily layout to a typed field for its TopFadingGridView, with the
 * RelativeLayout root returned by getRoot. bind checks the single child smily_grid and throws,
 * naming it, when it is absent. Either inflate path therefore yields a non-null grid or an
 * exception.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.view.TopFadingGridView;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

public final class FooterGridSmilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TopFadingGridView smilyGrid;

  private FooterGridSmilyBinding(@NonNull RelativeLayout rootView,
      @NonNull TopFadingGridView smilyGrid) {
    this.rootView = rootView;
    this.smilyGrid = smilyGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterGridSmilyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterGridSmilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.footer_grid_smily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterGridSmilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.smily_grid;
      TopFadingGridView smilyGrid = ViewBindings.findChildViewById(rootView, id);
      if (smilyGrid == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FooterGridSmilyBinding((RelativeLayout) rootView, smilyGrid);
    }
    // Reached only by a break, so id names smily_grid, the only lookup here. The resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
