/*
 * Wraps the date picker layout's DayWheelView, MonthWheelView and YearWheelView, which are found
 * by ID under a LinearLayout root. inflate builds the tree from
 * ResourceIds2.galvavik_layout_date_picker_view and calls bind. bind looks up wv_day, wv_month and
 * wv_year in that order and throws NullPointerException naming the first ID it cannot find.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.widget.datepickview.ex.DayWheelView;
import com.galvavik.android.widget.datepickview.ex.MonthWheelView;
import com.galvavik.android.widget.datepickview.ex.YearWheelView;

public final class GalvavikLayoutDatePickerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as DayWheelView, so a view with the ID wv_day of any other class makes bind fail with
     * ClassCastException.
     */
    @NonNull
    public final DayWheelView wvDay;

    @NonNull
    public final MonthWheelView wvMonth;

    @NonNull
    public final YearWheelView wvYear;

    private GalvavikLayoutDatePickerViewBinding(@NonNull LinearLayout rootView,
            @NonNull DayWheelView wvDay, @NonNull MonthWheelView wvMonth,
            @NonNull YearWheelView wvYear) {
        this.rootView = rootView;
        this.wvDay = wvDay;
        this.wvMonth = wvMonth;
        this.wvYear = wvYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikLayoutDatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikLayoutDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the picker's own root; when requested, the
        // attaching is done by addView below.
        View root = inflater.inflate(ResourceIds2.galvavik_layout_date_picker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvavikLayoutDatePickerViewBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported below.
        int id;
        // If wv_month is missing, id stays ResourceIds.wv_month and wv_year is not searched, so
        // only the first absent wheel is reported even when several are missing.
        missingId: {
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

            // The root is cast to LinearLayout only once all three wheels have been found.
            return new GalvavikLayoutDatePickerViewBinding((LinearLayout) rootView, wvDay, wvMonth,
                    wvYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
