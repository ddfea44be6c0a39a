/*
 * Wraps the quote-text chat item layout in a typed holder. Both inflate overloads inflate the
 * layout, attach it to a parent when asked, and pass the root to bind. bind is the only place an
 * instance is created: it looks up the single required child and throws if that child is absent.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;

/**
 * Typed handle to the views of galvavik_item_chat_quote_text. The layout root must be a
 * ConstraintLayout and must contain a tv_text view.
 */
public final class GalvavikItemChatQuoteTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView tvText;

  /**
   * Private, so every instance comes from bind, after the required view has been found.
   */
  private GalvavikItemChatQuoteTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatQuoteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatQuoteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while the call still returns the inflated root rather than parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_quote_text, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatQuoteTextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the error message names the view that
    // was missing.
    missingId: {
      id = ResourceIds.tv_text;
      XTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GalvavikItemChatQuoteTextBinding((ConstraintLayout) rootView, tvText);
    }
    // getResourceName turns the numeric id into a package:id/name string, so a missing tv_text
    // gives a message ending in id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
