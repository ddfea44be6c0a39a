/*
 * Binds the avatar image view layout, with a FrameLayout root and two required children: idAvatar
 * and idAvatarRing. inflate inflates without attaching, optionally adds the result to the parent,
 * and passes the root to bind. bind looks up idAvatar and then idAvatarRing, and throws
 * NullPointerException naming the first id it cannot find, so a returned binding holds both views.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XShapeImageView;

public final class GalvavikViewAvatarImageviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as XShapeImageView, while idAvatarRing is a plain XImageView, so shape-specific calls
   * are available only on this field.
   */
  @NonNull
  public final XShapeImageView idAvatar;

  @NonNull
  public final XImageView idAvatarRing;

  private GalvavikViewAvatarImageviewBinding(@NonNull FrameLayout rootView,
      @NonNull XShapeImageView idAvatar, @NonNull XImageView idAvatarRing) {
    this.rootView = rootView;
    this.idAvatar = idAvatar;
    this.idAvatarRing = idAvatarRing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewAvatarImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewAvatarImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; a non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(ResourceIds2.galvavikViewAvatarImageview, parent, false);
    if (attachToParent) {
      // Runs only with attachToParent true, and a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewAvatarImageviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.idAvatar;
      XShapeImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.idAvatarRing;
      XImageView idAvatarRing = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarRing == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups pass; any other root type throws
      // ClassCastException.
      return new GalvavikViewAvatarImageviewBinding((FrameLayout) rootView, idAvatar, idAvatarRing);
    }
    // If idAvatar is found but idAvatarRing is not, id holds ResourceIds.idAvatarRing and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
