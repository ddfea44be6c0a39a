/*
 * Wraps the layout LayoutIds.galvavik_bag_approach_viewholder, whose single required child is an
 * ApproachEnterRoomView under ResourceIds.approach_show_item_view. inflate creates the tree,
 * optionally adds it to the given parent, and passes the root to bind. bind either returns a
 * binding holding the root and the child or throws, naming the missing ID.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.commercialization.ui.ApproachEnterRoomView;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

public final class GalvavikBagApproachViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view from the commercialization UI package; the binding only stores the reference and sets
   * nothing on it.
   */
  @NonNull
  public final ApproachEnterRoomView approachShowItemView;

  private GalvavikBagApproachViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApproachEnterRoomView approachShowItemView) {
    this.rootView = rootView;
    this.approachShowItemView = approachShowItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikBagApproachViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikBagApproachViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_bag_approach_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikBagApproachViewholderBinding bind(@NonNull View rootView) {
    // The required child view is looked up; if it is missing, control breaks out to the error below.
    int id;
    // With a single lookup there is only one early exit from this block, so a failure always
    // reports approach_show_item_view.
    missingId: {
      id = ResourceIds.approach_show_item_view;
      ApproachEnterRoomView approachShowItemView = ViewBindings.findChildViewById(rootView, id);
      if (approachShowItemView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when bind receives a view that is not a
      // ConstraintLayout.
      return new GalvavikBagApproachViewholderBinding((ConstraintLayout) rootView,
          approachShowItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
