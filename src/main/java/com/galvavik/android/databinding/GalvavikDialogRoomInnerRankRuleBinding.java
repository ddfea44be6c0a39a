/*
 * Binds the inner rank-rule dialog layout. inflate builds the view tree from its resource and
 * passes the root to bind. bind requires a single child, fragmentContainer, and wraps it and the
 * root in an immutable holder. A missing child ends in a NullPointerException that names the id.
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
 * Binding for galvavik_dialog_room_inner_rank_rule: a ConstraintLayout root with one required
 * child, fragmentContainer.
 */
public final class GalvavikDialogRoomInnerRankRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private GalvavikDialogRoomInnerRankRuleBinding(@NonNull ConstraintLayout rootView,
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
  public static GalvavikDialogRoomInnerRankRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomInnerRankRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which bind needs; with true
    // it would return the parent instead. Attaching is done separately, and only when asked.
    View root = inflater.inflate(R.layout.galvavik_dialog_room_inner_rank_rule, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRoomInnerRankRuleBinding bind(@NonNull View rootView) {
    // There is only one view to find, so the check throws directly instead of using a labeled
    // block.
    int id = R.id.fragment_container;
    ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a root of another type fails here with
    // ClassCastException.
    return new GalvavikDialogRoomInnerRankRuleBinding((ConstraintLayout) rootView, fragmentContainer
        );
  }
}
