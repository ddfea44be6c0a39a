/*
 * Holds typed references to the nine required child views of
 * ResourceIds2.galvavik_layout_room_level_center_bottom_view under a ConstraintLayout root: two
 * ConstraintLayouts, two GradientTextViews, three LibxTextViews, a LibxTabLayout and a
 * LibxViewPager. Both inflate overloads build the hierarchy and pass its root to bind, and bind
 * can also wrap a root inflated by other code. bind checks the children in a fixed sequence and
 * constructs the binding only when all nine are present, so each public field is non-null for the
 * binding's lifetime. A missing child ends in a NullPointerException that names it.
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
import com.widget.ui.view.GradientTextView;
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.tablayout.LibxTabLayout;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutRoomLevelCenterBottomViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activeCardView;

  @NonNull
  public final GradientTextView activeTodayNumberView;

  @NonNull
  public final LibxTextView activeTodayView;

  @NonNull
  public final LibxTextView contributionTitleView;

  @NonNull
  public final ConstraintLayout giftCardView;

  @NonNull
  public final GradientTextView giftTodayNumberView;

  @NonNull
  public final LibxTextView giftTodayView;

  /**
   * Stored next to roomPrivilegeViewpager, but the binding does no wiring between the two, so any
   * link between tabs and pages is left to the caller.
   */
  @NonNull
  public final LibxTabLayout privilegeTabLayout;

  @NonNull
  public final LibxViewPager roomPrivilegeViewpager;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private GalvavikLayoutRoomLevelCenterBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeCardView, @NonNull GradientTextView activeTodayNumberView,
      @NonNull LibxTextView activeTodayView, @NonNull LibxTextView contributionTitleView,
      @NonNull ConstraintLayout giftCardView, @NonNull GradientTextView giftTodayNumberView,
      @NonNull LibxTextView giftTodayView, @NonNull LibxTabLayout privilegeTabLayout,
      @NonNull LibxViewPager roomPrivilegeViewpager) {
    this.rootView = rootView;
    this.activeCardView = activeCardView;
    this.activeTodayNumberView = activeTodayNumberView;
    this.activeTodayView = activeTodayView;
    this.contributionTitleView = contributionTitleView;
    this.giftCardView = giftCardView;
    this.giftTodayNumberView = giftTodayNumberView;
    this.giftTodayView = giftTodayView;
    this.privilegeTabLayout = privilegeTabLayout;
    this.roomPrivilegeViewpager = roomPrivilegeViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutRoomLevelCenterBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutRoomLevelCenterBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root instead of parent. When attachToParent is
    // true the root is appended at the end of parent via addView, which needs parent non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_room_level_center_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutRoomLevelCenterBottomViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path after the block reports the ID that was being
    // searched for.
    int id;
    missingId: {
      id = ResourceIds.active_card_view;
      ConstraintLayout activeCardView = ViewBindings.findChildViewById(rootView, id);
      if (activeCardView == null) {
        break missingId;
      }

      id = ResourceIds.active_today_number_view;
      GradientTextView activeTodayNumberView = ViewBindings.findChildViewById(rootView, id);
      if (activeTodayNumberView == null) {
        break missingId;
      }

      id = ResourceIds.active_today_view;
      LibxTextView activeTodayView = ViewBindings.findChildViewById(rootView, id);
      if (activeTodayView == null) {
        break missingId;
      }

      id = ResourceIds.contribution_title_view;
      LibxTextView contributionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (contributionTitleView == null) {
        break missingId;
      }

      id = ResourceIds.gift_card_view;
      ConstraintLayout giftCardView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardView == null) {
        break missingId;
      }

      id = ResourceIds.gift_today_number_view;
      GradientTextView giftTodayNumberView = ViewBindings.findChildViewById(rootView, id);
      if (giftTodayNumberView == null) {
        break missingId;
      }

      id = ResourceIds.gift_today_view;
      LibxTextView giftTodayView = ViewBindings.findChildViewById(rootView, id);
      if (giftTodayView == null) {
        break missingId;
      }

      id = ResourceIds.privilege_tab_layout;
      LibxTabLayout privilegeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTabLayout == null) {
        break missingId;
      }

      id = ResourceIds.room_privilege_viewpager;
      LibxViewPager roomPrivilegeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (roomPrivilegeViewpager == null) {
        break missingId;
      }

      // Reached only after all nine lookups pass; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new GalvavikLayoutRoomLevelCenterBottomViewBinding((ConstraintLayout) rootView,
          activeCardView, activeTodayNumberView, activeTodayView, contributionTitleView,
          giftCardView, giftTodayNumberView, giftTodayView, privilegeTabLayout,
          roomPrivilegeViewpager);
    }
    // Example: with every view present except room_privilege_viewpager, eight lookups pass, the
    // ninth breaks out with id equal to ResourceIds.room_privilege_viewpager, and that resource's
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
