/*
 * Inflates the galvavik_layout_float_voice_room_view layout and resolves five children by id: a
 * PAG animation image, a shaped background image, a close image, a ConstraintLayout and a plain
 * holder view. The two inflate overloads funnel into bind, which checks each lookup in turn. bind
 * either builds the binding from all five views or throws a NullPointerException naming the first
 * id not found, so a returned binding never holds a null child.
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
import com.galvavik.android.main.social.widget.LantaRenSmallWindowDragLayoutContainer;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XShapeImageView;

import org.libpag.PAGImageView;

/**
 * Binding for the floating voice room layout, rooted at a LantaRenSmallWindowDragLayoutContainer.
 * The public rootView field is the child under root_view, not the root.
 */
public final class GalvavikLayoutFloatLantaRenViewBinding implements ViewBinding {
  @NonNull
  private final LantaRenSmallWindowDragLayoutContainer rootView_;

  @NonNull
  public final PAGImageView ivAnim;

  @NonNull
  public final XShapeImageView ivBackground;

  @NonNull
  public final XImageView ivClose;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind does no cast on it and accepts any kind of view with this id.
   */
  @NonNull
  public final View viewHolder;

  private GalvavikLayoutFloatLantaRenViewBinding(
      @NonNull LantaRenSmallWindowDragLayoutContainer rootView_, @NonNull PAGImageView ivAnim,
      @NonNull XShapeImageView ivBackground, @NonNull XImageView ivClose,
      @NonNull ConstraintLayout rootView, @NonNull View viewHolder) {
    this.rootView_ = rootView_;
    this.ivAnim = ivAnim;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public LantaRenSmallWindowDragLayoutContainer getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikLayoutFloatLantaRenViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not apply the root's XML layout params; use the
    // three-argument overload to supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutFloatLantaRenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching layout params without
    // adding the view. When requested, the addView below appends it as the parent's last child.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_float_voice_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutFloatLantaRenViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required child view is missing.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so after any break it
    // still holds the id that failed.
    missingId: {
      id = ResourceIds.iv_anim;
      PAGImageView ivAnim = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ResourceIds.iv_background;
      XShapeImageView ivBackground = (XShapeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      XImageView ivClose = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.root_view;
      ConstraintLayout rootView2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = ResourceIds.view_holder;
      View viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the inflated root is not a
      // LantaRenSmallWindowDragLayoutContainer; each child was already cast as it was found.
      return new GalvavikLayoutFloatLantaRenViewBinding((LantaRenSmallWindowDragLayoutContainer) rootView, ivAnim, ivBackground, ivClose, rootView2, viewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
