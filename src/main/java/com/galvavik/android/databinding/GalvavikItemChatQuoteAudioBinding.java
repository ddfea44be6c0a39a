/*
 * Binds an inflated layout's image view and two text views to typed fields. The inflate methods
 * create the tree from the layout resource and send its root to bind. bind looks up the three
 * children in order and throws with the resource name of the first one absent; otherwise it builds
 * the instance around a ConstraintLayout root.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxImageView;

public final class GalvavikItemChatQuoteAudioBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView ivImage;

  @NonNull
  public final XTextView tvText;

  @NonNull
  public final XTextView tvTime;

  private GalvavikItemChatQuoteAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView ivImage, @NonNull XTextView tvText, @NonNull XTextView tvTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatQuoteAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatQuoteAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind casts; a non-null
    // parent still supplies its layout params, and attaching happens below only when asked.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_quote_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatQuoteAudioBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out to the error path with id still naming the failed lookup; if every lookup
    // succeeds, the block returns.
    missingId: {
      id = ResourceIds.iv_image;
      // Searches the root's descendants only; a null result means no child has the id, and a view
      // of another class throws ClassCastException at the cast.
      LibxImageView ivImage = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ResourceIds.tv_text;
      XTextView tvText = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      XTextView tvTime = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new GalvavikItemChatQuoteAudioBinding((ConstraintLayout) rootView, ivImage, tvText,
          tvTime);
    }
    // The numeric id becomes its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
