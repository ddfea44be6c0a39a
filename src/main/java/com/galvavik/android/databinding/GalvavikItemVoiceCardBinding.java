/*
 * Binds the galvavik_item_voice_card layout. inflate creates it and passes the root to bind, which
 * finds iv_bg and constructs the binding, so the instance holds the root and that one background
 * image view.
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
import com.galvavik.android.views.XShapeImageView;

/**
 * Binding for the galvavik_item_voice_card layout. bind requires a ConstraintLayout root that holds
 * an XShapeImageView with id iv_bg.
 */
public final class GalvavikItemVoiceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XShapeImageView ivBg;

  private GalvavikItemVoiceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView ivBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemVoiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemVoiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the card layout, not the parent; a given parent still
    // shapes its layout params.
    View root = inflater.inflate(LayoutIds.galvavik_item_voice_card, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemVoiceCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_bg;
      XShapeImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens after iv_bg is found; a root of another type throws
      // ClassCastException here.
      return new GalvavikItemVoiceCardBinding((ConstraintLayout) rootView, ivBg);
    }
    // Reached only when iv_bg is missing, so the message names iv_bg's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
