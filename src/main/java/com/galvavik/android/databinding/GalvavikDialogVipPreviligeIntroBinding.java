/*
 * Gives typed access to the single BannerViewPager in the galvavik_dialog_vip_previlige_intro
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which builds the
 * instance only when the view_pager id resolves beneath the root. Otherwise it throws a
 * NullPointerException naming that id.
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
import com.galvavik.android.views.bannerviewpager.BannerViewPager;

public final class GalvavikDialogVipPreviligeIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager viewPager;

  private GalvavikDialogVipPreviligeIntroBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogVipPreviligeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogVipPreviligeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view the inflated root for bind; adding it to the
    // parent afterwards requires a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_vip_previlige_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogVipPreviligeIntroBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = ResourceIds.view_pager;
      BannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even though the
      // pager was found.
      return new GalvavikDialogVipPreviligeIntroBinding((LinearLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
