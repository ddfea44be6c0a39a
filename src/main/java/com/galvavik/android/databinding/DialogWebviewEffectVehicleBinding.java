/*
 * Binds dialog_webview_effect_vehicle to a close button, an effect container and a loading
 * indicator. Either inflate overload builds the tree and passes its root to bind. bind resolves
 * the three required children by id, then wraps them with the root in an immutable binding. A
 * missing child aborts with a NullPointerException carrying its resource name.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;

import libx.android.design.core.featuring.LibxFrameLayout;
import com.widget.ui.view.ProgressView;

public final class DialogWebviewEffectVehicleBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LibxFrameLayout, so the layout's root element must be
   * that type.
   */
  @NonNull
  private final LibxFrameLayout rootView;

  @NonNull
  public final ImageView idDialogCloseIv;

  /**
   * The effect container is typed as a plain View, so any widget class placed under that id
   * satisfies the binding.
   */
  @NonNull
  public final View idEffectContainerFl;

  @NonNull
  public final ProgressView idLoadingView;

  private DialogWebviewEffectVehicleBinding(@NonNull LibxFrameLayout rootView,
      @NonNull ImageView idDialogCloseIv, @NonNull View idEffectContainerFl,
      @NonNull ProgressView idLoadingView) {
    this.rootView = rootView;
    this.idDialogCloseIv = idDialogCloseIv;
    this.idEffectContainerFl = idEffectContainerFl;
    this.idLoadingView = idLoadingView;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewEffectVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating without a container, with the result left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewEffectVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to the parent afterwards, so
    // passing true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_webview_effect_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewEffectVehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's resource usage on large apps.
    int id;
    // The lookups run in layout order. The first null breaks out with id still set to that child,
    // and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.id_dialog_close_iv;
      ImageView idDialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (idDialogCloseIv == null) {
        break missingId;
      }

      id = R.id.id_effect_container_fl;
      View idEffectContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (idEffectContainerFl == null) {
        break missingId;
      }

      id = R.id.id_loading_view;
      ProgressView idLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (idLoadingView == null) {
        break missingId;
      }

      return new DialogWebviewEffectVehicleBinding((LibxFrameLayout) rootView, idDialogCloseIv,
          idEffectContainerFl, idLoadingView);
    }
    // This line is reached only through a break, so id always holds the id of a missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
