/*
 * Binds an inflated item view with a ConstraintLayout root. It exposes two image views, a
 * LinearLayout, three LibxTextViews and a FamilyNameTextView, plus the root a second time as
 * roomListView. inflate inflates the layout and passes the result to bind. bind finds each child
 * by ID in a fixed order and fails on the first one missing.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.family.ui.widget.FamilyNameTextView;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemFamilyListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as roomListView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XShapeImageView ivCover;

  @NonNull
  public final LibxFrescoImageView ivFamily;

  @NonNull
  public final LinearLayout llCount;

  /**
   * Not a separate child: bind assigns it the root view itself, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout roomListView;

  @NonNull
  public final LibxTextView tvButton;

  @NonNull
  public final LibxTextView tvCount;

  @NonNull
  public final LibxTextView tvIntro;

  @NonNull
  public final FamilyNameTextView tvName;

  private GalvavikItemFamilyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView ivCover, @NonNull LibxFrescoImageView ivFamily,
      @NonNull LinearLayout llCount, @NonNull ConstraintLayout roomListView,
      @NonNull LibxTextView tvButton, @NonNull LibxTextView tvCount, @NonNull LibxTextView tvIntro,
      @NonNull FamilyNameTextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFamily = ivFamily;
    this.llCount = llCount;
    this.roomListView = roomListView;
    this.tvButton = tvButton;
    this.tvCount = tvCount;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for LayoutParams; it is attached below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.galvavik_item_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemFamilyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_cover;
      XShapeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ResourceIds.iv_family;
      LibxFrescoImageView ivFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivFamily == null) {
        break missingId;
      }

      id = ResourceIds.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById skips rootView itself;
      // this cast runs before the remaining lookups, so a wrong root type here is reported ahead
      // of any later missing view.
      ConstraintLayout roomListView = (ConstraintLayout) rootView;

      id = ResourceIds.tvButton;
      LibxTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = ResourceIds.tv_count;
      LibxTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_intro;
      LibxTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // tv_name must resolve to a FamilyNameTextView; a plain text view under this ID throws
      // ClassCastException on this assignment.
      id = ResourceIds.tv_name;
      FamilyNameTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, once as the root and once as roomListView.
      return new GalvavikItemFamilyListBinding((ConstraintLayout) rootView, ivCover, ivFamily,
          llCount, roomListView, tvButton, tvCount, tvIntro, tvName);
    }
    // id still holds the last attempted ID, which is the missing one, because each successful
    // lookup moves it forward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
