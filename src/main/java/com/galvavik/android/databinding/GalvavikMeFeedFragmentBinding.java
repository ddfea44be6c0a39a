/*
 * Binds a ConstraintLayout-rooted layout with twelve required child views, among them a Barrier, a
 * plain View and a MeLibxSwipeRefreshLayout, plus one included layout kept as a nested binding.
 * inflate inflates the layout and passes the root to bind. bind resolves each ID in a fixed order
 * and throws at the first one it cannot find, so every public field of a returned instance is
 * non-null. The fields are final and set once in the private constructor, so they keep pointing at
 * the views found during bind even if the view tree changes later.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.me.ui.me.MeLibxSwipeRefreshLayout;
import com.galvavik.android.views.SquareProgressBar;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikMeFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnRetry;

  @NonNull
  public final LibxConstraintLayout clPublishState;

  @NonNull
  public final GalvavikItemMommentsMePublishHolderBinding idPublishPanel;

  @NonNull
  public final XImageView ivClose;

  @NonNull
  public final LibxFrescoImageView ivFeedPic;

  @NonNull
  public final LibxView ivMask;

  @NonNull
  public final XImageView ivPubState;

  @NonNull
  public final Barrier lineH;

  @NonNull
  public final SquareProgressBar progressBar;

  @NonNull
  public final MeLibxSwipeRefreshLayout recyclerViewFeed;

  @NonNull
  public final View space;

  @NonNull
  public final XTextView tvProgress;

  @NonNull
  public final XTextView tvPublishTips;

  private GalvavikMeFeedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnRetry, @NonNull LibxConstraintLayout clPublishState,
      @NonNull GalvavikItemMommentsMePublishHolderBinding idPublishPanel,
      @NonNull XImageView ivClose, @NonNull LibxFrescoImageView ivFeedPic, @NonNull LibxView ivMask,
      @NonNull XImageView ivPubState, @NonNull Barrier lineH, @NonNull SquareProgressBar progressBar,
      @NonNull MeLibxSwipeRefreshLayout recyclerViewFeed, @NonNull View space,
      @NonNull XTextView tvProgress, @NonNull XTextView tvPublishTips) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.clPublishState = clPublishState;
    this.idPublishPanel = idPublishPanel;
    this.ivClose = ivClose;
    this.ivFeedPic = ivFeedPic;
    this.ivMask = ivMask;
    this.ivPubState = ivPubState;
    this.lineH = lineH;
    this.progressBar = progressBar;
    this.recyclerViewFeed = recyclerViewFeed;
    this.space = space;
    this.tvProgress = tvProgress;
    this.tvPublishTips = tvPublishTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikMeFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikMeFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, not in the inflater; attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(ResourceIds2.galvavik_me_feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikMeFeedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block that gives one exit for every failed lookup. id is overwritten before each
    // lookup, so after a break it names the first missing view in the order from btn_retry to
    // tv_publish_tips.
    missingId: {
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

      id = ResourceIds.id_publish_panel;
      View idPublishPanel = ViewBindings.findChildViewById(rootView, id);
      if (idPublishPanel == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found. A view missing inside it
      // therefore throws from its own bind before later IDs here, such as iv_close, are checked.
      GalvavikItemMommentsMePublishHolderBinding binding_idPublishPanel = GalvavikItemMommentsMePublishHolderBinding.bind(idPublishPanel);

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

      id = ResourceIds.line_h;
      Barrier lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      SquareProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view_feed;
      MeLibxSwipeRefreshLayout recyclerViewFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeed == null) {
        break missingId;
      }

      id = ResourceIds.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // Several arguments share a type, such as the three XTextViews and the two XImageViews, so
      // swapping their order would still compile but would put the wrong views in the fields.
      return new GalvavikMeFeedFragmentBinding((ConstraintLayout) rootView, btnRetry,
          clPublishState, binding_idPublishPanel, ivClose, ivFeedPic, ivMask, ivPubState, lineH,
          progressBar, recyclerViewFeed, space, tvProgress, tvPublishTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
