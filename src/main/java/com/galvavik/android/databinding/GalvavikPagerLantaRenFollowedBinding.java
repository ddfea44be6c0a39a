/*
 * Binds a layout whose root MeLibxSwipeRefreshLayout is also its only bound view, so no child
 * lookups happen and binding cannot fail on a missing id. inflate builds the tree and passes it to
 * bind, which checks for null and casts the root. The root field and mRecyclerView end up
 * referring to the same object.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.me.ui.me.MeLibxSwipeRefreshLayout;

public final class GalvavikPagerLantaRenFollowedBinding implements ViewBinding {
   @NonNull
   private final MeLibxSwipeRefreshLayout rootView;

   @NonNull
   public final MeLibxSwipeRefreshLayout mRecyclerView;

   private GalvavikPagerLantaRenFollowedBinding(@NonNull MeLibxSwipeRefreshLayout rootView,
       @NonNull MeLibxSwipeRefreshLayout mRecyclerView) {
      this.rootView = rootView;
      this.mRecyclerView = mRecyclerView;
   }

   @Override
   @NonNull
   public MeLibxSwipeRefreshLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static GalvavikPagerLantaRenFollowedBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, leaving the root detached and without container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static GalvavikPagerLantaRenFollowedBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout id is resolved from ResourceIds2; attaching is done by the addView below, which
      // needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(ResourceIds2.galvavik_pager_voice_room_followed, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static GalvavikPagerLantaRenFollowedBinding bind(@NonNull View rootView) {
      // Fails with a NullPointerException whose message is rootView, before the casts could run on
      // a null value.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // The root itself is this view, so a root of any other type fails here with
      // ClassCastException.
      MeLibxSwipeRefreshLayout mRecyclerView = (MeLibxSwipeRefreshLayout) rootView;

      // The same object is passed twice, so getRoot() and mRecyclerView return one view.
      return new GalvavikPagerLantaRenFollowedBinding((MeLibxSwipeRefreshLayout) rootView, mRecyclerView);
   }
}
