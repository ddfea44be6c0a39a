/*
 * Builds a binding for galvavik_view_record_video around its CardView root, holding ivCover and
 * tvReviewStatus. inflate loads the layout and calls bind, which requires iv_cover and then
 * tv_review_status among the root's descendants. The first one not found stops the search and is
 * named in a NullPointerException.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_view_record_video, whose root is a CardView with two required children.
 */
public final class GalvavikViewRecordVideoBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that class; getRoot hands back this same
   * instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LibxFrescoImageView ivCover;

  @NonNull
  public final LibxTextView tvReviewStatus;

  private GalvavikViewRecordVideoBinding(@NonNull CardView rootView,
      @NonNull LibxFrescoImageView ivCover, @NonNull LibxTextView tvReviewStatus) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvReviewStatus = tvReviewStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is the caller's choice through
    // attachToParent, and true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.galvavik_view_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewRecordVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_cover;
      LibxFrescoImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ResourceIds.tv_review_status;
      LibxTextView tvReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so the constructor never receives null
      // children.
      return new GalvavikViewRecordVideoBinding((CardView) rootView, ivCover, tvReviewStatus);
    }
    // For example, if tv_review_status is absent, the message ends with "id/tv_review_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
