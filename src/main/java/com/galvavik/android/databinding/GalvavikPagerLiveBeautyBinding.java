/*
 * Binds a layout whose root is a RecyclerView and is also the only bound view, so bind does no id
 * lookups. inflate builds the tree and hands it to bind, which rejects null and casts the root.
 * getRoot and mRecyclerView return the same RecyclerView.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.ResourceIds2;

public final class GalvavikPagerLiveBeautyBinding implements ViewBinding {
   @NonNull
   private final RecyclerView rootView;

   @NonNull
   public final RecyclerView mRecyclerView;

   private GalvavikPagerLiveBeautyBinding(@NonNull RecyclerView rootView,
       @NonNull RecyclerView mRecyclerView) {
      this.rootView = rootView;
      this.mRecyclerView = mRecyclerView;
   }

   @Override
   @NonNull
   public RecyclerView getRoot() {
      return rootView;
   }

   @NonNull
   public static GalvavikPagerLiveBeautyBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached, with no parent supplying layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static GalvavikPagerLiveBeautyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, when given, only supplies layout params; addView below attaches it and needs a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(ResourceIds2.galvavik_pager_live_beauty, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static GalvavikPagerLiveBeautyBinding bind(@NonNull View rootView) {
      // An explicit check, so a null argument fails with the message rootView instead of inside a
      // cast.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // The root must be a RecyclerView; another root type throws ClassCastException here.
      RecyclerView mRecyclerView = (RecyclerView) rootView;

      // Both fields get the same object, so changing one view changes what the other returns.
      return new GalvavikPagerLiveBeautyBinding((RecyclerView) rootView, mRecyclerView);
   }
}
