/*
 * Gives typed access to the inner rank layout's single fragment_container, built through inflate
 * or directly through bind.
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

import com.galvavik.android.R;

/**
 * Binds layout galvavik_dialog_room_inner_rank, which has one required child, fragment_container.
 */
public final class GalvavikDialogRoomInnerRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private GalvavikDialogRoomInnerRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With one required child no labeled block is needed: the check and throw sit inline. The root
   * must still be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static GalvavikDialogRoomInnerRankBinding bind(@NonNull View rootView) {
    int id = R.id.fragment_container;
    // The lookup's result is cast to ConstraintLayout, so a fragment_container of any other view
    // class fails with ClassCastException instead of the missing-view message.
    ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GalvavikDialogRoomInnerRankBinding((ConstraintLayout) rootView, fragmentContainer);
  }

  @NonNull
  public static GalvavikDialogRoomInnerRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomInnerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching happens below so bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.galvavik_dialog_room_inner_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
