/*
 * Binds the md_item_image_folder layout, whose LinearLayout root holds a folder-name text view and
 * a photo-count text view. inflate creates the tree, bind checks both text views and wraps them,
 * and the constructor only stores what bind found. The root is exposed twice: through getRoot()
 * and through the idRootView field, which bind sets to the same object.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.textview.MicoTextView;

public final class MdItemImageFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idFolderNameTv;

  @NonNull
  public final MicoTextView idFolderPhotosNumTv;

  @NonNull
  public final LinearLayout idRootView;

  private MdItemImageFolderBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idFolderNameTv, @NonNull MicoTextView idFolderPhotosNumTv,
      @NonNull LinearLayout idRootView) {
    this.rootView = rootView;
    this.idFolderNameTv = idFolderNameTv;
    this.idFolderPhotosNumTv = idFolderPhotosNumTv;
    this.idRootView = idRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdItemImageFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build LayoutParams for the
    // root element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdItemImageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.md_item_image_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdItemImageFolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.id_folder_name_tv;
      MicoTextView idFolderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idFolderNameTv == null) {
        break missingId;
      }

      id = ResourceIds.id_folder_photos_num_tv;
      MicoTextView idFolderPhotosNumTv = ViewBindings.findChildViewById(rootView, id);
      if (idFolderPhotosNumTv == null) {
        break missingId;
      }

      // No lookup is done for idRootView, because ViewBindings.findChildViewById searches only the
      // root's descendants; the root itself is reused. A root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout idRootView = (LinearLayout) rootView;

      return new MdItemImageFolderBinding((LinearLayout) rootView, idFolderNameTv,
          idFolderPhotosNumTv, idRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
