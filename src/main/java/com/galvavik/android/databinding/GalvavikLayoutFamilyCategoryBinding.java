/*
 * Binds a layout whose root is a LibxLinearLayout holding a tab row, two tab text views and an
 * RtlViewPager. Both inflate methods produce the root and pass it to bind, which resolves four
 * required children in a fixed order and builds the binding only when all are found. The fields
 * are public, final and set once, and a missing child makes bind throw an exception naming its
 * resource.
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
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutFamilyCategoryBinding implements ViewBinding {
  /**
   * Root typed as LibxLinearLayout; getRoot returns it with that type.
   */
  @NonNull
  private final LibxLinearLayout rootView;

  /**
   * Container looked up by ll_tab, resolved before the two tab views it is checked ahead of.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LibxTextView tabLatest;

  @NonNull
  public final LibxTextView tabRecommended;

  /**
   * Typed RtlViewPager, so the view_pager child must be that class or a subclass.
   */
  @NonNull
  public final RtlViewPager viewPager;

  private GalvavikLayoutFamilyCategoryBinding(@NonNull LibxLinearLayout rootView,
      @NonNull LinearLayout llTab, @NonNull LibxTextView tabLatest,
      @NonNull LibxTextView tabRecommended, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tabLatest = tabLatest;
    this.tabRecommended = tabRecommended;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutFamilyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutFamilyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the inflater does not attach, and attaching is
    // done below.
    View root = inflater.inflate(LayoutIds.galvavik_layout_family_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutFamilyCategoryBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Order of lookups is ll_tab, tab_latest, tab_recommended, view_pager; the first missing one
      // is the one reported.
      id = ResourceIds.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = ResourceIds.tab_latest;
      LibxTextView tabLatest = ViewBindings.findChildViewById(rootView, id);
      if (tabLatest == null) {
        break missingId;
      }

      // Reached only when ll_tab and tab_latest were both found; a miss here reports
      // tab_recommended.
      id = ResourceIds.tab_recommended;
      LibxTextView tabRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tabRecommended == null) {
        break missingId;
      }

      // The last check, so if only view_pager is absent the exception names view_pager after the
      // three earlier finds.
      id = ResourceIds.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LibxLinearLayout; another root type
      // throws ClassCastException.
      return new GalvavikLayoutFamilyCategoryBinding((LibxLinearLayout) rootView, llTab, tabLatest,
          tabRecommended, viewPager);
    }
    // Turns the int id of the missing child into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
