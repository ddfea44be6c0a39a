/*
 * Binds the match-tips layout, whose root is an XFrameLayout holding one XTextView under
 * fl_feed_welcome. inflate builds R.layout.som_guide_match_tips and passes the root to bind. bind
 * looks up that single child and constructs the binding, or throws a NullPointerException naming
 * the id when the child is absent.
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

public final class GalvavikGuideMatchTipsBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  /**
   * Despite the fl prefix, this field holds an XTextView, as the cast in bind requires.
   */
  @NonNull
  public final XTextView flFeedWelcome;

  private GalvavikGuideMatchTipsBinding(@NonNull XFrameLayout rootView,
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
  public static GalvavikGuideMatchTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_feed_welcome;
      XTextView flFeedWelcome = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (flFeedWelcome == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException rather than the missing-id
      // exception.
      return new GalvavikGuideMatchTipsBinding((XFrameLayout) rootView, flFeedWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikGuideMatchTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no parent to resolve against, and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikGuideMatchTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.som_guide_match_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
