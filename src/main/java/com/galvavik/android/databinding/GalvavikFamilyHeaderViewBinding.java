/*
 * Binds a header layout's view tree to typed fields so callers reach each child without their own
 * lookups. Either inflate overload builds the tree from the layout resource and hands its root to
 * bind, or a caller passes an existing root to bind directly. bind looks up twelve children in a
 * fixed order, stops at the first one that is absent and throws naming that id. When all are
 * present it wraps the included child in its own binding and returns an instance holding every
 * reference.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxImageView;

public final class GalvavikFamilyHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout familyBg;

  @NonNull
  public final LibxImageView familyRankSecondImg;

  @NonNull
  public final LibxImageView familyRankThirdImg;

  @NonNull
  public final LibxImageView familyTitleView;

  @NonNull
  public final View familyView1;

  @NonNull
  public final View familyView2;

  @NonNull
  public final View familyView3;

  @NonNull
  public final View familyView4;

  @NonNull
  public final View familyView5;

  @NonNull
  public final View familyView6;

  @NonNull
  public final View familyView7;

  /**
   * Holds a separate binding built over the included sub-layout's root, so that sub-layout's
   * children are reached through this object rather than through fields here.
   */
  @NonNull
  public final GalvavikRoomListTopScrollChildFamilyViewBinding includeView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private GalvavikFamilyHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout familyBg, @NonNull LibxImageView familyRankSecondImg,
      @NonNull LibxImageView familyRankThirdImg, @NonNull LibxImageView familyTitleView,
      @NonNull View familyView1, @NonNull View familyView2, @NonNull View familyView3,
      @NonNull View familyView4, @NonNull View familyView5, @NonNull View familyView6,
      @NonNull View familyView7,
      @NonNull GalvavikRoomListTopScrollChildFamilyViewBinding includeView) {
    this.rootView = rootView;
    this.familyBg = familyBg;
    this.familyRankSecondImg = familyRankSecondImg;
    this.familyRankThirdImg = familyRankThirdImg;
    this.familyTitleView = familyTitleView;
    this.familyView1 = familyView1;
    this.familyView2 = familyView2;
    this.familyView3 = familyView3;
    this.familyView4 = familyView4;
    this.familyView5 = familyView5;
    this.familyView6 = familyView6;
    this.familyView7 = familyView7;
    this.includeView = includeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static GalvavikFamilyHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root by hand when asked; either way the result comes from bind on that new root.
   */
  @NonNull
  public static GalvavikFamilyHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_family_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views under rootView. The
   * first absent id ends the search, so only one missing id is reported even if several are
   * absent.
   */
  @NonNull
  public static GalvavikFamilyHeaderViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = ResourceIds.family_bg;
      ConstraintLayout familyBg = ViewBindings.findChildViewById(rootView, id);
      if (familyBg == null) {
        break missingId;
      }

      id = ResourceIds.family_rank_second_img;
      LibxImageView familyRankSecondImg = ViewBindings.findChildViewById(rootView, id);
      if (familyRankSecondImg == null) {
        break missingId;
      }

      id = ResourceIds.family_rank_third_img;
      LibxImageView familyRankThirdImg = ViewBindings.findChildViewById(rootView, id);
      if (familyRankThirdImg == null) {
        break missingId;
      }

      id = ResourceIds.family_title_view;
      LibxImageView familyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (familyTitleView == null) {
        break missingId;
      }

      id = ResourceIds.family_view1;
      View familyView1 = ViewBindings.findChildViewById(rootView, id);
      if (familyView1 == null) {
        break missingId;
      }

      id = ResourceIds.family_view2;
      View familyView2 = ViewBindings.findChildViewById(rootView, id);
      if (familyView2 == null) {
        break missingId;
      }

      id = ResourceIds.family_view3;
      View familyView3 = ViewBindings.findChildViewById(rootView, id);
      if (familyView3 == null) {
        break missingId;
      }

      id = ResourceIds.family_view4;
      View familyView4 = ViewBindings.findChildViewById(rootView, id);
      if (familyView4 == null) {
        break missingId;
      }

      id = ResourceIds.family_view5;
      View familyView5 = ViewBindings.findChildViewById(rootView, id);
      if (familyView5 == null) {
        break missingId;
      }

      id = ResourceIds.family_view6;
      View familyView6 = ViewBindings.findChildViewById(rootView, id);
      if (familyView6 == null) {
        break missingId;
      }

      id = ResourceIds.family_view7;
      View familyView7 = ViewBindings.findChildViewById(rootView, id);
      if (familyView7 == null) {
        break missingId;
      }

      id = ResourceIds.include_view;
      // Found as a plain View because its type is set by the included layout's own root; its
      // children are resolved by the nested bind call below.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The nested bind may throw if the included layout lacks one of its own children, so a
      // failure can come from here even after all twelve lookups above succeeded.
      GalvavikRoomListTopScrollChildFamilyViewBinding binding_includeView = GalvavikRoomListTopScrollChildFamilyViewBinding.bind(includeView);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new GalvavikFamilyHeaderViewBinding((ConstraintLayout) rootView, familyBg,
          familyRankSecondImg, familyRankThirdImg, familyTitleView, familyView1, familyView2,
          familyView3, familyView4, familyView5, familyView6, familyView7, binding_includeView);
    }
    // Reached only after a break, with id still holding the lookup that failed. For example, if
    // family_view3 is absent, id is family_view3 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised so a missing child fails at bind time instead of later, when a null field would be
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
