/*
 * Binds the galvavik_activity_gift_wall layout to six typed fields: an effect animation container,
 * a toolbar, an image view, a recycler view, a refresh header and a refresh layout. inflate turns
 * the layout into views and passes the root to bind. bind looks each view up by id in declaration
 * order. The first absent id stops the lookups and is reported in a thrown NullPointerException;
 * otherwise all six views are stored.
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
import com.galvavik.android.main.gift.effect.EffectAnimContainer;
import com.galvavik.android.main.me.ui.me.ParentRecyclerView;

import libx.android.design.toolbar.LibxToolbar;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Views of the galvavik_activity_gift_wall layout. Every field is non-null once built, because bind
 * throws rather than return a partial binding.
 */
public final class GalvavikActivityPrinoLiaBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it is given, so the layout's root must itself be
   * a ConstraintLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectAnimContainer effectAnimView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxFrescoImageView ivCharmBg;

  @NonNull
  public final ParentRecyclerView kttRecyclerView;

  @NonNull
  public final MaterialHeader mMaterialHeader;

  /**
   * Filled from the smart_refresh_layout id, not swipe_refresh_layout, despite the field's name.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private GalvavikActivityPrinoLiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectAnimContainer effectAnimView, @NonNull LibxToolbar idFixedToolbar,
      @NonNull LibxFrescoImageView ivCharmBg, @NonNull ParentRecyclerView kttRecyclerView,
      @NonNull MaterialHeader mMaterialHeader, @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.effectAnimView = effectAnimView;
    this.idFixedToolbar = idFixedToolbar;
    this.ivCharmBg = ivCharmBg;
    this.kttRecyclerView = kttRecyclerView;
    this.mMaterialHeader = mMaterialHeader;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityPrinoLiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving the root no parent-derived layout params and leaving it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityPrinoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build fitting layout params. With false it never
    // attaches, so the optional addView below is the single place the root joins parent.
    View root = inflater.inflate(LayoutIds.galvavik_activity_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityPrinoLiaBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the code after the labelled block knows which
    // view was absent.
    int id;
    missingId: {
      id = ResourceIds.effect_anim_view;
      EffectAnimContainer effectAnimView = ViewBindings.findChildViewById(rootView, id);
      if (effectAnimView == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.iv_charm_bg;
      LibxFrescoImageView ivCharmBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmBg == null) {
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

      id = ResourceIds.smart_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views.
      return new GalvavikActivityPrinoLiaBinding((ConstraintLayout) rootView, effectAnimView,
          idFixedToolbar, ivCharmBg, kttRecyclerView, mMaterialHeader, swipeRefreshLayout);
    }
    // All breaks arrive here with id left at the failed lookup. For example, a layout lacking
    // iv_charm_bg stops after two successful lookups, and the message names
    // ResourceIds.iv_charm_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
