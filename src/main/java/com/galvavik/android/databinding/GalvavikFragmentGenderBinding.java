/*
 * Wraps the gender-choice fragment layout and exposes two options. Each option has a container, an
 * image, a check image and a gradient label, and the layout also provides a summary title, a
 * next-step view and the llGender container. Inflation and binding follow one path: inflate builds
 * the view tree, then bind looks up every required child in the same order as the fields. The
 * first absent id ends the search and becomes the subject of the thrown exception, and only a
 * fully found set reaches the constructor. The root must be a ConstraintLayout, and that cast is
 * applied only after all eleven lookups succeed.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for LayoutIds.galvavik_fragment_gender. All eleven child views are required, and a layout
 * lacking any of them makes bind throw, so callers never see a null field.
 */
public final class GalvavikFragmentGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView idNextStepMsiv;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  @NonNull
  public final ImageView ivGenderBoy;

  @NonNull
  public final ImageView ivGenderBoyCheck;

  @NonNull
  public final ImageView ivGenderGirl;

  @NonNull
  public final ImageView ivGenderGirlCheck;

  @NonNull
  public final LinearLayout llBoy;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llGirl;

  @NonNull
  public final GradientTextView tvBoy;

  @NonNull
  public final GradientTextView tvGirl;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument.
   */
  private GalvavikFragmentGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv, @NonNull LibxTextView idSummaryTitleTv,
      @NonNull ImageView ivGenderBoy, @NonNull ImageView ivGenderBoyCheck,
      @NonNull ImageView ivGenderGirl, @NonNull ImageView ivGenderGirlCheck,
      @NonNull LinearLayout llBoy, @NonNull LinearLayout llGender, @NonNull LinearLayout llGirl,
      @NonNull GradientTextView tvBoy, @NonNull GradientTextView tvGirl) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idSummaryTitleTv = idSummaryTitleTv;
    this.ivGenderBoy = ivGenderBoy;
    this.ivGenderBoyCheck = ivGenderBoyCheck;
    this.ivGenderGirl = ivGenderGirl;
    this.ivGenderGirlCheck = ivGenderGirlCheck;
    this.llBoy = llBoy;
    this.llGender = llGender;
    this.llGirl = llGirl;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and the parent, when given, only
    // supplies layout parameters. addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still set to the lookup that failed, and all later
    // lookups are skipped.
    missingId: {
      // Lookups run in field order, so when several views are absent, only the earliest one is
      // reported, starting with id_next_step_msiv.
      id = ResourceIds.id_next_step_msiv;
      XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = ResourceIds.id_summary_title_tv;
      LibxTextView idSummaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_gender_boy;
      ImageView ivGenderBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderBoy == null) {
        break missingId;
      }

      id = ResourceIds.iv_gender_boy_check;
      ImageView ivGenderBoyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderBoyCheck == null) {
        break missingId;
      }

      id = ResourceIds.iv_gender_girl;
      ImageView ivGenderGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderGirl == null) {
        break missingId;
      }

      id = ResourceIds.iv_gender_girl_check;
      ImageView ivGenderGirlCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderGirlCheck == null) {
        break missingId;
      }

      id = ResourceIds.ll_boy;
      LinearLayout llBoy = ViewBindings.findChildViewById(rootView, id);
      if (llBoy == null) {
        break missingId;
      }

      id = ResourceIds.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = ResourceIds.ll_girl;
      LinearLayout llGirl = ViewBindings.findChildViewById(rootView, id);
      if (llGirl == null) {
        break missingId;
      }

      id = ResourceIds.tv_boy;
      GradientTextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = ResourceIds.tv_girl;
      GradientTextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root that is not a ConstraintLayout but
      // has every child present fails with ClassCastException instead of the missing-view message.
      return new GalvavikFragmentGenderBinding((ConstraintLayout) rootView, idNextStepMsiv,
          idSummaryTitleTv, ivGenderBoy, ivGenderBoyCheck, ivGenderGirl, ivGenderGirlCheck, llBoy,
          llGender, llGirl, tvBoy, tvGirl);
    }
    // For example, if every view through ll_gender exists but ll_girl does not, id equals
    // ResourceIds.ll_girl. getResourceName then turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
