/*
 * Binds a layout rooted in a ConstraintLayout with seven child views: an avatar, a text view, two
 * summary text views, two image views and a plain ImageView. Each inflate overload inflates the
 * layout and passes the root to bind, which finds every child by resource ID in field order. Only
 * when all are found does bind call the private constructor, which stores them in final fields, so
 * a binding never holds a null view. The first child that cannot be found makes bind throw with
 * that view's resource name instead.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentCustomAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView idAvatar;

  @NonNull
  public final XTextView idNextStepMsiv;

  @NonNull
  public final LibxTextView idSummaryTipsTv;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  @NonNull
  public final XImageView ivAvatarEdit;

  @NonNull
  public final XImageView ivEmpty;

  /**
   * Declared as plain ImageView, so any ImageView subclass placed at that ID in the layout
   * satisfies the binding.
   */
  @NonNull
  public final ImageView viewShadow;

  /**
   * Callable only from bind, after all seven lookups returned non-null views.
   */
  private GalvavikFragmentCustomAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView idAvatar, @NonNull XTextView idNextStepMsiv,
      @NonNull LibxTextView idSummaryTipsTv, @NonNull LibxTextView idSummaryTitleTv,
      @NonNull XImageView ivAvatarEdit, @NonNull XImageView ivEmpty,
      @NonNull ImageView viewShadow) {
    this.rootView = rootView;
    this.idAvatar = idAvatar;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idSummaryTipsTv = idSummaryTipsTv;
    this.idSummaryTitleTv = idSummaryTitleTv;
    this.ivAvatarEdit = ivAvatarEdit;
    this.ivEmpty = ivEmpty;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentCustomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentCustomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the inflated root for bind; when attachToParent is
    // true it is added to the parent afterwards instead.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_custom_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry these IDs, including one inflated by other code.
   */
  @NonNull
  public static GalvavikFragmentCustomAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.id_avatar;
      AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.id_next_step_msiv;
      XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = ResourceIds.id_summary_tips_tv;
      LibxTextView idSummaryTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTipsTv == null) {
        break missingId;
      }

      id = ResourceIds.id_summary_title_tv;
      LibxTextView idSummaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_edit;
      XImageView ivAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarEdit == null) {
        break missingId;
      }

      id = ResourceIds.iv_empty;
      XImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ResourceIds.view_shadow;
      // Each lookup's result is checked against its declared type on assignment, so a view of an
      // unrelated class at this ID throws ClassCastException here instead of reaching the null
      // check.
      ImageView viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // All lookups succeeded by this point; the root itself must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new GalvavikFragmentCustomAvatarBinding((ConstraintLayout) rootView, idAvatar,
          idNextStepMsiv, idSummaryTipsTv, idSummaryTitleTv, ivAvatarEdit, ivEmpty, viewShadow);
    }
    // id was assigned just before the failed lookup, so it names that view and not one checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
