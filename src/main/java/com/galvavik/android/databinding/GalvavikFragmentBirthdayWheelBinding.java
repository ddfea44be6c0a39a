/*
 * Binds the birthday-wheel layout, a ConstraintLayout containing a date picker, a next-step view
 * and three text views, to typed public fields. The inflate overloads inflate the layout and pass
 * its root to bind, which can also be called on a root inflated elsewhere. bind resolves the five
 * children one after another and builds the binding only after every lookup succeeds. The first
 * lookup that returns null stops the rest and raises a NullPointerException naming that id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.widget.datepickview.DatePickerView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentBirthdayWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final XTextView idNextStepMsiv;

  @NonNull
  public final LibxTextView idSummaryTitleTips;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  @NonNull
  public final LibxTextView tvDatePicker;

  private GalvavikFragmentBirthdayWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePickerView datePickerView, @NonNull XTextView idNextStepMsiv,
      @NonNull LibxTextView idSummaryTitleTips, @NonNull LibxTextView idSummaryTitleTv,
      @NonNull LibxTextView tvDatePicker) {
    this.rootView = rootView;
    this.datePickerView = datePickerView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idSummaryTitleTips = idSummaryTitleTips;
    this.idSummaryTitleTv = idSummaryTitleTv;
    this.tvDatePicker = tvDatePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentBirthdayWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentBirthdayWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The parent,
    // if any, only supplies layout params until the explicit addView below, which needs it to be
    // non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_birthday_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentBirthdayWheelBinding bind(@NonNull View rootView) {
    // id holds whichever lookup is in progress, so when a break leaves the labeled block it still
    // names the view that was not found.
    int id;
    missingId: {
      id = ResourceIds.date_picker_view;
      DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = ResourceIds.id_next_step_msiv;
      XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = ResourceIds.id_summary_title_tips;
      LibxTextView idSummaryTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTitleTips == null) {
        break missingId;
      }

      id = ResourceIds.id_summary_title_tv;
      LibxTextView idSummaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      // Lookups run in constructor-argument order. If only tv_date_picker is absent, the first
      // four succeed and the error names tv_date_picker.
      id = ResourceIds.tv_date_picker;
      LibxTextView tvDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePicker == null) {
        break missingId;
      }

      return new GalvavikFragmentBirthdayWheelBinding((ConstraintLayout) rootView, datePickerView,
          idNextStepMsiv, idSummaryTitleTips, idSummaryTitleTv, tvDatePicker);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string for the message. An
    // id the resources do not know makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
