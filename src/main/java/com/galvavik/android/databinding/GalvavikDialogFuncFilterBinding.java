/*
 * Inflates the func filter layout and binds its root FrameLayout and eight required children: a
 * confirm text, a top line, two FrameLayout containers for male and female with matching
 * LibxTextView labels, an option LinearLayout and a title. bind resolves the children by id in a
 * fixed order, casts the root, and throws a NullPointerException naming the first id not found. On
 * success every public field is non-null, and rootView and the private rootView_ behind getRoot
 * refer to the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XLibxTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogFuncFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final XLibxTextView btConfirm;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final FrameLayout llFemale;

  @NonNull
  public final FrameLayout llMale;

  /**
   * Bound to the id ll_option_video_match, whose name differs from the field's.
   */
  @NonNull
  public final LinearLayout llOptionRallaLia;

  /**
   * Same instance as rootView_, set from the cast root in bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LibxTextView tvFemale;

  @NonNull
  public final LibxTextView tvMale;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikDialogFuncFilterBinding(@NonNull FrameLayout rootView_,
      @NonNull XLibxTextView btConfirm, @NonNull ImageView lineTop,
      @NonNull FrameLayout llFemale, @NonNull FrameLayout llMale,
      @NonNull LinearLayout llOptionRallaLia, @NonNull FrameLayout rootView,
      @NonNull LibxTextView tvFemale, @NonNull LibxTextView tvMale,
      @NonNull LibxTextView tvTitle) {
    this.rootView_ = rootView_;
    this.btConfirm = btConfirm;
    this.lineTop = lineTop;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.llOptionRallaLia = llOptionRallaLia;
    this.rootView = rootView;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogFuncFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogFuncFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned detached. With true, it is attached through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_func_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogFuncFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view being sought, and at most eight
    // lookups run. For example, a missing ll_male stops the search before ll_option_video_match,
    // tv_female, tv_male and tv_title are tried.
    missingId: {
      id = ResourceIds.bt_confirm;
      XLibxTextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.ll_female;
      FrameLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = ResourceIds.ll_male;
      FrameLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = ResourceIds.ll_option_video_match;
      LinearLayout llOptionRallaLia = ViewBindings.findChildViewById(rootView, id);
      if (llOptionRallaLia == null) {
        break missingId;
      }

      // Taken from the argument, not looked up. The cast sits midway, so a root that is not a
      // FrameLayout fails with ClassCastException only after the first five lookups succeed.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = ResourceIds.tv_female;
      LibxTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = ResourceIds.tv_male;
      LibxTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The cast root fills rootView_, and
      // the local rootView_ fills the seventh parameter, rootView, so both fields get the same
      // view.
      return new GalvavikDialogFuncFilterBinding((FrameLayout) rootView, btConfirm, lineTop, llFemale,
          llMale, llOptionRallaLia, rootView_, tvFemale, tvMale, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
