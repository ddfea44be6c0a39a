/*
 * Wraps one inflated layout tree and hands out typed, final references to its child views so
 * callers skip repeated id lookups. Control runs from either inflate overload into bind and then
 * into the private constructor. Inflate builds the tree and may attach it. Bind resolves every
 * child id in a fixed order and stops at the first one it cannot find. The constructor only stores
 * what bind found. No state is shared between instances, and each call to bind returns a new
 * object pointing at whatever views the given root currently holds.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.rank.ui.FirstRankLightingTextView;
import com.galvavik.android.rank.ui.SecondRankLightingTextView;
import com.galvavik.android.rank.ui.ThirdRankLightingTextView;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * View binding for the layout ResourceIds2.galvavikFragmentRankFamilyHeaderView, with child ids
 * taken from ResourceIds. The layout's root must be a ConstraintLayout. The fields form three
 * parallel sets, first, second and third, of the same views, plus the empty-state and top header
 * containers. All fields are final and non-null once bind returns.
 */
public final class GalvavikFragmentRankFamilyHeaderViewBinding implements ViewBinding {
  /**
   * Holds the exact object passed to bind, after the cast in bind. The child lookups search
   * beneath this view, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this reference is fixed when bind runs. If the view is later
   * removed from or replaced in the tree, the field still points at the old view object.
   */
  @NonNull
  public final LibxFrescoImageView firstHeadFrame;

  @NonNull
  public final XShapeImageView firstHeadIcon;

  @NonNull
  public final ConstraintLayout firstHeadIconParent;

  @NonNull
  public final LibxImageView firstHeadRing;

  @NonNull
  public final ConstraintLayout firstRankContentParent;

  @NonNull
  public final LibxImageView firstRankHotIcon;

  @NonNull
  public final LibxTextView firstRankHotNumber;

  @NonNull
  public final ConstraintLayout firstRankHotParent;

  @NonNull
  public final ConstraintLayout firstRankParent;

  @NonNull
  public final LibxTextView firstRankRoomId;

  @NonNull
  public final FirstRankLightingTextView firstRankTitle;

  /**
   * Bind requires this view just as strictly as the ranked views, so bind throws when the layout
   * lacks it. That holds even if a caller only ever shows the empty state.
   */
  @NonNull
  public final ConstraintLayout headerEmptyView;

  @NonNull
  public final LibxTextView headerEmptyViewContent;

  @NonNull
  public final LibxFrescoImageView ivFamilyLevel1;

  @NonNull
  public final LibxFrescoImageView ivFamilyLevel2;

  @NonNull
  public final LibxFrescoImageView ivFamilyLevel3;

  @NonNull
  public final LinearLayout llFirstFamilyId;

  @NonNull
  public final LinearLayout llSecondFamilyId;

  @NonNull
  public final LinearLayout llThirdFamilyId;

  @NonNull
  public final LibxFrescoImageView secondHeadFrame;

  @NonNull
  public final XShapeImageView secondHeadIcon;

  @NonNull
  public final ConstraintLayout secondHeadIconParent;

  @NonNull
  public final LibxImageView secondHeadRing;

  @NonNull
  public final ConstraintLayout secondRankContentParent;

  @NonNull
  public final LibxImageView secondRankHotIcon;

  @NonNull
  public final LibxTextView secondRankHotNumber;

  @NonNull
  public final ConstraintLayout secondRankHotParent;

  @NonNull
  public final ConstraintLayout secondRankParent;

  @NonNull
  public final LibxTextView secondRankRoomId;

  @NonNull
  public final SecondRankLightingTextView secondRankTitle;

  @NonNull
  public final LibxFrescoImageView thirdHeadFrame;

  @NonNull
  public final XShapeImageView thirdHeadIcon;

  @NonNull
  public final ConstraintLayout thirdHeadIconParent;

  @NonNull
  public final LibxImageView thirdHeadRing;

  @NonNull
  public final ConstraintLayout thirdRankContentParent;

  @NonNull
  public final LibxImageView thirdRankHotIcon;

  @NonNull
  public final LibxTextView thirdRankHotNumber;

  @NonNull
  public final ConstraintLayout thirdRankHotParent;

  @NonNull
  public final ConstraintLayout thirdRankParent;

  @NonNull
  public final LibxTextView thirdRankRoomId;

  @NonNull
  public final ThirdRankLightingTextView thirdRankTitle;

  /**
   * Bind looks this view up last. It is therefore the id named in the exception only when every
   * earlier lookup succeeded.
   */
  @NonNull
  public final ConstraintLayout topHeaderView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument against null. The constructor itself performs no checks; it just copies each argument
   * into the field of the same name.
   */
  private GalvavikFragmentRankFamilyHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView firstHeadFrame, @NonNull XShapeImageView firstHeadIcon,
      @NonNull ConstraintLayout firstHeadIconParent, @NonNull LibxImageView firstHeadRing,
      @NonNull ConstraintLayout firstRankContentParent, @NonNull LibxImageView firstRankHotIcon,
      @NonNull LibxTextView firstRankHotNumber, @NonNull ConstraintLayout firstRankHotParent,
      @NonNull ConstraintLayout firstRankParent, @NonNull LibxTextView firstRankRoomId,
      @NonNull FirstRankLightingTextView firstRankTitle,
      @NonNull ConstraintLayout headerEmptyView, @NonNull LibxTextView headerEmptyViewContent,
      @NonNull LibxFrescoImageView ivFamilyLevel1, @NonNull LibxFrescoImageView ivFamilyLevel2,
      @NonNull LibxFrescoImageView ivFamilyLevel3, @NonNull LinearLayout llFirstFamilyId,
      @NonNull LinearLayout llSecondFamilyId, @NonNull LinearLayout llThirdFamilyId,
      @NonNull LibxFrescoImageView secondHeadFrame, @NonNull XShapeImageView secondHeadIcon,
      @NonNull ConstraintLayout secondHeadIconParent, @NonNull LibxImageView secondHeadRing,
      @NonNull ConstraintLayout secondRankContentParent, @NonNull LibxImageView secondRankHotIcon,
      @NonNull LibxTextView secondRankHotNumber, @NonNull ConstraintLayout secondRankHotParent,
      @NonNull ConstraintLayout secondRankParent, @NonNull LibxTextView secondRankRoomId,
      @NonNull SecondRankLightingTextView secondRankTitle,
      @NonNull LibxFrescoImageView thirdHeadFrame, @NonNull XShapeImageView thirdHeadIcon,
      @NonNull ConstraintLayout thirdHeadIconParent, @NonNull LibxImageView thirdHeadRing,
      @NonNull ConstraintLayout thirdRankContentParent, @NonNull LibxImageView thirdRankHotIcon,
      @NonNull LibxTextView thirdRankHotNumber, @NonNull ConstraintLayout thirdRankHotParent,
      @NonNull ConstraintLayout thirdRankParent, @NonNull LibxTextView thirdRankRoomId,
      @NonNull ThirdRankLightingTextView thirdRankTitle,
      @NonNull ConstraintLayout topHeaderView) {
    this.rootView = rootView;
    this.firstHeadFrame = firstHeadFrame;
    this.firstHeadIcon = firstHeadIcon;
    this.firstHeadIconParent = firstHeadIconParent;
    this.firstHeadRing = firstHeadRing;
    this.firstRankContentParent = firstRankContentParent;
    this.firstRankHotIcon = firstRankHotIcon;
    this.firstRankHotNumber = firstRankHotNumber;
    this.firstRankHotParent = firstRankHotParent;
    this.firstRankParent = firstRankParent;
    this.firstRankRoomId = firstRankRoomId;
    this.firstRankTitle = firstRankTitle;
    this.headerEmptyView = headerEmptyView;
    this.headerEmptyViewContent = headerEmptyViewContent;
    this.ivFamilyLevel1 = ivFamilyLevel1;
    this.ivFamilyLevel2 = ivFamilyLevel2;
    this.ivFamilyLevel3 = ivFamilyLevel3;
    this.llFirstFamilyId = llFirstFamilyId;
    this.llSecondFamilyId = llSecondFamilyId;
    this.llThirdFamilyId = llThirdFamilyId;
    this.secondHeadFrame = secondHeadFrame;
    this.secondHeadIcon = secondHeadIcon;
    this.secondHeadIconParent = secondHeadIconParent;
    this.secondHeadRing = secondHeadRing;
    this.secondRankContentParent = secondRankContentParent;
    this.secondRankHotIcon = secondRankHotIcon;
    this.secondRankHotNumber = secondRankHotNumber;
    this.secondRankHotParent = secondRankHotParent;
    this.secondRankParent = secondRankParent;
    this.secondRankRoomId = secondRankRoomId;
    this.secondRankTitle = secondRankTitle;
    this.thirdHeadFrame = thirdHeadFrame;
    this.thirdHeadIcon = thirdHeadIcon;
    this.thirdHeadIconParent = thirdHeadIconParent;
    this.thirdHeadRing = thirdHeadRing;
    this.thirdRankContentParent = thirdRankContentParent;
    this.thirdRankHotIcon = thirdRankHotIcon;
    this.thirdRankHotNumber = thirdRankHotNumber;
    this.thirdRankHotParent = thirdRankHotParent;
    this.thirdRankParent = thirdRankParent;
    this.thirdRankRoomId = thirdRankRoomId;
    this.thirdRankTitle = thirdRankTitle;
    this.topHeaderView = topHeaderView;
  }

  /**
   * Returns the same root object on every call. When inflate was called with attachToParent true,
   * that root is already a child of the given parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The inflated root therefore gets no
   * layout params derived from a parent, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static GalvavikFragmentRankFamilyHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When attachToParent is false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static GalvavikFragmentRankFamilyHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachRoot argument is passed as false even when attaching is requested. That way
    // LayoutInflater returns the layout's own root rather than the parent, while a non-null parent
    // still supplies matching layout params. The addView below then performs the actual attach.
    View root = inflater.inflate(ResourceIds2.galvavikFragmentRankFamilyHeaderView, parent, false);
    // Because inflate returned the layout's own root, addView attaches exactly that root to
    // parent, appended after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attach. If a required child is missing, bind throws with the root
    // already added to parent, and the caller receives no binding.
    return bind(root);
  }

  /**
   * Fills every field from rootView's descendants, in the same order the fields are declared. If
   * any lookup returns null, bind throws instead of returning a partial binding. For example, if
   * firstHeadFrame is found but firstHeadIcon is not, none of the later ids are looked up and the
   * exception names the firstHeadIcon resource. Calling bind on a view not inflated from this
   * layout therefore fails at the first absent id, not later at first use.
   */
  @NonNull
  public static GalvavikFragmentRankFamilyHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, not after. Once a break leaves the block,
    // this variable still holds the id whose lookup returned null, which the error message below
    // needs.
    int id;
    // This labeled block is the only way out of the lookup sequence other than the return. Each
    // break jumps straight to the code after the block, so one shared error path serves every
    // missing view without nesting the checks.
    missingId: {
      id = ResourceIds.firstHeadFrame;
      // The result type is inferred from the assignment. A view that exists under this id but has
      // an incompatible class therefore fails with ClassCastException here, not with the
      // missing-view exception. Only a null result counts as missing.
      LibxFrescoImageView firstHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadFrame == null) {
        // The remaining locals stay unassigned and are discarded; none of them leaves this method.
        break missingId;
      }

      id = ResourceIds.firstHeadIcon;
      XShapeImageView firstHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.firstHeadIconParent;
      ConstraintLayout firstHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.firstHeadRing;
      LibxImageView firstHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.firstRankContentParent;
      ConstraintLayout firstRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.firstRankHotIcon;
      LibxImageView firstRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.firstRankHotNumber;
      LibxTextView firstRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.firstRankHotParent;
      ConstraintLayout firstRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.firstRankParent;
      ConstraintLayout firstRankParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankParent == null) {
        break missingId;
      }

      id = ResourceIds.firstRankRoomId;
      LibxTextView firstRankRoomId = ViewBindings.findChildViewById(rootView, id);
      if (firstRankRoomId == null) {
        break missingId;
      }

      id = ResourceIds.firstRankTitle;
      FirstRankLightingTextView firstRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstRankTitle == null) {
        break missingId;
      }

      // The empty-state container and its text are required even though they sit outside the three
      // ranked sets. A layout that drops either one makes bind throw here.
      id = ResourceIds.headerEmptyView;
      ConstraintLayout headerEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (headerEmptyView == null) {
        break missingId;
      }

      id = ResourceIds.headerEmptyViewContent;
      LibxTextView headerEmptyViewContent = ViewBindings.findChildViewById(rootView, id);
      if (headerEmptyViewContent == null) {
        break missingId;
      }

      // The three level images and the three id rows are resolved as separate lookups. Each one
      // can independently end the sequence.
      id = ResourceIds.ivFamilyLevel1;
      LibxFrescoImageView ivFamilyLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyLevel1 == null) {
        break missingId;
      }

      id = ResourceIds.ivFamilyLevel2;
      LibxFrescoImageView ivFamilyLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyLevel2 == null) {
        break missingId;
      }

      id = ResourceIds.ivFamilyLevel3;
      LibxFrescoImageView ivFamilyLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyLevel3 == null) {
        break missingId;
      }

      id = ResourceIds.llFirstFamilyId;
      LinearLayout llFirstFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (llFirstFamilyId == null) {
        break missingId;
      }

      id = ResourceIds.llSecondFamilyId;
      LinearLayout llSecondFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (llSecondFamilyId == null) {
        break missingId;
      }

      id = ResourceIds.llThirdFamilyId;
      LinearLayout llThirdFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (llThirdFamilyId == null) {
        break missingId;
      }

      id = ResourceIds.secondHeadFrame;
      LibxFrescoImageView secondHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.secondHeadIcon;
      XShapeImageView secondHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.secondHeadIconParent;
      ConstraintLayout secondHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.secondHeadRing;
      LibxImageView secondHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.secondRankContentParent;
      ConstraintLayout secondRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.secondRankHotIcon;
      LibxImageView secondRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.secondRankHotNumber;
      LibxTextView secondRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.secondRankHotParent;
      ConstraintLayout secondRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.secondRankParent;
      ConstraintLayout secondRankParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankParent == null) {
        break missingId;
      }

      id = ResourceIds.secondRankRoomId;
      LibxTextView secondRankRoomId = ViewBindings.findChildViewById(rootView, id);
      if (secondRankRoomId == null) {
        break missingId;
      }

      id = ResourceIds.secondRankTitle;
      SecondRankLightingTextView secondRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondRankTitle == null) {
        break missingId;
      }

      id = ResourceIds.thirdHeadFrame;
      LibxFrescoImageView thirdHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.thirdHeadIcon;
      XShapeImageView thirdHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.thirdHeadIconParent;
      ConstraintLayout thirdHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.thirdHeadRing;
      LibxImageView thirdHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.thirdRankContentParent;
      ConstraintLayout thirdRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.thirdRankHotIcon;
      LibxImageView thirdRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.thirdRankHotNumber;
      LibxTextView thirdRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.thirdRankHotParent;
      ConstraintLayout thirdRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.thirdRankParent;
      ConstraintLayout thirdRankParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankParent == null) {
        break missingId;
      }

      id = ResourceIds.thirdRankRoomId;
      LibxTextView thirdRankRoomId = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankRoomId == null) {
        break missingId;
      }

      id = ResourceIds.thirdRankTitle;
      ThirdRankLightingTextView thirdRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankTitle == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every id in the sequence produced
      // a non-null view of the expected type.
      id = ResourceIds.topHeaderView;
      ConstraintLayout topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, even though every child was
      // found.
      return new GalvavikFragmentRankFamilyHeaderViewBinding((ConstraintLayout) rootView,
          firstHeadFrame, firstHeadIcon, firstHeadIconParent, firstHeadRing,
          firstRankContentParent, firstRankHotIcon, firstRankHotNumber, firstRankHotParent,
          firstRankParent, firstRankRoomId, firstRankTitle, headerEmptyView, headerEmptyViewContent,
          ivFamilyLevel1, ivFamilyLevel2, ivFamilyLevel3, llFirstFamilyId, llSecondFamilyId,
          llThirdFamilyId, secondHeadFrame, secondHeadIcon, secondHeadIconParent, secondHeadRing,
          secondRankContentParent, secondRankHotIcon, secondRankHotNumber, secondRankHotParent,
          secondRankParent, secondRankRoomId, secondRankTitle, thirdHeadFrame, thirdHeadIcon,
          thirdHeadIconParent, thirdHeadRing, thirdRankContentParent, thirdRankHotIcon,
          thirdRankHotNumber, thirdRankHotParent, thirdRankParent, thirdRankRoomId, thirdRankTitle,
          topHeaderView);
    }
    // Resources.getResourceName turns the numeric id into its full resource name, so the message
    // identifies the view by name instead of by number. This line runs only after a break, so id
    // always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked exception instead of returning null keeps the return type non-null.
    // Callers need no null handling, and a mismatched layout fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
