/*
 * Binds the layout ResourceIds2.galvavik_activity_test_performance: a FrameLayout root holding a
 * Button and a PAGImageView, both required. inflate delegates to bind, which throws a
 * NullPointerException naming the first missing id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import org.libpag.PAGImageView;

public final class GalvavikActivityTestPerformanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final PAGImageView ivBgAnim;

  /**
   * Reached only from bind, with both views already found.
   */
  private GalvavikActivityTestPerformanceBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnStop, @NonNull PAGImageView ivBgAnim) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.ivBgAnim = ivBgAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityTestPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityTestPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root view. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_test_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityTestPerformanceBinding bind(@NonNull View rootView) {
    int id;
    // btn_stop is checked first, so when both ids are missing only btn_stop appears in the
    // message.
    missingId: {
      id = ResourceIds.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = ResourceIds.iv_bg_anim;
      PAGImageView ivBgAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAnim == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a FrameLayout.
      return new GalvavikActivityTestPerformanceBinding((FrameLayout) rootView, btnStop, ivBgAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
