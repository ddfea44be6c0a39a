/*
 * Binds the pic-wall browser layout's toolbar and banner pager to typed fields. Either inflate
 * overload feeds bind, which looks up both children by id, toolbar first. The instance is built
 * only when both exist; otherwise bind throws, naming the first absent id.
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
import com.galvavik.android.views.bannerviewpager.BannerViewPager;

import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityUserPicWallBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final BannerViewPager picWallViewPager;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private GalvavikActivityUserPicWallBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull BannerViewPager picWallViewPager) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.picWallViewPager = picWallViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityUserPicWallBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; the
   * inflater itself never attaches, so the returned root is the layout's own root.
   */
  @NonNull
  public static GalvavikActivityUserPicWallBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_activity_user_pic_wall_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityUserPicWallBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the first missing view.
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      // Reached only if the toolbar was found, so a layout lacking both views reports
      // id_fixed_toolbar.
      id = ResourceIds.pic_wall_view_pager;
      BannerViewPager picWallViewPager = ViewBindings.findChildViewById(rootView, id);
      if (picWallViewPager == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root element is not a ConstraintLayout.
      return new GalvavikActivityUserPicWallBrowserBinding((ConstraintLayout) rootView,
          idFixedToolbar, picWallViewPager);
    }
    // Converts the id left by the labeled block into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
