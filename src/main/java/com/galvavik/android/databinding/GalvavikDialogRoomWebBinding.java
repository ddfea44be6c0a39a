/*
 * Binds the galvavik_dialog_room_web layout, whose root is a CardView holding a progress bar, a
 * WebView and a FrameLayout. inflate builds the tree and defers to bind. bind looks up the three
 * children in a fixed order and either returns a binding holding all of them or throws, naming the
 * first id it could not find.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

public final class GalvavikDialogRoomWebBinding implements ViewBinding {
  @NonNull
  private final CardView cardRootView;

  @NonNull
  public final ProgressBar idCpLoadProgress;

  @NonNull
  public final WebView loadWebview;

  /**
   * This field holds the FrameLayout child with id root_view, not the layout's root. The actual
   * root is cardRootView, which getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  private GalvavikDialogRoomWebBinding(@NonNull CardView cardRootView,
      @NonNull ProgressBar idCpLoadProgress, @NonNull WebView loadWebview,
      @NonNull FrameLayout rootView) {
    this.cardRootView = cardRootView;
    this.idCpLoadProgress = idCpLoadProgress;
    this.loadWebview = loadWebview;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return cardRootView;
  }

  @NonNull
  public static GalvavikDialogRoomWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_room_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRoomWebBinding bind(@NonNull View rootView) {
    // id always holds the most recently attempted id, so after a break it names the missing view.
    // For example, if the progress bar is found but load_webview is not, the exception names
    // load_webview.
    int id;
    missingId: {
      id = ResourceIds.id_cp_load_progress;
      ProgressBar idCpLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (idCpLoadProgress == null) {
        break missingId;
      }

      id = ResourceIds.load_webview;
      WebView loadWebview = ViewBindings.findChildViewById(rootView, id);
      if (loadWebview == null) {
        break missingId;
      }

      id = ResourceIds.root_view;
      FrameLayout frameRootView = ViewBindings.findChildViewById(rootView, id);
      if (frameRootView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. If it is not, a ClassCastException is
      // thrown, and only after all three lookups have succeeded.
      return new GalvavikDialogRoomWebBinding((CardView) rootView, idCpLoadProgress, loadWebview,
          frameRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
