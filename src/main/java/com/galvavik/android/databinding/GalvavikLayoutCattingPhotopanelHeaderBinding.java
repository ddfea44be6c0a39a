/*
 * Binds a photo panel header layout, rooted in an XLinearLayout, to two required XFrameLayout
 * children. The inflate overloads inflate the layout and then call bind, which can also be used on
 * a view inflated elsewhere. bind looks up the two children in order and throws with the name of
 * the first one missing; otherwise it wraps the root and both children.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XLinearLayout;

public final class GalvavikLayoutCattingPhotopanelHeaderBinding implements ViewBinding {
  @NonNull
  private final XLinearLayout rootView;

  @NonNull
  public final XFrameLayout idAlbumSelectedFl;

  @NonNull
  public final XFrameLayout idTakePhotoFl;

  /**
   * Private, so bind is the only caller, and it passes only references it has already
   * null-checked.
   */
  private GalvavikLayoutCattingPhotopanelHeaderBinding(@NonNull XLinearLayout rootView,
      @NonNull XFrameLayout idAlbumSelectedFl, @NonNull XFrameLayout idTakePhotoFl) {
    this.rootView = rootView;
    this.idAlbumSelectedFl = idAlbumSelectedFl;
    this.idTakePhotoFl = idTakePhotoFl;
  }

  @Override
  @NonNull
  public XLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutCattingPhotopanelHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutCattingPhotopanelHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so that the root receives layout params from it, but is never
    // asked to attach. That keeps the returned view the layout root, not the parent.
    View root = inflater.inflate(ResourceIds2.layout_catting_photopanel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutCattingPhotopanelHeaderBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and jumps to the shared error below.
    int id;
    // If both children are missing, the error names id_album_selected_fl, because that lookup runs
    // first.
    missingId: {
      XFrameLayout idAlbumSelectedFl = ViewBindings.findChildViewById(rootView, ResourceIds.id_album_selected_fl);
      if (idAlbumSelectedFl == null) {
        id = ResourceIds.id_album_selected_fl;
        break missingId;
      }

      XFrameLayout idTakePhotoFl = ViewBindings.findChildViewById(rootView, ResourceIds.id_take_photo_fl);
      if (idTakePhotoFl == null) {
        id = ResourceIds.id_take_photo_fl;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an XLinearLayout.
      return new GalvavikLayoutCattingPhotopanelHeaderBinding((XLinearLayout) rootView,
          idAlbumSelectedFl, idTakePhotoFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
