/*
 * Binds layout md_activity_photo_edit, a LinearLayout root with five required children: two
 * FrameLayouts, a LibxToolbar, a MultiTouchViewPager and an XTextView. inflate creates the tree
 * and gives its root to bind. bind looks up the children in order and either builds the binding
 * with all five or throws NullPointerException for the first one it cannot find. Callers use the
 * final fields for the children and getRoot for the tree.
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

import libx.android.design.toolbar.LibxToolbar;

public final class MdActivityPhotoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and idRotateFl are FrameLayouts, so only the id separates them during lookup.
   */
  @NonNull
  public final FrameLayout idCropFl;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final FrameLayout idRotateFl;

  @NonNull
  public final MultiTouchViewPager idVp;

  @NonNull
  public final XTextView tvNext;

  /**
   * Private, so bind is the only caller, and it passes only views that passed the null checks.
   */
  private MdActivityPhotoEditBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idCropFl, @NonNull LibxToolbar idFixedToolbar,
      @NonNull FrameLayout idRotateFl, @NonNull MultiTouchViewPager idVp,
      @NonNull XTextView tvNext) {
    this.rootView = rootView;
    this.idCropFl = idCropFl;
    this.idFixedToolbar = idFixedToolbar;
    this.idRotateFl = idRotateFl;
    this.idVp = idVp;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attach stays false so that inflate returns this
    // layout's own root for bind.
    View root = inflater.inflate(ResourceLayouts.md_activity_photo_edit, parent, false);
    // A true attachToParent requires a non-null parent to call addView on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityPhotoEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.id_crop_fl;
      FrameLayout idCropFl = ViewBindings.findChildViewById(rootView, id);
      if (idCropFl == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.id_rotate_fl;
      FrameLayout idRotateFl = ViewBindings.findChildViewById(rootView, id);
      if (idRotateFl == null) {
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

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new MdActivityPhotoEditBinding((LinearLayout) rootView, idCropFl, idFixedToolbar,
          idRotateFl, idVp, tvNext);
    }
    // For example, if id_crop_fl is present but id_fixed_toolbar is absent, the message names
    // id_fixed_toolbar, and id_rotate_fl, id_vp and tv_next are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
