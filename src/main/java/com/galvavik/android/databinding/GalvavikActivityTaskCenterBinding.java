/*
 * Binds the task center layout, ResourceIds2.galvavik_activity_task_center, to a ConstraintLayout
 * root and six typed child views. Both inflate overloads inflate without attaching through the
 * inflater and pass the result to bind. bind resolves every child by id in declaration order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.viewpager.tablayout.LibxTabLayout;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final RtlViewPager idViewPager;

  @NonNull
  public final ImageView galvavikBgTop;

  @NonNull
  public final LibxTextView tabCoins;

  @NonNull
  public final LibxTextView tabDiamond;

  /**
   * Only bind calls this, after each of the six lookups has returned a non-null view.
   */
  private GalvavikActivityTaskCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull LibxTabLayout idTabLayout,
      @NonNull RtlViewPager idViewPager, @NonNull ImageView galvavikBgTop,
      @NonNull LibxTextView tabCoins, @NonNull LibxTextView tabDiamond) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.idTabLayout = idTabLayout;
    this.idViewPager = idViewPager;
    this.galvavikBgTop = galvavikBgTop;
    this.tabCoins = tabCoins;
    this.tabDiamond = tabDiamond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root even when parent is given. parent then
    // only shapes its layout params, and addView below attaches it when asked, which needs parent
    // to be non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityTaskCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it names the failing lookup. For
    // example, if tab_coins is missing, the four views before it were found and tab_diamond is
    // never searched.
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.id_tab_layout;
      LibxTabLayout idTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = ResourceIds.id_view_pager;
      RtlViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
      if (idViewPager == null) {
        break missingId;
      }

      id = ResourceIds.galvavik_bg_top;
      ImageView galvavikBgTop = ViewBindings.findChildViewById(rootView, id);
      if (galvavikBgTop == null) {
        break missingId;
      }

      id = ResourceIds.tab_coins;
      LibxTextView tabCoins = ViewBindings.findChildViewById(rootView, id);
      if (tabCoins == null) {
        break missingId;
      }

      id = ResourceIds.tab_diamond;
      LibxTextView tabDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tabDiamond == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root has a different
      // type.
      return new GalvavikActivityTaskCenterBinding((ConstraintLayout) rootView, idFixedToolbar,
          idTabLayout, idViewPager, galvavikBgTop, tabCoins, tabDiamond);
    }
    // getResourceName gives the full package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
