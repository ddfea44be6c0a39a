/*
 * Binds the md_item_image_select layout: an XFrameLayout root with a Button select area, an image
 * view, and two text views for a selection index and a video time. The one-argument inflate
 * forwards to the three-argument one, which inflates the layout and defers to bind. bind resolves
 * the four children in a fixed order and builds the binding only when all of them are present.
 * Every public field refers to a view inside the tree returned by getRoot.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XFrameLayout;
import com.widget.ui.textview.MicoTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class MdItemImageSelectBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  /**
   * This field is declared as a Button, so the view under fl_select_area must be a Button or a
   * subclass; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final Button flSelectArea;

  @NonNull
  public final LibxFrescoImageView idImageIv;

  @NonNull
  public final MicoTextView idSelectIndexTv;

  @NonNull
  public final MicoTextView idVideoTimeTv;

  private MdItemImageSelectBinding(@NonNull XFrameLayout rootView, @NonNull Button flSelectArea,
      @NonNull LibxFrescoImageView idImageIv, @NonNull MicoTextView idSelectIndexTv,
      @NonNull MicoTextView idVideoTimeTv) {
    this.rootView = rootView;
    this.flSelectArea = flSelectArea;
    this.idImageIv = idImageIv;
    this.idSelectIndexTv = idSelectIndexTv;
    this.idVideoTimeTv = idVideoTimeTv;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdItemImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdItemImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.md_item_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdItemImageSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run in the order fl_select_area, id_image_iv, id_select_index_tv, id_video_time_tv.
      // If both the image view and the time view are absent, only id_image_iv is reported, because
      // the block is left at the first failure.
      id = ResourceIds.fl_select_area;
      Button flSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (flSelectArea == null) {
        break missingId;
      }

      id = ResourceIds.id_image_iv;
      LibxFrescoImageView idImageIv = ViewBindings.findChildViewById(rootView, id);
      if (idImageIv == null) {
        break missingId;
      }

      id = ResourceIds.id_select_index_tv;
      MicoTextView idSelectIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (idSelectIndexTv == null) {
        break missingId;
      }

      id = ResourceIds.id_video_time_tv;
      MicoTextView idVideoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (idVideoTimeTv == null) {
        break missingId;
      }

      return new MdItemImageSelectBinding((XFrameLayout) rootView, flSelectArea, idImageIv,
          idSelectIndexTv, idVideoTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
