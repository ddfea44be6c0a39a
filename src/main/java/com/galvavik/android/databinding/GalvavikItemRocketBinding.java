/*
 * Wraps one inflated row layout and hands out its single PAGView child. Both inflate overloads
 * pass the created view to bind. bind looks up pag_rocket under the root and builds the binding
 * only when that view is found; otherwise it throws an exception naming the missing id. The
 * binding keeps no state beyond two final view references.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import org.libpag.PAGView;

/**
 * Binding for galvavik_item_rocket; the root must be a ConstraintLayout containing a PAGView with
 * id pag_rocket.
 */
public final class GalvavikItemRocketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagRocket;

  private GalvavikItemRocketBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView pagRocket) {
    this.rootView = rootView;
    this.pagRocket = pagRocket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemRocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent; a
    // non-null parent only supplies layout params here, and attaching happens below.
    View root = inflater.inflate(ResourceIds2.galvavik_item_rocket, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRocketBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // message below names it.
    missingId: {
      id = ResourceIds.pag_rocket;
      PAGView pagRocket = ViewBindings.findChildViewById(rootView, id);
      if (pagRocket == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new GalvavikItemRocketBinding((ConstraintLayout) rootView, pagRocket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
