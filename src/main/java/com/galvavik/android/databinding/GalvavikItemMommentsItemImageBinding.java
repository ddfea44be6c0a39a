/*
 * Wraps the image item layout, whose root is a CardView holding one LibxFrescoImageView, so
 * callers reach that image view through a field instead of repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind, which resolves the child by id and throws
 * if it is absent. bind can also be called on a view inflated elsewhere.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemMommentsItemImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LibxFrescoImageView mLibxFrescoImageView;

  private GalvavikItemMommentsItemImageBinding(@NonNull CardView rootView,
      @NonNull LibxFrescoImageView mLibxFrescoImageView) {
    this.rootView = rootView;
    this.mLibxFrescoImageView = mLibxFrescoImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemMommentsItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemMommentsItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout parameters. Attachment happens in
    // the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavikItemMommentsItemImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemMommentsItemImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.mLibxFrescoImageView;
      LibxFrescoImageView mLibxFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (mLibxFrescoImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView. A root of any other type fails here with
      // ClassCastException.
      return new GalvavikItemMommentsItemImageBinding((CardView) rootView, mLibxFrescoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
