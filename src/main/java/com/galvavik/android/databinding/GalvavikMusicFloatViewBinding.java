/*
 * Binds the floating music view layout, whose root is a MusicFloatDragLayoutContainer and whose
 * seven required children include a separate ConstraintLayout with the id root_view. inflate
 * creates the tree and calls bind, which looks the children up one by one in field order and stops
 * at the first absent one with a NullPointerException naming it. getRoot returns the drag
 * container, while the public rootView field is that inner ConstraintLayout, so the two are
 * different views.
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
import com.galvavik.android.music.ui.MusicFloatDragLayoutContainer;
import com.galvavik.android.views.RadiusCardView;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxFrameLayout;

import org.libpag.PAGView;

/**
 * Binding for galvavik_music_float_view. getRoot() returns the MusicFloatDragLayoutContainer, while
 * the public rootView field is a separate ConstraintLayout child.
 */
public final class GalvavikMusicFloatViewBinding implements ViewBinding {
   @NonNull
   private final MusicFloatDragLayoutContainer rootContainer;

   @NonNull
   public final RadiusCardView cardCover;

   @NonNull
   public final LibxFrameLayout cover2;

   @NonNull
   public final LibxFrameLayout flCover;

   @NonNull
   public final XImageView ivCover;

   @NonNull
   public final XImageView ivGun;

   @NonNull
   public final PAGView ivPlaying;

   /**
    * A descendant found by the root_view id, not the layout root; callers wanting the outermost
    * view must use getRoot instead.
    */
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * cover2 and flCover share a type, as do ivCover and ivGun, so swapping those arguments would
    * still compile but bind the wrong views.
    */
   private GalvavikMusicFloatViewBinding(@NonNull MusicFloatDragLayoutContainer rootContainer,
       @NonNull RadiusCardView cardCover, @NonNull LibxFrameLayout cover2,
       @NonNull LibxFrameLayout flCover, @NonNull XImageView ivCover, @NonNull XImageView ivGun,
       @NonNull PAGView ivPlaying, @NonNull ConstraintLayout rootView) {
      this.rootContainer = rootContainer;
      this.cardCover = cardCover;
      this.cover2 = cover2;
      this.flCover = flCover;
      this.ivCover = ivCover;
      this.ivGun = ivGun;
      this.ivPlaying = ivPlaying;
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public MusicFloatDragLayoutContainer getRoot() {
      return rootContainer;
   }

   @NonNull
   public static GalvavikMusicFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached, with no parent to supply layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static GalvavikMusicFloatViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is applied by hand below rather than passed to the inflater; parent must be
      // non-null when it is true.
      View root = inflater.inflate(ResourceIds2.galvavik_music_float_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static GalvavikMusicFloatViewBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // Each failed lookup breaks out of this block with id naming the view, skipping every later
      // lookup.
      missingId: {
        id = ResourceIds.card_cover;
        RadiusCardView cardCover = ViewBindings.findChildViewById(rootView, id);
        if (cardCover == null) {
          break missingId;
        }

        id = ResourceIds.cover2;
        LibxFrameLayout cover2 = ViewBindings.findChildViewById(rootView, id);
        if (cover2 == null) {
          break missingId;
        }

        id = ResourceIds.fl_cover;
        LibxFrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
        if (flCover == null) {
          break missingId;
        }

        id = ResourceIds.iv_cover;
        XImageView ivCover = ViewBindings.findChildViewById(rootView, id);
        if (ivCover == null) {
          break missingId;
        }

        id = ResourceIds.iv_gun;
        XImageView ivGun = ViewBindings.findChildViewById(rootView, id);
        if (ivGun == null) {
          break missingId;
        }

        id = ResourceIds.iv_playing;
        PAGView ivPlaying = ViewBindings.findChildViewById(rootView, id);
        if (ivPlaying == null) {
          break missingId;
        }

        // root_view is searched among the root's descendants, so it has to be a child
        // ConstraintLayout inside the drag container, not the container itself.
        id = ResourceIds.root_view;
        // Named rootViewLayout because the parameter already uses the name rootView.
        ConstraintLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootViewLayout == null) {
          break missingId;
        }

        // Requires the inflated root to be a MusicFloatDragLayoutContainer, or the cast throws
        // ClassCastException.
        return new GalvavikMusicFloatViewBinding((MusicFloatDragLayoutContainer) rootView, cardCover,
            cover2, flCover, ivCover, ivGun, ivPlaying, rootViewLayout);
      }
      // For example, if iv_gun is absent, id was last set to iv_gun and the message ends with its
      // resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
