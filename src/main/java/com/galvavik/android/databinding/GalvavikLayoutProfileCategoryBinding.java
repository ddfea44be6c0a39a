/*
 * Binds the profile category layout: a LibxLinearLayout root holding two tabs, each with a frame,
 * a text label and a PAGView animation, plus an RtlViewPager. The inflate overloads create the
 * tree from galvavik_layout_profile_category and call bind. bind resolves the seven child ids in a
 * fixed order and either returns the binding or throws, naming the first one it could not find.
 * Each field refers to a view inside the inflated tree; the binding creates none of them itself.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

public final class GalvavikLayoutProfileCategoryBinding implements ViewBinding {
  /**
   * getRoot returns this field with its concrete LibxLinearLayout type, which is the same object
   * bind received.
   */
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final PAGView animAbout;

  @NonNull
  public final PAGView animFeed;

  @NonNull
  public final FrameLayout flAbout;

  @NonNull
  public final FrameLayout flFeed;

  @NonNull
  public final LibxTextView tabAbout;

  @NonNull
  public final LibxTextView tabFeed;

  @NonNull
  public final RtlViewPager viewPager;

  private GalvavikLayoutProfileCategoryBinding(@NonNull LibxLinearLayout rootView,
      @NonNull PAGView animAbout, @NonNull PAGView animFeed, @NonNull FrameLayout flAbout,
      @NonNull FrameLayout flFeed, @NonNull LibxTextView tabAbout, @NonNull LibxTextView tabFeed,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.animAbout = animAbout;
    this.animFeed = animFeed;
    this.flAbout = flAbout;
    this.flFeed = flFeed;
    this.tabAbout = tabAbout;
    this.tabFeed = tabFeed;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutProfileCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutProfileCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's root rather than the parent. A given
    // parent only supplies layout params, and attaching happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_layout_profile_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutProfileCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, and a null result breaks out of this block. For
    // example, if fl_about is missing, animAbout and animFeed were already found, id holds
    // fl_about, and the message names it.
    missingId: {
      id = ResourceIds.anim_about;
      // Assigning the generic result to a PAGView local means a view with this id but another
      // class throws ClassCastException instead of breaking out.
      PAGView animAbout = ViewBindings.findChildViewById(rootView, id);
      if (animAbout == null) {
        break missingId;
      }

      id = ResourceIds.anim_feed;
      PAGView animFeed = ViewBindings.findChildViewById(rootView, id);
      if (animFeed == null) {
        break missingId;
      }

      id = ResourceIds.fl_about;
      FrameLayout flAbout = ViewBindings.findChildViewById(rootView, id);
      if (flAbout == null) {
        break missingId;
      }

      id = ResourceIds.fl_feed;
      FrameLayout flFeed = ViewBindings.findChildViewById(rootView, id);
      if (flFeed == null) {
        break missingId;
      }

      id = ResourceIds.tab_about;
      LibxTextView tabAbout = ViewBindings.findChildViewById(rootView, id);
      if (tabAbout == null) {
        break missingId;
      }

      id = ResourceIds.tab_feed;
      LibxTextView tabFeed = ViewBindings.findChildViewById(rootView, id);
      if (tabFeed == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the root is cast here, so a
      // non-LibxLinearLayout root fails at this point.
      return new GalvavikLayoutProfileCategoryBinding((LibxLinearLayout) rootView, animAbout,
          animFeed, flAbout, flFeed, tabAbout, tabFeed, viewPager);
    }
    // Runs only after a break; the id left in id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
