/*
 * Binds the scale choose item layout: a RelativeLayout root holding an image and a title, exposed
 * as typed fields. inflate creates the view and hands it to bind, which checks both children and
 * fails with a NullPointerException naming the child if either is absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

public final class GalvavikLayoutScaleChooseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView title;

  private GalvavikLayoutScaleChooseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img, @NonNull RelativeLayout layoutRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.layoutRoot = layoutRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutScaleChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutScaleChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflating, so the returned root is the item itself. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.galvavik_layout_scale_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutScaleChooseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // layoutRoot is the root itself rather than a looked-up child, so it and rootView refer to
      // the same object and need no null check.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // id is updated before each lookup so that the error after the block names the view that was
      // missing.
      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GalvavikLayoutScaleChooseItemBinding((RelativeLayout) rootView, img, layoutRoot,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
