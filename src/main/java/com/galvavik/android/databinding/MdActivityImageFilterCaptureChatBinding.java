package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.photodraweeview.PhotoDraweeView;

/**
 * Binds a LinearLayout-rooted tree that must contain one PhotoDraweeView. The inflate overloads
 * create the tree, optionally add it to a parent, and pass it to bind. bind either returns a
 * binding holding the image view, or throws NullPointerException naming its id when the image view
 * cannot be found.
 */
public final class MdActivityImageFilterCaptureChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoDraweeView itemImagePhotoIv;

  private MdActivityImageFilterCaptureChatBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoDraweeView itemImagePhotoIv) {
    this.rootView = rootView;
    this.itemImagePhotoIv = itemImagePhotoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityImageFilterCaptureChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityImageFilterCaptureChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root instead of parent. addView then
    // attaches it, which fails with NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(ResourceIds2.I0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityImageFilterCaptureChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break skips the return below and leaves id holding the id that was not found.
    missingId: {
      id = ResourceIds.Rf;
      PhotoDraweeView itemImagePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePhotoIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MdActivityImageFilterCaptureChatBinding((LinearLayout) rootView, itemImagePhotoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
