/*
 * Gives typed access to the five children of a dialog layout that holds a RecyclerView and an
 * add-greeting container. Either inflate overload inflates the layout detached, attaches it to
 * parent by hand when asked, and delegates to bind. bind resolves every child in field order,
 * casts the root to ConstraintLayout and constructs the binding. A missing child ends the lookup
 * at once with an exception naming that child's id.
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

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds the views of the galvavik_dialog_my_greeting layout. All five children are required, so
 * every field is non-null after bind returns.
 */
public final class GalvavikDialogMyGreetingBinding implements ViewBinding {
  /**
   * The root that was passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxConstraintLayout addGreetingLayout;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Private and called only from bind, once all five lookups have succeeded.
   */
  private GalvavikDialogMyGreetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxConstraintLayout addGreetingLayout, @NonNull ImageView ivRule,
      @NonNull ImageView lineTop, @NonNull RecyclerView recyclerView,
      @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.addGreetingLayout = addGreetingLayout;
    this.ivRule = ivRule;
    this.lineTop = lineTop;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogMyGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogMyGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root. The parent only provides
    // layout params.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_my_greeting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogMyGreetingBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that the error path can name the failing view. If
      // add_greeting_layout, iv_rule and line_top are found but recycler_view is not, the message
      // names recycler_view and tv_title is never looked up.
      id = ResourceIds.add_greeting_layout;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // throws ClassCastException.
      LibxConstraintLayout addGreetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGreetingLayout == null) {
        break missingId;
      }

      id = ResourceIds.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException at this cast.
      return new GalvavikDialogMyGreetingBinding((ConstraintLayout) rootView, addGreetingLayout,
          ivRule, lineTop, recyclerView, tvTitle);
    }
    // Converts the leftover integer id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and uncaught here, so it propagates to the caller of inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
