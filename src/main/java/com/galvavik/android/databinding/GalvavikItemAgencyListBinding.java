/*
 * Wraps one inflated agency-list item and exposes its child views as typed fields, so callers
 * avoid repeated lookups. Both inflate methods build the view tree from the layout resource and
 * pass it to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A successful bind returns a holder
 * whose fields never change and whose getRoot returns the ConstraintLayout the lookups ran
 * against.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemAgencyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final XShapeImageView ivCover;

  @NonNull
  public final LinearLayout llCount;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout roomListView;

  @NonNull
  public final LibxTextView tvCount;

  @NonNull
  public final LibxTextView tvIntro;

  @NonNull
  public final LibxTextView tvName;

  private GalvavikItemAgencyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull XShapeImageView ivCover, @NonNull LinearLayout llCount,
      @NonNull ConstraintLayout roomListView, @NonNull LibxTextView tvCount,
      @NonNull LibxTextView tvIntro, @NonNull LibxTextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCover = ivCover;
    this.llCount = llCount;
    this.roomListView = roomListView;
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
  public static GalvavikItemAgencyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemAgencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater derive layout params from the
    // container. Attaching happens only through addView, and only when asked, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_item_agency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemAgencyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_cover;
      XShapeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ResourceIds.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      // This cast runs before the three text views are checked, so a root that is not a
      // ConstraintLayout throws ClassCastException even when later ids are also missing.
      ConstraintLayout roomListView = (ConstraintLayout) rootView;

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

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new GalvavikItemAgencyListBinding((ConstraintLayout) rootView, ivArrow, ivCover,
          llCount, roomListView, tvCount, tvIntro, tvName);
    }
    // Turns the numeric id into its full package:type/entry resource name, so a missing tv_intro,
    // for example, is reported by name and not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
