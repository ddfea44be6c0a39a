/*
 * Binds layout md_activity_image_scan, a LinearLayout root with six required children: a
 * LinearLayout, a FrameLayout, a LibxToolbar, a MicoTextView, a MultiTouchViewPager and an
 * XTextView. inflate builds the tree and hands its root to bind. bind resolves the six ids one
 * after another and builds the binding only if all are found. The first absent id stops the search
 * and is reported through a NullPointerException carrying its resource name. Callers reach the
 * child views through the final fields and the whole tree through getRoot.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.views.XTextView;
import com.widget.photodraweeview.MultiTouchViewPager;
import com.widget.ui.textview.MicoTextView;

import libx.android.design.toolbar.LibxToolbar;

public final class MdActivityImageScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, unlike idChooseLv next to it, which is a FrameLayout; bind looks each one up
   * with its own type.
   */
  @NonNull
  public final LinearLayout idChooseLl;

  @NonNull
  public final FrameLayout idChooseLv;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final MicoTextView idSelectIndexTv;

  @NonNull
  public final MultiTouchViewPager idVp;

  @NonNull
  public final XTextView tvNext;

  /**
   * Private, so instances come only from bind, after all six lookups have returned non-null views.
   */
  private MdActivityImageScanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idChooseLl, @NonNull FrameLayout idChooseLv,
      @NonNull LibxToolbar idFixedToolbar, @NonNull MicoTextView idSelectIndexTv,
      @NonNull MultiTouchViewPager idVp, @NonNull XTextView tvNext) {
    this.rootView = rootView;
    this.idChooseLl = idChooseLl;
    this.idChooseLv = idChooseLv;
    this.idFixedToolbar = idFixedToolbar;
    this.idSelectIndexTv = idSelectIndexTv;
    this.idVp = idVp;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityImageScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityImageScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attach is false so that inflate returns this
    // layout's root instead of the parent.
    View root = inflater.inflate(ResourceLayouts.md_activity_image_scan, parent, false);
    // When attachToParent is true, parent must be non-null, because it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityImageScanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    // The lookup order fixes which id is reported when several are absent. For example, if both
    // id_vp and tv_next are missing, only id_vp is named.
    missingId: {
      id = ResourceIds.id_choose_ll;
      LinearLayout idChooseLl = ViewBindings.findChildViewById(rootView, id);
      if (idChooseLl == null) {
        break missingId;
      }

      id = ResourceIds.id_choose_lv;
      FrameLayout idChooseLv = ViewBindings.findChildViewById(rootView, id);
      if (idChooseLv == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.id_select_index_tv;
      MicoTextView idSelectIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (idSelectIndexTv == null) {
        break missingId;
      }

      id = ResourceIds.id_vp;
      MultiTouchViewPager idVp = ViewBindings.findChildViewById(rootView, id);
      if (idVp == null) {
        break missingId;
      }

      id = ResourceIds.tv_next;
      XTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException even
      // though every child was found.
      return new MdActivityImageScanBinding((LinearLayout) rootView, idChooseLl, idChooseLv,
          idFixedToolbar, idSelectIndexTv, idVp, tvNext);
    }
    // id holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
