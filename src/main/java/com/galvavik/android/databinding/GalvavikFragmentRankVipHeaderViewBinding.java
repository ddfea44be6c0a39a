/*
 * Wraps the header view tree of the galvavik_fragment_rank_vip_header_view layout in an object
 * with one typed field for each view that has an id, so callers reach those views without repeated
 * findViewById calls. Either inflate builds the tree and then calls bind, or a caller passes an
 * existing tree straight to bind. bind looks up forty-two child views by id in a fixed order,
 * stops at the first one that is absent and reports its resource name in a NullPointerException.
 * When every lookup succeeds, the private constructor stores the views, and the binding then only
 * hands them out.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galvavik.android.R;
import com.galvavik.android.rank.ui.FirstRankLightingTextView;
import com.galvavik.android.rank.ui.SecondRankLightingTextView;
import com.galvavik.android.rank.ui.ThirdRankLightingTextView;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Holds a typed reference to each view with an id in galvavik_fragment_rank_vip_header_view.
 * Instances come only from bind, which fails rather than build a binding with any view absent.
 * Every field is final, so a binding stays tied to the one view tree it was made from.
 */
public final class GalvavikFragmentRankVipHeaderViewBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout. It is private and reached only through
   * getRoot, so callers cannot swap the root of a finished binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first-group fields run from here to firstRankTitle, twelve in all, and the second and
   * third groups repeat the same twelve types in the same order. Keep them aligned when the layout
   * changes, since bind, the constructor and its call all list them in this sequence.
   */
  @NonNull
  public final AvatarHeadgearView firstHeadFrame;

  @NonNull
  public final AvatarImageView firstHeadIcon;

  @NonNull
  public final ConstraintLayout firstHeadIconParent;

  @NonNull
  public final LibxImageView firstHeadRing;

  @NonNull
  public final ConstraintLayout firstRankActive;

  @NonNull
  public final ConstraintLayout firstRankContentParent;

  @NonNull
  public final LibxImageView firstRankHotIcon;

  @NonNull
  public final LibxTextView firstRankHotNumber;

  @NonNull
  public final ConstraintLayout firstRankHotParent;

  @NonNull
  public final LottieAnimationView firstRankLottieAnimationView;

  @NonNull
  public final ConstraintLayout firstRankParent;

  @NonNull
  public final FirstRankLightingTextView firstRankTitle;

  /**
   * Bound like every other field, so the layout must contain this view even when the code that
   * uses this binding leaves it hidden.
   */
  @NonNull
  public final ConstraintLayout headerEmptyView;

  @NonNull
  public final LibxTextView headerEmptyViewContent;

  /**
   * The field name is the camel-case form of the XML id iv_wealth_lv1. Error messages from bind
   * use the XML form, so search the layout for iv_wealth_lv1, not ivWealthLv1.
   */
  @NonNull
  public final LibxFrescoImageView ivWealthLv1;

  @NonNull
  public final LibxFrescoImageView ivWealthLv2;

  @NonNull
  public final LibxFrescoImageView ivWealthLv3;

  @NonNull
  public final AvatarHeadgearView secondHeadFrame;

  @NonNull
  public final AvatarImageView secondHeadIcon;

  @NonNull
  public final ConstraintLayout secondHeadIconParent;

  @NonNull
  public final LibxImageView secondHeadRing;

  @NonNull
  public final ConstraintLayout secondRankActive;

  @NonNull
  public final ConstraintLayout secondRankContentParent;

  @NonNull
  public final LibxImageView secondRankHotIcon;

  @NonNull
  public final LibxTextView secondRankHotNumber;

  @NonNull
  public final ConstraintLayout secondRankHotParent;

  @NonNull
  public final LottieAnimationView secondRankLottieAnimationView;

  @NonNull
  public final ConstraintLayout secondRankParent;

  @NonNull
  public final SecondRankLightingTextView secondRankTitle;

  @NonNull
  public final AvatarHeadgearView thirdHeadFrame;

  @NonNull
  public final AvatarImageView thirdHeadIcon;

  @NonNull
  public final ConstraintLayout thirdHeadIconParent;

  @NonNull
  public final LibxImageView thirdHeadRing;

  @NonNull
  public final ConstraintLayout thirdRankActive;

  @NonNull
  public final ConstraintLayout thirdRankContentParent;

  @NonNull
  public final LibxImageView thirdRankHotIcon;

  @NonNull
  public final LibxTextView thirdRankHotNumber;

  @NonNull
  public final ConstraintLayout thirdRankHotParent;

  @NonNull
  public final LottieAnimationView thirdRankLottieAnimationView;

  @NonNull
  public final ConstraintLayout thirdRankParent;

  @NonNull
  public final ThirdRankLightingTextView thirdRankTitle;

  /**
   * This is the last of the forty-two lookups in bind, so it is reported as missing only when
   * every earlier id was found.
   */
  @NonNull
  public final ConstraintLayout topHeaderView;

  /**
   * Takes the root and then the forty-two views in field order. It checks nothing itself and
   * relies on bind having rejected every null first. Because the parameters are positional and
   * many share a type, swapping two ConstraintLayout arguments here would still compile but would
   * bind the wrong views.
   */
  private GalvavikFragmentRankVipHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarHeadgearView firstHeadFrame, @NonNull AvatarImageView firstHeadIcon,
      @NonNull ConstraintLayout firstHeadIconParent, @NonNull LibxImageView firstHeadRing,
      @NonNull ConstraintLayout firstRankActive, @NonNull ConstraintLayout firstRankContentParent,
      @NonNull LibxImageView firstRankHotIcon, @NonNull LibxTextView firstRankHotNumber,
      @NonNull ConstraintLayout firstRankHotParent,
      @NonNull LottieAnimationView firstRankLottieAnimationView,
      @NonNull ConstraintLayout firstRankParent,
      @NonNull FirstRankLightingTextView firstRankTitle,
      @NonNull ConstraintLayout headerEmptyView,
      @NonNull LibxTextView headerEmptyViewContent,
      @NonNull LibxFrescoImageView ivWealthLv1,
      @NonNull LibxFrescoImageView ivWealthLv2,
      @NonNull LibxFrescoImageView ivWealthLv3,
      @NonNull AvatarHeadgearView secondHeadFrame,
      @NonNull AvatarImageView secondHeadIcon,
      @NonNull ConstraintLayout secondHeadIconParent,
      @NonNull LibxImageView secondHeadRing, @NonNull ConstraintLayout secondRankActive,
      @NonNull ConstraintLayout secondRankContentParent,
      @NonNull LibxImageView secondRankHotIcon, @NonNull LibxTextView secondRankHotNumber,
      @NonNull ConstraintLayout secondRankHotParent,
      @NonNull LottieAnimationView secondRankLottieAnimationView,
      @NonNull ConstraintLayout secondRankParent,
      @NonNull SecondRankLightingTextView secondRankTitle,
      @NonNull AvatarHeadgearView thirdHeadFrame, @NonNull AvatarImageView thirdHeadIcon,
      @NonNull ConstraintLayout thirdHeadIconParent, @NonNull LibxImageView thirdHeadRing,
      @NonNull ConstraintLayout thirdRankActive, @NonNull ConstraintLayout thirdRankContentParent,
      @NonNull LibxImageView thirdRankHotIcon, @NonNull LibxTextView thirdRankHotNumber,
      @NonNull ConstraintLayout thirdRankHotParent,
      @NonNull LottieAnimationView thirdRankLottieAnimationView,
      @NonNull ConstraintLayout thirdRankParent,
      @NonNull ThirdRankLightingTextView thirdRankTitle,
      @NonNull ConstraintLayout topHeaderView) {
    // Each assignment copies a reference, not a view, so the fields point at the live views in the
    // tree passed to bind.
    this.rootView = rootView;
    this.firstHeadFrame = firstHeadFrame;
    this.firstHeadIcon = firstHeadIcon;
    this.firstHeadIconParent = firstHeadIconParent;
    this.firstHeadRing = firstHeadRing;
    this.firstRankActive = firstRankActive;
    this.firstRankContentParent = firstRankContentParent;
    this.firstRankHotIcon = firstRankHotIcon;
    this.firstRankHotNumber = firstRankHotNumber;
    this.firstRankHotParent = firstRankHotParent;
    this.firstRankLottieAnimationView = firstRankLottieAnimationView;
    this.firstRankParent = firstRankParent;
    this.firstRankTitle = firstRankTitle;
    this.headerEmptyView = headerEmptyView;
    this.headerEmptyViewContent = headerEmptyViewContent;
    this.ivWealthLv1 = ivWealthLv1;
    this.ivWealthLv2 = ivWealthLv2;
    this.ivWealthLv3 = ivWealthLv3;
    this.secondHeadFrame = secondHeadFrame;
    this.secondHeadIcon = secondHeadIcon;
    this.secondHeadIconParent = secondHeadIconParent;
    this.secondHeadRing = secondHeadRing;
    this.secondRankActive = secondRankActive;
    this.secondRankContentParent = secondRankContentParent;
    this.secondRankHotIcon = secondRankHotIcon;
    this.secondRankHotNumber = secondRankHotNumber;
    this.secondRankHotParent = secondRankHotParent;
    this.secondRankLottieAnimationView = secondRankLottieAnimationView;
    this.secondRankParent = secondRankParent;
    this.secondRankTitle = secondRankTitle;
    this.thirdHeadFrame = thirdHeadFrame;
    this.thirdHeadIcon = thirdHeadIcon;
    this.thirdHeadIconParent = thirdHeadIconParent;
    this.thirdHeadRing = thirdHeadRing;
    this.thirdRankActive = thirdRankActive;
    this.thirdRankContentParent = thirdRankContentParent;
    this.thirdRankHotIcon = thirdRankHotIcon;
    this.thirdRankHotNumber = thirdRankHotNumber;
    this.thirdRankHotParent = thirdRankHotParent;
    this.thirdRankLottieAnimationView = thirdRankLottieAnimationView;
    this.thirdRankParent = thirdRankParent;
    this.thirdRankTitle = thirdRankTitle;
    this.topHeaderView = topHeaderView;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * layout-specific methods on the root without a cast. Every call returns the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, the inflater cannot build layout params from
   * the root element's layout_ attributes, so the caller must supply params when adding the
   * returned root to a container.
   */
  @NonNull
  public static GalvavikFragmentRankVipHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. A true attachToParent needs a non-null parent,
   * because the parent is used directly to add the root.
   */
  @NonNull
  public static GalvavikFragmentRankVipHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root. If true were passed,
    // inflate would return the parent, and bind would then search and cast the parent instead of
    // the header. The parent is still passed so that the root gets layout params generated from
    // the parent's type.
    View root = inflater.inflate(R.layout.galvavik_fragment_rank_vip_header_view, parent, false);
    // Adding the view here, after inflation, gives the same attached result as attachToRoot true
    // while keeping root pointed at the header itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a lookup fails, the inflated root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose children carry these ids, not only on one built by inflate. Lookups
   * run through ViewBindings.findChildViewById, which searches beneath rootView. Each result is
   * assigned to a typed local, so a view with the right id but the wrong class fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static GalvavikFragmentRankVipHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block splits the two outcomes. Success returns from inside it, so control
    // reaches the code after the block only through a break, with id holding the id that failed.
    // When several views are missing, only the first in this order is reported. For example, if
    // firstHeadIcon and topHeaderView are both absent, the exception names firstHeadIcon.
    missingId: {
      // The id is assigned before each lookup, not inside the call, so that after a break it still
      // names the view that failed.
      id = R.id.firstHeadFrame;
      AvatarHeadgearView firstHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadFrame == null) {
        break missingId;
      }

      id = R.id.firstHeadIcon;
      AvatarImageView firstHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIcon == null) {
        break missingId;
      }

      id = R.id.firstHeadIconParent;
      ConstraintLayout firstHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIconParent == null) {
        break missingId;
      }

      id = R.id.firstHeadRing;
      LibxImageView firstHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadRing == null) {
        break missingId;
      }

      id = R.id.firstRankActive;
      ConstraintLayout firstRankActive = ViewBindings.findChildViewById(rootView, id);
      if (firstRankActive == null) {
        break missingId;
      }

      id = R.id.firstRankContentParent;
      ConstraintLayout firstRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankContentParent == null) {
        break missingId;
      }

      id = R.id.firstRankHotIcon;
      LibxImageView firstRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotIcon == null) {
        break missingId;
      }

      id = R.id.firstRankHotNumber;
      LibxTextView firstRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotNumber == null) {
        break missingId;
      }

      id = R.id.firstRankHotParent;
      ConstraintLayout firstRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotParent == null) {
        break missingId;
      }

      id = R.id.firstRankLottieAnimationView;
      LottieAnimationView firstRankLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (firstRankLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.firstRankParent;
      ConstraintLayout firstRankParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankParent == null) {
        break missingId;
      }

      id = R.id.firstRankTitle;
      FirstRankLightingTextView firstRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstRankTitle == null) {
        break missingId;
      }

      id = R.id.headerEmptyView;
      ConstraintLayout headerEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (headerEmptyView == null) {
        break missingId;
      }

      id = R.id.headerEmptyViewContent;
      LibxTextView headerEmptyViewContent = ViewBindings.findChildViewById(rootView, id);
      if (headerEmptyViewContent == null) {
        break missingId;
      }

      // Here the R.id constant keeps the layout's snake-case name while the local and field use
      // camel case. The error message after the block therefore shows iv_wealth_lv1.
      id = R.id.iv_wealth_lv1;
      LibxFrescoImageView ivWealthLv1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLv1 == null) {
        break missingId;
      }

      id = R.id.iv_wealth_lv2;
      LibxFrescoImageView ivWealthLv2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLv2 == null) {
        break missingId;
      }

      id = R.id.iv_wealth_lv3;
      LibxFrescoImageView ivWealthLv3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLv3 == null) {
        break missingId;
      }

      // The second group begins here and follows the first group's order exactly. The two
      // sequences must stay in step with the field and constructor order.
      id = R.id.secondHeadFrame;
      AvatarHeadgearView secondHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadFrame == null) {
        break missingId;
      }

      id = R.id.secondHeadIcon;
      AvatarImageView secondHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIcon == null) {
        break missingId;
      }

      id = R.id.secondHeadIconParent;
      ConstraintLayout secondHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIconParent == null) {
        break missingId;
      }

      id = R.id.secondHeadRing;
      LibxImageView secondHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadRing == null) {
        break missingId;
      }

      id = R.id.secondRankActive;
      ConstraintLayout secondRankActive = ViewBindings.findChildViewById(rootView, id);
      if (secondRankActive == null) {
        break missingId;
      }

      id = R.id.secondRankContentParent;
      ConstraintLayout secondRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankContentParent == null) {
        break missingId;
      }

      id = R.id.secondRankHotIcon;
      LibxImageView secondRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotIcon == null) {
        break missingId;
      }

      id = R.id.secondRankHotNumber;
      LibxTextView secondRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotNumber == null) {
        break missingId;
      }

      id = R.id.secondRankHotParent;
      ConstraintLayout secondRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotParent == null) {
        break missingId;
      }

      id = R.id.secondRankLottieAnimationView;
      LottieAnimationView secondRankLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (secondRankLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.secondRankParent;
      ConstraintLayout secondRankParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankParent == null) {
        break missingId;
      }

      id = R.id.secondRankTitle;
      SecondRankLightingTextView secondRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondRankTitle == null) {
        break missingId;
      }

      // The third group begins here and again follows the same twelve-step order.
      id = R.id.thirdHeadFrame;
      AvatarHeadgearView thirdHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadFrame == null) {
        break missingId;
      }

      id = R.id.thirdHeadIcon;
      AvatarImageView thirdHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIcon == null) {
        break missingId;
      }

      id = R.id.thirdHeadIconParent;
      ConstraintLayout thirdHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIconParent == null) {
        break missingId;
      }

      id = R.id.thirdHeadRing;
      LibxImageView thirdHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadRing == null) {
        break missingId;
      }

      id = R.id.thirdRankActive;
      ConstraintLayout thirdRankActive = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankActive == null) {
        break missingId;
      }

      id = R.id.thirdRankContentParent;
      ConstraintLayout thirdRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankContentParent == null) {
        break missingId;
      }

      id = R.id.thirdRankHotIcon;
      LibxImageView thirdRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotIcon == null) {
        break missingId;
      }

      id = R.id.thirdRankHotNumber;
      LibxTextView thirdRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotNumber == null) {
        break missingId;
      }

      id = R.id.thirdRankHotParent;
      ConstraintLayout thirdRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotParent == null) {
        break missingId;
      }

      id = R.id.thirdRankLottieAnimationView;
      LottieAnimationView thirdRankLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.thirdRankParent;
      ConstraintLayout thirdRankParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankParent == null) {
        break missingId;
      }

      id = R.id.thirdRankTitle;
      ThirdRankLightingTextView thirdRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankTitle == null) {
        break missingId;
      }

      // If this check passes, all forty-two views exist, so the constructor below never receives a
      // null.
      id = R.id.topHeaderView;
      ConstraintLayout topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // ConstraintLayout but still holds all the ids therefore fails here with a
      // ClassCastException, not a missing-view error.
      return new GalvavikFragmentRankVipHeaderViewBinding((ConstraintLayout) rootView,
          firstHeadFrame, firstHeadIcon, firstHeadIconParent, firstHeadRing, firstRankActive,
          firstRankContentParent, firstRankHotIcon, firstRankHotNumber, firstRankHotParent,
          firstRankLottieAnimationView, firstRankParent, firstRankTitle, headerEmptyView,
          headerEmptyViewContent, ivWealthLv1, ivWealthLv2, ivWealthLv3, secondHeadFrame,
          secondHeadIcon, secondHeadIconParent, secondHeadRing, secondRankActive,
          secondRankContentParent, secondRankHotIcon, secondRankHotNumber, secondRankHotParent,
          secondRankLottieAnimationView, secondRankParent, secondRankTitle, thirdHeadFrame,
          thirdHeadIcon, thirdHeadIconParent, thirdHeadRing, thirdRankActive,
          thirdRankContentParent, thirdRankHotIcon, thirdRankHotNumber, thirdRankHotParent,
          thirdRankLottieAnimationView, thirdRankParent, thirdRankTitle, topHeaderView);
    }
    // The resource name has the form package:type/entry, and it uses the XML id, not the field
    // name. For example, a missing iv_wealth_lv1 is reported as
    // com.galvavik.android:id/iv_wealth_lv1, not as ivWealthLv1.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix and the resource name are joined with concat. The exception is thrown in
    // place of returning null, so callers of bind and inflate never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
