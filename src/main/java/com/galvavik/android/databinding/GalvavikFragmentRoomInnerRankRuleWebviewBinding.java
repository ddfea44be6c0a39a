/*
 * Binds the galvavik_fragment_room_inner_rank_rule_webview view tree, whose root must be a
 * FrameLayout, to fields for an ImageView, a ProgressBar and a WebContainer. Both inflate()
 * overloads end in bind(), which checks the three children in turn and builds the binding only
 * when all of them are found.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.view.WebContainer;
import com.galvavik.android.R;

/**
 * Typed handles to the three views of galvavik_fragment_room_inner_rank_rule_webview. None of them
 * is null once bind() returns.
 */
public final class GalvavikFragmentRoomInnerRankRuleWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final WebContainer webContainer;

  private GalvavikFragmentRoomInnerRankRuleWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView lineTop, @NonNull ProgressBar loadProgress,
      @NonNull WebContainer webContainer) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.loadProgress = loadProgress;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRoomInnerRankRuleWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomInnerRankRuleWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galvavik_fragment_room_inner_rank_rule_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRoomInnerRankRuleWebviewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in the order line_top, load_progress, web_container, and id keeps the last one
      // tried, so the error names the first view that is missing.
      id = R.id.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.load_progress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.web_container;
      WebContainer webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw a ClassCastException instead of the
      // missing-view error.
      return new GalvavikFragmentRoomInnerRankRuleWebviewBinding((FrameLayout) rootView, lineTop,
          loadProgress, webContainer);
    }
    // Only a break reaches this line, so id is one of the three looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
