/*
 * Binds an inflated reply-item layout to typed fields: a TextView and a GradientTextView under a
 * LibxConstraintLayout root. A caller either goes through inflate, which builds the view tree and
 * passes it to bind, or passes an already inflated view straight to bind. bind resolves each child
 * by ID and only then constructs the instance, so every public field is non-null once a binding
 * exists.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;

public final class ItemSingleChatRecommendReplyBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final GradientTextView tvEdit;

  /**
   * Private, so bind is the only way to create a binding, and each argument has passed its null
   * check before it is stored.
   */
  private ItemSingleChatRecommendReplyBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull GradientTextView tvEdit) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleChatRecommendReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChatRecommendReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // while leaving attachment to the step below. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(ResourceIds2.item_single_chat_recommend_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleChatRecommendReplyBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID reported in the exception.
    int id;
    // Lookups run in field order, and any miss breaks to the throw below. For example, if
    // tv_content is present but tv_edit is absent, id is left at ResourceIds.tv_edit and that name
    // is reported.
    missingId: {
      id = ResourceIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_edit;
      GradientTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // rootView must be a LibxConstraintLayout, or this cast throws ClassCastException.
      return new ItemSingleChatRecommendReplyBinding((LibxConstraintLayout) rootView, tvContent,
          tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
