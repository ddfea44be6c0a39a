/*
 * Binds a FrameLayout root whose single required child is a ViewPager2, exposed as
 * idPanelsSwitcherVp. inflate inflates the panels container layout and passes the root to bind.
 * bind looks the pager up by id and throws a NullPointerException naming that id if it is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

public final class LayoutChattingPanelsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 idPanelsSwitcherVp;

  private LayoutChattingPanelsContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 idPanelsSwitcherVp) {
    this.rootView = rootView;
    this.idPanelsSwitcherVp = idPanelsSwitcherVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChattingPanelsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChattingPanelsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the FrameLayout root itself. Attaching, when asked,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_chatting_panels_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChattingPanelsContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = ResourceIds.id_panels_switcher_vp;
      ViewPager2 idPanelsSwitcherVp = ViewBindings.findChildViewById(rootView, id);
      if (idPanelsSwitcherVp == null) {
        break missingId;
      }

      // Reached only when the pager was found. The cast to FrameLayout happens here, so a root of
      // another type throws ClassCastException at this point.
      return new LayoutChattingPanelsContainerBinding((FrameLayout) rootView, idPanelsSwitcherVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
