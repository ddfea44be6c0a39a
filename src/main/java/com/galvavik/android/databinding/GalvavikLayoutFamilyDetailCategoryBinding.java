/*
 * Binds a layout with a LibxLinearLayout root holding two PAGViews, two FrameLayouts, two tab text
 * views and a ViewPager. inflate creates the root from the layout resource and may attach it, and
 * then bind resolves the seven children one at a time. Only when all seven exist does the private
 * constructor store them, so every public field of a returned instance is non-null. The first
 * child not found ends binding with an exception naming that child's resource.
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
import androidx.viewpager.widget.ViewPager;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

public final class GalvavikLayoutFamilyDetailCategoryBinding implements ViewBinding {
  /**
   * Root exposed through getRoot as a LibxLinearLayout.
   */
  @NonNull
  private final LibxLinearLayout rootView;

  /**
   * PAGView children are typed from the PAG library, so the views under anim_feed and anim_task
   * must be PAGView instances.
   */
  @NonNull
  public final PAGView animFeed;

  @NonNull
  public final PAGView animTask;

  @NonNull
  public final FrameLayout flFeed;

  @NonNull
  public final FrameLayout flTask;

  @NonNull
  public final LibxTextView tabFeed;

  @NonNull
  public final LibxTextView tabTask;

  /**
   * A plain androidx ViewPager, unlike the RtlViewPager used by the category layout.
   */
  @NonNull
  public final ViewPager viewPager;

  private GalvavikLayoutFamilyDetailCategoryBinding(@NonNull LibxLinearLayout rootView,
      @NonNull PAGView animFeed, @NonNull PAGView animTask, @NonNull FrameLayout flFeed,
      @NonNull FrameLayout flTask, @NonNull LibxTextView tabFeed, @NonNull LibxTextView tabTask,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.animFeed = animFeed;
    this.animTask = animTask;
    this.flFeed = flFeed;
    this.flTask = flTask;
    this.tabFeed = tabFeed;
    this.tabTask = tabTask;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutFamilyDetailCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller must add getRoot to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutFamilyDetailCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; the inflater never attaches it, and the addView
    // below does so only on request.
    View root = inflater.inflate(LayoutIds.galvavik_layout_family_detail_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutFamilyDetailCategoryBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run anim_feed, anim_task, fl_feed, fl_task, tab_feed, tab_task, view_pager; a root
      // missing all seven reports anim_feed.
      id = ResourceIds.anim_feed;
      PAGView animFeed = ViewBindings.findChildViewById(rootView, id);
      if (animFeed == null) {
        break missingId;
      }

      id = ResourceIds.anim_task;
      PAGView animTask = ViewBindings.findChildViewById(rootView, id);
      if (animTask == null) {
        break missingId;
      }

      id = ResourceIds.fl_feed;
      FrameLayout flFeed = ViewBindings.findChildViewById(rootView, id);
      if (flFeed == null) {
        break missingId;
      }

      // Reached after three finds; if fl_task is the first gap, the message names fl_task even
      // when later children are also absent.
      id = ResourceIds.fl_task;
      FrameLayout flTask = ViewBindings.findChildViewById(rootView, id);
      if (flTask == null) {
        break missingId;
      }

      id = ResourceIds.tab_feed;
      LibxTextView tabFeed = ViewBindings.findChildViewById(rootView, id);
      if (tabFeed == null) {
        break missingId;
      }

      id = ResourceIds.tab_task;
      LibxTextView tabTask = ViewBindings.findChildViewById(rootView, id);
      if (tabTask == null) {
        break missingId;
      }

      // Last lookup; a miss here means the first six were all found.
      id = ResourceIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All seven children are found before this cast, so a root that is not a LibxLinearLayout
      // fails only after the lookups.
      return new GalvavikLayoutFamilyDetailCategoryBinding((LibxLinearLayout) rootView, animFeed,
          animTask, flFeed, flTask, tabFeed, tabTask, viewPager);
    }
    // The name comes from the root's resources and replaces the bare integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
