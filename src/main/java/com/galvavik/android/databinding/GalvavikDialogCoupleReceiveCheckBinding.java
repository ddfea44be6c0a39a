/*
 * Binds the dialog layout ResourceIds2.galvavik_dialog_couple_receive_check, whose root and single
 * required child, fragment_container, are both ConstraintLayouts. inflate loads the layout and
 * delegates to bind, which resolves that child or throws.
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

/**
 * Exposes the fragment_container view through a public final field and the layout root through
 * getRoot.
 */
@SuppressWarnings("NullableProblems")
public final class GalvavikDialogCoupleReceiveCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private GalvavikDialogCoupleReceiveCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogCoupleReceiveCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogCoupleReceiveCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root even when a parent
    // is given; the optional attach follows.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_couple_receive_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogCoupleReceiveCheckBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; a missing view throws here, naming
    // its resource.
    int id = ResourceIds.fragment_container;
    ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast to succeed.
    return new GalvavikDialogCoupleReceiveCheckBinding((ConstraintLayout) rootView,
        fragmentContainer);
  }
}
