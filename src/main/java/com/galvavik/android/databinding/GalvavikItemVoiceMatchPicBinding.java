/*
 * Binds the galvavik_item_voice_match_pic layout, whose root holds a picture view with id
 * iv_picture. inflate builds it and passes the root to bind. bind finds the picture and constructs
 * the binding, or throws NullPointerException naming iv_picture when it is absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_item_voice_match_pic. bind casts the root to CardView, so a layout with any
 * other root type fails with ClassCastException.
 */
public final class GalvavikItemVoiceMatchPicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LibxFrescoImageView ivPicture;

  private GalvavikItemVoiceMatchPicBinding(@NonNull CardView rootView,
      @NonNull LibxFrescoImageView ivPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemVoiceMatchPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemVoiceMatchPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is this layout's own root even when a parent is
    // given; the parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.galvavik_item_voice_match_pic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemVoiceMatchPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_picture;
      LibxFrescoImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      return new GalvavikItemVoiceMatchPicBinding((CardView) rootView, ivPicture);
    }
    // The id here is always iv_picture, the only view bind looks up; getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
