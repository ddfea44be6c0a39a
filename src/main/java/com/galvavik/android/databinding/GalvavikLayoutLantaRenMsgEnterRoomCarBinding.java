/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and gives typed access to a single
 * required ImageView. The inflate overloads build the tree and pass its root to bind. bind finds
 * the ImageView by id, throws if it is absent, and otherwise returns a holder with final fields.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.LayoutIds;

public final class GalvavikLayoutLantaRenMsgEnterRoomCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  private GalvavikLayoutLantaRenMsgEnterRoomCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgEnterRoomCarBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block's break has only one cause, so the thrown message always
    // names image_view.
    missingId: {
      id = ResourceIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException
      // instead of the missing-view error.
      return new GalvavikLayoutLantaRenMsgEnterRoomCarBinding((ConstraintLayout) rootView,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgEnterRoomCarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgEnterRoomCarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so the parent only provides layout params during inflation.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(LayoutIds.galvavik_layout_voice_room_msg_enter_room_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
