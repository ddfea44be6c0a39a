/*
 * Binds the views of one inflated layout to typed, final fields. inflate creates the tree from
 * ResourceIds2.galvavik_room_list_top_scroll_child_family_view and passes its root to bind. bind
 * looks up thirteen child views by id, three for each of first, second and third plus view1 to
 * view4. The binding exists only if every lookup succeeds, and otherwise bind throws, naming the
 * first id it could not find.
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

public final class GalvavikRoomListTopScrollChildFamilyViewBinding implements ViewBinding {
  /**
   * Root of the tree, private and returned by getRoot; bind casts the supplied view to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is written once in the constructor and cannot be null in a built binding,
   * since bind checks each lookup before constructing.
   */
  @NonNull
  public final XShapeImageView firstFamilyCover;

  @NonNull
  public final ConstraintLayout firstFamilyCoverParent;

  @NonNull
  public final ConstraintLayout firstFamilyParentView;

  @NonNull
  public final XShapeImageView secondFamilyCover;

  @NonNull
  public final ConstraintLayout secondFamilyCoverParent;

  @NonNull
  public final ConstraintLayout secondFamilyParentView;

  @NonNull
  public final XShapeImageView thirdFamilyCover;

  @NonNull
  public final ConstraintLayout thirdFamilyCoverParent;

  @NonNull
  public final ConstraintLayout thirdFamilyParentView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so construction always goes through bind's checks; no validation happens in the
   * constructor itself.
   */
  private GalvavikRoomListTopScrollChildFamilyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView firstFamilyCover, @NonNull ConstraintLayout firstFamilyCoverParent,
      @NonNull ConstraintLayout firstFamilyParentView, @NonNull XShapeImageView secondFamilyCover,
      @NonNull ConstraintLayout secondFamilyCoverParent,
      @NonNull ConstraintLayout secondFamilyParentView, @NonNull XShapeImageView thirdFamilyCover,
      @NonNull ConstraintLayout thirdFamilyCoverParent,
      @NonNull ConstraintLayout thirdFamilyParentView, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.firstFamilyCover = firstFamilyCover;
    this.firstFamilyCoverParent = firstFamilyCoverParent;
    this.firstFamilyParentView = firstFamilyParentView;
    this.secondFamilyCover = secondFamilyCover;
    this.secondFamilyCoverParent = secondFamilyCoverParent;
    this.secondFamilyParentView = secondFamilyParentView;
    this.thirdFamilyCover = thirdFamilyCover;
    this.thirdFamilyCoverParent = thirdFamilyCoverParent;
    this.thirdFamilyParentView = thirdFamilyParentView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from any container.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildFamilyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; if attachToParent is true the root is added to parent afterwards,
   * which requires parent to be non-null. Passing parent to inflate still supplies the layout
   * params.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildFamilyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_room_list_top_scroll_child_family_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the inflated root rather than parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikRoomListTopScrollChildFamilyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and lands on the error path, with id
    // still set to the lookup that returned null.
    missingId: {
      id = ResourceIds.first_familyCover;
      // findChildViewById searches rootView's children for the id and yields null when none
      // matches.
      XShapeImageView firstFamilyCover = ViewBindings.findChildViewById(rootView, id);
      if (firstFamilyCover == null) {
        break missingId;
      }

      id = ResourceIds.first_familyCoverParent;
      ConstraintLayout firstFamilyCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (firstFamilyCoverParent == null) {
        break missingId;
      }

      id = ResourceIds.first_FamilyParentView;
      ConstraintLayout firstFamilyParentView = ViewBindings.findChildViewById(rootView, id);
      if (firstFamilyParentView == null) {
        break missingId;
      }

      id = ResourceIds.second_familyCover;
      XShapeImageView secondFamilyCover = ViewBindings.findChildViewById(rootView, id);
      if (secondFamilyCover == null) {
        break missingId;
      }

      id = ResourceIds.second_familyCoverParent;
      ConstraintLayout secondFamilyCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (secondFamilyCoverParent == null) {
        break missingId;
      }

      id = ResourceIds.second_FamilyParentView;
      ConstraintLayout secondFamilyParentView = ViewBindings.findChildViewById(rootView, id);
      if (secondFamilyParentView == null) {
        break missingId;
      }

      id = ResourceIds.third_familyCover;
      XShapeImageView thirdFamilyCover = ViewBindings.findChildViewById(rootView, id);
      if (thirdFamilyCover == null) {
        break missingId;
      }

      id = ResourceIds.third_familyCoverParent;
      ConstraintLayout thirdFamilyCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdFamilyCoverParent == null) {
        break missingId;
      }

      id = ResourceIds.third_FamilyParentView;
      ConstraintLayout thirdFamilyParentView = ViewBindings.findChildViewById(rootView, id);
      if (thirdFamilyParentView == null) {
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

      // Runs only when all thirteen lookups found their view; the cast throws ClassCastException
      // unless the view passed to bind is a ConstraintLayout.
      return new GalvavikRoomListTopScrollChildFamilyViewBinding((ConstraintLayout) rootView,
          firstFamilyCover, firstFamilyCoverParent, firstFamilyParentView, secondFamilyCover,
          secondFamilyCoverParent, secondFamilyParentView, thirdFamilyCover,
          thirdFamilyCoverParent, thirdFamilyParentView, view1, view2, view3, view4);
    }
    // Gives the failing id's resource name; for example, with third_familyCover and view2 both
    // absent, the seventh lookup breaks first and only third_familyCover is named in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
