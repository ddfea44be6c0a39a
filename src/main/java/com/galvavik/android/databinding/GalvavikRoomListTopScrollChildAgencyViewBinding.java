/*
 * Binds the views of one inflated layout to typed, final fields so callers can reach them without
 * their own id lookups. The inflate methods build the view tree from
 * ResourceIds2.galvavik_room_list_top_scroll_child_agency_view and pass its root to bind. bind
 * looks up thirteen child views by id in a fixed order. It constructs the binding only when every
 * lookup succeeds, and otherwise throws, naming the first id that was not found.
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
import com.galvavik.android.views.XShapeImageView;

public final class GalvavikRoomListTopScrollChildAgencyViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the view it
   * receives to ConstraintLayout before it reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once by the constructor, and bind reaches the constructor only
   * after its lookup returned non-null, so no field of a built binding is null.
   */
  @NonNull
  public final XShapeImageView firstAgencyCover;

  @NonNull
  public final ConstraintLayout firstAgencyCoverParent;

  @NonNull
  public final ConstraintLayout firstAgencyParentView;

  @NonNull
  public final XShapeImageView secondAgencyCover;

  @NonNull
  public final ConstraintLayout secondAgencyCoverParent;

  @NonNull
  public final ConstraintLayout secondAgencyParentView;

  @NonNull
  public final XShapeImageView thirdAgencyCover;

  @NonNull
  public final ConstraintLayout thirdAgencyCoverParent;

  @NonNull
  public final ConstraintLayout thirdAgencyParentView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, directly or through inflate, which is what backs
   * the non-null fields; the constructor stores its arguments without further checks.
   */
  private GalvavikRoomListTopScrollChildAgencyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView firstAgencyCover,
      @NonNull ConstraintLayout firstAgencyCoverParent,
      @NonNull ConstraintLayout firstAgencyParentView, @NonNull XShapeImageView secondAgencyCover,
      @NonNull ConstraintLayout secondAgencyCoverParent,
      @NonNull ConstraintLayout secondAgencyParentView, @NonNull XShapeImageView thirdAgencyCover,
      @NonNull ConstraintLayout thirdAgencyCoverParent,
      @NonNull ConstraintLayout thirdAgencyParentView, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.firstAgencyCover = firstAgencyCover;
    this.firstAgencyCoverParent = firstAgencyCoverParent;
    this.firstAgencyParentView = firstAgencyParentView;
    this.secondAgencyCover = secondAgencyCover;
    this.secondAgencyCoverParent = secondAgencyCoverParent;
    this.secondAgencyParentView = secondAgencyParentView;
    this.thirdAgencyCover = thirdAgencyCover;
    this.thirdAgencyCoverParent = thirdAgencyCoverParent;
    this.thirdAgencyParentView = thirdAgencyParentView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the exact view passed to bind, so this is what a caller adds to or reads from the
   * screen hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching, so the inflater has no container from which to
   * generate the root's layout params.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildAgencyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, while still passing
   * parent so the inflater can build layout params from it; with attachToParent true, parent must
   * be non-null because addView is called on it directly.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildAgencyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_room_list_top_scroll_child_agency_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the inflated root, not parent, even when the root has just been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikRoomListTopScrollChildAgencyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is left with break at the first lookup that returns null, so after the
    // block id holds exactly the id that failed.
    missingId: {
      id = ResourceIds.first_agencyCover;
      // findChildViewById looks inside rootView's children, so each id must belong to a view
      // within the layout.
      XShapeImageView firstAgencyCover = ViewBindings.findChildViewById(rootView, id);
      if (firstAgencyCover == null) {
        break missingId;
      }

      id = ResourceIds.first_agencyCoverParent;
      ConstraintLayout firstAgencyCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (firstAgencyCoverParent == null) {
        break missingId;
      }

      id = ResourceIds.first_AgencyParentView;
      ConstraintLayout firstAgencyParentView = ViewBindings.findChildViewById(rootView, id);
      if (firstAgencyParentView == null) {
        break missingId;
      }

      id = ResourceIds.second_agencyCover;
      XShapeImageView secondAgencyCover = ViewBindings.findChildViewById(rootView, id);
      if (secondAgencyCover == null) {
        break missingId;
      }

      id = ResourceIds.second_agencyCoverParent;
      ConstraintLayout secondAgencyCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (secondAgencyCoverParent == null) {
        break missingId;
      }

      id = ResourceIds.second_AgencyParentView;
      ConstraintLayout secondAgencyParentView = ViewBindings.findChildViewById(rootView, id);
      if (secondAgencyParentView == null) {
        break missingId;
      }

      id = ResourceIds.third_agencyCover;
      XShapeImageView thirdAgencyCover = ViewBindings.findChildViewById(rootView, id);
      if (thirdAgencyCover == null) {
        break missingId;
      }

      id = ResourceIds.third_agencyCoverParent;
      ConstraintLayout thirdAgencyCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdAgencyCoverParent == null) {
        break missingId;
      }

      id = ResourceIds.third_AgencyParentView;
      ConstraintLayout thirdAgencyParentView = ViewBindings.findChildViewById(rootView, id);
      if (thirdAgencyParentView == null) {
        break missingId;
      }

      id = ResourceIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = ResourceIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = ResourceIds.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = ResourceIds.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout, so bind must receive this layout's root.
      return new GalvavikRoomListTopScrollChildAgencyViewBinding((ConstraintLayout) rootView,
          firstAgencyCover, firstAgencyCoverParent, firstAgencyParentView, secondAgencyCover,
          secondAgencyCoverParent, secondAgencyParentView, thirdAgencyCover,
          thirdAgencyCoverParent, thirdAgencyParentView, view1, view2, view3, view4);
    }
    // Converts the failed id to its resource name for the message; for example, if
    // second_agencyCover and view3 were both absent, the fourth lookup breaks first and only
    // second_agencyCover is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
