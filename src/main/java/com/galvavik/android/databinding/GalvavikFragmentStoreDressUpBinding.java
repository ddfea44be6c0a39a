/*
 * Binds a layout exposing a tab layout and a view pager under a ConstraintLayout root. inflate
 * creates the tree from the layout resource and calls bind, which finds the tab layout and then
 * the pager by id. The first one missing is reported by resource name in a NullPointerException.
 * Both children are plain fields, and this class does not connect the tabs to the pager.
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

import com.galvavik.android.R;
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.tablayout.LibxTabLayout;

public final class GalvavikFragmentStoreDressUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTabLayout storeDressUpTabLayout;

  @NonNull
  public final LibxViewPager storeDressUpViewpager;

  private GalvavikFragmentStoreDressUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTabLayout storeDressUpTabLayout,
      @NonNull LibxViewPager storeDressUpViewpager) {
    this.rootView = rootView;
    this.storeDressUpTabLayout = storeDressUpTabLayout;
    this.storeDressUpViewpager = storeDressUpViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentStoreDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentStoreDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the inflater returns the layout's root for bind, not the
    // parent.
    View root = inflater.inflate(R.layout.galvavik_fragment_store_dress_up, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentStoreDressUpBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.store_dress_up_tab_layout;
      // Checked first, so if both children are missing the error names store_dress_up_tab_layout.
      LibxTabLayout storeDressUpTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeDressUpTabLayout == null) {
        break missingId;
      }

      id = R.id.store_dress_up_viewpager;
      LibxViewPager storeDressUpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (storeDressUpViewpager == null) {
        break missingId;
      }

      // Reached only when both children are found. The cast requires the root to be a
      // ConstraintLayout.
      return new GalvavikFragmentStoreDressUpBinding((ConstraintLayout) rootView, storeDressUpTabLayout, storeDressUpViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
