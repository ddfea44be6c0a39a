/*
 * Binds a layout with a FrameLayout root that holds an image and a count text. Both inflate
 * overloads pass the inflated root to bind, which finds the two children by id and throws if
 * either is absent. The root is also exposed as idUserInfoView, so that field and getRoot refer to
 * one object.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemLuckboxGiftResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout idUserInfoView;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final XTextView tvCount;

  private GalvavikItemLuckboxGiftResultBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout idUserInfoView, @NonNull LibxFrescoImageView ivIcon,
      @NonNull XTextView tvCount) {
    this.rootView = rootView;
    this.idUserInfoView = idUserInfoView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLuckboxGiftResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root is inflated standalone and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLuckboxGiftResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root as the return value. The parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(LayoutIds.galvavik_item_luckbox_gift_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLuckboxGiftResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the root cast, not a child lookup. It fails with ClassCastException if the root is
      // not a FrameLayout.
      FrameLayout idUserInfoView = (FrameLayout) rootView;

      id = ResourceIds.iv_icon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_count;
      XTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new GalvavikItemLuckboxGiftResultBinding((FrameLayout) rootView, idUserInfoView, ivIcon,
          tvCount);
    }
    // id still holds the lookup that failed. For example, if only tv_count is missing, the message
    // names tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
