/*
 * Binds a layout whose root is a LinearLayout and whose one required child is a text view. Either
 * inflate overload creates the tree and passes its root to bind, which finds that child or throws
 * naming its id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;

public final class GalvavikFeedWelcomeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTextView flFeedWelcome;

  /**
   * Private so only bind creates instances, after it has found the child.
   */
  private GalvavikFeedWelcomeTipsBinding(@NonNull LinearLayout rootView,
      @NonNull XTextView flFeedWelcome) {
    this.rootView = rootView;
    this.flFeedWelcome = flFeedWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFeedWelcomeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attachToRoot false; the root joins the parent through addView only when
   * attachToParent is true, and then bind resolves the child.
   */
  @NonNull
  public static GalvavikFeedWelcomeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_feed_welcome_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFeedWelcomeTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // With a single lookup, any break here means fl_feed_welcome was absent, so the error below
    // always names that id.
    missingId: {
      id = ResourceIds.fl_feed_welcome;
      XTextView flFeedWelcome = ViewBindings.findChildViewById(rootView, id);
      if (flFeedWelcome == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new GalvavikFeedWelcomeTipsBinding((LinearLayout) rootView, flFeedWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
