/*
 * Binds a layout with a help icon, a toolbar and an included item layout to typed fields. The
 * inflate overloads inflate the layout and hand the root to bind. bind finds the two views and the
 * included layout's root by id. It then wraps that root in its own binding class, so the item's
 * views are reached through a nested binding rather than directly. Any missing id among the three
 * stops construction with a NullPointerException.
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

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityCoupleNestToolsBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to ConstraintLayout; only getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView coupleNestToolsHelpIcon;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  /**
   * This holds a binding object, not a view; the included layout's views are reached through its
   * fields.
   */
  @NonNull
  public final GalvavikItemLayoutCoupleToolsDisassociateBinding settingItemDisassociate;

  private GalvavikActivityCoupleNestToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView coupleNestToolsHelpIcon, @NonNull LibxToolbar idFixedToolbar,
      @NonNull GalvavikItemLayoutCoupleToolsDisassociateBinding settingItemDisassociate) {
    this.rootView = rootView;
    this.coupleNestToolsHelpIcon = coupleNestToolsHelpIcon;
    this.idFixedToolbar = idFixedToolbar;
    this.settingItemDisassociate = settingItemDisassociate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityCoupleNestToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityCoupleNestToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The root is attached separately so that bind
    // receives the inflated view itself.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_couple_nest_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityCoupleNestToolsBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.couple_nest_tools_help_icon;
      LibxImageView coupleNestToolsHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (coupleNestToolsHelpIcon == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.setting_item_disassociate;
      // This is kept as a plain View because it is not stored; it is handed to the nested bind
      // below.
      View settingItemDisassociate = ViewBindings.findChildViewById(rootView, id);
      if (settingItemDisassociate == null) {
        break missingId;
      }
      // The nested bind runs only after all three lookups succeed. Any exception it throws leaves
      // this method unchanged and skips the message built after the block.
      GalvavikItemLayoutCoupleToolsDisassociateBinding binding__settingItemDisassociate = GalvavikItemLayoutCoupleToolsDisassociateBinding.bind(settingItemDisassociate);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every lookup passed.
      return new GalvavikActivityCoupleNestToolsBinding((ConstraintLayout) rootView,
          coupleNestToolsHelpIcon, idFixedToolbar, binding__settingItemDisassociate);
    }
    // Example: if the help icon is found but id_fixed_toolbar is not, id holds
    // ResourceIds.id_fixed_toolbar. The nested bind never runs, and the message names the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
