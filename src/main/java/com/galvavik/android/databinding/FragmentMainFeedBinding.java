/*
 * Binds the views of the fragment_main_feed layout to typed, final fields so callers reach each
 * one without repeated ID lookups. Both inflate overloads inflate the layout and then call bind; a
 * caller that already holds an inflated root can call bind directly. bind looks up every required
 * child by resource ID in a fixed order and builds the binding only when all lookups succeed;
 * otherwise it throws and names the first ID it could not find. The root view fills two fields,
 * rootView and idMainFragmentFeed, so getRoot and idMainFragmentFeed return the same object.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.views.SquareProgressBar;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.widget.viewpager.LibxViewPager;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null and fixed for the life of the binding.
 */
public final class FragmentMainFeedBinding implements ViewBinding {
  /**
   * Holds the inflated layout's root, which getRoot returns; it is the same object as
   * idMainFragmentFeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView animFollow;

  @NonNull
  public final PAGView animHot;

  @NonNull
  public final PAGView animNew;

  @NonNull
  public final XTextView btnRetry;

  @NonNull
  public final LibxConstraintLayout clPublishState;

  @NonNull
  public final FrameLayout flEffect;

  @NonNull
  public final FrameLayout flFollow;

  @NonNull
  public final FrameLayout flHot;

  @NonNull
  public final FrameLayout flNew;

  @NonNull
  public final XFrameLayout idFlNotify;

  /**
   * bind never looks this view up; it casts the root passed to bind, so this field and rootView
   * hold one object.
   */
  @NonNull
  public final ConstraintLayout idMainFragmentFeed;

  /**
   * Declared as a plain View, so any view class carrying this ID passes the lookup.
   */
  @NonNull
  public final View idRed;

  @NonNull
  public final LinearLayout idTabLayout;

  @NonNull
  public final XImageView idTbActionCreateFeed;

  @NonNull
  public final XImageView idTbActionNotify;

  @NonNull
  public final LinearLayout idTitleBar;

  @NonNull
  public final LibxViewPager idViewPager;

  @NonNull
  public final XImageView ivClose;

  @NonNull
  public final LibxFrescoImageView ivFeedPic;

  @NonNull
  public final LibxView ivMask;

  @NonNull
  public final XImageView ivPubState;

  @NonNull
  public final PAGView pagViewPublish;

  @NonNull
  public final SquareProgressBar progressBar;

  @NonNull
  public final LibxTextView tabFollow;

  @NonNull
  public final LibxTextView tabHot;

  @NonNull
  public final LibxTextView tabNew;

  @NonNull
  public final XTextView tvProgress;

  @NonNull
  public final XTextView tvPublishTips;

  /**
   * Only bind calls this, and only after every argument has been checked non-null. The parameter
   * order must match the call in bind. Swapping two arguments of the same type, such as flFollow
   * and flHot, would still compile but would put the views in the wrong fields.
   */
  private FragmentMainFeedBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView animFollow,
      @NonNull PAGView animHot, @NonNull PAGView animNew, @NonNull XTextView btnRetry,
      @NonNull LibxConstraintLayout clPublishState, @NonNull FrameLayout flEffect,
      @NonNull FrameLayout flFollow, @NonNull FrameLayout flHot, @NonNull FrameLayout flNew,
      @NonNull XFrameLayout idFlNotify, @NonNull ConstraintLayout idMainFragmentFeed,
      @NonNull View idRed, @NonNull LinearLayout idTabLayout,
      @NonNull XImageView idTbActionCreateFeed, @NonNull XImageView idTbActionNotify,
      @NonNull LinearLayout idTitleBar, @NonNull LibxViewPager idViewPager,
      @NonNull XImageView ivClose, @NonNull LibxFrescoImageView ivFeedPic,
      @NonNull LibxView ivMask, @NonNull XImageView ivPubState, @NonNull PAGView pagViewPublish,
      @NonNull SquareProgressBar progressBar, @NonNull LibxTextView tabFollow,
      @NonNull LibxTextView tabHot, @NonNull LibxTextView tabNew, @NonNull XTextView tvProgress,
      @NonNull XTextView tvPublishTips) {
    this.rootView = rootView;
    this.animFollow = animFollow;
    this.animHot = animHot;
    this.animNew = animNew;
    this.btnRetry = btnRetry;
    this.clPublishState = clPublishState;
    this.flEffect = flEffect;
    this.flFollow = flFollow;
    this.flHot = flHot;
    this.flNew = flNew;
    this.idFlNotify = idFlNotify;
    this.idMainFragmentFeed = idMainFragmentFeed;
    this.idRed = idRed;
    this.idTabLayout = idTabLayout;
    this.idTbActionCreateFeed = idTbActionCreateFeed;
    this.idTbActionNotify = idTbActionNotify;
    this.idTitleBar = idTitleBar;
    this.idViewPager = idViewPager;
    this.ivClose = ivClose;
    this.ivFeedPic = ivFeedPic;
    this.ivMask = ivMask;
    this.ivPubState = ivPubState;
    this.pagViewPublish = pagViewPublish;
    this.progressBar = progressBar;
    this.tabFollow = tabFollow;
    this.tabHot = tabHot;
    this.tabNew = tabNew;
    this.tvProgress = tvProgress;
    this.tvPublishTips = tvPublishTips;
  }

  /**
   * Meets the ViewBinding contract by handing back the layout's root ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the root's layout_* attributes, and the returned
   * root is detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMainFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root, and bind would then search the wrong view. Passing parent still
    // lets the root's layout params be built for that parent.
    View root = inflater.inflate(ResourceLayouts.fragment_main_feed, parent, false);
    // Attaching is done here by hand instead. attachToParent set to true needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required ID. rootView must be a
   * ConstraintLayout, because it is cast to one both for idMainFragmentFeed and for the
   * constructor call.
   */
  @NonNull
  public static FragmentMainFeedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the last ID tried. For example, if anim_follow and anim_hot are found but
    // anim_new is not, the break happens while id equals anim_new, so the message names anim_new
    // and no later view is searched.
    missingId: {
      id = ResourceIds.anim_follow;
      PAGView animFollow = ViewBindings.findChildViewById(rootView, id);
      if (animFollow == null) {
        break missingId;
      }

      id = ResourceIds.anim_hot;
      PAGView animHot = ViewBindings.findChildViewById(rootView, id);
      if (animHot == null) {
        break missingId;
      }

      id = ResourceIds.anim_new;
      PAGView animNew = ViewBindings.findChildViewById(rootView, id);
      if (animNew == null) {
        break missingId;
      }

      id = ResourceIds.btn_retry;
      XTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = ResourceIds.cl_publish_state;
      LibxConstraintLayout clPublishState = ViewBindings.findChildViewById(rootView, id);
      if (clPublishState == null) {
        break missingId;
      }

      id = ResourceIds.fl_effect;
      FrameLayout flEffect = ViewBindings.findChildViewById(rootView, id);
      if (flEffect == null) {
        break missingId;
      }

      id = ResourceIds.fl_follow;
      FrameLayout flFollow = ViewBindings.findChildViewById(rootView, id);
      if (flFollow == null) {
        break missingId;
      }

      id = ResourceIds.fl_hot;
      FrameLayout flHot = ViewBindings.findChildViewById(rootView, id);
      if (flHot == null) {
        break missingId;
      }

      id = ResourceIds.fl_new;
      FrameLayout flNew = ViewBindings.findChildViewById(rootView, id);
      if (flNew == null) {
        break missingId;
      }

      id = ResourceIds.id_fl_notify;
      XFrameLayout idFlNotify = ViewBindings.findChildViewById(rootView, id);
      if (idFlNotify == null) {
        break missingId;
      }

      // No lookup takes place here, so there is no null check. A root that is not a
      // ConstraintLayout gets past the ten earlier lookups and then fails at this cast with a
      // ClassCastException, not the missing-view exception.
      ConstraintLayout idMainFragmentFeed = (ConstraintLayout) rootView;

      id = ResourceIds.id_red;
      View idRed = ViewBindings.findChildViewById(rootView, id);
      if (idRed == null) {
        break missingId;
      }

      id = ResourceIds.id_tab_layout;
      LinearLayout idTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = ResourceIds.id_tb_action_create_feed;
      XImageView idTbActionCreateFeed = ViewBindings.findChildViewById(rootView, id);
      if (idTbActionCreateFeed == null) {
        break missingId;
      }

      id = ResourceIds.id_tb_action_notify;
      XImageView idTbActionNotify = ViewBindings.findChildViewById(rootView, id);
      if (idTbActionNotify == null) {
        break missingId;
      }

      id = ResourceIds.id_title_bar;
      LinearLayout idTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBar == null) {
        break missingId;
      }

      id = ResourceIds.id_view_pager;
      LibxViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
      if (idViewPager == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      XImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.iv_feed_pic;
      LibxFrescoImageView ivFeedPic = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedPic == null) {
        break missingId;
      }

      id = ResourceIds.iv_mask;
      LibxView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = ResourceIds.iv_pub_state;
      XImageView ivPubState = ViewBindings.findChildViewById(rootView, id);
      if (ivPubState == null) {
        break missingId;
      }

      id = ResourceIds.pag_view_publish;
      PAGView pagViewPublish = ViewBindings.findChildViewById(rootView, id);
      if (pagViewPublish == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      SquareProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.tab_follow;
      LibxTextView tabFollow = ViewBindings.findChildViewById(rootView, id);
      if (tabFollow == null) {
        break missingId;
      }

      id = ResourceIds.tab_hot;
      LibxTextView tabHot = ViewBindings.findChildViewById(rootView, id);
      if (tabHot == null) {
        break missingId;
      }

      id = ResourceIds.tab_new;
      LibxTextView tabNew = ViewBindings.findChildViewById(rootView, id);
      if (tabNew == null) {
        break missingId;
      }

      id = ResourceIds.tv_progress;
      XTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ResourceIds.tv_publish_tips;
      XTextView tvPublishTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTips == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again because the
      // constructor takes it as a ConstraintLayout.
      return new FragmentMainFeedBinding((ConstraintLayout) rootView, animFollow, animHot, animNew,
          btnRetry, clPublishState, flEffect, flFollow, flHot, flNew, idFlNotify,
          idMainFragmentFeed, idRed, idTabLayout, idTbActionCreateFeed, idTbActionNotify, idTitleBar,
          idViewPager, ivClose, ivFeedPic, ivMask, ivPubState, pagViewPublish, progressBar,
          tabFollow, tabHot, tabNew, tvProgress, tvPublishTips);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and both inflate overloads need no
    // throws clause, and a layout missing any required view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
