/*
 * Binds the views of a half-screen layout into one object, so each view is reached through a typed
 * field instead of repeated lookups. Callers either call inflate, which builds the view tree and
 * passes its root to bind, or hand an already inflated root straight to bind. bind looks up
 * thirty-six descendant views by id in a fixed order. Only when all of them are found does it pass
 * them, with the root, to the private constructor; the first id that is absent stops the lookups
 * and is named in the thrown error. The resulting object holds no other state, and its references
 * never change after construction.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.view.LibxEditText;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XLibxTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.avatar.RingEffectPagView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

/**
 * Holds only final references, so an instance always reflects the tree it was bound to; binding
 * the same root twice yields two objects that point at the same view instances.
 */
public final class GalvavikFragmentHalfScreenShowLoveBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is matched to the ResourceIds entry of the same name, and its declared type
   * is what findChildViewById is asked to return; if the layout gives that id a different view
   * class, the implicit cast in bind fails with ClassCastException.
   */
  @NonNull
  public final XLibxTextView agreeBtn;

  @NonNull
  public final ConstraintLayout bottomParentView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout latterParentParentView;

  @NonNull
  public final ConstraintLayout latterParentView;

  @NonNull
  public final ConstraintLayout leftHeadParentView;

  @NonNull
  public final AvatarImageView leftHeadView;

  @NonNull
  public final UserNameGradientTextView leftNameView;

  /**
   * lineView and viewBackground are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LibxEditText loveContentView;

  @NonNull
  public final ScrollView loveContentViewScrollView;

  @NonNull
  public final ConstraintLayout loveParentView;

  @NonNull
  public final LibxTextView loveStatusBtn;

  @NonNull
  public final ConstraintLayout messageParentView;

  @NonNull
  public final PAGView pagAnimationViewBg;

  @NonNull
  public final XLibxTextView refuseBtn;

  @NonNull
  public final ConstraintLayout rightHeadParentView;

  @NonNull
  public final AvatarImageView rightHeadView;

  @NonNull
  public final UserNameGradientTextView rightNameView;

  @NonNull
  public final RingEffectPagView ringEffectPagView;

  @NonNull
  public final LibxFrescoImageView ringImageView;

  @NonNull
  public final XLibxTextView sendBtn;

  @NonNull
  public final LibxImageView showLoveBgIconView;

  @NonNull
  public final ConstraintLayout showLoveBgView;

  @NonNull
  public final LibxTextView showLoveTime;

  @NonNull
  public final LibxImageView timeLeftIcon;

  @NonNull
  public final ConstraintLayout timeParentView;

  @NonNull
  public final LibxImageView timeRightIcon;

  @NonNull
  public final LibxTextView tipsView;

  @NonNull
  public final ConstraintLayout topEmptyView;

  @NonNull
  public final ConstraintLayout topHeadView;

  @NonNull
  public final LibxImageView topLine;

  @NonNull
  public final ConstraintLayout topParentView;

  @NonNull
  public final LibxImageView topTitleIcon;

  /**
   * Despite its name this field is a LibxTextView, not a plain View; it is bound from
   * ResourceIds.view.
   */
  @NonNull
  public final LibxTextView view;

  @NonNull
  public final View viewBackground;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup;
   * the constructor just stores its arguments and does no checks of its own.
   */
  private GalvavikFragmentHalfScreenShowLoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLibxTextView agreeBtn, @NonNull ConstraintLayout bottomParentView,
      @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout latterParentParentView,
      @NonNull ConstraintLayout latterParentView, @NonNull ConstraintLayout leftHeadParentView,
      @NonNull AvatarImageView leftHeadView, @NonNull UserNameGradientTextView leftNameView,
      @NonNull View lineView, @NonNull LibxEditText loveContentView,
      @NonNull ScrollView loveContentViewScrollView, @NonNull ConstraintLayout loveParentView,
      @NonNull LibxTextView loveStatusBtn, @NonNull ConstraintLayout messageParentView,
      @NonNull PAGView pagAnimationViewBg, @NonNull XLibxTextView refuseBtn,
      @NonNull ConstraintLayout rightHeadParentView, @NonNull AvatarImageView rightHeadView,
      @NonNull UserNameGradientTextView rightNameView, @NonNull RingEffectPagView ringEffectPagView,
      @NonNull LibxFrescoImageView ringImageView, @NonNull XLibxTextView sendBtn,
      @NonNull LibxImageView showLoveBgIconView, @NonNull ConstraintLayout showLoveBgView,
      @NonNull LibxTextView showLoveTime, @NonNull LibxImageView timeLeftIcon,
      @NonNull ConstraintLayout timeParentView, @NonNull LibxImageView timeRightIcon,
      @NonNull LibxTextView tipsView, @NonNull ConstraintLayout topEmptyView,
      @NonNull ConstraintLayout topHeadView, @NonNull LibxImageView topLine,
      @NonNull ConstraintLayout topParentView, @NonNull LibxImageView topTitleIcon,
      @NonNull LibxTextView view, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.bottomParentView = bottomParentView;
    this.bottomView = bottomView;
    this.latterParentParentView = latterParentParentView;
    this.latterParentView = latterParentView;
    this.leftHeadParentView = leftHeadParentView;
    this.leftHeadView = leftHeadView;
    this.leftNameView = leftNameView;
    this.lineView = lineView;
    this.loveContentView = loveContentView;
    this.loveContentViewScrollView = loveContentViewScrollView;
    this.loveParentView = loveParentView;
    this.loveStatusBtn = loveStatusBtn;
    this.messageParentView = messageParentView;
    this.pagAnimationViewBg = pagAnimationViewBg;
    this.refuseBtn = refuseBtn;
    this.rightHeadParentView = rightHeadParentView;
    this.rightHeadView = rightHeadView;
    this.rightNameView = rightNameView;
    this.ringEffectPagView = ringEffectPagView;
    this.ringImageView = ringImageView;
    this.sendBtn = sendBtn;
    this.showLoveBgIconView = showLoveBgIconView;
    this.showLoveBgView = showLoveBgView;
    this.showLoveTime = showLoveTime;
    this.timeLeftIcon = timeLeftIcon;
    this.timeParentView = timeParentView;
    this.timeRightIcon = timeRightIcon;
    this.tipsView = tipsView;
    this.topEmptyView = topEmptyView;
    this.topHeadView = topHeadView;
    this.topLine = topLine;
    this.topParentView = topParentView;
    this.topTitleIcon = topTitleIcon;
    this.view = view;
    this.viewBackground = viewBackground;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached, and its layout_ attributes get no
   * layout params from a container; the caller decides where to add it.
   */
  @NonNull
  public static GalvavikFragmentHalfScreenShowLoveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it and a null parent throws NullPointerException.
   */
  @NonNull
  public static GalvavikFragmentHalfScreenShowLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent while
    // leaving attachment to the step below; passing true would make inflate return the parent
    // instead of the layout's root, and bind would then be handed the wrong view.
    View root = inflater.inflate(LayoutIds.galvavikFragmentHalfScreenShowLove, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing id, the root
      // stays attached to parent.
      parent.addView(root);
    }
    // All lookups happen in bind; inflate only creates the tree and optionally attaches it.
    return bind(root);
  }

  /**
   * Works on any already inflated view; rootView must be a ConstraintLayout whose descendants
   * include every id looked up below, or an exception is thrown.
   */
  @NonNull
  public static GalvavikFragmentHalfScreenShowLoveBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, and the only way to
    // leave it without a break is the return, so reaching the statements after the block always
    // means a view was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null; for example, if agreeBtn is
      // found but bottomParentView is not, id still holds ResourceIds.bottomParentView when the
      // block is left, so the error names that id even if later ids are missing too.
      id = ResourceIds.agreeBtn;
      // findChildViewById searches each child subtree of rootView but not rootView itself, so an
      // id set on the root would not be found; if an id occurs more than once, the first match in
      // child order wins.
      XLibxTextView agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = ResourceIds.bottomParentView;
      ConstraintLayout bottomParentView = ViewBindings.findChildViewById(rootView, id);
      if (bottomParentView == null) {
        break missingId;
      }

      id = ResourceIds.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = ResourceIds.latterParentParentView;
      ConstraintLayout latterParentParentView = ViewBindings.findChildViewById(rootView, id);
      if (latterParentParentView == null) {
        break missingId;
      }

      id = ResourceIds.latterParentView;
      ConstraintLayout latterParentView = ViewBindings.findChildViewById(rootView, id);
      if (latterParentView == null) {
        break missingId;
      }

      id = ResourceIds.leftHeadParentView;
      ConstraintLayout leftHeadParentView = ViewBindings.findChildViewById(rootView, id);
      if (leftHeadParentView == null) {
        break missingId;
      }

      id = ResourceIds.leftHeadView;
      AvatarImageView leftHeadView = ViewBindings.findChildViewById(rootView, id);
      if (leftHeadView == null) {
        break missingId;
      }

      id = ResourceIds.leftNameView;
      UserNameGradientTextView leftNameView = ViewBindings.findChildViewById(rootView, id);
      if (leftNameView == null) {
        break missingId;
      }

      id = ResourceIds.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = ResourceIds.loveContentView;
      LibxEditText loveContentView = ViewBindings.findChildViewById(rootView, id);
      if (loveContentView == null) {
        break missingId;
      }

      // The edit view and this scroll view are found by separate searches from the root, not by
      // walking from one to the other, so their nesting in the layout does not affect binding.
      id = ResourceIds.loveContentViewScrollView;
      ScrollView loveContentViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (loveContentViewScrollView == null) {
        break missingId;
      }

      id = ResourceIds.loveParentView;
      ConstraintLayout loveParentView = ViewBindings.findChildViewById(rootView, id);
      if (loveParentView == null) {
        break missingId;
      }

      id = ResourceIds.loveStatusBtn;
      LibxTextView loveStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (loveStatusBtn == null) {
        break missingId;
      }

      id = ResourceIds.messageParentView;
      ConstraintLayout messageParentView = ViewBindings.findChildViewById(rootView, id);
      if (messageParentView == null) {
        break missingId;
      }

      id = ResourceIds.pagAnimationViewBg;
      PAGView pagAnimationViewBg = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimationViewBg == null) {
        break missingId;
      }

      id = ResourceIds.refuseBtn;
      XLibxTextView refuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
        break missingId;
      }

      id = ResourceIds.rightHeadParentView;
      ConstraintLayout rightHeadParentView = ViewBindings.findChildViewById(rootView, id);
      if (rightHeadParentView == null) {
        break missingId;
      }

      id = ResourceIds.rightHeadView;
      AvatarImageView rightHeadView = ViewBindings.findChildViewById(rootView, id);
      if (rightHeadView == null) {
        break missingId;
      }

      id = ResourceIds.rightNameView;
      UserNameGradientTextView rightNameView = ViewBindings.findChildViewById(rootView, id);
      if (rightNameView == null) {
        break missingId;
      }

      id = ResourceIds.ringEffectPagView;
      RingEffectPagView ringEffectPagView = ViewBindings.findChildViewById(rootView, id);
      if (ringEffectPagView == null) {
        break missingId;
      }

      id = ResourceIds.ringImageView;
      LibxFrescoImageView ringImageView = ViewBindings.findChildViewById(rootView, id);
      if (ringImageView == null) {
        break missingId;
      }

      id = ResourceIds.sendBtn;
      XLibxTextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = ResourceIds.showLoveBgIconView;
      LibxImageView showLoveBgIconView = ViewBindings.findChildViewById(rootView, id);
      if (showLoveBgIconView == null) {
        break missingId;
      }

      id = ResourceIds.showLoveBgView;
      ConstraintLayout showLoveBgView = ViewBindings.findChildViewById(rootView, id);
      if (showLoveBgView == null) {
        break missingId;
      }

      id = ResourceIds.showLoveTime;
      LibxTextView showLoveTime = ViewBindings.findChildViewById(rootView, id);
      if (showLoveTime == null) {
        break missingId;
      }

      id = ResourceIds.timeLeftIcon;
      LibxImageView timeLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftIcon == null) {
        break missingId;
      }

      id = ResourceIds.timeParentView;
      ConstraintLayout timeParentView = ViewBindings.findChildViewById(rootView, id);
      if (timeParentView == null) {
        break missingId;
      }

      id = ResourceIds.timeRightIcon;
      LibxImageView timeRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeRightIcon == null) {
        break missingId;
      }

      id = ResourceIds.tipsView;
      LibxTextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = ResourceIds.topEmptyView;
      ConstraintLayout topEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (topEmptyView == null) {
        break missingId;
      }

      id = ResourceIds.topHeadView;
      ConstraintLayout topHeadView = ViewBindings.findChildViewById(rootView, id);
      if (topHeadView == null) {
        break missingId;
      }

      id = ResourceIds.topLine;
      LibxImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = ResourceIds.topParentView;
      ConstraintLayout topParentView = ViewBindings.findChildViewById(rootView, id);
      if (topParentView == null) {
        break missingId;
      }

      id = ResourceIds.topTitleIcon;
      LibxImageView topTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (topTitleIcon == null) {
        break missingId;
      }

      id = ResourceIds.view;
      LibxTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ResourceIds.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // All thirty-six lookups succeeded, so every constructor argument is non-null; the cast of
      // rootView still throws ClassCastException if the root is not a ConstraintLayout, because
      // bind never checks its type.
      return new GalvavikFragmentHalfScreenShowLoveBinding((ConstraintLayout) rootView, agreeBtn,
          bottomParentView, bottomView, latterParentParentView, latterParentView, leftHeadParentView,
          leftHeadView, leftNameView, lineView, loveContentView, loveContentViewScrollView,
          loveParentView, loveStatusBtn, messageParentView, pagAnimationViewBg, refuseBtn,
          rightHeadParentView, rightHeadView, rightNameView, ringEffectPagView, ringImageView,
          sendBtn, showLoveBgIconView, showLoveBgView, showLoveTime, timeLeftIcon, timeParentView,
          timeRightIcon, tipsView, topEmptyView, topHeadView, topLine, topParentView, topTitleIcon,
          view, viewBackground);
    }
    // id holds the lookup that returned null; getResourceName turns it into the package:type/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
