/*
 * Inflates the recharge-record date filter layout and wraps its root FrameLayout with six required
 * children: a line image, confirm and title text views, and day, month and year wheel views. Both
 * inflate overloads lead into bind. bind looks up each child by resource id in a fixed order and
 * either builds an immutable holder or throws on the first id it cannot find. Callers reach the
 * views through the public final fields, and getRoot returns the view to place in a parent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.widget.datepickview.ex.DayWheelView;
import com.galvavik.android.widget.datepickview.ex.MonthWheelView;
import com.galvavik.android.widget.datepickview.ex.YearWheelView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogFilterRechargeRecordDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LibxTextView tvConfirm;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final DayWheelView wvDay;

  @NonNull
  public final MonthWheelView wvMonth;

  @NonNull
  public final YearWheelView wvYear;

  private GalvavikDialogFilterRechargeRecordDateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLine, @NonNull LibxTextView tvConfirm, @NonNull LibxTextView tvTitle,
      @NonNull DayWheelView wvDay, @NonNull MonthWheelView wvMonth,
      @NonNull YearWheelView wvYear) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wvDay = wvDay;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogFilterRechargeRecordDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogFilterRechargeRecordDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; addView below does
    // the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_filter_recharge_record_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogFilterRechargeRecordDateBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labeled block to the shared error path. id always
    // holds the last id tried, so the message names the first missing view in this order. For
    // example, if iv_line is found but tv_confirm is not, the exception cites tv_confirm and the
    // wheel views are never looked up.
    missingId: {
      id = ResourceIds.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = ResourceIds.tv_confirm;
      LibxTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.wv_day;
      DayWheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = ResourceIds.wv_month;
      MonthWheelView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = ResourceIds.wv_year;
      YearWheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new GalvavikDialogFilterRechargeRecordDateBinding((FrameLayout) rootView, ivLine,
          tvConfirm, tvTitle, wvDay, wvMonth, wvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
