/*
 * Wraps the inflated galvavik_dialog_room_team_pk_result layout so callers reach its root and its
 * fragment_container child through typed fields instead of repeated view lookups. Either inflate
 * overload creates the view tree and hands it to bind, which does the single lookup and builds the
 * instance. bind can also be called on its own for a view inflated elsewhere.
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
 * Typed handle for layout galvavik_dialog_room_team_pk_result. Its one child view is required, so
 * fragmentContainer is never null once bind returns.
 */
public final class GalvavikDialogRoomTeamPkResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private GalvavikDialogRoomTeamPkResultBinding(@NonNull ConstraintLayout rootView,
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
  public static GalvavikDialogRoomTeamPkResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomTeamPkResultBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets parent supply layout
    // params while the returned view stays the layout root rather than the parent. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_room_team_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRoomTeamPkResultBinding bind(@NonNull View rootView) {
    int id = ResourceIds.fragment_container;
    ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      // The id is turned into its full resource name, in the package:id/fragment_container form,
      // so the message says which view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GalvavikDialogRoomTeamPkResultBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
