/*
 * Wraps the chat-list screen layout as typed fields: a FrameLayout root holding a swipe-refresh
 * layout, a top ImageView and a title text view. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each child by id in a fixed order and builds the holder, or
 * throws naming the first id it cannot find. The root FrameLayout is stored twice, privately for
 * getRoot and publicly as rootView, so both refer to one view.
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
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

public final class ActivityChatListBinding implements ViewBinding {
  /**
   * Same object as the public rootView field, and the value getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LibxSwipeRefreshLayout idSwipeRecyclerLayout;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LibxTextView tvTitle;

  private ActivityChatListBinding(@NonNull FrameLayout rootView_,
      @NonNull LibxSwipeRefreshLayout idSwipeRecyclerLayout, @NonNull ImageView lineTop,
      @NonNull FrameLayout rootView, @NonNull LibxTextView tvTitle) {
    this.rootView_ = rootView_;
    this.idSwipeRecyclerLayout = idSwipeRecyclerLayout;
    this.lineTop = lineTop;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false leaves attachment
    // to the explicit addView below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.activityChatList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup sets id before testing, so after a break id holds the failed lookup; e.g. with
    // lineTop absent, the message names lineTop's resource and tvTitle is never searched.
    missingId: {
      id = ResourceIds.idSwipeRecyclerLayout;
      LibxSwipeRefreshLayout idSwipeRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (idSwipeRecyclerLayout == null) {
        break missingId;
      }

      id = ResourceIds.lineTop;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = ResourceIds.tvTitle;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityChatListBinding(rootLayout, idSwipeRecyclerLayout, lineTop,
          rootLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
