/*
 * Binds a layout that pairs a pager indicator with a view pager under a LinearLayout root.
 * Inflation creates the tree, and bind looks up the indicator and then the pager, throwing with
 * the id of the first one that is absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.pageindicator.LibxPagerIndicator;

public final class GalvavikFooterFragmentPasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxPagerIndicator pasterIndicator;

  @NonNull
  public final LibxViewPager pasterPager;

  /**
   * Private so only bind builds instances, once both children are found.
   */
  private GalvavikFooterFragmentPasterBinding(@NonNull LinearLayout rootView,
      @NonNull LibxPagerIndicator pasterIndicator, @NonNull LibxViewPager pasterPager) {
    this.rootView = rootView;
    this.pasterIndicator = pasterIndicator;
    this.pasterPager = pasterPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFooterFragmentPasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; the root is added to it
   * separately when attachToParent is true.
   */
  @NonNull
  public static GalvavikFooterFragmentPasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_footer_fragment_paster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFooterFragmentPasterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The indicator is checked first, so if both children are absent the error names
    // paster_indicator.
    missingId: {
      id = ResourceIds.paster_indicator;
      LibxPagerIndicator pasterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pasterIndicator == null) {
        break missingId;
      }

      id = ResourceIds.paster_pager;
      LibxViewPager pasterPager = ViewBindings.findChildViewById(rootView, id);
      if (pasterPager == null) {
        break missingId;
      }

      // Both views are handed back as found; nothing here connects the indicator to the pager.
      return new GalvavikFooterFragmentPasterBinding((LinearLayout) rootView, pasterIndicator,
          pasterPager);
    }
    // Turns the id left by the failing lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
