/*
 * Binds galvavik_guide_match_tips_2, whose root must be an XFrameLayout holding an XTextView with
 * the ID fl_feed_welcome. Inflating leads to bind(), which looks up that one child and throws a
 * NullPointerException naming it if it is absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XTextView;

/**
 * Holds the single child of galvavik_guide_match_tips_2 together with its XFrameLayout root. Both
 * are non-null after bind().
 */
public final class GalvavikGuideMatchTips2Binding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  @NonNull
  public final XTextView flFeedWelcome;

  private GalvavikGuideMatchTips2Binding(@NonNull XFrameLayout rootView,
      @NonNull XTextView flFeedWelcome) {
    this.rootView = rootView;
    this.flFeedWelcome = flFeedWelcome;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikGuideMatchTips2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikGuideMatchTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only guides the layout params; adding the root to it is left to the check
    // below.
    View root = inflater.inflate(R.layout.galvavik_guide_match_tips_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikGuideMatchTips2Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // There is a single lookup, so the error after this block can only name fl_feed_welcome.
      id = R.id.fl_feed_welcome;
      XTextView flFeedWelcome = ViewBindings.findChildViewById(rootView, id);
      if (flFeedWelcome == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not an XFrameLayout.
      return new GalvavikGuideMatchTips2Binding((XFrameLayout) rootView, flFeedWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
