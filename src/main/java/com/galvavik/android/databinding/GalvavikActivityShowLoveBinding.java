/*
 * Collects the views of the show-love screen into one object. inflate() builds the tree,
 * optionally adds it to a parent and passes it to bind(). bind() checks each child in a fixed
 * order and either throws on the first missing ID or passes all of them to the constructor. The
 * fields hold the same view objects that sit in the tree, so changes made through a field show on
 * screen. No field is reassigned after construction.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Holds the eighteen child views of layout galvavik_activity_show_love plus its ConstraintLayout
 * root. The private constructor is reached only from bind, after every lookup has returned
 * non-null.
 */
public final class GalvavikActivityShowLoveBinding implements ViewBinding {
  /**
   * Returned by getRoot() as a ConstraintLayout, narrowing ViewBinding's View return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerParentView;

  @NonNull
  public final ConstraintLayout coupleAnimationView;

  @NonNull
  public final LottieAnimationView coupleLottieAnimationBgView;

  @NonNull
  public final LottieAnimationView coupleLottieAnimationContentView;

  @NonNull
  public final LibxImageView coupleNestToolsIcon;

  @NonNull
  public final ConstraintLayout coupleNestToolsParent;

  @NonNull
  public final ConstraintLayout coupleRedBGView;

  @NonNull
  public final LibxFrescoImageView coupleRingView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final AvatarImageView leftHeadView;

  /**
   * Declared as plain View, so any view class with ID line_view binds here without a cast failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LottieAnimationView lottieAnimationViewBg;

  @NonNull
  public final AvatarImageView rightHeadView;

  @NonNull
  public final XImageView showLoveBackIcon;

  @NonNull
  public final ConstraintLayout showLoveBgView;

  @NonNull
  public final LibxTextView showLoveTitle;

  @NonNull
  public final ConstraintLayout showLoveToolbar;

  @NonNull
  public final ConstraintLayout topHeadView;

  /**
   * Argument order in bind() must follow this list exactly. Eight child parameters share
   * ConstraintLayout, three share LottieAnimationView and two share AvatarImageView, so a swap
   * within one of these groups would still compile but bind the wrong views.
   */
  private GalvavikActivityShowLoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerParentView, @NonNull ConstraintLayout coupleAnimationView,
      @NonNull LottieAnimationView coupleLottieAnimationBgView,
      @NonNull LottieAnimationView coupleLottieAnimationContentView,
      @NonNull LibxImageView coupleNestToolsIcon, @NonNull ConstraintLayout coupleNestToolsParent,
      @NonNull ConstraintLayout coupleRedBGView, @NonNull LibxFrescoImageView coupleRingView,
      @NonNull ConstraintLayout fragmentContainer, @NonNull AvatarImageView leftHeadView,
      @NonNull View lineView, @NonNull LottieAnimationView lottieAnimationViewBg,
      @NonNull AvatarImageView rightHeadView, @NonNull XImageView showLoveBackIcon,
      @NonNull ConstraintLayout showLoveBgView, @NonNull LibxTextView showLoveTitle,
      @NonNull ConstraintLayout showLoveToolbar, @NonNull ConstraintLayout topHeadView) {
    this.rootView = rootView;
    this.centerParentView = centerParentView;
    this.coupleAnimationView = coupleAnimationView;
    this.coupleLottieAnimationBgView = coupleLottieAnimationBgView;
    this.coupleLottieAnimationContentView = coupleLottieAnimationContentView;
    this.coupleNestToolsIcon = coupleNestToolsIcon;
    this.coupleNestToolsParent = coupleNestToolsParent;
    this.coupleRedBGView = coupleRedBGView;
    this.coupleRingView = coupleRingView;
    this.fragmentContainer = fragmentContainer;
    this.leftHeadView = leftHeadView;
    this.lineView = lineView;
    this.lottieAnimationViewBg = lottieAnimationViewBg;
    this.rightHeadView = rightHeadView;
    this.showLoveBackIcon = showLoveBackIcon;
    this.showLoveBgView = showLoveBgView;
    this.showLoveTitle = showLoveTitle;
    this.showLoveToolbar = showLoveToolbar;
    this.topHeadView = topHeadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityShowLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is not attached, and its layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityShowLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root itself. Passing parent still
    // lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.galvavik_activity_show_love, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after any attach, so a missing view throws while the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityShowLoveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skipping the return, with id still set to the ID
    // that failed.
    missingId: {
      id = R.id.center_parent_view;
      ConstraintLayout centerParentView = ViewBindings.findChildViewById(rootView, id);
      if (centerParentView == null) {
        break missingId;
      }

      id = R.id.couple_animation_view;
      ConstraintLayout coupleAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (coupleAnimationView == null) {
        break missingId;
      }

      id = R.id.couple_lottie_animation_bg_view;
      // The generic result is cast on assignment, so a view under this ID that is not a
      // LottieAnimationView throws ClassCastException here, not the missing-view exception.
      LottieAnimationView coupleLottieAnimationBgView = ViewBindings.findChildViewById(rootView, id);
      if (coupleLottieAnimationBgView == null) {
        break missingId;
      }

      id = R.id.couple_lottie_animation_content_view;
      LottieAnimationView coupleLottieAnimationContentView = ViewBindings.findChildViewById(rootView, id);
      if (coupleLottieAnimationContentView == null) {
        break missingId;
      }

      id = R.id.couple_nest_tools_icon;
      LibxImageView coupleNestToolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (coupleNestToolsIcon == null) {
        break missingId;
      }

      id = R.id.couple_nest_tools_parent;
      ConstraintLayout coupleNestToolsParent = ViewBindings.findChildViewById(rootView, id);
      if (coupleNestToolsParent == null) {
        break missingId;
      }

      // The lookup uses R.id.couple_red_b_g_view; renaming the field coupleRedBGView does not
      // change which view is found.
      id = R.id.couple_red_b_g_view;
      ConstraintLayout coupleRedBGView = ViewBindings.findChildViewById(rootView, id);
      if (coupleRedBGView == null) {
        break missingId;
      }

      id = R.id.couple_ring_view;
      LibxFrescoImageView coupleRingView = ViewBindings.findChildViewById(rootView, id);
      if (coupleRingView == null) {
        break missingId;
      }

      // The same R.id.fragment_container constant is used by the charm level binding; each lookup
      // searches only beneath the rootView passed in, so the two layouts do not interfere.
      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.left_head_view;
      AvatarImageView leftHeadView = ViewBindings.findChildViewById(rootView, id);
      if (leftHeadView == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Like every lookup here, null only means no view with this ID exists beneath rootView,
      // since the declared View type accepts any class.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view_bg;
      LottieAnimationView lottieAnimationViewBg = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewBg == null) {
        break missingId;
      }

      id = R.id.right_head_view;
      AvatarImageView rightHeadView = ViewBindings.findChildViewById(rootView, id);
      if (rightHeadView == null) {
        break missingId;
      }

      id = R.id.show_love_back_icon;
      XImageView showLoveBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (showLoveBackIcon == null) {
        break missingId;
      }

      id = R.id.show_love_bg_view;
      ConstraintLayout showLoveBgView = ViewBindings.findChildViewById(rootView, id);
      if (showLoveBgView == null) {
        break missingId;
      }

      id = R.id.show_love_title;
      LibxTextView showLoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (showLoveTitle == null) {
        break missingId;
      }

      id = R.id.show_love_toolbar;
      ConstraintLayout showLoveToolbar = ViewBindings.findChildViewById(rootView, id);
      if (showLoveToolbar == null) {
        break missingId;
      }

      // topHeadView is the last lookup, so reaching the return means all eighteen children were
      // found.
      id = R.id.top_head_view;
      ConstraintLayout topHeadView = ViewBindings.findChildViewById(rootView, id);
      if (topHeadView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; another root class throws ClassCastException here
      // after all the child lookups have succeeded.
      return new GalvavikActivityShowLoveBinding((ConstraintLayout) rootView, centerParentView,
          coupleAnimationView, coupleLottieAnimationBgView, coupleLottieAnimationContentView,
          coupleNestToolsIcon, coupleNestToolsParent, coupleRedBGView, coupleRingView,
          fragmentContainer, leftHeadView, lineView, lottieAnimationViewBg, rightHeadView,
          showLoveBackIcon, showLoveBgView, showLoveTitle, showLoveToolbar, topHeadView);
    }
    // Example: if right_head_view is absent, the twelve lookups before it succeed, id holds
    // R.id.right_head_view, and the message ends with package:id/right_head_view. Later missing
    // IDs are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
