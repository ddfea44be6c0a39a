/*
 * Holds the views of the md_item_region layout: a LinearLayout root with a country text view, an
 * icon image and a selection text view. inflate builds the tree and bind resolves the three
 * children. bind then reuses the root as idRegionItemView, so that field and getRoot() always
 * return one object. Instances can only be made through bind, since the constructor is private.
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
import com.widget.ui.textview.MicoTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class MdItemRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idItemRegionCountryTv;

  @NonNull
  public final LibxFrescoImageView idItemRegionIconIv;

  @NonNull
  public final MicoTextView idItemSelectTv;

  /**
   * This is the same object as rootView, typed as a LinearLayout; bind sets it from the root
   * rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout idRegionItemView;

  private MdItemRegionBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idItemRegionCountryTv,
      @NonNull LibxFrescoImageView idItemRegionIconIv, @NonNull MicoTextView idItemSelectTv,
      @NonNull LinearLayout idRegionItemView) {
    this.rootView = rootView;
    this.idItemRegionCountryTv = idItemRegionCountryTv;
    this.idItemRegionIconIv = idItemRegionIconIv;
    this.idItemSelectTv = idItemSelectTv;
    this.idRegionItemView = idRegionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.md_item_region, parent, false);
    // Attaching with addView after inflating with attach false still adds the view to the parent,
    // but the value bound is the inflated root. Letting the inflater attach would return the
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdItemRegionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.id_item_region_country_tv;
      MicoTextView idItemRegionCountryTv = ViewBindings.findChildViewById(rootView, id);
      if (idItemRegionCountryTv == null) {
        break missingId;
      }

      id = ResourceIds.id_item_region_icon_iv;
      LibxFrescoImageView idItemRegionIconIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemRegionIconIv == null) {
        break missingId;
      }

      id = ResourceIds.id_item_select_tv;
      MicoTextView idItemSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (idItemSelectTv == null) {
        break missingId;
      }

      LinearLayout idRegionItemView = (LinearLayout) rootView;

      return new MdItemRegionBinding((LinearLayout) rootView, idItemRegionCountryTv,
          idItemRegionIconIv, idItemSelectTv, idRegionItemView);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message names the
    // layout child that failed rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
