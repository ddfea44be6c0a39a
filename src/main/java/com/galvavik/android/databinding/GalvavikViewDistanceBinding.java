/*
 * Binds galvavik_view_distance, whose root is an XLinearLayout holding an XTextView. bind takes
 * idRoot straight from the root by a cast and looks up only idTvDistance by id. The inflate
 * overloads inflate the layout and pass its root to bind.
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
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;

/**
 * Binding for galvavik_view_distance. idRoot and rootView are the same object.
 */
public final class GalvavikViewDistanceBinding implements ViewBinding {
  @NonNull
  private final XLinearLayout rootView;

  @NonNull
  public final XLinearLayout idRoot;

  @NonNull
  public final XTextView idTvDistance;

  private GalvavikViewDistanceBinding(@NonNull XLinearLayout rootView,
      @NonNull XLinearLayout idRoot, @NonNull XTextView idTvDistance) {
    this.rootView = rootView;
    this.idRoot = idRoot;
    this.idTvDistance = idTvDistance;
  }

  @NonNull
  @Override
  public XLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewDistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting rather than by lookup, because findChildViewById searches only
      // descendants and would not match the root's own id; a root that is not an XLinearLayout
      // throws ClassCastException here.
      XLinearLayout idRoot = (XLinearLayout) rootView;

      // The only id ever assigned, so the error below can only name idTvDistance.
      id = ResourceIds.idTvDistance;
      XTextView idTvDistance = ViewBindings.findChildViewById(rootView, id);
      if (idTvDistance == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as idRoot.
      return new GalvavikViewDistanceBinding((XLinearLayout) rootView, idRoot, idTvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikViewDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides LayoutParams for the root; a true flag with a
    // null parent throws NullPointerException at addView below.
    View root = inflater.inflate(ResourceIds2.galvavik_view_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
