/*
 * Binds the charm and wealth level footer layout, a ConstraintLayout with a text view and an inner
 * container, to two typed fields. The inflate overloads inflate the layout and pass its root to
 * bind, which can also wrap a root inflated elsewhere. bind either returns a binding with both
 * views set or throws naming the first missing id.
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

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentCharmWealthLevelFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView footerContentView;

  @NonNull
  public final ConstraintLayout footerParentView;

  private GalvavikFragmentCharmWealthLevelFooterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView footerContentView, @NonNull ConstraintLayout footerParentView) {
    this.rootView = rootView;
    this.footerContentView = footerContentView;
    this.footerParentView = footerParentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentCharmWealthLevelFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentCharmWealthLevelFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the footer root itself. The optional parent
    // only supplies layout params until the addView below.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_charm_wealth_level_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentCharmWealthLevelFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.footer_content_view;
      LibxTextView footerContentView = ViewBindings.findChildViewById(rootView, id);
      if (footerContentView == null) {
        break missingId;
      }

      // The container is looked up after the text view, so if both ids are absent the error names
      // footer_content_view.
      id = ResourceIds.footer_parent_view;
      ConstraintLayout footerParentView = ViewBindings.findChildViewById(rootView, id);
      if (footerParentView == null) {
        break missingId;
      }

      return new GalvavikFragmentCharmWealthLevelFooterViewBinding((ConstraintLayout) rootView,
          footerContentView, footerParentView);
    }
    // Resolves id to its full resource name for the message, e.g. "Missing required view with ID:
    // <package>:id/footer_parent_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
