/*
 * Gives typed access to the views of one dialog layout, so callers do not have to look each one up
 * by id. Both inflate overloads create the layout named by a ResourceIds2 constant and pass its
 * root to bind. bind finds each required child by id and builds the instance through the private
 * constructor. Every field is final and set once, so a binding holds exactly the views found when
 * bind ran. If any required child is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikEvviNorDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to LinearLayout, so
   * that view must be one or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activitiesRecyclerView;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LinearLayout llActivities;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final RecyclerView toolsRecyclerView;

  @NonNull
  public final LibxTextView toolsTitle;

  private GalvavikEvviNorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activitiesRecyclerView, @NonNull ImageView lineTop,
      @NonNull LinearLayout llActivities, @NonNull LinearLayout llTools,
      @NonNull RecyclerView toolsRecyclerView, @NonNull LibxTextView toolsTitle) {
    this.rootView = rootView;
    this.activitiesRecyclerView = activitiesRecyclerView;
    this.lineTop = lineTop;
    this.llActivities = llActivities;
    this.llTools = llTools;
    this.toolsRecyclerView = toolsRecyclerView;
    this.toolsTitle = toolsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikEvviNorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikEvviNorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.galvavik_room_tools_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikEvviNorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first view that was
    // not found. For example, if activities_recycler_view, line_top and ll_activities are all
    // present but ll_tools is absent, id ends as ResourceIds.ll_tools and the two later lookups
    // never run.
    missingId: {
      id = ResourceIds.activities_recycler_view;
      RecyclerView activitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.ll_activities;
      LinearLayout llActivities = ViewBindings.findChildViewById(rootView, id);
      if (llActivities == null) {
        break missingId;
      }

      id = ResourceIds.ll_tools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = ResourceIds.tools_recycler_view;
      RecyclerView toolsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolsRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tools_title;
      LibxTextView toolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolsTitle == null) {
        break missingId;
      }

      return new GalvavikEvviNorDialogBinding((LinearLayout) rootView, activitiesRecyclerView,
          lineTop, llActivities, llTools, toolsRecyclerView, toolsTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the message
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
