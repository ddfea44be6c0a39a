/*
 * Binds the bag dress-up layout, a ConstraintLayout holding a tab layout and a view pager, to
 * typed fields. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * each child by id in a fixed order and builds the binding only when both are found; otherwise it
 * throws for the first one missing.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.tablayout.LibxTabLayout;

public final class GalvavikFragmentBagDressUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTabLayout bagDressUpTabLayout;

  @NonNull
  public final LibxViewPager bagDressUpViewpager;

  private GalvavikFragmentBagDressUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTabLayout bagDressUpTabLayout, @NonNull LibxViewPager bagDressUpViewpager) {
    this.rootView = rootView;
    this.bagDressUpTabLayout = bagDressUpTabLayout;
    this.bagDressUpViewpager = bagDressUpViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentBagDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentBagDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false so the inflated root,
    // not the parent, is returned and can be bound. A true attachToParent then requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_bag_dress_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentBagDressUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.bag_dress_up_tab_layout;
      LibxTabLayout bagDressUpTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bagDressUpTabLayout == null) {
        break missingId;
      }

      // Reusing id for each lookup keeps the last tried id available after the break. If the tab
      // layout is found but the pager is not, id equals bag_dress_up_viewpager and the error names
      // that view.
      id = ResourceIds.bag_dress_up_viewpager;
      LibxViewPager bagDressUpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bagDressUpViewpager == null) {
        break missingId;
      }

      return new GalvavikFragmentBagDressUpBinding((ConstraintLayout) rootView, bagDressUpTabLayout,
          bagDressUpViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
