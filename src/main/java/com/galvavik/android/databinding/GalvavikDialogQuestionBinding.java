/*
 * Gives typed access to the views of layout LayoutIds.galvavik_dialog_question. Both inflate
 * methods build the view tree and end in bind, and callers that already hold an inflated root may
 * call bind directly. bind finds ten required children by id in a fixed order and throws on the
 * first absent one. Otherwise it passes them all to the private constructor. The root FrameLayout
 * is kept twice, privately for getRoot and publicly as rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind hands the same root object to this field and to the public rootView
   * field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout fvRefresh;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final XImageView ivRefresh;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ViewPager loopViewPager;

  /**
   * Not found by id: bind stores the root view itself here after casting it to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final LibxTextView tvSendQuestion;

  @NonNull
  public final LibxTextView tvTextTitle;

  private GalvavikDialogQuestionBinding(@NonNull FrameLayout rootView_,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout fvRefresh,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPin, @NonNull XImageView ivRefresh,
      @NonNull LinearLayout llButtons, @NonNull ViewPager loopViewPager,
      @NonNull FrameLayout rootView, @NonNull View shadowView, @NonNull LibxTextView tvSendQuestion,
      @NonNull LibxTextView tvTextTitle) {
    this.rootView_ = rootView_;
    this.constraintLayout = constraintLayout;
    this.fvRefresh = fvRefresh;
    this.ivIcon = ivIcon;
    this.ivPin = ivPin;
    this.ivRefresh = ivRefresh;
    this.llButtons = llButtons;
    this.loopViewPager = loopViewPager;
    this.rootView = rootView;
    this.shadowView = shadowView;
    this.tvSendQuestion = tvSendQuestion;
    this.tvTextTitle = tvTextTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for building layout params, and attaching is done by
    // hand below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout missing a child still leaves the root added to the
    // parent when it throws.
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup one exit to the shared throw below; the block
    // only ends early through break, because its last statement returns.
    missingId: {
      // id is written before each lookup so that after a break it names the view not found: if
      // ivPin is absent, the three earlier lookups pass, id holds ResourceIds.ivPin and no later
      // view is searched.
      id = ResourceIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.fvRefresh;
      FrameLayout fvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fvRefresh == null) {
        break missingId;
      }

      id = ResourceIds.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = ResourceIds.ivRefresh;
      XImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = ResourceIds.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = ResourceIds.loopViewPager;
      ViewPager loopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopViewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException here,
      // but only after the seven lookups above have passed.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = ResourceIds.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = ResourceIds.tvSendQuestion;
      LibxTextView tvSendQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSendQuestion == null) {
        break missingId;
      }

      id = ResourceIds.tvTextTitle;
      LibxTextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      return new GalvavikDialogQuestionBinding((FrameLayout) rootView, constraintLayout, fvRefresh,
          ivIcon, ivPin, ivRefresh, llButtons, loopViewPager, rootView2, shadowView,
          tvSendQuestion, tvTextTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
