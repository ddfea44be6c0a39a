/*
 * Binds a layout with a tools icon, a fragment container, a toolbar and a background animation
 * view to typed fields. The inflate overloads inflate the layout, attach it on request and
 * delegate to bind. bind resolves the four children one after another and throws, naming the first
 * missing id. Only when all four are present does it call the private constructor.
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

import org.libpag.PAGView;

public final class GalvavikActivityCoupleNestBinding implements ViewBinding {
  /**
   * The same view that bind received, narrowed to ConstraintLayout and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView coupleNestToolsIcon;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  /**
   * This is the only field of a third-party view type. The view found under its id must be a
   * PAGView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PAGView pagAnimationViewBg;

  private GalvavikActivityCoupleNestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView coupleNestToolsIcon, @NonNull ConstraintLayout fragmentContainer,
      @NonNull LibxToolbar idFixedToolbar, @NonNull PAGView pagAnimationViewBg) {
    this.rootView = rootView;
    this.coupleNestToolsIcon = coupleNestToolsIcon;
    this.fragmentContainer = fragmentContainer;
    this.idFixedToolbar = idFixedToolbar;
    this.pagAnimationViewBg = pagAnimationViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityCoupleNestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityCoupleNestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that it returns the inflated root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_couple_nest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityCoupleNestBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    // Breaking from this block skips the constructor call; id then holds the id of the lookup that
    // returned null.
    missingId: {
      id = ResourceIds.couple_nest_tools_icon;
      LibxImageView coupleNestToolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (coupleNestToolsIcon == null) {
        break missingId;
      }

      id = ResourceIds.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      // This is the last of the four checks. Reaching the return means every field argument below
      // is non-null.
      id = ResourceIds.pag_animation_view_bg;
      PAGView pagAnimationViewBg = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimationViewBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed to bind is not a ConstraintLayout.
      return new GalvavikActivityCoupleNestBinding((ConstraintLayout) rootView,
          coupleNestToolsIcon, fragmentContainer, idFixedToolbar, pagAnimationViewBg);
    }
    // Example: if only pag_animation_view_bg is absent, the first three checks pass, id is
    // ResourceIds.pag_animation_view_bg, and the NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
