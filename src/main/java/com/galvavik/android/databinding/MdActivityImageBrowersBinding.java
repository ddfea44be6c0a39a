package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;
import com.widget.photodraweeview.MultiTouchViewPager;

import libx.android.design.toolbar.LibxToolbar;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binds a FrameLayout-rooted tree holding seven required descendants, including a toolbar, a
 * ViewStub, a pager and two image views. The inflate overloads create the tree and hand it to
 * bind. bind looks the children up in a fixed order and builds the binding only if none is
 * missing; otherwise it throws NullPointerException naming the first id not found.
 */
public final class MdActivityImageBrowersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPlaceHolder;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  /**
   * Holds the ViewStub found at bind time. Once the stub is inflated it removes itself from the
   * tree, but this field keeps pointing at the stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub idImageBrowserBottomVs;

  @NonNull
  public final MultiTouchViewPager idImageVp;

  @NonNull
  public final XTextView idIndexTv;

  @NonNull
  public final LibxFrescoImageView ivEnter;

  @NonNull
  public final ImageView ivExit;

  private MdActivityImageBrowersBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPlaceHolder, @NonNull LibxToolbar idFixedToolbar,
      @NonNull ViewStub idImageBrowserBottomVs, @NonNull MultiTouchViewPager idImageVp,
      @NonNull XTextView idIndexTv, @NonNull LibxFrescoImageView ivEnter,
      @NonNull ImageView ivExit) {
    this.rootView = rootView;
    this.flPlaceHolder = flPlaceHolder;
    this.idFixedToolbar = idFixedToolbar;
    this.idImageBrowserBottomVs = idImageBrowserBottomVs;
    this.idImageVp = idImageVp;
    this.idIndexTv = idIndexTv;
    this.ivEnter = ivEnter;
    this.ivExit = ivExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityImageBrowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityImageBrowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than parent. The following
    // addView attaches it, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.D0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityImageBrowersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. For example, if both the toolbar and the pager are absent, id
    // still holds the toolbar's id when the break happens, so only that one is reported.
    missingId: {
      id = ResourceIds.C8;
      FrameLayout flPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (flPlaceHolder == null) {
        break missingId;
      }

      id = ResourceIds.tb;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.Rb;
      ViewStub idImageBrowserBottomVs = ViewBindings.findChildViewById(rootView, id);
      if (idImageBrowserBottomVs == null) {
        break missingId;
      }

      id = ResourceIds.Wb;
      MultiTouchViewPager idImageVp = ViewBindings.findChildViewById(rootView, id);
      if (idImageVp == null) {
        break missingId;
      }

      id = ResourceIds.Yb;
      // findChildViewById returns whatever type the assignment asks for. If the view under this id
      // is not an XTextView, the assignment throws ClassCastException rather than the
      // NullPointerException below.
      XTextView idIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (idIndexTv == null) {
        break missingId;
      }

      id = ResourceIds.vi;
      LibxFrescoImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = ResourceIds.wi;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root to be a
      // FrameLayout.
      return new MdActivityImageBrowersBinding((FrameLayout) rootView, flPlaceHolder,
          idFixedToolbar, idImageBrowserBottomVs, idImageVp, idIndexTv, ivEnter, ivExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
