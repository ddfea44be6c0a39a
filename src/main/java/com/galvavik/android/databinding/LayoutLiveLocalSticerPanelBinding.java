/*
 * Turns the view tree of ResourceIds2.layout_live_local_sticer_panel into a RelativeLayout root
 * with two child views, a LibxPagerIndicator and a LibxViewPager. inflate creates the tree and
 * hands it to bind. bind looks up the indicator first and the pager second, and it throws a
 * NullPointerException naming the first id it could not find. Otherwise it returns a binding whose
 * fields are all non-null and final.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.pageindicator.LibxPagerIndicator;

public final class LayoutLiveLocalSticerPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LibxPagerIndicator pagerIndicator;

  @NonNull
  public final LibxViewPager viewPager;

  private LayoutLiveLocalSticerPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull LibxPagerIndicator pagerIndicator, @NonNull LibxViewPager viewPager) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLocalSticerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLocalSticerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is done by addView below, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.layout_live_local_sticer_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLocalSticerPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Writing id before each lookup means the id left after a break is the one that failed. If
      // both views are missing, pager_indicator is reported.
      id = ResourceIds.pager_indicator;
      LibxPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      LibxViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both children were found. So a missing child is
      // reported before a wrong root type, which throws ClassCastException here.
      return new LayoutLiveLocalSticerPanelBinding((RelativeLayout) rootView, pagerIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
