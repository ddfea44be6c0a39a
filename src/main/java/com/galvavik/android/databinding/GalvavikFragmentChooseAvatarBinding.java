/*
 * Binds the choose-avatar fragment layout into a holder of eight typed child views plus its
 * ConstraintLayout root. inflate builds the tree from the layout resource and always ends in bind.
 * bind finds each child id in a fixed order and constructs the holder only when all eight are
 * present. The holder has no behaviour beyond getRoot and does not change after construction.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.galvavik.android.R;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_fragment_choose_avatar: a ConstraintLayout root and eight required children.
 * All are non-null after bind returns.
 */
public final class GalvavikFragmentChooseAvatarBinding implements ViewBinding {
  /**
   * getRoot returns this: the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView idNextStepMsiv;

  @NonNull
  public final LibxTextView idSummaryTipsTv;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  @NonNull
  public final LinearLayout idTabLayout;

  @NonNull
  public final RtlViewPager idViewPager;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView viewShadow;

  /**
   * Reached only from bind, once all eight lookups have returned non-null views.
   */
  private GalvavikFragmentChooseAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv, @NonNull LibxTextView idSummaryTipsTv,
      @NonNull LibxTextView idSummaryTitleTv, @NonNull LinearLayout idTabLayout,
      @NonNull RtlViewPager idViewPager, @NonNull ImageView ivShadow,
      @NonNull HorizontalScrollView scrollView, @NonNull ImageView viewShadow) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idSummaryTipsTv = idSummaryTipsTv;
    this.idSummaryTitleTv = idSummaryTitleTv;
    this.idTabLayout = idTabLayout;
    this.idViewPager = idViewPager;
    this.ivShadow = ivShadow;
    this.scrollView = scrollView;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, leaving the caller to place the returned root.
   */
  @NonNull
  public static GalvavikFragmentChooseAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.galvavik_fragment_choose_avatar, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentChooseAvatarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // A null lookup breaks to the code after this block, with id still set to the id just tried.
    // If id_viewPager is missing, the first four lookups succeed and id becomes R.id.id_viewPager.
    // The exception then names that entry, and iv_shadow, scroll_view and view_shadow go
    // unchecked.
    missingId: {
      id = R.id.id_next_step_msiv;
      XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = R.id.id_summary_tips_tv;
      LibxTextView idSummaryTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTipsTv == null) {
        break missingId;
      }

      id = R.id.id_summary_title_tv;
      LibxTextView idSummaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      id = R.id.id_tab_layout;
      LinearLayout idTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = R.id.id_viewPager;
      RtlViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
      if (idViewPager == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      ImageView viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all the children were found.
      return new GalvavikFragmentChooseAvatarBinding((ConstraintLayout) rootView, idNextStepMsiv,
          idSummaryTipsTv, idSummaryTitleTv, idTabLayout, idViewPager, ivShadow, scrollView,
          viewShadow);
    }
    // Converts the numeric id into its full resource name, so the message names the entry rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
