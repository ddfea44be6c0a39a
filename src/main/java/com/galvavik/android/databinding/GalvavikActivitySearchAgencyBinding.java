/*
 * Binds an inflated layout with a LibxConstraintLayout root to typed fields for four of its views,
 * plus a nested binding for an included sub-layout. inflate inflates the layout and passes the
 * root to bind, which looks up each required id in order and throws on the first one absent. The
 * view found under layout_result is passed to GalvavikItemAgencyListBinding.bind. Its own children
 * are therefore reached through layoutResult rather than through fields of this class.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XEditText;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;

public final class GalvavikActivitySearchAgencyBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final XImageView ivClear;

  @NonNull
  public final XImageView ivSearch;

  /**
   * A binding object, not a View. Its root is the view found under the layout_result id.
   */
  @NonNull
  public final GalvavikItemAgencyListBinding layoutResult;

  @NonNull
  public final XTextView tvSearch;

  @NonNull
  public final XEditText txtSearch;

  private GalvavikActivitySearchAgencyBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull XImageView ivClear, @NonNull XImageView ivSearch,
      @NonNull GalvavikItemAgencyListBinding layoutResult, @NonNull XTextView tvSearch,
      @NonNull XEditText txtSearch) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.layoutResult = layoutResult;
    this.tvSearch = tvSearch;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivitySearchAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivitySearchAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout's own root, which bind then
    // searches and casts.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_search_agency, parent, false);
    // When attachToParent is true, the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivitySearchAgencyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.iv_clear;
      XImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ResourceIds.iv_search;
      XImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ResourceIds.layout_result;
      // Typed as plain View because only the nested binding's bind needs its concrete type.
      View layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so this nested binding is built even when tv_search or
      // txt_search turns out to be missing.
      GalvavikItemAgencyListBinding binding_layoutResult = GalvavikItemAgencyListBinding.bind(layoutResult);

      id = ResourceIds.tv_search;
      XTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ResourceIds.txt_search;
      XEditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The nested binding is stored in place of the
      // raw included view.
      return new GalvavikActivitySearchAgencyBinding((LibxConstraintLayout) rootView, ivClear,
          ivSearch, binding_layoutResult, tvSearch, txtSearch);
    }
    // id holds the lookup that broke out. For example, it is txt_search when only that view is
    // absent, since all earlier checks passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
