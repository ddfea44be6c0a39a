/*
 * Inflates the chat feed share layout and gathers its root plus five required child views into one
 * holder. inflate builds the view tree and passes it to bind, and bind can also be called directly
 * on a tree inflated elsewhere. bind looks up each child in a fixed order and throws at the first
 * one that is absent, so a returned instance never has a null field.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutChatFeedShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GradientTextView tvCheck;

  @NonNull
  public final LibxTextView tvFeedContent;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has checked
   * for null.
   */
  private GalvavikLayoutChatFeedShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivIcon,
      @NonNull RecyclerView recyclerView, @NonNull GradientTextView tvCheck,
      @NonNull LibxTextView tvFeedContent, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.tvCheck = tvCheck;
    this.tvFeedContent = tvFeedContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutChatFeedShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutChatFeedShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params and does not attach it. The
    // add below happens only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_chat_feed_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutChatFeedShareBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so a break leaves it naming the view that was missing. For
    // example, if iv_icon is found but recycler_view is not, the message reports recycler_view and
    // the later lookups never run.
    missingId: {
      // The root itself serves as the content view, so it is cast rather than searched for. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = ResourceIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_check;
      GradientTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = ResourceIds.tv_feed_content;
      LibxTextView tvFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GalvavikLayoutChatFeedShareBinding((ConstraintLayout) rootView, contentView, ivIcon,
          recyclerView, tvCheck, tvFeedContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
