/*
 * Wraps one inflated item layout so that callers reach its twenty-seven child views through typed
 * fields instead of repeated id lookups. Both inflate methods end in bind, and callers can also
 * pass an already inflated root straight to bind. bind looks each child up in a fixed order, stops
 * at the first one that is absent and reports it by resource name. Only when every lookup succeeds
 * does it call the private constructor, which stores the views as given. An instance keeps nothing
 * but these references, and getRoot returns the same view that bind received.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XEditText;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.velberio.VelbeRioView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binds the views of the ResourceIds2.galvavik_item_category_pretty_id layout, whose root must be a
 * ConstraintLayout. Every field is final and non-null once an instance exists, because bind builds
 * no instance while any listed view is absent.
 */
public final class GalvavikItemCategoryVelbeRioBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the very view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clCardTag;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * groupEmpty, groupSearch and groupSearchResult are ConstraintLayout Group helpers, which change
   * the visibility of every view they reference at once, so setting one of them can affect several
   * children of this layout together.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupSearch;

  @NonNull
  public final Group groupSearchResult;

  @NonNull
  public final LibxFrescoImageView ivBackground;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final XImageView ivSearch;

  /**
   * Read from the id pretty_id_in_use, not from an id matching the field name; likewise
   * velbeRioViewSearch, rvVelbeRio and tvVelbeRioCount come from pretty_id_view_search,
   * rv_pretty_id and tv_pretty_id_count, so trace those ids when looking for these views in the
   * layout.
   */
  @NonNull
  public final VelbeRioView velbeRioInUse;

  @NonNull
  public final VelbeRioView velbeRioViewSearch;

  @NonNull
  public final RecyclerView rvVelbeRio;

  @NonNull
  public final LibxTextView tvCancel;

  @NonNull
  public final LibxTextView tvChangeCard;

  @NonNull
  public final GradientTextView tvCoins;

  @NonNull
  public final LibxTextView tvCustomContent1;

  @NonNull
  public final LibxTextView tvCustomContent2;

  @NonNull
  public final LibxTextView tvCustomTitle;

  @NonNull
  public final LibxTextView tvEmpty;

  @NonNull
  public final LibxTextView tvInUsed;

  @NonNull
  public final LibxTextView tvOverTips;

  @NonNull
  public final LibxTextView tvVelbeRioCount;

  @NonNull
  public final LibxTextView tvRefresh;

  @NonNull
  public final LibxTextView tvSearchHasBeenUsed;

  @NonNull
  public final XEditText txtSearch;

  /**
   * Private, so bind is its only caller; many neighbouring parameters share a type (twelve are
   * LibxTextView), so a reordered argument list would still compile and silently swap fields.
   */
  private GalvavikItemCategoryVelbeRioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCardTag, @NonNull FrameLayout flSearch,
      @NonNull FlexboxLayout flexboxLayout, @NonNull Group groupEmpty, @NonNull Group groupSearch,
      @NonNull Group groupSearchResult, @NonNull LibxFrescoImageView ivBackground,
      @NonNull ImageView ivCoins, @NonNull ImageView ivEmpty, @NonNull ImageView ivRefresh,
      @NonNull XImageView ivSearch, @NonNull VelbeRioView velbeRioInUse,
      @NonNull VelbeRioView velbeRioViewSearch, @NonNull RecyclerView rvVelbeRio,
      @NonNull LibxTextView tvCancel, @NonNull LibxTextView tvChangeCard,
      @NonNull GradientTextView tvCoins, @NonNull LibxTextView tvCustomContent1,
      @NonNull LibxTextView tvCustomContent2, @NonNull LibxTextView tvCustomTitle,
      @NonNull LibxTextView tvEmpty, @NonNull LibxTextView tvInUsed,
      @NonNull LibxTextView tvOverTips, @NonNull LibxTextView tvVelbeRioCount,
      @NonNull LibxTextView tvRefresh, @NonNull LibxTextView tvSearchHasBeenUsed,
      @NonNull XEditText txtSearch) {
    this.rootView = rootView;
    this.clCardTag = clCardTag;
    this.flSearch = flSearch;
    this.flexboxLayout = flexboxLayout;
    this.groupEmpty = groupEmpty;
    this.groupSearch = groupSearch;
    this.groupSearchResult = groupSearchResult;
    this.ivBackground = ivBackground;
    this.ivCoins = ivCoins;
    this.ivEmpty = ivEmpty;
    this.ivRefresh = ivRefresh;
    this.ivSearch = ivSearch;
    this.velbeRioInUse = velbeRioInUse;
    this.velbeRioViewSearch = velbeRioViewSearch;
    this.rvVelbeRio = rvVelbeRio;
    this.tvCancel = tvCancel;
    this.tvChangeCard = tvChangeCard;
    this.tvCoins = tvCoins;
    this.tvCustomContent1 = tvCustomContent1;
    this.tvCustomContent2 = tvCustomContent2;
    this.tvCustomTitle = tvCustomTitle;
    this.tvEmpty = tvEmpty;
    this.tvInUsed = tvInUsed;
    this.tvOverTips = tvOverTips;
    this.tvVelbeRioCount = tvVelbeRioCount;
    this.tvRefresh = tvRefresh;
    this.tvSearchHasBeenUsed = tvSearchHasBeenUsed;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the layout
   * attributes on the XML root are dropped; use the three-argument form when the view will sit in
   * a known container.
   */
  @NonNull
  public static GalvavikItemCategoryVelbeRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemCategoryVelbeRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns this layout's own root rather
    // than the parent; passing parent still lets its layout params be generated for that root.
    View root = inflater.inflate(ResourceIds2.galvavik_item_category_pretty_id, parent, false);
    // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a required child throws only after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, not only by the inflate methods here, and returns a new
   * binding on each call; nothing is cached on the view.
   */
  @NonNull
  public static GalvavikItemCategoryVelbeRioBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    // A break leaves this block and skips the return, so control reaches the lines after it only
    // when a lookup came back null; later lookups are never tried, so just the first absent view
    // is reported even if several are missing.
    missingId: {
      id = ResourceIds.cl_card_tag;
      // findChildViewById is generic, so its result is cast to LinearLayout on assignment, and a
      // view carrying this id but of another class throws ClassCastException here instead of being
      // reported as missing. It searches only the root's descendants, so the root's own id never
      // counts as a match.
      LinearLayout clCardTag = ViewBindings.findChildViewById(rootView, id);
      if (clCardTag == null) {
        break missingId;
      }

      id = ResourceIds.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = ResourceIds.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = ResourceIds.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = ResourceIds.group_search;
      Group groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
        break missingId;
      }

      id = ResourceIds.group_search_result;
      Group groupSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchResult == null) {
        break missingId;
      }

      id = ResourceIds.iv_background;
      LibxFrescoImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_coins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = ResourceIds.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ResourceIds.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = ResourceIds.iv_search;
      XImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ResourceIds.pretty_id_in_use;
      VelbeRioView velbeRioInUse = ViewBindings.findChildViewById(rootView, id);
      if (velbeRioInUse == null) {
        break missingId;
      }

      id = ResourceIds.pretty_id_view_search;
      VelbeRioView velbeRioViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (velbeRioViewSearch == null) {
        break missingId;
      }

      id = ResourceIds.rv_pretty_id;
      RecyclerView rvVelbeRio = ViewBindings.findChildViewById(rootView, id);
      if (rvVelbeRio == null) {
        break missingId;
      }

      id = ResourceIds.tv_cancel;
      LibxTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tv_change_card;
      LibxTextView tvChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCard == null) {
        break missingId;
      }

      id = ResourceIds.tv_coins;
      GradientTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = ResourceIds.tv_custom_content1;
      LibxTextView tvCustomContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomContent1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_custom_content2;
      LibxTextView tvCustomContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomContent2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_custom_title;
      LibxTextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_empty;
      LibxTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ResourceIds.tv_in_used;
      LibxTextView tvInUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvInUsed == null) {
        break missingId;
      }

      id = ResourceIds.tvOverTips;
      LibxTextView tvOverTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_pretty_id_count;
      LibxTextView tvVelbeRioCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVelbeRioCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_refresh;
      LibxTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = ResourceIds.tv_search_has_been_used;
      LibxTextView tvSearchHasBeenUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHasBeenUsed == null) {
        break missingId;
      }

      id = ResourceIds.txt_search;
      XEditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new GalvavikItemCategoryVelbeRioBinding((ConstraintLayout) rootView, clCardTag,
          flSearch, flexboxLayout, groupEmpty, groupSearch, groupSearchResult, ivBackground,
          ivCoins, ivEmpty, ivRefresh, ivSearch, velbeRioInUse, velbeRioViewSearch, rvVelbeRio,
          tvCancel, tvChangeCard, tvCoins, tvCustomContent1, tvCustomContent2, tvCustomTitle,
          tvEmpty, tvInUsed, tvOverTips, tvVelbeRioCount, tvRefresh, tvSearchHasBeenUsed, txtSearch);
    }
    // getResourceName gives the qualified name in package:type/entry form; an id the resources do
    // not know makes this call throw Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // If only the search field is absent, id still holds ResourceIds.txt_search and the message
    // reads "Missing required view with ID: " followed by the package prefix and id/txt_search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
