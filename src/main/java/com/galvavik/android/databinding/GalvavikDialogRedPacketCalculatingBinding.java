/*
 * Binds a layout whose root ConstraintLayout holds two included sub-layouts, a calculating card
 * and a result card, each wrapped in its own binding type. bind finds each include's root by ID
 * and passes it to that type's bind, so the nested bindings are built as part of this one. getRoot
 * and clContent return the same root view.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

public final class GalvavikDialogRedPacketCalculatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final GalvavikLayoutRedPacketRainCalculatingCardBinding viewCalculating;

  @NonNull
  public final GalvavikLayoutRedPacketRainResultCardBinding viewResult;

  private GalvavikDialogRedPacketCalculatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent,
      @NonNull GalvavikLayoutRedPacketRainCalculatingCardBinding viewCalculating,
      @NonNull GalvavikLayoutRedPacketRainResultCardBinding viewResult) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.viewCalculating = viewCalculating;
    this.viewResult = viewResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRedPacketCalculatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRedPacketCalculatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_dialog_red_packet_calculating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRedPacketCalculatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first here, so a root of the wrong type fails with ClassCastException
      // before any lookup. clContent is the root itself, not a child.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = ResourceIds.view_calculating;
      // The lookup returns the include's root as a plain View; its own children are resolved by
      // the nested bind on the following line.
      View viewCalculating = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculating == null) {
        break missingId;
      }
      GalvavikLayoutRedPacketRainCalculatingCardBinding binding_viewCalculating = GalvavikLayoutRedPacketRainCalculatingCardBinding.bind(viewCalculating);

      id = ResourceIds.view_result;
      View viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }
      // The result card is bound only after the calculating card has been found and bound, which
      // keeps the lookups in a fixed order.
      GalvavikLayoutRedPacketRainResultCardBinding binding_viewResult = GalvavikLayoutRedPacketRainResultCardBinding.bind(viewResult);

      return new GalvavikDialogRedPacketCalculatingBinding((ConstraintLayout) rootView, clContent,
          binding_viewCalculating, binding_viewResult);
    }
    // Reached only through a break, with id set to whichever of the two include IDs was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
