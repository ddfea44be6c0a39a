/*
 * Binds the home category layout: a LibxLinearLayout root containing a tab row, featured and
 * recommended tab labels and an RtlViewPager. inflate creates the view tree and calls bind, which
 * looks up the four children in order. bind returns a binding only when all four exist; otherwise
 * it throws a NullPointerException with the resource name of the first missing id.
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

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  /**
   * The container found under ll_tab. Every field is final and set once from bind's lookups.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LibxTextView tabFeatured;

  @NonNull
  public final LibxTextView tabRecommended;

  @NonNull
  public final RtlViewPager viewPager;

  private GalvavikLayoutHomeCategoryBinding(@NonNull LibxLinearLayout rootView,
      @NonNull LinearLayout llTab, @NonNull LibxTextView tabFeatured,
      @NonNull LibxTextView tabRecommended, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tabFeatured = tabFeatured;
    this.tabRecommended = tabRecommended;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutHomeCategoryBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required child view is missing.
    int id;
    // Lookup order is ll_tab, tab_featured, tab_recommended, view_pager. If, say, both tab labels
    // are missing, the message names tab_featured, because it is tried first and the block exits
    // there.
    missingId: {
      id = ResourceIds.ll_tab;
      LinearLayout llTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = ResourceIds.tab_featured;
      LibxTextView tabFeatured = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabFeatured == null) {
        break missingId;
      }

      id = ResourceIds.tab_recommended;
      LibxTextView tabRecommended = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabRecommended == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when none of the four lookups broke out; the root must be a LibxLinearLayout, or
      // the cast throws a ClassCastException.
      return new GalvavikLayoutHomeCategoryBinding((LibxLinearLayout) rootView, llTab, tabFeatured, tabRecommended, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
