/*
 * Binds the press-comment tip layout: a FrameLayout root holding a tips container, its close image
 * and a text view. inflate builds the tree from galvavik_layout_press_comment and passes the root
 * to bind. bind looks up the three children by id in order and returns a binding only if every one
 * is found; otherwise it throws, naming the first missing id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutPressCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XImageView idIvFeedTipsClose;

  @NonNull
  public final XLinearLayout idLlFeedTips;

  @NonNull
  public final LibxTextView tvText;

  private GalvavikLayoutPressCommentBinding(@NonNull FrameLayout rootView,
      @NonNull XImageView idIvFeedTipsClose, @NonNull XLinearLayout idLlFeedTips,
      @NonNull LibxTextView tvText) {
    this.rootView = rootView;
    this.idIvFeedTipsClose = idIvFeedTipsClose;
    this.idLlFeedTips = idLlFeedTips;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutPressCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutPressCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, so bind's cast to
    // FrameLayout applies to it. Attaching, when requested, is done by addView and requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_layout_press_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutPressCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the missing view's id in it for the message
    // after the block.
    missingId: {
      id = ResourceIds.id_iv_feed_tips_close;
      XImageView idIvFeedTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (idIvFeedTipsClose == null) {
        break missingId;
      }

      id = ResourceIds.id_ll_feed_tips;
      XLinearLayout idLlFeedTips = ViewBindings.findChildViewById(rootView, id);
      if (idLlFeedTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_text;
      LibxTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three children are found, so a root of the wrong
      // type is reported here as ClassCastException.
      return new GalvavikLayoutPressCommentBinding((FrameLayout) rootView, idIvFeedTipsClose,
          idLlFeedTips, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
