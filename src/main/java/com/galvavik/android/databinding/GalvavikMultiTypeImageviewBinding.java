/*
 * Gives typed access to an inflated layout that holds a Fresco image view and a PAG animation view
 * under a FrameLayout root. inflate builds the view tree and hands it to bind, which checks the
 * two children in a fixed order and builds the binding only when both are found. Otherwise it
 * throws a NullPointerException naming the first id that was missing.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

/**
 * Binding for galvavik_multi_type_imageview: a FrameLayout root holding a Fresco image view and a
 * PAG view, both required.
 */
public final class GalvavikMultiTypeImageviewBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final LibxFrescoImageView ivFresco;

   @NonNull
   public final PAGView ivPagView;

   private GalvavikMultiTypeImageviewBinding(@NonNull FrameLayout rootView,
       @NonNull LibxFrescoImageView ivFresco, @NonNull PAGView ivPagView) {
      this.rootView = rootView;
      this.ivFresco = ivFresco;
      this.ivPagView = ivPagView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static GalvavikMultiTypeImageviewBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand for inflating without a parent; the returned root is not attached anywhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static GalvavikMultiTypeImageviewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, when given, only supplies layout params here; attaching happens separately
      // below, and a null parent with attachToParent true makes addView throw.
      View root = inflater.inflate(ResourceIds2.galvavik_multi_type_imageview, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static GalvavikMultiTypeImageviewBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        // iv_fresco is checked first, so if both views are missing the error names iv_fresco and
        // never reaches iv_pag_view.
        id = ResourceIds.iv_fresco;
        LibxFrescoImageView ivFresco = ViewBindings.findChildViewById(rootView, id);
        if (ivFresco == null) {
          break missingId;
        }

        // Overwriting id before each lookup is what lets the error path report exactly the view
        // that failed.
        id = ResourceIds.iv_pag_view;
        PAGView ivPagView = ViewBindings.findChildViewById(rootView, id);
        if (ivPagView == null) {
          break missingId;
        }

        // Both children were found; the root must be a FrameLayout, or the cast throws
        // ClassCastException.
        return new GalvavikMultiTypeImageviewBinding((FrameLayout) rootView, ivFresco, ivPagView);
      }
      // id holds whichever of the two lookups broke out of the block, turned into its full
      // resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
