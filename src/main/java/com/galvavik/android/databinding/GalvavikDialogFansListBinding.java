/*
 * Turns the layout LayoutIds.galvavik_dialog_fans_list into a typed holder with a FrameLayout root
 * and five required children, one of them a LibxSwipeRefreshLayout. inflate creates the tree, and
 * bind resolves the children by id before calling the private constructor. The root is stored both
 * privately for getRoot and as the public rootView field, so both point at one object. A missing
 * child stops binding with a NullPointerException naming the first absent id.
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

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.base.widget.view.LibxEditText;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogFansListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LibxEditText etSearch;

  @NonNull
  public final ImageView lineTop;

  /**
   * Public alias of the root FrameLayout, set from the same view as rootLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvTitleLength;

  /**
   * The first and fourth arguments are the same FrameLayout; only bind calls this, after all
   * lookups succeed.
   */
  private GalvavikDialogFansListBinding(@NonNull FrameLayout rootLayout,
      @NonNull LibxEditText etSearch, @NonNull ImageView lineTop, @NonNull FrameLayout rootView,
      @NonNull LibxSwipeRefreshLayout swipeRefreshLayout, @NonNull LibxTextView tvTitle,
      @NonNull LibxTextView tvTitleLength) {
    this.rootLayout = rootLayout;
    this.etSearch = etSearch;
    this.lineTop = lineTop;
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
    this.tvTitleLength = tvTitleLength;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GalvavikDialogFansListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only feeds layout params, and the flag below decides
    // attachment.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_fans_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogFansListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the first missing view's id for the message.
    missingId: {
      id = ResourceIds.et_search;
      LibxEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // This cast does not update id, so a root that is not a FrameLayout throws
      // ClassCastException here, before swipe_refresh_layout is checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = ResourceIds.swipe_refresh_layout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_length;
      LibxTextView tvTitleLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLength == null) {
        break missingId;
      }

      // Casting again yields the same reference as rootView_, which keeps rootLayout and rootView
      // identical.
      return new GalvavikDialogFansListBinding((FrameLayout) rootView, etSearch, lineTop, rootView_,
          swipeRefreshLayout, tvTitle, tvTitleLength);
    }
    // Only a break reaches here; the resource name makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
