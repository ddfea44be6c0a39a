/*
 * Binds the rank header layout into one object whose final fields point at its 42 child views, so
 * each one is looked up once when the binding is made rather than at every use. Callers either
 * inflate the layout through one of the two inflate methods or pass a root they already have to
 * bind. Both paths end in bind, which looks up every id in a fixed order and passes the results to
 * the private constructor. If any id is absent, bind throws a NullPointerException naming the
 * first missing id, so a partly bound instance is never returned.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.rank.ui.FirstRankLightingTextView;
import com.galvavik.android.rank.ui.SecondRankLightingTextView;
import com.galvavik.android.rank.ui.ThirdRankLightingTextView;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Holds direct references to the views of the galvavik_fragment_rank_agency_header_view layout, so
 * callers avoid repeated id lookups.
 */
public final class GalvavikFragmentRankAgencyHeaderViewBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout only after all 42 lookups succeed, so a root of another type fails with
   * ClassCastException rather than with the missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of eleven fields per rank slot. The first, second and third groups have the same eleven
   * roles with the same view types, except for the title, so code that fills one slot can be
   * repeated for the others with the matching fields.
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

  /**
   * The title is the one field whose class differs between slots: FirstRankLightingTextView here,
   * SecondRankLightingTextView and ThirdRankLightingTextView in the other two groups.
   */
  @NonNull
  public final FirstRankLightingTextView firstRankTitle;

  /**
   * headerEmptyView and headerEmptyViewContent sit outside the three rank groups. bind requires
   * them like every other field, so the layout must contain them even when a caller never shows
   * them.
   */
  @NonNull
  public final ConstraintLayout headerEmptyView;

  @NonNull
  public final LibxTextView headerEmptyViewContent;

  /**
   * The three room level images are plain ImageViews, numbered rather than named by slot. bind
   * looks them up in the order 1, 2, 3.
   */
  @NonNull
  public final ImageView ivRoomLevel1;

  @NonNull
  public final ImageView ivRoomLevel2;

  @NonNull
  public final ImageView ivRoomLevel3;

  /**
   * LinearLayout containers, one per slot. Like the level images, they are declared apart from the
   * per-slot groups above and below.
   */
  @NonNull
  public final LinearLayout llFirstRoomId;

  @NonNull
  public final LinearLayout llSecondRoomId;

  @NonNull
  public final LinearLayout llThirdRoomId;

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

  /**
   * Closes the second group. Its eleven fields mirror the first group one for one.
   */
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

  /**
   * Closes the third group, again the same eleven roles as the first.
   */
  @NonNull
  public final ThirdRankLightingTextView thirdRankTitle;

  /**
   * Looked up last in bind, so its absence is reported only when every other view is present.
   */
  @NonNull
  public final ConstraintLayout topHeaderView;

  private GalvavikFragmentRankAgencyHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView firstHeadFrame, @NonNull XShapeImageView firstHeadIcon,
      @NonNull ConstraintLayout firstHeadIconParent, @NonNull LibxImageView firstHeadRing,
      @NonNull ConstraintLayout firstRankContentParent, @NonNull LibxImageView firstRankHotIcon,
      @NonNull LibxTextView firstRankHotNumber, @NonNull ConstraintLayout firstRankHotParent,
      @NonNull ConstraintLayout firstRankParent, @NonNull LibxTextView firstRankRoomId,
      @NonNull FirstRankLightingTextView firstRankTitle,
      @NonNull ConstraintLayout headerEmptyView, @NonNull LibxTextView headerEmptyViewContent,
      @NonNull ImageView ivRoomLevel1, @NonNull ImageView ivRoomLevel2,
      @NonNull ImageView ivRoomLevel3, @NonNull LinearLayout llFirstRoomId,
      @NonNull LinearLayout llSecondRoomId, @NonNull LinearLayout llThirdRoomId,
      @NonNull LibxFrescoImageView secondHeadFrame, @NonNull XShapeImageView secondHeadIcon,
      @NonNull ConstraintLayout secondHeadIconParent, @NonNull LibxImageView secondHeadRing,
      @NonNull ConstraintLayout secondRankContentParent,
      @NonNull LibxImageView secondRankHotIcon, @NonNull LibxTextView secondRankHotNumber,
      @NonNull ConstraintLayout secondRankHotParent, @NonNull ConstraintLayout secondRankParent,
      @NonNull LibxTextView secondRankRoomId, @NonNull SecondRankLightingTextView secondRankTitle,
      @NonNull LibxFrescoImageView thirdHeadFrame, @NonNull XShapeImageView thirdHeadIcon,
      @NonNull ConstraintLayout thirdHeadIconParent, @NonNull LibxImageView thirdHeadRing,
      @NonNull ConstraintLayout thirdRankContentParent,
      @NonNull LibxImageView thirdRankHotIcon, @NonNull LibxTextView thirdRankHotNumber,
      @NonNull ConstraintLayout thirdRankHotParent, @NonNull ConstraintLayout thirdRankParent,
      @NonNull LibxTextView thirdRankRoomId, @NonNull ThirdRankLightingTextView thirdRankTitle,
      @NonNull ConstraintLayout topHeaderView) {
    // Plain assignments with no checks; all validation has already happened in bind.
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
    this.ivRoomLevel1 = ivRoomLevel1;
    this.ivRoomLevel2 = ivRoomLevel2;
    this.ivRoomLevel3 = ivRoomLevel3;
    this.llFirstRoomId = llFirstRoomId;
    this.llSecondRoomId = llSecondRoomId;
    this.llThirdRoomId = llThirdRoomId;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, the view that was passed to bind.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. Because the parent is null, the inflater
   * creates no LayoutParams for the root, and it gets them only when some container adds it.
   */
  @NonNull
  public static GalvavikFragmentRankAgencyHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates so that both inflate forms share one lookup path through bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRankAgencyHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true, so inflate returns the
    // layout root itself rather than the parent. A non-null parent is still used to build
    // LayoutParams that fit it.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_rank_agency_header_view, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Entry point for a root that is already inflated. Each call does all 42 lookups again and
   * returns a new binding, so callers that keep one instance avoid repeating the work.
   */
  @NonNull
  public static GalvavikFragmentRankAgencyHeaderViewBinding bind(@NonNull View rootView) {
    // Holds the resource id of the most recent lookup. It is declared outside the labeled block so
    // the error code after the block can read which lookup failed.
    int id;
    // Each failed lookup uses break missingId to jump past the return to the error code. The
    // return at the block's end is its only normal exit, so reaching the code after the block
    // always means some lookup returned null.
    missingId: {
      // The id is stored before each lookup, never after, so at a break it names exactly the view
      // that was not found.
      id = ResourceIds.first_head_frame;
      // The result type is inferred from the local variable. A view found under this id but of
      // another class therefore fails here with ClassCastException instead of yielding null.
      LibxFrescoImageView firstHeadFrame = ViewBindings.findChildViewById(rootView, id);
      // Checks run one at a time in declaration order. Only the first missing view is reported;
      // later ones are not looked up at all.
      if (firstHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.first_head_icon;
      XShapeImageView firstHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.first_head_icon_parent;
      ConstraintLayout firstHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.first_head_ring;
      LibxImageView firstHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_content_parent;
      ConstraintLayout firstRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_hot_icon;
      LibxImageView firstRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_hot_number;
      LibxTextView firstRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_hot_parent;
      ConstraintLayout firstRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_parent;
      ConstraintLayout firstRankParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankParent == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_room_id;
      LibxTextView firstRankRoomId = ViewBindings.findChildViewById(rootView, id);
      if (firstRankRoomId == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_title;
      FirstRankLightingTextView firstRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstRankTitle == null) {
        break missingId;
      }

      // The two empty-view lookups come between the first group and the level images, following
      // the field order rather than the slot order.
      id = ResourceIds.header_empty_view;
      ConstraintLayout headerEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (headerEmptyView == null) {
        break missingId;
      }

      id = ResourceIds.header_empty_view_content;
      LibxTextView headerEmptyViewContent = ViewBindings.findChildViewById(rootView, id);
      if (headerEmptyViewContent == null) {
        break missingId;
      }

      // The level images are typed as the framework ImageView, so any ImageView subclass in the
      // layout satisfies the cast.
      id = ResourceIds.iv_room_level1;
      ImageView ivRoomLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLevel1 == null) {
        break missingId;
      }

      id = ResourceIds.iv_room_level2;
      ImageView ivRoomLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLevel2 == null) {
        break missingId;
      }

      id = ResourceIds.iv_room_level3;
      ImageView ivRoomLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLevel3 == null) {
        break missingId;
      }

      id = ResourceIds.ll_first_room_id;
      LinearLayout llFirstRoomId = ViewBindings.findChildViewById(rootView, id);
      if (llFirstRoomId == null) {
        break missingId;
      }

      id = ResourceIds.ll_second_room_id;
      LinearLayout llSecondRoomId = ViewBindings.findChildViewById(rootView, id);
      if (llSecondRoomId == null) {
        break missingId;
      }

      id = ResourceIds.ll_third_room_id;
      LinearLayout llThirdRoomId = ViewBindings.findChildViewById(rootView, id);
      if (llThirdRoomId == null) {
        break missingId;
      }

      // The second group begins, with the same eleven lookups in the same order as the first.
      id = ResourceIds.second_head_frame;
      LibxFrescoImageView secondHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.second_head_icon;
      XShapeImageView secondHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.second_head_icon_parent;
      ConstraintLayout secondHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.second_head_ring;
      LibxImageView secondHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_content_parent;
      ConstraintLayout secondRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_hot_icon;
      LibxImageView secondRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_hot_number;
      LibxTextView secondRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_hot_parent;
      ConstraintLayout secondRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_parent;
      ConstraintLayout secondRankParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankParent == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_room_id;
      LibxTextView secondRankRoomId = ViewBindings.findChildViewById(rootView, id);
      if (secondRankRoomId == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_title;
      SecondRankLightingTextView secondRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondRankTitle == null) {
        break missingId;
      }

      // The third group begins, again with the same eleven lookups in the same order.
      id = ResourceIds.third_head_frame;
      LibxFrescoImageView thirdHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.third_head_icon;
      XShapeImageView thirdHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.third_head_icon_parent;
      ConstraintLayout thirdHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.third_head_ring;
      LibxImageView thirdHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_content_parent;
      ConstraintLayout thirdRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_hot_icon;
      LibxImageView thirdRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_hot_number;
      LibxTextView thirdRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_hot_parent;
      ConstraintLayout thirdRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_parent;
      ConstraintLayout thirdRankParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankParent == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_room_id;
      LibxTextView thirdRankRoomId = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankRoomId == null) {
        break missingId;
      }

      // Example: if the layout lacks third_rank_title but has every view before it, the 40 earlier
      // lookups succeed, id is left holding ResourceIds.third_rank_title, and the break skips the
      // top_header_view lookup and the return.
      id = ResourceIds.third_rank_title;
      ThirdRankLightingTextView thirdRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankTitle == null) {
        break missingId;
      }

      // Last required view. Once it passes, every local below is known to be non-null.
      id = ResourceIds.top_header_view;
      ConstraintLayout topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned views. Argument order must match the
      // constructor's parameter list exactly.
      return new GalvavikFragmentRankAgencyHeaderViewBinding((ConstraintLayout) rootView,
          firstHeadFrame, firstHeadIcon, firstHeadIconParent, firstHeadRing,
          firstRankContentParent, firstRankHotIcon, firstRankHotNumber, firstRankHotParent,
          firstRankParent, firstRankRoomId, firstRankTitle, headerEmptyView, headerEmptyViewContent,
          ivRoomLevel1, ivRoomLevel2, ivRoomLevel3, llFirstRoomId, llSecondRoomId, llThirdRoomId,
          secondHeadFrame, secondHeadIcon, secondHeadIconParent, secondHeadRing,
          secondRankContentParent, secondRankHotIcon, secondRankHotNumber, secondRankHotParent,
          secondRankParent, secondRankRoomId, secondRankTitle, thirdHeadFrame, thirdHeadIcon,
          thirdHeadIconParent, thirdHeadRing, thirdRankContentParent, thirdRankHotIcon,
          thirdRankHotNumber, thirdRankHotParent, thirdRankParent, thirdRankRoomId, thirdRankTitle,
          topHeaderView);
    }
    // Turns the numeric id left by the failed lookup into its full resource name in
    // package:type/entry form, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to recover from an incomplete layout
    // must catch that type. The message holds only the first missing id found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
