/*
 * Binds a spinner item layout to typed fields for its image, two text views and its root. The
 * inflate overloads create the tree and pass its root to bind, which checks three children in
 * order and throws naming the first one it cannot find.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XTextView;

public final class GalvavikFeedPicturesSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final XFrescoImageView ivImg;

  /**
   * Points at the same object as rootView; bind assigns both from one cast of the passed view.
   */
  @NonNull
  public final XConstraintLayout root;

  @NonNull
  public final XTextView tvName;

  @NonNull
  public final XTextView tvNum;

  /**
   * Private so only bind, after its checks, can create instances.
   */
  private GalvavikFeedPicturesSpinnerItemBinding(@NonNull XConstraintLayout rootView,
      @NonNull XFrescoImageView ivImg, @NonNull XConstraintLayout root, @NonNull XTextView tvName,
      @NonNull XTextView tvNum) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.root = root;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFeedPicturesSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false at inflation, so the parent only gives layout parameters; the root is
   * added by hand afterwards when attachToParent is set.
   */
  @NonNull
  public static GalvavikFeedPicturesSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_feed_pictures_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFeedPicturesSpinnerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = ResourceIds.iv_img;
      XFrescoImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // This cast sits between the iv_img and tv_name lookups, so a root that is not an
      // XConstraintLayout throws ClassCastException here, and only after iv_img was found.
      XConstraintLayout root = (XConstraintLayout) rootView;

      id = ResourceIds.tv_name;
      XTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_num;
      XTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new GalvavikFeedPicturesSpinnerItemBinding((XConstraintLayout) rootView, ivImg, root,
          tvName, tvNum);
    }
    // id holds whichever lookup broke out. If tv_num is missing, iv_img and tv_name were already
    // found and the message names tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
