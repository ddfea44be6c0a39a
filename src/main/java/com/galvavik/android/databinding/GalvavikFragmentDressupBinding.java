/*
 * Binds a layout rooted in a ConstraintLayout containing a tab layout and a ViewPager2, exposing
 * both as typed fields. inflate builds the tree and hands it to bind; bind looks up both children
 * and only then constructs the binding. If either is absent, bind throws with its resource name,
 * so an instance always has both views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.viewpager.tablayout.LibxTabLayout;

public final class GalvavikFragmentDressupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTabLayout bagTabLayout;

  @NonNull
  public final ViewPager2 bagViewpager;

  private GalvavikFragmentDressupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTabLayout bagTabLayout, @NonNull ViewPager2 bagViewpager) {
    this.rootView = rootView;
    this.bagTabLayout = bagTabLayout;
    this.bagViewpager = bagViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentDressupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, with its own layout attributes
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentDressupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the new root; any attaching is done by the addView
    // that follows.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_dressup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentDressupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.bag_tab_layout;
      LibxTabLayout bagTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bagTabLayout == null) {
        break missingId;
      }

      // If bag_tab_layout was found but bag_viewpager was not, the exit here reports
      // bag_viewpager, since id was just set to it.
      id = ResourceIds.bag_viewpager;
      ViewPager2 bagViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bagViewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException on this
      // cast.
      return new GalvavikFragmentDressupBinding((ConstraintLayout) rootView, bagTabLayout,
          bagViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
