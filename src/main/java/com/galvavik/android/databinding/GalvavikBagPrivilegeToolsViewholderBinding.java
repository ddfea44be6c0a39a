/*
 * Turns an inflated privilege tools viewholder root into an object with three view fields. inflate
 * builds the tree from ResourceIds2.galvavik_bag_privilege_tools_viewholder and forwards the root
 * to bind. bind finds each child by id under that root and constructs the binding once all three
 * are present; if any is absent it throws instead.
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
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxImageView;

import org.libpag.PAGView;

/**
 * Binds the galvavik_bag_privilege_tools_viewholder layout: an XShapeImageView, a PAGView and a
 * LibxImageView, all three required.
 */
public final class GalvavikBagPrivilegeToolsViewholderBinding implements ViewBinding {
  /**
   * getRoot returns this same ConstraintLayout that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same id and same XShapeImageView type as the goods dialog binding's backgroundImageView.
   */
  @NonNull
  public final XShapeImageView backgroundImageView;

  /**
   * An org.libpag PAGView, the same class as the dialog's privilegeToolsIconPag.
   */
  @NonNull
  public final PAGView backgroundPagView;

  @NonNull
  public final LibxImageView backgroundSelectedBgImageView;

  private GalvavikBagPrivilegeToolsViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView backgroundImageView, @NonNull PAGView backgroundPagView,
      @NonNull LibxImageView backgroundSelectedBgImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.backgroundPagView = backgroundPagView;
    this.backgroundSelectedBgImageView = backgroundSelectedBgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Matches the three-argument form called with null and false.
   */
  @NonNull
  public static GalvavikBagPrivilegeToolsViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikBagPrivilegeToolsViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-based LayoutParams
    // without adding it yet.
    View root = inflater.inflate(ResourceIds2.galvavik_bag_privilege_tools_viewholder, parent, false);
    if (attachToParent) {
      // addView runs on parent, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikBagPrivilegeToolsViewholderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the return, leaving id at the lookup that came back
    // null.
    missingId: {
      id = ResourceIds.backgroundImageView;
      XShapeImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = ResourceIds.backgroundPagView;
      PAGView backgroundPagView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPagView == null) {
        break missingId;
      }

      // Last of the three lookups. A layout lacking all three stops at the first lookup and
      // reports backgroundImageView.
      id = ResourceIds.backgroundSelectedBgImageView;
      LibxImageView backgroundSelectedBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSelectedBgImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even when all three children exist.
      return new GalvavikBagPrivilegeToolsViewholderBinding((ConstraintLayout) rootView,
          backgroundImageView, backgroundPagView, backgroundSelectedBgImageView);
    }
    // getResourceName gives the resource name for id, so the message points to the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
