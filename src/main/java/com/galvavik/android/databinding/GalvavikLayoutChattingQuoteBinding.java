/*
 * Binds the chatting quote layout. inflate builds the tree and passes its root to bind, which uses
 * the root itself as clChatQuote and finds the close image and the text under it. A binding exists
 * only when both children are present; otherwise bind throws with the missing id's name.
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

import com.galvavik.android.R;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

/**
 * Typed references to the views of R.layout.galvavik_layout_chatting_quote. All fields are set by
 * bind and are never null.
 */
public final class GalvavikLayoutChattingQuoteBinding implements ViewBinding {
  /**
   * Same object as clChatQuote; this private copy is the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChatQuote;

  @NonNull
  public final XImageView ivClose;

  @NonNull
  public final XTextView tvText;

  private GalvavikLayoutChattingQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatQuote, @NonNull XImageView ivClose,
      @NonNull XTextView tvText) {
    this.rootView = rootView;
    this.clChatQuote = clChatQuote;
    this.ivClose = ivClose;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutChattingQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutChattingQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root stays the return value. Attaching is done below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.galvavik_layout_chatting_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutChattingQuoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before the lookups because findChildViewById skips the view it starts
      // from, so the root cannot be found by id. A root of another type throws ClassCastException
      // here.
      ConstraintLayout clChatQuote = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      XImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvText;
      XTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new GalvavikLayoutChattingQuoteBinding((ConstraintLayout) rootView, clChatQuote,
          ivClose, tvText);
    }
    // Reached only through a break, with id set to ivClose or tvText, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
