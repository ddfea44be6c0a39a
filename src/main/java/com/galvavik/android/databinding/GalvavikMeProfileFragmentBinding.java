/*
 * Wraps an inflated profile layout so callers reach its FrameLayout root and its rvProfile list
 * through fields instead of repeated id lookups. Both inflate overloads end in bind, which looks
 * the child up once and either builds the binding or throws a NullPointerException naming the
 * missing resource, so the private constructor only ever receives found views.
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
import com.galvavik.android.main.me.ui.me.ChildRecyclerView;

/**
 * Binding for the galvavik_me_profile_fragment layout: a FrameLayout root with one required child,
 * rvProfile.
 */
public final class GalvavikMeProfileFragmentBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final ChildRecyclerView rvProfile;

   private GalvavikMeProfileFragmentBinding(@NonNull FrameLayout rootView,
       @NonNull ChildRecyclerView rvProfile) {
      this.rootView = rootView;
      this.rvProfile = rvProfile;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static GalvavikMeProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout params from a container and stays
      // detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static GalvavikMeProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // False is passed even when attaching, so the parent only supplies layout params and the
      // addView below does the attach. parent must be non-null when attachToParent is true, or
      // addView throws.
      View root = inflater.inflate(ResourceIds2.galvavik_me_profile_fragment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static GalvavikMeProfileFragmentBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // The labeled block lets every failed lookup jump to the shared error path after it.
      missingId: {
        id = ResourceIds.rv_profile;
        ChildRecyclerView rvProfile = ViewBindings.findChildViewById(rootView, id);
        if (rvProfile == null) {
          break missingId;
        }

        // The cast requires the layout's root to be a FrameLayout; any other root type fails with
        // ClassCastException.
        return new GalvavikMeProfileFragmentBinding((FrameLayout) rootView, rvProfile);
      }
      // Reached only through a break, so id still holds the lookup that failed and the message
      // names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
