/*
 * Binds the one-view config item layout. inflate creates the view tree, and bind finds the single
 * btn_time child. bind returns a binding whose root is the layout's ConstraintLayout, or throws
 * when the child is absent.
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

public final class GalvavikRoomPkConfigItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnTime;

  private GalvavikRoomPkConfigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnTime) {
    this.rootView = rootView;
    this.btnTime = btnTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikRoomPkConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRoomPkConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so this method controls attachment. A non-null parent still
    // supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_room_pk_config_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikRoomPkConfigItemBinding bind(@NonNull View rootView) {
    int id;
    // This is the only lookup, and a null result breaks out of the block to the error path. A root
    // that is not a ConstraintLayout fails with ClassCastException at the constructor call.
    missingId: {
      id = ResourceIds.btn_time;
      XTextView btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      return new GalvavikRoomPkConfigItemBinding((ConstraintLayout) rootView, btnTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
