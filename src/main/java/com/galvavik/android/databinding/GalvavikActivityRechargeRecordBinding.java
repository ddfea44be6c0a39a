/*
 * Gives typed, final references to the views of the recharge record layout, whose root is a
 * LinearLayout. inflate expands LayoutIds.galvavikActivityRechargeRecord, attaches it only on
 * request and calls bind. bind resolves sixteen children in field order. Among them are three
 * LinearLayout rows (llFilterDateFrom, llFilterDateTo, llFilterType), each with a matching
 * LibxTextView and an ImageView named with an Arrow suffix, plus a LibxSwipeRefreshLayout and one
 * plain TextView. Only when all are found does the private constructor run; otherwise bind throws
 * a NullPointerException naming the first missing id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikActivityRechargeRecordBinding implements ViewBinding {
  /**
   * The private root is the view bind received, cast to LinearLayout, and callers reach it through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the view under ResourceIds.clTotal must be a LinearLayout for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout clTotal;

  @NonNull
  public final ImageView ivExpenditure;

  @NonNull
  public final ImageView ivFilterDateFromArrow;

  @NonNull
  public final ImageView ivFilterDateToArrow;

  @NonNull
  public final ImageView ivFilterTypeArrow;

  @NonNull
  public final ImageView ivGain;

  @NonNull
  public final LinearLayout llFilterDateFrom;

  @NonNull
  public final LinearLayout llFilterDateTo;

  @NonNull
  public final LinearLayout llFilterType;

  @NonNull
  public final LibxSwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final LibxTextView tvExpenditure;

  @NonNull
  public final LibxTextView tvFilterDateFrom;

  @NonNull
  public final LibxTextView tvFilterDateTo;

  @NonNull
  public final LibxTextView tvFilterType;

  @NonNull
  public final LibxTextView tvGain;

  /**
   * This is the only child typed as plain TextView rather than LibxTextView, so only TextView
   * methods are reachable through it.
   */
  @NonNull
  public final TextView tvTemp;

  /**
   * Private, so only bind creates instances, and only after checking all sixteen children for
   * null.
   */
  private GalvavikActivityRechargeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTotal, @NonNull ImageView ivExpenditure,
      @NonNull ImageView ivFilterDateFromArrow, @NonNull ImageView ivFilterDateToArrow,
      @NonNull ImageView ivFilterTypeArrow, @NonNull ImageView ivGain,
      @NonNull LinearLayout llFilterDateFrom, @NonNull LinearLayout llFilterDateTo,
      @NonNull LinearLayout llFilterType,
      @NonNull LibxSwipeRefreshLayout mSwipeRefreshLayout, @NonNull LibxTextView tvExpenditure,
      @NonNull LibxTextView tvFilterDateFrom, @NonNull LibxTextView tvFilterDateTo,
      @NonNull LibxTextView tvFilterType, @NonNull LibxTextView tvGain, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.clTotal = clTotal;
    this.ivExpenditure = ivExpenditure;
    this.ivFilterDateFromArrow = ivFilterDateFromArrow;
    this.ivFilterDateToArrow = ivFilterDateToArrow;
    this.ivFilterTypeArrow = ivFilterTypeArrow;
    this.ivGain = ivGain;
    this.llFilterDateFrom = llFilterDateFrom;
    this.llFilterDateTo = llFilterDateTo;
    this.llFilterType = llFilterType;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.tvExpenditure = tvExpenditure;
    this.tvFilterDateFrom = tvFilterDateFrom;
    this.tvFilterDateTo = tvFilterDateTo;
    this.tvFilterType = tvFilterType;
    this.tvGain = tvGain;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root's layout attributes then have no parent to
    // produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, since inflate with true would return the
    // parent instead of the root bind needs; the parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.galvavikActivityRechargeRecord, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityRechargeRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.clTotal;
      // findChildViewById is generic, so its result is cast to the declared type here; a view of
      // another type under this id throws ClassCastException instead of breaking out to the
      // missing-id message.
      LinearLayout clTotal = ViewBindings.findChildViewById(rootView, id);
      if (clTotal == null) {
        break missingId;
      }

      id = ResourceIds.ivExpenditure;
      ImageView ivExpenditure = ViewBindings.findChildViewById(rootView, id);
      if (ivExpenditure == null) {
        break missingId;
      }

      id = ResourceIds.ivFilterDateFromArrow;
      ImageView ivFilterDateFromArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterDateFromArrow == null) {
        break missingId;
      }

      id = ResourceIds.ivFilterDateToArrow;
      ImageView ivFilterDateToArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterDateToArrow == null) {
        break missingId;
      }

      id = ResourceIds.ivFilterTypeArrow;
      ImageView ivFilterTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypeArrow == null) {
        break missingId;
      }

      id = ResourceIds.ivGain;
      ImageView ivGain = ViewBindings.findChildViewById(rootView, id);
      if (ivGain == null) {
        break missingId;
      }

      id = ResourceIds.llFilterDateFrom;
      LinearLayout llFilterDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFilterDateFrom == null) {
        break missingId;
      }

      id = ResourceIds.llFilterDateTo;
      LinearLayout llFilterDateTo = ViewBindings.findChildViewById(rootView, id);
      if (llFilterDateTo == null) {
        break missingId;
      }

      id = ResourceIds.llFilterType;
      LinearLayout llFilterType = ViewBindings.findChildViewById(rootView, id);
      if (llFilterType == null) {
        break missingId;
      }

      // If every lookup up to llFilterType succeeds and this one fails, id =
      // ResourceIds.mSwipeRefreshLayout and the six text-view lookups after it never run.
      id = ResourceIds.mSwipeRefreshLayout;
      LibxSwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tvExpenditure;
      LibxTextView tvExpenditure = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenditure == null) {
        break missingId;
      }

      id = ResourceIds.tvFilterDateFrom;
      LibxTextView tvFilterDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDateFrom == null) {
        break missingId;
      }

      id = ResourceIds.tvFilterDateTo;
      LibxTextView tvFilterDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDateTo == null) {
        break missingId;
      }

      id = ResourceIds.tvFilterType;
      LibxTextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      id = ResourceIds.tvGain;
      LibxTextView tvGain = ViewBindings.findChildViewById(rootView, id);
      if (tvGain == null) {
        break missingId;
      }

      id = ResourceIds.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups return non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new GalvavikActivityRechargeRecordBinding((LinearLayout) rootView, clTotal,
          ivExpenditure, ivFilterDateFromArrow, ivFilterDateToArrow, ivFilterTypeArrow, ivGain,
          llFilterDateFrom, llFilterDateTo, llFilterType, mSwipeRefreshLayout, tvExpenditure,
          tvFilterDateFrom, tvFilterDateTo, tvFilterType, tvGain, tvTemp);
    }
    // The id left by the break is turned into its resource name for the message, so it names only
    // the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
