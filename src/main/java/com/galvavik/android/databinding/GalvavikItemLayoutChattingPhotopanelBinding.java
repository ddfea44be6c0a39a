/*
 * Binds the photo panel item layout: a root XFrameLayout with three required children, a
 * LibxFrameLayout, a LibxFrescoImageView and an XImageView. Both inflate overloads build the view
 * tree from the ResourceIds2 layout and always go through bind. bind looks the children up once
 * and stores them in public final fields, so callers avoid repeated view searches.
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
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemLayoutChattingPhotopanelBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  @NonNull
  public final LibxFrameLayout idPhotoContainerRfl;

  @NonNull
  public final LibxFrescoImageView idPhotoIv;

  @NonNull
  public final XImageView idPhotoSelectedIndexTv;

  private GalvavikItemLayoutChattingPhotopanelBinding(@NonNull XFrameLayout rootView,
      @NonNull LibxFrameLayout idPhotoContainerRfl, @NonNull LibxFrescoImageView idPhotoIv,
      @NonNull XImageView idPhotoSelectedIndexTv) {
    this.rootView = rootView;
    this.idPhotoContainerRfl = idPhotoContainerRfl;
    this.idPhotoIv = idPhotoIv;
    this.idPhotoSelectedIndexTv = idPhotoSelectedIndexTv;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLayoutChattingPhotopanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLayoutChattingPhotopanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent's layout params size
    // the root, while the actual add is left to the conditional below.
    View root = inflater.inflate(ResourceIds2.galvavik_item_layout_chatting_photopanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLayoutChattingPhotopanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in the shared local, so a break leaves id naming the first
    // missing view in this order. For example, if id_photo_iv is absent, the message names that id
    // even when id_photo_selected_index_tv is absent too.
    missingId: {
      id = ResourceIds.id_photo_container_rfl;
      LibxFrameLayout idPhotoContainerRfl = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoContainerRfl == null) {
        break missingId;
      }

      id = ResourceIds.id_photo_iv;
      LibxFrescoImageView idPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoIv == null) {
        break missingId;
      }

      id = ResourceIds.id_photo_selected_index_tv;
      XImageView idPhotoSelectedIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectedIndexTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is an XFrameLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new GalvavikItemLayoutChattingPhotopanelBinding((XFrameLayout) rootView,
          idPhotoContainerRfl, idPhotoIv, idPhotoSelectedIndexTv);
    }
    // getResourceName turns the numeric id into its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
