/*
 * Wraps a layout whose root is itself the banner image, so that one view is both the binding root
 * and idBannerImageIv. Both inflate overloads end in bind, which only checks for null and casts.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XShapeImageView;

public final class GalvavikLayoutFeedBanneringPagerBinding implements ViewBinding {
  @NonNull
  private final XShapeImageView rootView;

  /**
   * Same object as rootView, because bind passes the root view for both constructor arguments.
   */
  @NonNull
  public final XShapeImageView idBannerImageIv;

  private GalvavikLayoutFeedBanneringPagerBinding(@NonNull XShapeImageView rootView,
      @NonNull XShapeImageView idBannerImageIv) {
    this.rootView = rootView;
    this.idBannerImageIv = idBannerImageIv;
  }

  @Override
  @NonNull
  public XShapeImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutFeedBanneringPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutFeedBanneringPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are applied; attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_feed_bannering_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutFeedBanneringPagerBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView. A root that is not an
    // XShapeImageView fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    XShapeImageView idBannerImageIv = (XShapeImageView) rootView;

    return new GalvavikLayoutFeedBanneringPagerBinding((XShapeImageView) rootView, idBannerImageIv);
  }
}
