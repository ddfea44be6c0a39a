/*
 * Inflates or wraps the family-task fragment layout and exposes its required child views as typed
 * fields. Both inflate overloads end in bind, which looks up each view by id in a fixed order and
 * stops at the first one that is absent. bind names that id in the thrown exception, so when
 * several views are missing, only the earliest in lookup order is reported. The root view must be
 * a ConstraintLayout, since it is cast both as the binding root and as idMainFragmentMe.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.widget.GalvavikEmptyView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds the root and the required child views of LayoutIds.galvavik_fragment_family_task. Every
 * public field is non-null once an instance exists, because bind throws instead of returning a
 * partial binding.
 */
public final class GalvavikFragmentFamilyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalvavikEmptyView emptyView;

  @NonNull
  public final ConstraintLayout idMainFragmentMe;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final RecyclerView swipeRefreshLayout;

  @NonNull
  public final LibxTextView tvFamilyTaskCumulative;

  @NonNull
  public final LibxTextView tvFamilyTaskToday;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikFragmentFamilyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalvavikEmptyView emptyView, @NonNull ConstraintLayout idMainFragmentMe,
      @NonNull ImageView lineTop, @NonNull RecyclerView swipeRefreshLayout,
      @NonNull LibxTextView tvFamilyTaskCumulative, @NonNull LibxTextView tvFamilyTaskToday,
      @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.idMainFragmentMe = idMainFragmentMe;
    this.lineTop = lineTop;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFamilyTaskCumulative = tvFamilyTaskCumulative;
    this.tvFamilyTaskToday = tvFamilyTaskToday;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentFamilyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentFamilyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the parent supply layout
    // parameters while this method decides about attaching. When attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_family_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentFamilyTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the exception path after it. Only a
    // complete set of views reaches the return inside.
    missingId: {
      id = ResourceIds.empty_view;
      GalvavikEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // idMainFragmentMe is the root view itself, so it needs no lookup and both references point
      // to one object. The cast throws ClassCastException if the root is not a ConstraintLayout,
      // and it runs only after empty_view has been found.
      ConstraintLayout idMainFragmentMe = (ConstraintLayout) rootView;

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh_layout;
      RecyclerView swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_family_task_cumulative;
      LibxTextView tvFamilyTaskCumulative = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyTaskCumulative == null) {
        break missingId;
      }

      id = ResourceIds.tv_family_task_today;
      LibxTextView tvFamilyTaskToday = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyTaskToday == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GalvavikFragmentFamilyTaskBinding((ConstraintLayout) rootView, emptyView,
          idMainFragmentMe, lineTop, swipeRefreshLayout, tvFamilyTaskCumulative,
          tvFamilyTaskToday, tvTitle);
    }
    // This line is reached only through a break, so id holds the first missing view. For example,
    // with empty_view present and line_top absent, id equals ResourceIds.line_top, and the message
    // ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
