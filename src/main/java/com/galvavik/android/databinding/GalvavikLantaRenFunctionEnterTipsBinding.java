/*
 * Binds the function enter tips layout, a LinearLayout root holding one text view. inflate builds
 * the tree from the layout resource and passes the root to bind. bind finds that text view by id
 * and wraps both in an instance, or throws naming the id if it is absent.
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

import com.galvavik.android.R;
import com.galvavik.android.views.XTextView;

public final class GalvavikLantaRenFunctionEnterTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTextView flFeedWelcome;

  private GalvavikLantaRenFunctionEnterTipsBinding(@NonNull LinearLayout rootView,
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
  public static GalvavikLantaRenFunctionEnterTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLantaRenFunctionEnterTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galvavik_voice_room_function_enter_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLantaRenFunctionEnterTipsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With only one required view there is a single break, so a failure here always reports
    // fl_feed_welcome.
    missingId: {
      id = R.id.fl_feed_welcome;
      XTextView flFeedWelcome = ViewBindings.findChildViewById(rootView, id);
      if (flFeedWelcome == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout, and getRoot returns it with that
      // type.
      return new GalvavikLantaRenFunctionEnterTipsBinding((LinearLayout) rootView, flFeedWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
