/*
 * Binds the agency-detail header. inflate builds R.layout.som_header_agency_detail, and bind
 * resolves thirteen child views by id in a fixed order. When a view is absent, bind throws a
 * NullPointerException that names the first missing id. The root ConstraintLayout can be reached
 * through getRoot and also through the public rootView field, and both hold the same object. The
 * constructor is private, so a binding exists only when every lookup succeeded.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * A view binding class for the layout file {@code som_header_agency_detail.xml}.
 */
public final class GalvavikHeaderAgencyDetailBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root here as it passes into the public rootView
   * field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * This is the layout root itself, passed in as rootView_, and not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final XImageView ivCopy;

  @NonNull
  public final XShapeImageView ivCover;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final LibxTextView tvAgencyId;

  @NonNull
  public final LibxTextView tvIntro;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final LibxTextView tvTitleIntro;

  @NonNull
  public final LibxTextView tvTitleMember;

  @NonNull
  public final LibxTextView tvTitleMemberCount;

  @NonNull
  public final LibxTextView tvTitleRooms;

  /**
   * The parameter names cross the field names. The first argument, rootView, is stored in
   * rootLayout, and the seventh, rootView_, is stored in the public rootView field. bind passes
   * the same view for both, so the two fields refer to one object.
   */
  private GalvavikHeaderAgencyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivArrow, @NonNull XImageView ivCopy,
      @NonNull XShapeImageView ivCover, @NonNull LinearLayout llCopy, @NonNull ConstraintLayout rootView_,
      @NonNull RecyclerView rvMember, @NonNull LibxTextView tvAgencyId, @NonNull LibxTextView tvIntro,
      @NonNull LibxTextView tvName, @NonNull LibxTextView tvTitleIntro,
      @NonNull LibxTextView tvTitleMember, @NonNull LibxTextView tvTitleMemberCount,
      @NonNull LibxTextView tvTitleRooms) {
    this.rootLayout = rootView;
    this.rootView = rootView_;
    this.contentView = contentView;
    this.ivArrow = ivArrow;
    this.ivCopy = ivCopy;
    this.ivCover = ivCover;
    this.llCopy = llCopy;
    this.rvMember = rvMember;
    this.tvAgencyId = tvAgencyId;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvTitleIntro = tvTitleIntro;
    this.tvTitleMember = tvTitleMember;
    this.tvTitleMemberCount = tvTitleMemberCount;
    this.tvTitleRooms = tvTitleRooms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GalvavikHeaderAgencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikHeaderAgencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate always returns the layout root. When attachToParent is true
    // the root is added to parent afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.som_header_agency_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikHeaderAgencyDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the id that failed. getResourceName
    // turns it into a readable name for the exception.
    missingId: {
      id = R.id.contentView;
      // findChildViewById searches beneath rootView. Its result is assigned without an explicit
      // cast, so a view of another type under this id fails with ClassCastException instead of
      // taking the missing-id path.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      XImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      XShapeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      // This cast runs before rvMember is looked up. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, even when later ids are also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rvMember;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tvAgencyId;
      LibxTextView tvAgencyId = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyId == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      LibxTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitleIntro;
      LibxTextView tvTitleIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIntro == null) {
        break missingId;
      }

      id = R.id.tvTitleMember;
      LibxTextView tvTitleMember = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMember == null) {
        break missingId;
      }

      id = R.id.tvTitleMemberCount;
      LibxTextView tvTitleMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMemberCount == null) {
        break missingId;
      }

      id = R.id.tvTitleRooms;
      LibxTextView tvTitleRooms = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRooms == null) {
        break missingId;
      }

      // The root is cast again for the rootLayout argument. It is the same view as rootView_.
      return new GalvavikHeaderAgencyDetailBinding((ConstraintLayout) rootView, contentView, ivArrow,
          ivCopy, ivCover, llCopy, rootView_, rvMember, tvAgencyId, tvIntro, tvName, tvTitleIntro,
          tvTitleMember, tvTitleMemberCount, tvTitleRooms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
