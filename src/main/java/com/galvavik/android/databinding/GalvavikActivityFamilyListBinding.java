/*
 * Binds the views of the galvavik_activity_family_list layout to typed final fields, so callers
 * can reach them without repeating id lookups. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves each required child by resource id and calls the private constructor only
 * after all eight are found. The first absent id stops the search and surfaces as an exception
 * naming that resource. getRoot returns the ConstraintLayout the layout was inflated into.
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

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.me.ui.me.ParentRecyclerView;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityFamilyListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, and bind
   * fills it by casting the passed root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxImageView ivHelp;

  @NonNull
  public final XImageView ivSearch;

  @NonNull
  public final ParentRecyclerView kttRecyclerView;

  @NonNull
  public final MaterialHeader mMaterialHeader;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LibxTextView tvButton;

  @NonNull
  public final View viewShadow;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each public field is
   * assigned a view that was actually found.
   */
  private GalvavikActivityFamilyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull LibxImageView ivHelp,
      @NonNull XImageView ivSearch, @NonNull ParentRecyclerView kttRecyclerView,
      @NonNull MaterialHeader mMaterialHeader, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull LibxTextView tvButton, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.ivHelp = ivHelp;
    this.ivSearch = ivSearch;
    this.kttRecyclerView = kttRecyclerView;
    this.mMaterialHeader = mMaterialHeader;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvButton = tvButton;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. The parent is still passed so that its layout params are generated. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_activity_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityFamilyListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the resource of the
    // missing view. For example, if id_fixed_toolbar is found but iv_help is not, the block exits
    // at the second check with id equal to ResourceIds.iv_help, and no later lookups run.
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.iv_help;
      LibxImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = ResourceIds.iv_search;
      XImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ResourceIds.ktt_recycler_view;
      ParentRecyclerView kttRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kttRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.m_material_header;
      MaterialHeader mMaterialHeader = ViewBindings.findChildViewById(rootView, id);
      if (mMaterialHeader == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_button;
      LibxTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = ResourceIds.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new GalvavikActivityFamilyListBinding((ConstraintLayout) rootView, idFixedToolbar,
          ivHelp, ivSearch, kttRecyclerView, mMaterialHeader, swipeRefreshLayout, tvButton,
          viewShadow);
    }
    // Converts the numeric id to its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
